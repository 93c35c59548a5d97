/*
 * One Runnable multiplexes many small deferred actions. Mode picks a case, target is cast to the
 * object acted on, and payload is cast to its argument, so each construction must pair a mode with
 * matching types or run fails with ClassCastException. The cases cover report keys and sessions,
 * user id updates, capture result delivery, GL surface setup, observable value delivery, a message
 * post, a forced transport upload and an audio recording loop. Capture modes 8 and 10 queue new
 * DispatchTasks with modes 13 and 12 on the dispatcher's executor. Any Throwable escaping a case
 * is rethrown unchanged.
 */
package app.tasks;

import camera.CaptureException;
import camera.CapturedImage;
import camera.Frame;
import camera.ReleaseAction;
import camera.Releasable;
import camera.StateSnapshot;
import camera.SurfaceRequestHandler;

import cameraimpl.ObserverWrapper;
import cameraimpl.PendingValue;
import cameraimpl.ResultCallback;
import cameraimpl.TrackedSurface;
import cameraimpl.UpdateListener;
import cameraimpl.ValueResult;

import threading.Threads;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.android.gms.internal.ads.Oc;
import com.google.android.gms.internal.measurement.G1_2;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import shared.MetadataHolder;

import plugin.Transfers;

import actions.DeferredAction;
import audio.AudioCapture;
import audio.AudioConfig;
import callbacks.SingleArgTask;
import callbacks.TwoArgTask;
import capture.CaptureDispatcher;
import capture.CaptureHolder;
import capture.CaptureRegistry;
import capture.CaptureTask;
import capture.PendingCapture;
import collections.Lists;
import common.Holder;
import consumers.ResultConsumer;
import dual.FrameAction;
import dual.FrameRenderer;
import dual.RenderContext;
import effects.FrameListener;
import effects.Listener;
import effects.OutputSurface;
import effects.Renderer;
import effects.SurfaceSource;
import encoding.EncoderFactory;
import files.OutputTarget;
import functions.ResultListener;
import futures.ResultCompleter;
import gl.GlContext;
import glutil.GlChecks;
import layout.LayoutHandler;
import layoutinfo.LayoutInfo;
import logging.Tags;
import messaging.Codec;
import messaging.Messenger;
import metadata.Sanitizer;
import muxing.MuxerWriter;
import output.OutputResults;
import pigeon.ApiRegistrar;
import preconditions.Checks;
import priority.SendPriority;
import recording.RecordingTask;
import reporting.UrgentSender;
import runtime.NullChecks;
import settings.SettingsSource;
import transport.DefaultTransport;
import transport.TransportHost;
import transport.TransportTarget;
import tuples.ValuePair;
import webview.ReplyCallback;
import webview.ReplyHandler;
import webview.ScriptChannel;
import webview.ScriptChannelApi;

public final class DispatchTask implements Runnable {
    /**
     * Selects the case in run. Values 0 to 28 have their own cases, and any other value, negative
     * ones included, runs the recording loop in the default branch.
     */
    public final int mode;
    /**
     * Object the case acts on; its required type depends on mode, e.g. ReportManager for 0,
     * CrashController for 1 and 2, and CaptureHolder for 7 to 10.
     */
    public final Object target;
    /**
     * Argument for the case. Mode 4 accepts null here and skips it, mode 13 rejects null through
     * requireNonNull, and the other cases cast and use it directly.
     */
    public final Object payload;

    public DispatchTask(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {

        // The surrounding try lets the catch hand any Throwable, checked ones included, to
        // sneakyThrow without run declaring them.
        try {

            switch (mode) {

        case 0 -> {
            // Sessions are closed for the id in payload, with FALSE passed as the second argument.
            final Boolean closeAll = Boolean.FALSE;
            ((ReportManager) target).closeSessions((String) payload, closeAll);
        }

        case 1 -> {
            final CrashController controller = (CrashController) target;
            final ReportManager manager = controller.manager;
            final Holder counters = controller.onDemandCounter;
            // The on-demand counters are written as internal keys before handleException runs, so
            // the keys carry the current totals; e.g. counters at 3 recorded and 1 dropped become
            // the strings "3" and "1".
            manager.setInternalKey("com.crashlytics.on-demand.recorded-exceptions",
                    Integer.toString(((AtomicInteger) counters.first).get()));
            manager.setInternalKey("com.crashlytics.on-demand.dropped-exceptions",
                    Integer.toString(((AtomicInteger) counters.second).get()));
            final Thread thread = Thread.currentThread();
            final SettingsSource settingsProvider = manager.settingsProvider;
            // Without a settings provider, the throwable is only logged as a warning and is not
            // handled. The two keys above are still set.
            if (settingsProvider == null) {
                Log.w("FirebaseCrashlytics", "settingsProvider not set", null);
            } else {
                // The current thread is the one running this task. It is passed together with the
                // throwable from payload and the flag true.
                manager.handleException(settingsProvider, thread, (Throwable) payload, true);
            }
        }

        case 2 -> {
            final CrashController controller = (CrashController) target;
            final String userId = (String) payload;
            final MetadataHolder metadata = controller.manager.metadata;
            // The new id is sanitized with a limit of 1024 before comparison, so the stored value
            // and the equality check both use the sanitized form.
            final String sanitized = Sanitizer.sanitize(1024, userId);
            final AtomicMarkableReference<String> userIdReference = metadata.userId;
            // The comparison and the set happen under the reference's monitor, so two concurrent
            // updates cannot both read the old value and then both write. Every change sets the
            // mark to true.
            synchronized (userIdReference) {
                final String current = metadata.userId.getReference();
                boolean unchanged = false;
                // Null-safe equality: two nulls count as unchanged, while one null and one
                // non-null count as changed. E.g. a stored "a" and a new "a" return early, so no
                // background task is queued.
                if (sanitized == null) {
                    if (current == null) {
                        unchanged = true;
                    }
                } else {
                    unchanged = sanitized.equals(current);
                }
                if (unchanged) {
                    return;
                }
                metadata.userId.set(sanitized, true);
            }
            // The background task is queued after the monitor is released, and only for a real
            // change.
            metadata.workers.background.submit(new SingleArgTask(metadata, 4));
        }

        case 3 -> {
            // Passes the target object to the listener in payload; mode 5 does the same with a
            // StateSnapshot.
            final G1_2 update = (G1_2) target;
            ((UpdateListener) payload).onUpdate(update);
        }

        case 4 -> {
            ((Releasable) target).release();
            final Releasable other = (Releasable) payload;
            if (other != null) {
                other.release();
            }
        }

        case 5 -> {
            final StateSnapshot snapshot = (StateSnapshot) target;
            ((UpdateListener) payload).onUpdate(snapshot);
        }

        case 6 -> ((SurfaceRequestHandler) target).handleRequest((Frame) payload);

        case 7 -> {
            // Delivers a captured image on the main thread. An aborted capture closes the image so
            // its resources are released. Otherwise checkState requires the completion future to
            // be done, the capture is completed, and a CaptureTask with mode 0 takes the image on
            // the dispatcher's executor.
            final PendingCapture capture = ((CaptureHolder) target).request;
            Threads.checkMainThread();
            final boolean aborted = capture.aborted;
            final AutoCloseable image = (CapturedImage) payload;
            if (aborted) {
                image.close();
            } else {
                Checks.checkState("onImageCaptured() must be called before onFinalResult()",
                        capture.completion.future.isDone());
                capture.complete();
                final CaptureDispatcher dispatcher = capture.dispatcher;
                final CaptureTask runnable = new CaptureTask(dispatcher, image, 0);
                dispatcher.executor.execute(runnable);
            }
        }
        case 8 -> {
            // Same main-thread gate as mode 7, but for the final file result. After complete(), a
            // mode-13 DispatchTask is posted to the dispatcher's executor, so the listener is
            // called there. An aborted capture drops the result without any call.
            final PendingCapture capture = ((CaptureHolder) target).request;
            Threads.checkMainThread();
            if (!capture.aborted) {
                Checks.checkState("onImageCaptured() must be called before onFinalResult()",
                        capture.completion.future.isDone());
                capture.complete();
                final CaptureDispatcher dispatcher = capture.dispatcher;
                final OutputResults results = (OutputResults) payload;
                final DispatchTask task = new DispatchTask(dispatcher, 13, results);
                dispatcher.executor.execute(task);
            }
        }
        case 9 -> {
            final PendingCapture capture = ((CaptureHolder) target).request;
            Threads.checkMainThread();
            // Bitmap results skip the completion check and complete() call that modes 7, 8 and 10
            // make, and go straight to a CaptureTask with mode 1.
            if (!capture.aborted) {
                final CaptureDispatcher dispatcher = capture.dispatcher;
                final Bitmap bitmap = (Bitmap) payload;
                final CaptureTask task = new CaptureTask(dispatcher, bitmap, 1);
                dispatcher.executor.execute(task);
            }
        }
        case 10 -> {
            final PendingCapture capture = ((CaptureHolder) target).request;
            Threads.checkMainThread();
            // Errors follow the mode 8 path but post mode 12, which sends the CaptureException to
            // the listener.
            if (!capture.aborted) {
                Checks.checkState("onImageCaptured() must be called before onFinalResult()",
                        capture.completion.future.isDone());
                capture.complete();
                Threads.checkMainThread();
                final CaptureDispatcher dispatcher = capture.dispatcher;
                final CaptureException error = (CaptureException) payload;
                final DispatchTask task = new DispatchTask(dispatcher, 12, error);
                dispatcher.executor.execute(task);
            }
        }
        case 11 -> ((CaptureRegistry) target).pendingCaptures.remove((PendingCapture) payload);

        case 12 -> {
            final OutputTarget callback = ((CaptureDispatcher) target).callback;
            // A dispatcher whose callback is null is rejected with IllegalStateException before
            // anything is sent.
            if (callback == null) {
                throw new IllegalStateException("One and only one callback is allowed.");
            }
            Transfers.sendError((ResultListener) callback.listener, (CaptureException) payload);
        }
        case 13 -> {
            final OutputTarget resultHolder = ((CaptureDispatcher) target).callback;
            // The callback and the results must both be non-null. The results object itself is
            // only checked; the listener receives the absolute path of the callback's file.
            Objects.requireNonNull(resultHolder);
            Objects.requireNonNull((OutputResults) payload);
            Transfers.sendResult(
                    ((File) resultHolder.file).getAbsolutePath(),
                    (ResultListener) resultHolder.listener);
        }

        case 14 -> {
            final MetadataHolder metadataHolder = (MetadataHolder) target;
            // The list in payload is persisted under the holder's current session id.
            metadataHolder.fileStore.persistList(
                    metadataHolder.sessionId,
                    (List) payload);
        }

        case 15 -> {
            final ResultCallback callback = (ResultCallback) payload;
            final PendingValue pendingValue = (PendingValue) target;
            Exception failure;
            // The source value is read and given to onSuccess, and the early return keeps onError
            // from also running. An ExecutionException or InterruptedException caught below goes
            // to onError instead, so at most one of the two callbacks is reached.
            try {
                // Never taken; only declares the checked exceptions handled below.
                if (false) {
                    throw (ExecutionException) null;
                }
                if (false) {
                    throw (InterruptedException) null;
                }
                callback.onSuccess(pendingValue.source.value);
                return;
            } catch (ExecutionException e) {
                failure = e;
            } catch (InterruptedException e) {
                failure = e;
            }
            callback.onError(failure);
        }

        case 16 -> {
            // Runs once a tracked surface's termination future has settled. A normal completion
            // decrements the shared surface counter and logs it with the active count. An
            // exceptional completion logs the creation stack trace from payload and fails with
            // IllegalArgumentException, and the counter is not decremented on that path.
            final TrackedSurface deferrableSurface = (TrackedSurface) target;
            final String stackTrace = (String) payload;
            try {
                // Re-throws if the termination future completed exceptionally.
                deferrableSurface.termination.get();
                deferrableSurface.logCounts("Surface terminated",
                        TrackedSurface.counter.decrementAndGet(),
                        TrackedSurface.activeCounter.get());
            } catch (Exception e) {
                android.support.v4.media.session.a_2.s("DeferrableSurface",
                        "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n"
                                + stackTrace);
                // The lock is held while closed and useCount are read for the message, so both
                // values come from the same locked moment.
                synchronized (deferrableSurface.lock) {
                    throw new IllegalArgumentException(
                            String.format(
                                    "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                    deferrableSurface, deferrableSurface.closed,
                                    deferrableSurface.useCount), e);
                }
            }
        }

        case 17 -> ((androidx.lifecycle.A_2) ((Holder) target).first).i((ObserverWrapper) payload);

        case 18 -> {
            final ValueResult value = (ValueResult) ((androidx.lifecycle.A_2) ((Holder) target).first).d();
            final ResultCompleter completer = (ResultCompleter) payload;
            // A null value fails the completer with IllegalStateException. Otherwise the completer
            // is set to the wrapped value, which itself may be null.
            if (value == null) {
                completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
            } else {
                completer.set(value.value);
            }
        }

        case 19 -> {
            final ObserverWrapper observerWrapper = (ObserverWrapper) target;
            // A value is delivered only while the wrapper's active flag is set, so a wrapper
            // deactivated before this task runs drops the value.
            if (observerWrapper.active.get()) {
                final ValueResult setValueWrapper = (ValueResult) payload;
                observerWrapper.observer.onValue(setValueWrapper.value);
            }
        }

        case 20 -> {
            // The channel and message string are posted together under the postMessage channel
            // name, using the registrar's messenger and codec. The reply goes through a
            // ReplyCallback to a ReplyHandler created fresh for each post.
            final ReplyHandler reply = new ReplyHandler(1);
            final ScriptChannel channel = (ScriptChannel) target;
            final ScriptChannelApi api = channel.api;
            final String message = (String) payload;
            final ApiRegistrar registrar = api.registrar;
            final Codec codec = registrar.getCodec();
            final Messenger messenger = (Messenger) registrar.messenger;
            new Oc(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null,
                    15).F(Lists.of(channel, message), new ReplyCallback(11, reply));
        }

        case 21 -> {
            final UrgentSender urgentSender = (UrgentSender) target;
            final CountDownLatch latch = (CountDownLatch) payload;
            try {
                final Object transport = urgentSender.transport;
                final SendPriority highest = SendPriority.HIGHEST;
                // Only a DefaultTransport can be forced. Its context is copied at HIGHEST priority
                // and handed to the shared uploader with 1 as the second argument. Any other
                // transport only produces a warning.
                if (transport instanceof DefaultTransport) {
                    final TransportTarget transportTarget = ((DefaultTransport) transport).context.withPriority(highest);
                    TransportHost.getInstance().uploader.upload(transportTarget, 1);
                } else {
                    String tag = Tags.tag("ForcedSender");
                    // The warning is written only when WARN is enabled for the tag.
                    if (Log.isLoggable(tag, Log.WARN)) {
                        Log.w(tag, "Expected instance of `TransportImpl`, got `" + transport + "`.");
                    }
                }
            } catch (Exception e) {
                // Failures are ignored; the latch is released either way.
            }
            // The countDown sits after the try, so a thread waiting on the latch is released
            // whether the upload ran, was skipped or threw.
            latch.countDown();
        }

        case 22 -> {
            final Renderer renderer = (Renderer) target;
            final Listener listener = (Listener) payload;
            renderer.listeners.add(listener);
        }

        case 23 -> {
            final Renderer renderer = (Renderer) target;
            // The output surface supplies a Surface for the renderer's GL context, with a mode-1
            // DeferredAction passed along. The Surface is registered with the surface source and
            // kept in outputSurfaces under its OutputSurface.
            final GlContext glContext = renderer.glContext;
            final OutputSurface outputSurface = (OutputSurface) payload;
            final Surface surface = outputSurface.getSurface(glContext,
                    new DeferredAction(renderer, 1, outputSurface));
            renderer.surfaceSource.registerSurface(surface);
            renderer.outputSurfaces.put(outputSurface, surface);
        }

        case 24 -> {
            final Renderer renderer = (Renderer) target;
            // inputCount is raised before the GL checks, so a failed initialization or thread
            // check still leaves the count incremented.
            ++renderer.inputCount;
            final SurfaceSource surfaceSource = renderer.surfaceSource;
            // The surface source must be initialized and this code must run on its GL thread
            // before a SurfaceTexture is built on the shared texture id.
            GlChecks.checkInitialized(surfaceSource.initialized, true);
            GlChecks.checkThread(surfaceSource.glThread);
            final int textureId = surfaceSource.textureId;
            final SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
            final Frame frame = (Frame) payload;
            // The buffer size is taken from the requested resolution, e.g. 1920 by 1080 for a
            // 1920x1080 request.
            surfaceTexture.setDefaultBufferSize(frame.resolution.getWidth(), frame.resolution.getHeight());
            final Surface surface = new Surface(surfaceTexture);
            final TwoArgTask cancellationTask = new TwoArgTask(renderer, 5, frame);
            final GlContext glContext = renderer.glContext;
            // The mode-5 TwoArgTask is registered as the cancellation listener on the GL context
            // before the surface is provided to the frame.
            frame.addCancellationListener(glContext, cancellationTask);
            frame.provideSurface(surface, glContext,
                    new FrameListener(renderer, frame, surfaceTexture, surface));
            // Frame-available callbacks go to the renderer through its glHandler.
            surfaceTexture.setOnFrameAvailableListener(renderer, renderer.glHandler);
        }

        case 25 -> {
            final OutputSurface outputSurface = (OutputSurface) target;
            final AtomicReference atomicRef = (AtomicReference) payload;
            ((ResultConsumer) atomicRef.get()).accept(new ReleaseAction(outputSurface));
        }

        case 26 -> {
            final LayoutHandler layoutHandler = (LayoutHandler) target;
            final LayoutInfo layoutInfo = (LayoutInfo) payload;
            layoutHandler.consumer.accept(layoutInfo);
        }

        case 27 -> {
            final FrameRenderer frameRenderer = (FrameRenderer) target;
            // Dual-input form of mode 24: the request's primary flag picks the primary or
            // secondary texture id, and it also decides which field keeps the SurfaceTexture.
            ++frameRenderer.inputCount;
            final Frame request = (Frame) payload;
            final boolean primary = request.primary;
            final RenderContext renderContext = frameRenderer.renderContext;
            GlChecks.checkInitialized(renderContext.initialized, true);
            GlChecks.checkThread(renderContext.glThread);
            final int textureId = primary ? renderContext.primaryTextureId : renderContext.secondaryTextureId;
            final SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
            final Size textureSize = request.resolution;
            surfaceTexture.setDefaultBufferSize(textureSize.getWidth(), textureSize.getHeight());
            final Surface surface = new Surface(surfaceTexture);
            final FrameAction frameAction = new FrameAction(frameRenderer, surfaceTexture, surface);
            request.provideSurface(surface, frameRenderer.glContext, frameAction);
            // Only the secondary texture gets a frame-available listener here. The primary texture
            // is stored without one.
            if (request.primary) {
                frameRenderer.primaryTexture = surfaceTexture;
            } else {
                frameRenderer.secondaryTexture = surfaceTexture;
                surfaceTexture.setOnFrameAvailableListener(frameRenderer, frameRenderer.glHandler);
            }
        }

        case 28 -> {
            final FrameRenderer frameRenderer = (FrameRenderer) target;
            // Same as mode 23 for a FrameRenderer, with a mode-3 DeferredAction and registration
            // on the render context.
            final GlContext glContext = frameRenderer.glContext;
            final OutputSurface outputSurface = (OutputSurface) payload;
            final Surface surface = outputSurface.getSurface(
                    glContext, new DeferredAction(frameRenderer, 3, outputSurface));
            frameRenderer.renderContext.registerSurface(surface);
            frameRenderer.outputSurfaces.put(outputSurface, surface);
        }

        default -> {
            // Runs the audio recording loop on the calling thread until isRunning turns false.
            // Setup prepares the muxer and format, starts recording and the muxer, and then counts
            // down the start latch so a thread waiting on startup can continue.
            final RecordingTask recordingTask = (RecordingTask) target;
            final CountDownLatch startLatch = (CountDownLatch) payload;
            try {
                final EncoderFactory encoderFactory = recordingTask.createEncoderFactory();
                final AudioConfig audioConfig = recordingTask.audioConfig;
                final ValuePair prepared = encoderFactory.prepare(audioConfig, recordingTask);
                final MuxerWriter muxerWriter = (MuxerWriter) prepared.first;
                final MediaFormat mediaFormat = (MediaFormat) prepared.second;
                final AudioCapture audioCapture = new AudioCapture(audioConfig, mediaFormat);
                recordingTask.audioCapture = audioCapture;
                audioCapture.record.startRecording();
                recordingTask.muxer = muxerWriter;
                NullChecks.checkNotNull(muxerWriter);
                muxerWriter.start();
                recordingTask.onStarted();
                // If setup throws before this line, the countDown in finally still releases the
                // waiting thread. A countDown on a latch already at zero has no effect.
                startLatch.countDown();
                while (recordingTask.isRunning()) {
                    // While paused with a muxer present, the loop blocks on resumeSignal and
                    // checks isRunning again after waking, so a stop issued during the pause ends
                    // the loop without another read.
                    if (recordingTask.muxer != null && recordingTask.paused.get()) {
                        recordingTask.resumeSignal.acquire();
                        if (!recordingTask.isRunning()) {
                            break;
                        }
                    }
                    final AudioCapture capture = recordingTask.audioCapture;
                    NullChecks.checkNotNull(capture);
                    final byte[] chunk = capture.read();

                    boolean empty = false;
                    // Empty reads are not written, so the muxer only gets non-empty chunks. A
                    // zero-length array goes straight back to the isRunning check.
                    if (chunk.length == 0) {
                        empty = true;
                    }
                    if (!empty) {
                        final MuxerWriter writer = recordingTask.muxer;
                        NullChecks.checkNotNull(writer);
                        writer.write(chunk);
                    }
                }
            } catch (Exception ex) {
                // Exceptions from setup or from the loop go to the error callback. The finally
                // block then releases the task on both the normal and the failing path.
                recordingTask.errorCallback.reportError(ex);
            } finally {
                startLatch.countDown();
                recordingTask.release();
            }
        }
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable passes out of run
     * unwrapped and undeclared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable _t) throws T {
        throw (T) _t;
    }
}
