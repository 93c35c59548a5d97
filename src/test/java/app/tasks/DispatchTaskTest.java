/*
 * Drives DispatchTask, which picks an action by its mode number and applies it to a target with a
 * payload. The tests cover report bookkeeping, hand-offs, observables, image capture, tracked
 * surfaces, messaging, GL renderers and audio recording. Each test builds the target's state by
 * hand, calls run(target, mode, payload), then inspects the state or the got list that callbacks
 * fill. Background writes are awaited by submitting an empty task to the single-thread executor
 * and waiting on it; this works because that executor runs tasks in submission order.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import camera.*;
import cameraimpl.*;
import capture.*;
import common.Holder;
import dual.FrameRenderer;
import dual.RenderContext;
import effects.*;
import files.OutputTarget;
import gl.GlContext;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import messaging.Messenger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import settings.SettingsSource;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Records what callbacks receive, in call order, for comparison with an expected list.
     */
    final List<Object> got = new ArrayList<>();

    /**
     * Builds and runs one DispatchTask directly on the calling thread, so any exception surfaces
     * in the test itself.
     */
    static void run(Object target, int mode, Object payload) {
        new DispatchTask(target, mode, payload).run();
    }

    @Test
    public void reportBookkeeping() throws Exception {
        CrashController c = new CrashController();
        ReportManager m = c.manager;
        m.openSessions.addAll(List.of("a", "b", "c"));
        // Mode 0 on the manager with "b" keeps only that session, so a and c are dropped.
        run(m, 0, "b");
        assertEquals(Set.of("b"), m.openSessions);

        ((java.util.concurrent.atomic.AtomicInteger) c.onDemandCounter.first).set(3);
        // Mode 1 records an exception only after settings have been processed: the first run
        // stores nothing. After processSettings, one on-demand report appears, and its internal
        // keys carry the counter value 3 as recorded and 0 as dropped.
        run(c, 1, new RuntimeException("x"));
        assertTrue(m.reports.isEmpty());
        c.processSettings(new SettingsSource());
        run(c, 1, new RuntimeException("y"));
        assertEquals(1, m.reports.size());
        assertEquals("3", m.reports.get(0).internalKeys().get("com.crashlytics.on-demand.recorded-exceptions"));
        assertEquals("0", m.reports.get(0).internalKeys().get("com.crashlytics.on-demand.dropped-exceptions"));
        assertTrue(m.reports.get(0).onDemand());

        m.metadata.sessionId = "s1";
        // Mode 2 sets the user id. Two leading spaces plus 1100 characters come out as exactly
        // 1024, and the value is then written for session s1 on the background executor, leaving
        // the mark cleared.
        run(c, 2, "  " + "u".repeat(1100));
        assertEquals("u".repeat(1024), m.metadata.userId.getReference());
        // Waiting on an empty task lets the queued write finish first.
        c.workers.background.submit(() -> { }).get();
        assertEquals("u".repeat(1024), m.metadata.fileStore.userIds.get("s1"));
        assertFalse(m.metadata.userId.isMarked());
        m.metadata.fileStore.userIds.clear();
        // Setting the same 1024-character id again writes nothing, so the file store stays empty.
        run(c, 2, "u".repeat(1024));
        c.workers.background.submit(() -> { }).get();
        assertTrue(m.metadata.fileStore.userIds.isEmpty());

        // Mode 14 on the metadata stores the list under the current session id, s1.
        run(m.metadata, 14, List.of("e1"));
        assertEquals(List.of("e1"), m.metadata.fileStore.lists.get("s1"));
    }

    @Test
    public void handOffs() {
        // Each run below delivers its target or payload to a recording callback. The final
        // assertion fixes the order of those deliveries.
        UpdateListener updates = got::add;
        com.google.android.gms.internal.measurement.G1_2 update = new com.google.android.gms.internal.measurement.G1_2();
        StateSnapshot snapshot = new StateSnapshot();
        // Modes 3 and 5 pass the target object itself to the listener given as payload.
        run(update, 3, updates);
        run(snapshot, 5, updates);
        // Mode 4 releases the target and then the payload. With a null payload, only the target is
        // released.
        run((Releasable) () -> got.add("t"), 4, (Releasable) () -> got.add("p"));
        run((Releasable) () -> got.add("t"), 4, null);
        Frame frame = new Frame();
        // Mode 6 gives the frame to the handler target. Mode 26 then feeds the LayoutInfo to the
        // layout handler's consumer.
        run((SurfaceRequestHandler) got::add, 6, frame);
        layout.LayoutHandler layout = new layout.LayoutHandler();
        layout.consumer = got::add;
        layoutinfo.LayoutInfo info = new layoutinfo.LayoutInfo();
        run(layout, 26, info);
        assertEquals(List.of(update, snapshot, "t", "p", "t", frame, info), got);

        // Mode 15 reads the pending value's source and reports 5 through onSuccess. onError fails
        // the test, which proves that path is never taken.
        PendingValue pending = new PendingValue();
        pending.source = new ValueResult();
        pending.source.value = 5;
        run(pending, 15, new cameraimpl.ResultCallback() {
            public void onSuccess(Object v) { got.add(v); }
            public void onError(Throwable t) { fail(); }
        });
        assertEquals(5, got.get(got.size() - 1));
    }

    @Test
    public void observableValue() throws Exception {
        androidx.lifecycle.A_2 observable = new androidx.lifecycle.A_2();
        Holder holder = new Holder();
        holder.first = observable;
        ObserverWrapper wrapper = new ObserverWrapper();
        wrapper.observer = got::add;
        // Mode 17 registers the wrapper as an observer of the holder's observable.
        run(holder, 17, wrapper);
        assertEquals(List.of(wrapper), observable.observers);

        futures.ResultCompleter empty = new futures.ResultCompleter();
        // Mode 18 completes the completer from the observable's current value. With no value it
        // completes exceptionally with IllegalStateException; once a value is set, it yields "v".
        run(holder, 18, empty);
        ExecutionException e = assertThrows(ExecutionException.class, empty::get);
        assertTrue(e.getCause() instanceof IllegalStateException);
        ValueResult value = new ValueResult();
        value.value = "v";
        observable.value = value;
        futures.ResultCompleter full = new futures.ResultCompleter();
        run(holder, 18, full);
        assertEquals("v", full.get());

        // Mode 19 forwards the value to the observer only while the wrapper is active, so only the
        // second call adds "v".
        run(wrapper, 19, value);
        wrapper.active.set(true);
        run(wrapper, 19, value);
        assertEquals(List.of("v"), got);
    }

    @Test
    public void imageCaptureResults() throws Exception {
        // The dispatcher runs callbacks inline. It writes to an OutputTarget whose listener
        // records both successes and errors.
        CaptureDispatcher dispatcher = new CaptureDispatcher();
        dispatcher.executor = Runnable::run;
        dispatcher.callback = new OutputTarget();
        dispatcher.callback.file = new File("/tmp/out.jpg");
        dispatcher.callback.listener = new functions.ResultListener() {
            public void onSuccess(Object r) { got.add(r); }
            public void onError(Throwable e) { got.add(e); }
        };
        CaptureHolder holder = new CaptureHolder();
        holder.request = new PendingCapture();
        holder.request.dispatcher = dispatcher;
        CapturedImage image = () -> got.add("closed");
        // Mode 7 throws IllegalStateException until the request's completion reference has been
        // set, here to null. Once it is set, delivering the image marks the request completed.
        assertThrows(IllegalStateException.class, () -> run(holder, 7, image));
        holder.request.completion.set(null);
        run(holder, 7, image);
        assertTrue(holder.request.completed);
        // Modes 8, 9 and 10 deliver saved output, a bitmap and an error. Saved output reaches the
        // listener as the target file's path.
        run(holder, 8, new output.OutputResults());
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        run(holder, 9, bitmap);
        CaptureException error = new CaptureException();
        run(holder, 10, error);
        assertEquals(List.of(image, "/tmp/out.jpg", bitmap, error), got);
        // Once the request is aborted, mode 7 closes the image instead of delivering it, which
        // adds "closed".
        holder.request.aborted = true;
        run(holder, 7, image);
        assertEquals("closed", got.get(4));

        // Without a callback, both mode 12 and a CaptureTask throw IllegalStateException.
        dispatcher.callback = null;
        assertThrows(IllegalStateException.class, () -> run(dispatcher, 12, error));
        assertThrows(IllegalStateException.class, () -> new CaptureTask(dispatcher, image, 0).run());
        // Run on another thread, mode 9 must throw IllegalStateException. The thread records that
        // exception, so the list grows to six entries.
        Thread off = new Thread(() -> got.add(assertThrows(IllegalStateException.class, () -> run(holder, 9, bitmap))));
        off.start();
        off.join();
        assertEquals(6, got.size());

        CaptureRegistry registry = new CaptureRegistry();
        registry.pendingCaptures.add(holder.request);
        // Mode 11 removes the request from the registry's pending list.
        run(registry, 11, holder.request);
        assertTrue(registry.pendingCaptures.isEmpty());
    }

    @Test
    public void trackedSurfaceTermination() {
        TrackedSurface ok = new TrackedSurface();
        int before = TrackedSurface.counter.get();
        // With a normally completed termination, mode 16 lowers the shared counter by one.
        ok.termination.complete(null);
        run(ok, 16, "trace");
        assertEquals(before - 1, TrackedSurface.counter.get());
        TrackedSurface bad = new TrackedSurface();
        bad.termination.completeExceptionally(new RuntimeException());
        // With an exceptionally completed termination, mode 16 throws, and the message states the
        // surface's closed flag and use count.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> run(bad, 16, "trace"));
        assertTrue(e.getMessage().contains("[closed: false, use_count: 0]"));
    }

    @Test
    public void messagingAndUpload() throws Exception {
        Messenger messenger = new Messenger();
        // Registers a handler on the postMessage channel that records each message and
        // acknowledges it.
        messenger.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", (msg, reply) -> {
            got.add(msg);
            reply.reply("ack");
        });
        webview.ScriptChannel channel = new webview.ScriptChannel();
        channel.api = new webview.ScriptChannelApi();
        channel.api.registrar = new pigeon.ApiRegistrar();
        channel.api.registrar.messenger = messenger;
        // Mode 20 sends a list of the channel and the text through the registrar's messenger.
        run(channel, 20, "hello");
        assertEquals(List.of(List.of(channel, "hello")), got);

        // The shared uploader's list gathers every upload that the sender makes.
        List<Object> uploads = transport.TransportHost.getInstance().uploader.uploads;
        transport.DefaultTransport defaultTransport = new transport.DefaultTransport();
        defaultTransport.context = new transport.TransportTarget(priority.SendPriority.DEFAULT);
        reporting.UrgentSender sender = new reporting.UrgentSender();
        sender.transport = defaultTransport;
        CountDownLatch latch = new CountDownLatch(2);
        // Mode 21 counts the latch down on every run but uploads only when the transport is a
        // DefaultTransport. That upload carries the target raised from DEFAULT to HIGHEST
        // priority, plus the value 1.
        run(sender, 21, latch);
        sender.transport = "other";
        run(sender, 21, latch);
        assertEquals(1, uploads.size());
        List<?> upload = (List<?>) uploads.get(0);
        assertEquals(priority.SendPriority.HIGHEST, ((transport.TransportTarget) upload.get(0)).priority);
        assertEquals(1, upload.get(1));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void glRenderers() {
        Renderer renderer = new Renderer();
        renderer.glContext = new GlContext();
        renderer.surfaceSource = new SurfaceSource();
        Listener listener = new Listener() { };
        // Mode 22 adds the listener to the renderer's listener list.
        run(renderer, 22, listener);
        assertEquals(List.of(listener), renderer.listeners);

        OutputSurface out = new OutputSurface();
        out.surface = new Surface(new SurfaceTexture(1));
        // Mode 23 registers the output surface with both the renderer and its surface source. The
        // output's onClose callback undoes both registrations.
        run(renderer, 23, out);
        assertSame(out.surface, renderer.outputSurfaces.get(out));
        assertEquals(List.of(out.surface), renderer.surfaceSource.surfaces);
        out.onClose.accept(null);
        assertTrue(renderer.outputSurfaces.isEmpty() && renderer.surfaceSource.surfaces.isEmpty());

        Frame frame = new Frame();
        frame.resolution = new Size(64, 48);
        // Mode 24 refuses a frame until the surface source is initialized and the current thread
        // is its GL thread. It then creates the frame's input surface, leaves inputCount at 2, and
        // installs a cancellation listener that releases the surface.
        assertThrows(IllegalStateException.class, () -> run(renderer, 24, frame));
        renderer.surfaceSource.initialized.set(true);
        renderer.surfaceSource.glThread = Thread.currentThread();
        run(renderer, 24, frame);
        assertEquals(2, renderer.inputCount);
        assertNotNull(frame.surface);
        assertTrue(frame.cancellationListener instanceof callbacks.TwoArgTask);
        frame.cancellationListener.run();
        assertFalse(frame.surface.isValid());

        FrameRenderer dual = new FrameRenderer();
        dual.glContext = new GlContext();
        dual.renderContext = new RenderContext();
        dual.renderContext.initialized.set(true);
        dual.renderContext.glThread = Thread.currentThread();
        Frame primary = new Frame();
        primary.resolution = new Size(8, 8);
        primary.primary = true;
        Frame secondary = new Frame();
        secondary.resolution = new Size(8, 8);
        // The dual renderer's mode 27 fills both textures and counts both frames as inputs. Its
        // mode 28 registers the output with the render context, just as mode 23 does for the
        // single renderer.
        run(dual, 27, primary);
        run(dual, 27, secondary);
        assertNotNull(dual.primaryTexture);
        assertNotNull(dual.secondaryTexture);
        assertEquals(2, dual.inputCount);
        run(dual, 28, out);
        assertEquals(List.of(out.surface), dual.renderContext.surfaces);
        out.onClose.accept(null);
        assertTrue(dual.outputSurfaces.isEmpty() && dual.renderContext.surfaces.isEmpty());

        AtomicReference<consumers.ResultConsumer> ref = new AtomicReference<>(got::add);
        // Mode 25 hands a ReleaseAction for this output to the consumer held in the reference.
        run(out, 25, ref);
        assertSame(out, ((ReleaseAction) got.get(0)).output);
    }

    @Test
    public void audioRecording() throws Exception {
        // Configures a recording with sample rate 8000, one channel and encoding 2. It writes to a
        // temporary file and reports errors into got.
        recording.RecordingTask task = new recording.RecordingTask();
        task.audioConfig = new audio.AudioConfig();
        task.audioConfig.sampleRate = 8000;
        task.audioConfig.channelCount = 1;
        task.audioConfig.encoding = 2;
        task.outputFile = tmp.newFile();
        task.errorCallback = got::add;
        // The task starts paused with one resume permit available, so the loop must take the
        // permit and continue.
        int[] reads = {0};
        task.paused.set(true);
        task.resumeSignal.release();
        // The fake source puts the read number into the first byte, unpauses the task, returns 0
        // bytes on read 2 and stops the loop on read 3. Reads 1 and 3 are therefore written, and
        // the file holds the bytes 1 and 3.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            public int readInByteArray(byte[] b, int offset, int size, boolean blocking) {
                b[0] = (byte) ++reads[0];
                task.paused.set(false);
                if (reads[0] == 3) {
                    task.running = false;
                }
                return reads[0] == 2 ? 0 : 1;
            }
        });
        CountDownLatch latch = new CountDownLatch(1);
        run(task, 99, latch);
        assertArrayEquals(new byte[] {1, 3}, Files.readAllBytes(task.outputFile.toPath()));
        // The latch and the resume permits both end at zero, and the capture is released
        // afterwards.
        assertEquals(0, latch.getCount() + task.resumeSignal.availablePermits());
        assertNull(task.audioCapture);
        assertTrue(got.isEmpty());

        // A path under a missing directory makes the output fail. The IOException goes to the
        // error callback, and the capture is still released.
        task.outputFile = new File(tmp.getRoot(), "missing/out");
        run(task, 99, new CountDownLatch(1));
        assertTrue(got.get(0) instanceof java.io.IOException);
        assertNull(task.audioCapture);
    }
}
