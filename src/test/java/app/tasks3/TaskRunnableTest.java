/*
 * Runs TaskRunnable's three-argument form (target, kind, argument) across many kinds, each checked
 * through its side effects. The shared `got` list records callback order. Each test sets up the
 * plain objects a branch reads, runs it synchronously, and asserts what changed. These include
 * result channels, task binding and queues, encoder codec events and executor hops, camera and
 * surface listeners, audio source state, job and value plumbing, observers, and the once-only
 * install ping.
 */
package app.tasks3;

import static org.junit.Assert.*;

import android.app.job.JobParameters;
import android.content.*;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;
import audio.AudioSource;
import audio.AudioSourceException;
import camera.*;
import com.facebook.D_2;
import common.Ref;
import core.*;
import core.Observer;
import encoder.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import tasks.*;
import updates.Update;
import util.Pair;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test.
     */
    final List<Object> got = new ArrayList<>();

    /**
     * Runs the task synchronously on the test thread, so every effect is visible right after the
     * call.
     */
    static void run(Object target, int kind, Object argument) {
        new TaskRunnable(target, kind, argument).run();
    }

    @Test
    public void resultChannelReplies() {
        channel.ResultCallback callback = new channel.ResultCallback() {
            public void success(Object r) { got.add(r); }
            public void error(String code, String message, Object details) { got.addAll(List.of(code, message, details)); }
        };
        Pair pair = new Pair();
        // `pair.first` has no callback yet, so this reply is dropped. The expected list starts
        // with `bytes`, not the {1} array.
        run(pair, 0, new byte[] {1});
        pair.first = callback;
        byte[] bytes = {2};
        // Arrays compare by identity inside List.equals, so the assertion needs this exact array
        // instance to be the one delivered.
        run(pair, 0, bytes);
        com.google.android.gms.internal.ads.yj yj = new com.google.android.gms.internal.ads.yj();
        yj.Y = callback;
        Exception error = new Exception("m");
        // Kind 1 reports an error as code "-1", the exception's message "m", and the exception
        // itself as details.
        run(yj, 1, error);
        assertEquals(List.of(bytes, "-1", "m", error), got);
    }

    @Test
    public void taskBindingAndQueue() {
        Task task = new Task();
        TaskBinding binding = new TaskBinding();
        // The two flags show the order: `onAttach` runs while `task.binding` is still null, and
        // `onBound` runs after the binding is set.
        binding.onAttach = () -> got.add(task.binding == null);
        task.onBound = () -> got.add(task.binding == binding);
        run(task, 2, binding);
        assertEquals(List.of(true, true), got);

        got.clear();
        Task other = new Task();
        TaskQueue queue = new TaskQueue() {
            public void update(Task t) { got.add(t); }
        };
        queue.waiting.add(task);
        queue.running.add(other);
        binding.key = "k";
        queue.byKey.put("k", task);
        binding.owner = new Ref();
        binding.owner.value = (Connection) () -> true;
        // Kind 3 moves the task from waiting to running and calls `update` for each running task,
        // this task first. The key stays mapped while the owner's connection reports true.
        run(queue, 3, task);
        assertEquals(Set.of(task, other), queue.running);
        assertTrue(queue.waiting.isEmpty());
        assertEquals(List.of(task, other), got);
        assertTrue(queue.byKey.containsKey("k"));
        binding.owner.value = (Connection) () -> false;
        // With the connection reporting false, the same run drops the "k" entry from `byKey`.
        run(queue, 3, task);
        assertTrue(queue.byKey.isEmpty());
    }

    @Test
    public void executorHopsAndCodecEvents() {
        Encoder encoder = new Encoder();
        CodecCallback callback = new CodecCallback();
        callback.encoder = encoder;
        encoder.callback = new EncoderCallback() {
            public void onOutputConfigUpdate(media.OutputConfig c) { got.add(c.format); }
            public void onEncodedData(EncodedData d) { got.add(d); }
        };
        // The executor records "posted" and then runs the work inline, so the hop shows up in
        // `got` before the delivered value.
        encoder.callbackExecutor = r -> { got.add("posted"); r.run(); };
        MediaFormat format = new MediaFormat();
        encoder.state = 2;
        // In state 2, an output format change reaches the callback through the executor, adding
        // "posted" and then the format.
        run(callback, 23, format);
        EncodedData data = new EncodedData();
        run(encoder.callback, 25, data);
        assertEquals(List.of("posted", format, data), got);
        encoder.callbackExecutor = r -> { throw new RejectedExecutionException(); };
        // A rejected execution is absorbed: no exception escapes and `got` does not change.
        run(callback, 23, format);
        encoder.state = 0;
        // State 0 makes the same codec event throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(callback, 23, format));

        Executor direct = Runnable::run;
        run(direct, 4, (Runnable) () -> got.add("ran"));
        // Kind 16 stops the callback. Later codec events are dropped and logged, so `got` stays at
        // four entries: "posted", format, data, "ran".
        run(direct, 16, callback);
        assertTrue(callback.stopped);
        run(callback, 23, format);
        assertEquals(4, got.size());
        assertTrue(ShadowLog.getLogsForTag("Encoder").get(1).msg.contains("after codec is reset"));

        // The CodecException is built through reflection, and the first int becomes the
        // `errorCode` of 1 checked below.
        MediaCodec.CodecException error = ReflectionHelpers.callConstructor(MediaCodec.CodecException.class,
                ClassParameter.from(int.class, 1), ClassParameter.from(int.class, 2), ClassParameter.from(String.class, "bad"));
        encoder.state = 1;
        // In state 1 the error is ignored. In state 7 it is stored with its code. An unlisted
        // state such as 10 throws "Unknown state: 10".
        run(callback, 22, error);
        assertNull(encoder.error);
        encoder.state = 7;
        run(callback, 22, error);
        assertSame(error, encoder.error);
        assertEquals(1, encoder.errorCode);
        encoder.state = 10;
        assertEquals("Unknown state: 10", assertThrows(IllegalStateException.class, () -> run(callback, 22, error)).getMessage());

        concurrent.Completer completer = new concurrent.Completer();
        InputBuffer buffer = new InputBuffer();
        encoder.pendingCompleters.add(completer);
        encoder.acquiredBuffers.add(buffer);
        // Kinds 17 and 18 remove the given completer and buffer from the encoder's pending and
        // acquired collections.
        run(encoder, 17, completer);
        run(encoder, 18, buffer);
        assertTrue(encoder.pendingCompleters.isEmpty() && encoder.acquiredBuffers.isEmpty());
    }

    @Test
    public void cameraAndSurfaces() {
        CameraController controller = new CameraController();
        controller.stateListener = got::add;
        CameraState state = new CameraState();
        run(controller, 5, state);
        CaptureSession session = new CaptureSession();
        session.activeConfig = new SessionConfig();
        // A config that is not the active one is ignored, so only the second run counts, leaving
        // `reopenCount` at 1.
        run(session, 6, new SessionConfig());
        run(session, 6, session.activeConfig);
        assertEquals(1, session.reopenCount);
        StateObserver observer = new StateObserver() { };
        DefaultObserverRegistry registry = new DefaultObserverRegistry();
        registry.group.items.add(observer);
        registry.observers.put(observer, "o");
        // Kind 7 removes the observer from both the registry's group and its observer map.
        run(observer, 7, registry);
        assertTrue(registry.group.items.isEmpty() && registry.observers.isEmpty());

        surface.SurfaceSource source = new surface.SurfaceSource();
        source.listener = got::add;
        Surface s1 = new Surface(new android.graphics.SurfaceTexture(1));
        // Kind 8 hands the surface to the source's listener, and kind 26 passes it on again, so
        // `s1` appears twice.
        run(source, 8, s1);
        run(source.listener, 26, s1);
        assertEquals(List.of(state, s1, s1), got);
    }

    @Test
    public void audioSource() throws Exception {
        Pair pair = new Pair();
        pair.first = (callbacks.Receiver) got::add;
        AudioSourceException sourceError = new AudioSourceException();
        // Only an AudioSourceException is forwarded to the receiver, and the plain
        // RuntimeException is dropped.
        run(pair, 9, new RuntimeException());
        run(pair, 9, sourceError);
        assertEquals(List.of(sourceError), got);

        AudioSource source = new AudioSource();
        BufferProvider provider = new BufferProvider();
        source.state = 1;
        run(source, 10, provider);
        assertSame(provider, source.bufferProvider);
        source.audioStream = () -> got.add("stream");
        source.recorder = () -> got.add("recorder");
        concurrent.Completer done = new concurrent.Completer();
        // Kind 11 completes `done` with null after closing the stream and then the recorder, and
        // it clears the provider and stream.
        run(source, 11, done);
        assertNull(done.get());
        assertEquals(List.of(sourceError, "stream", "recorder"), got);
        assertNull(source.bufferProvider);
        assertNull(source.audioStream);
        // After the release above, kind 10 fails an assertion instead of storing the provider.
        assertThrows(AssertionError.class, () -> run(source, 10, provider));
        source.state = 0;
        // In state 0 the provider is not kept.
        run(source, 10, provider);
        assertNull(source.bufferProvider);
        source.state = 2;
        concurrent.Completer failed = new concurrent.Completer();
        // In state 2, releasing completes the completer exceptionally instead of with null.
        run(source, 11, failed);
        assertTrue(failed.isCompletedExceptionally());

        source.amplitude = 0.5;
        pair.second = new LevelState();
        // Kind 12 copies the source amplitude, 0.5, into the LevelState held in `pair.second`.
        run(source, 12, pair);
        assertEquals(0.5, ((LevelState) pair.second).level, 0);
    }

    @Test
    public void serviceReporterAndValues() throws Exception {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService service =
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService();
        service.rescheduled = true;
        JobParameters params = new JobParameters(null, null, 7, null, null, null, 0, false, false, false, null, null, null);
        // Kind 13 passes the job parameters to `finished` and clears `rescheduled`.
        run(service, 13, params);
        assertSame(params, service.finished);
        assertFalse(service.rescheduled);

        status.StatusReporter reporter = new status.StatusReporter();
        reporter.channel = got::add;
        // The one-argument constructor sends "none" on the reporter's channel.
        new TaskRunnable(reporter).run();
        run((values.ValueProvider) () -> 42, 15, (listeners.ValueListener) got::add);
        Intent intent = new Intent("a");
        run((intents.IntentHandler) got::add, 27, intent);
        assertEquals(List.of("none", 42, intent), got);

        completion.TaskCompletion ok = new completion.TaskCompletion();
        // Kind 28 completes the TaskCompletion with the computation's return value, and a thrown
        // IOException becomes the cause of the ExecutionException from `get`.
        run((compute.Computation) () -> "r", 28, ok);
        assertEquals("r", ok.get());
        completion.TaskCompletion bad = new completion.TaskCompletion();
        run((compute.Computation) () -> { throw new java.io.IOException(); }, 28, bad);
        assertTrue(assertThrows(ExecutionException.class, bad::get).getCause() instanceof java.io.IOException);
    }

    @Test
    public void observers() {
        Update update = new Update();
        Observer observer = got::add;
        // For kind 19, the update goes to the observer that is the key of the map entry, and the
        // "v" value plays no visible part.
        run(Map.entry(observer, "v"), 19, update);
        run(observer, 21, update);
        assertEquals(List.of(update, update), got);
        BufferProvider provider = new BufferProvider();
        provider.observers.put(observer, "e");
        // Kind 20 removes the observer from the provider's observer map.
        run(provider, 20, observer);
        assertTrue(provider.observers.isEmpty());
    }

    @Test
    public void installPingOnceAndCrashGuard() {
        Context app = RuntimeEnvironment.getApplication();
        // The first run for "123" sends one install event to "123/activities" and stores a
        // positive "ping123" timestamp in the preferences.
        run(app, 99, "123");
        assertEquals(1, D_2.sent.size());
        assertEquals("123/activities", D_2.sent.get(0).path);
        assertEquals("MOBILE_INSTALL_EVENT", D_2.sent.get(0).body.optString("event"));
        assertTrue(app.getSharedPreferences("com.facebook.sdk.attributionTracking", 0).getLong("ping123", 0) > 0);
        // The stored timestamp makes the repeat for "123" send nothing, so the count stays at 1.
        run(app, 99, "123");
        assertEquals(1, D_2.sent.size());

        // The LinkageError from the preferences does not escape the run.
        run(new ContextWrapper(app) {
            public SharedPreferences getSharedPreferences(String name, int mode) { throw new LinkageError(); }
        }, 99, "456");
        // Even with the real context, the run for "456" is expected to send nothing, so the count
        // is still 1 after the failed attempt.
        run(app, 99, "456");
        assertEquals(1, D_2.sent.size());
    }
}
