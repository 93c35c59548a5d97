/*
 * Packs one small action into a Runnable so callers can post it to executors: run switches on the
 * integer kind, casts target and argument to the types that branch expects and invokes them. The
 * branches reach result callbacks, a task queue, camera and audio state, encoder callbacks,
 * observers and job completion, and several hand work on to another executor, as kind 23 does by
 * posting a new TaskRunnable of kind 24. The three fields are final, so a queued action runs with
 * the references it was built with. Any kind outside 0 to 28 runs an install-ping routine that
 * records a first-run timestamp in SharedPreferences.
 */
package app.tasks3;

import common.Ref;

import core.DefaultObserverRegistry;
import core.ObserverRegistry;
import core.Observer;
import core.SessionConfig;

import ids.AppIds;

import util.Pair;

import tasks.Connection;
import tasks.Task;
import tasks.TaskBinding;
import tasks.TaskQueue;

import camera.CameraController;
import camera.CameraState;
import camera.CaptureSession;
import camera.LevelState;
import camera.StateObserver;

import audio.AudioSource;
import audio.AudioSourceException;

import media.OutputConfig;

import values.ValueProvider;

import intents.IntentHandler;

import encoder.BufferProvider;
import encoder.CodecCallback;
import encoder.EncodedData;
import encoder.Encoder;
import encoder.EncoderCallback;
import encoder.InputBuffer;
import encoder.SurfaceListener;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import compute.Computation;

import com.facebook.D_2;
import com.facebook.I_2;
import com.facebook.t_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.yj;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import channel.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import enums.EnumUtil;

import status.StatusReporter;
import surface.SurfaceSource;
import concurrent.Completer;
import callbacks.Receiver;
import listeners.ValueListener;
import runnables.DispatchRunnable;
import updates.Update;
import completion.TaskCompletion;
import safety.CrashGuard;
import events.EventPayloads;
import events.EventType;
import text.StringHelper;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; kinds 0 to 28 have cases, and any other value runs the
     * install-ping code after the switch.
     */
    public final int kind;

    /**
     * Receiver of the action; its expected type depends on kind, and a mismatch fails with
     * ClassCastException only when run executes.
     */
    public final Object target;

    /**
     * Value handed to the target; its expected type also depends on kind.
     */
    public final Object argument;

    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shortcut for kind 14: run posts the string "none" to the reporter's channel.
     */
    public TaskRunnable(StatusReporter target) {
        this.kind = 14;
        this.target = target;
        this.argument = "none";
    }

    /**
     * Handles an encoder output-format change for kind 23. A callback arriving after the codec was
     * stopped is logged and dropped. For state ordinals 1 to 6 the encoder's callback and executor
     * are read together under its lock, so the pair is consistent, and the format is posted to
     * that callback as kind 24; ordinals 0, 7 and 8 are ignored, and any other ordinal throws
     * IllegalStateException.
     */
    private void onOutputFormatChanged() {
        final CodecCallback owner = (CodecCallback) this.target;
        final MediaFormat format = (MediaFormat) this.argument;
        if (owner.stopped) {
            android.support.v4.media.session.a_2.I(owner.encoder.tag, "Receives onOutputFormatChanged after codec is reset.");
        } else {
            switch (EnumUtil.ordinal(owner.encoder.state)) {
                case 0:
                case 7:
                case 8: {
                    break;
                }
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6: {
                    EncoderCallback listener;
                    Executor executor;
                    synchronized (owner.encoder.lock) {
                        Encoder encoder = owner.encoder;
                        listener = encoder.callback;
                        executor = encoder.callbackExecutor;
                    }
                    try {
                        executor.execute(new TaskRunnable(listener, 24, format));
                    } catch (RejectedExecutionException e) {
                        android.support.v4.media.session.a_2.t(owner.encoder.tag, "Unable to post to the supplied executor.", e);
                    }
                    break;
                }
                default: {
                    throw new IllegalStateException("Unknown state: ".concat(StringHelper.stateName(owner.encoder.state)));
                }
            }
        }
    }

    @Override
    public void run() {
        // Each case returns after its action, so only kinds without a case reach the code after
        // the switch.
        switch (this.kind) {
            case 0: {
                // Passes the byte array result to the callback held in pair.first; a null callback
                // drops the result.
                ResultCallback callback = (ResultCallback) ((Pair) this.target).first;
                if (callback != null) {
                    callback.success((byte[]) this.argument);
                }
                return;
            }
            case 1: {
                // Reports the exception with code "-1" and its message; a null callback drops it.
                ResultCallback callback = (ResultCallback) ((yj) this.target).Y;
                if (callback != null) {
                    Exception error = (Exception) this.argument;
                    callback.error("-1", error.getMessage(), error);
                }
                return;
            }
            case 2: {
                final Task task = (Task) this.target;
                TaskBinding binding = (TaskBinding) this.argument;
                // The binding's attach hook runs before the binding is stored on the task, and
                // onBound runs only after the store, so onBound sees the new binding.
                binding.onAttach.run();
                task.binding = binding;
                task.onBound.run();
                return;
            }
            case 3: {
                final TaskQueue queue = (TaskQueue) this.target;
                Task task = (Task) this.argument;
                synchronized (queue) {
                    // Snapshot taken before the task is added, so the loop below revisits the
                    // tasks that were already running; the task itself gets its own update, and a
                    // second one if it was already in the set.
                    HashSet<Task> previouslyRunning = new HashSet<>(queue.running);
                    queue.waiting.remove(task);
                    queue.running.add(task);
                    TaskBinding binding = task.binding;
                    Ref owner;
                    // Drop the keyed entry unless the task is still bound to an open connection.
                    if (binding == null || (owner = binding.owner) == null || !((Connection) owner.value).isOpen()) {
                        TaskBinding current = task.binding;
                        // Only a non-null key is removed; the binding is read again at each step,
                        // all inside the lock on queue.
                        if ((current != null ? current.key() : null) != null) {
                            HashMap byKey = queue.byKey;
                            TaskBinding latest = task.binding;
                            byKey.remove(latest != null ? latest.key() : null);
                        }
                    }
                    queue.update(task);
                    for (Task other : previouslyRunning) {
                        queue.update(other);
                    }
                }
                return;
            }
            case 4: {
                ((Executor) this.target).execute((Runnable) this.argument);
                return;
            }
            case 5: {
                ((CameraController) this.target).stateListener.accept((CameraState) this.argument);
                return;
            }
            case 6: {
                CaptureSession session = (CaptureSession) this.target;
                SessionConfig activeConfig = session.activeConfig;
                // Reference comparison: the session reopens only if the posted config is still its
                // active one, so a post queued for an older config does nothing.
                if (this.argument == activeConfig) {
                    session.reopen();
                }
                return;
            }
            case 7: {
                StateObserver observer = (StateObserver) this.target;
                final ObserverRegistry registry = (DefaultObserverRegistry) this.argument;
                // Removes the observer from both the registry's group items and its observer
                // collection.
                registry.group.items.remove(observer);
                registry.observers.remove(observer);
                return;
            }
            case 8: {
                ((SurfaceSource) this.target).listener.onSurface((Surface) this.argument);
                return;
            }
            case 9: {
                Pair pair = (Pair) this.target;
                Throwable error = (Throwable) this.argument;
                // Every error is logged, but only an AudioSourceException is forwarded to the
                // receiver in pair.first.
                android.support.v4.media.session.a_2.t("Recorder", "Error occurred after audio source started.", error);
                if (error instanceof AudioSourceException) {
                    ((Receiver) pair.first).accept(error);
                }
                return;
            }
            case 10: {
                final AudioSource audioSource = (AudioSource) this.target;
                // For ordinals 0 and 1 the buffer provider is replaced only when it differs from
                // the current one; ordinal 2 throws AssertionError; any other ordinal does
                // nothing.
                final int k = EnumUtil.ordinal(audioSource.state);
                if (k != 0 && k != 1) {
                    if (k == 2) {
                        throw new AssertionError("AudioSource is released");
                    }
                } else {
                    final BufferProvider current = audioSource.bufferProvider;
                    final BufferProvider provider = (BufferProvider) this.argument;
                    if (current != provider) {
                        audioSource.setBufferProvider(provider);
                    }
                }
                return;
            }
            case 11: {
                Completer completer = (Completer) this.argument;
                AudioSource audioSource = (AudioSource) this.target;
                try {
                    int k = EnumUtil.ordinal(audioSource.state);
                    if (k == 0 || k == 1) {
                        // For ordinals 0 and 1 the provider is detached first, then the stream and
                        // recorder are released, clean-up runs and the state is set to 3; in any
                        // other state nothing is released.
                        audioSource.setBufferProvider(null);
                        audioSource.audioStream.release();
                        audioSource.recorder.release();
                        audioSource.cleanUp();
                        audioSource.setState(3);
                    }
                    // The completer gets null whether or not anything was released, and any
                    // throwable from the steps above goes to it as an exception instead of
                    // escaping run.
                    completer.set(null);
                }
                catch (Throwable t) {
                    completer.setException(t);
                }
                return;
            }
            case 12: {
                final double amplitude = ((AudioSource) this.target).amplitude;
                ((LevelState) ((Pair) this.argument).second).level = amplitude;
                return;
            }
            case 13: {
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
            }
            case 14: {
                ((StatusReporter) this.target).channel.post((String) this.argument);
                return;
            }
            case 15: {
                // Reads the provider's value on this thread and hands it straight to the listener.
                final int value = ((ValueProvider) this.target).getValue();
                ((ValueListener) this.argument).onValue(value);
                return;
            }
            case 16: {
                final CodecCallback callback = (CodecCallback) this.argument;
                // Wraps the codec callback in a DispatchRunnable built with code 28 and runs it on
                // the target executor.
                DispatchRunnable runnable = new DispatchRunnable(callback, 28);
                ((Executor) this.target).execute(runnable);
                return;
            }
            case 17: {
                ((Encoder) this.target).pendingCompleters.remove((Completer) this.argument);
                return;
            }
            case 18: {
                ((Encoder) this.target).acquiredBuffers.remove((InputBuffer) this.argument);
                return;
            }
            case 19: {
                ((Observer) ((Map.Entry) this.target).getKey()).onUpdate((Update) this.argument);
                return;
            }
            case 20: {
                Map observers = ((BufferProvider) this.target).observers;
                Observer observer = (Observer) this.argument;
                observers.remove(observer);
                return;
            }
            case 21: {
                ((Observer) this.target).onUpdate((Update) this.argument);
                return;
            }
            case 22: {
                Encoder encoder = ((CodecCallback) this.target).encoder;
                // Same state filter as onOutputFormatChanged: ordinals 1 to 6 pass the codec error
                // to handleError with code 1 and its message, 0, 7 and 8 ignore it, and any other
                // ordinal throws IllegalStateException.
                switch (EnumUtil.ordinal(encoder.state)) {
                    case 0:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        MediaCodec.CodecException error = (MediaCodec.CodecException) this.argument;
                        encoder.handleError(1, error.getMessage(), error);
                        break;
                    }
                    default:
                        throw new IllegalStateException("Unknown state: ".concat(StringHelper.stateName(encoder.state)));
                }
                return;
            }
            case 23: {
                onOutputFormatChanged();
                return;
            }
            case 24: {
                // Wraps the new format in an OutputConfig built with 2 before handing it to the
                // encoder callback.
                OutputConfig outputConfig = new OutputConfig((MediaFormat) this.argument, 2);
                ((EncoderCallback) this.target).onOutputConfigUpdate(outputConfig);
                return;
            }
            case 25: {
                ((EncoderCallback) this.target).onEncodedData((EncodedData) this.argument);
                return;
            }
            case 26: {
                ((SurfaceListener) this.target).onSurface((Surface) this.argument);
                return;
            }
            case 27: {
                ((IntentHandler) this.target).handle((Intent) this.argument);
                return;
            }
            case 28: {
                final TaskCompletion completion = (TaskCompletion) this.argument;
                final Computation computation = (Computation) this.target;
                // The computation runs on this thread; its result or any Exception it throws
                // completes the completion, while an Error is not caught here.
                try {
                    completion.setResult(computation.compute());
                }
                catch (Exception ex) {
                    completion.setError(ex);
                }
                return;
            }
        }
        // Fallback for any kind without a case: target is used as a Context and argument as an
        // application id. Nothing runs when the crash guard reports the SDK object as disabled.
        final Context context = (Context) this.target;
        final String applicationId = (String) this.argument;
        t_2 sdk = t_2.a;
        if (CrashGuard.isDisabled(sdk)) {
            return;
        }
        try {
            final com.facebook.internal.b_2 identifiers = com.facebook.internal.f_2.b(context);
            final SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE);
            final String pingKey = "ping" + applicationId;
            // A stored ping time of 0, the default when the key is missing, means no install has
            // been recorded for this application id yet.
            final long lastPing = sharedPreferences.getLong(pingKey, 0L);
            JSONObject payload;
            try {
                // A JSONException while building the install payload is rethrown wrapped, with a
                // publishing-install message.
                payload = EventPayloads.build(EventType.MOBILE_INSTALL_EVENT, identifiers, AppIds.anonymousId(context), t_2.f(context), context);
            }
            catch (JSONException e) {
                throw new com.facebook.m_2("An error occurred while publishing install.", e);
            }
            // For application id "123" the path is "123/activities".
            final String path = String.format("%s/activities", applicationId);
            D_2 request = com.facebook.d_2.T(null, path, payload, null);
            // The payload and request are built on every run; only the timestamp write and the log
            // line depend on no earlier ping and on the field read through request.c() being null.
            if (lastPing == 0L && request.c().c == null) {
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                // Storing the current time makes later runs read a non-zero ping and skip this
                // block.
                edit.putLong(pingKey, System.currentTimeMillis());
                edit.apply();
                com.facebook.d_2.Q(I_2.APP_EVENTS, "com.facebook.t", "MOBILE_APP_INSTALL has been logged");
            }
        }
        catch (Exception e) {}
        catch (Throwable t) {
            CrashGuard.handle(sdk, t);
        }
    }
}
