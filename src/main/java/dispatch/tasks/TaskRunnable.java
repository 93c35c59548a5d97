/*
 * Each instance holds an integer kind and two untyped operands, and run switches on the kind,
 * casts the operands to the types that branch expects and performs one short action. The actions
 * include completing a callback from a finished future, finishing a sign-in, pushing tracker state
 * into constraint controllers, forwarding measurement calls, moving a worker into the foreground,
 * queuing work until a service binding exists, and parsing adapter settings to start each adapter.
 * Kinds 5, 11 and 21 hand off to private helpers, and all the others run inline. Instances keep no
 * state beyond the three final fields, so any sharing happens through the operand objects and the
 * locks they carry. Passing operands of the wrong type for a kind fails with ClassCastException
 * inside run.
 */
package dispatch.tasks;

import adsbase.ClientSupport;
import adsbase.CommandHandler;

import adsclient.AdResult;
import adsclient.AdapterHolder;
import adsclient.FlagRegistry;

import adsruntime.AdsRuntime;

import adsutil.AdsLog;
import adsutil.AdsUtils;

import apiclient.ApiClient;

import apiinternal.ClientConnection;
import apiinternal.SignInCoordinator;

import async.ActionRunnable;
import async.Operation;
import async.ReferenceHolder;

import availability.VersionInfo;

import binder.ProxyBase;

import callbacks.IndexedAction;

import common.AccountAccessor;
import common.AccountAccessorStub;
import common.AccountResolution;
import common.Checks;
import common.RemoteProxy;

import concurrent.FutureSupport;

import constraints.ConstraintController;

import futures.SettableResult;

import interceptors.EventInterceptor;

import measurement.ActionCallback;
import measurement.AppMetadata;
import measurement.ConfigFlags;
import measurement.DescriptionBuilder;
import measurement.EventComponent;
import measurement.JobCallbackHolder;
import measurement.JobHost;
import measurement.MeasurementCore;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.ScreenInfo;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;

import models.EventRelay;
import models.WorkSpecInfo;

import runnables.DispatchRunnable;

import signin.SignInResponse;

import taskqueue.CompletionListener;
import taskqueue.CompletionQueue;
import taskqueue.QueuedTask;

import text.ValueEntry;

import trackers.ConstraintTracker;

import work.ForegroundDetails;
import work.ForegroundSetter;
import work.RetryResult;
import work.WorkLog;

import workutils.DefaultForegroundSetter;
import workutils.ForegroundUpdateTask;
import workutils.ReferenceAction;

import wrappers.WrappedObject;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.B9;
import com.google.android.gms.internal.ads.Bp;
import com.google.android.gms.internal.ads.CD;
import com.google.android.gms.internal.ads.Cd;
import com.google.android.gms.internal.ads.Cv;
import com.google.android.gms.internal.ads.Ds;
import com.google.android.gms.internal.ads.Gd;
import com.google.android.gms.internal.ads.HF;
import com.google.android.gms.internal.ads.HG;
import com.google.android.gms.internal.ads.Hb;
import com.google.android.gms.internal.ads.Ib;
import com.google.android.gms.internal.ads.Ig;
import com.google.android.gms.internal.ads.Is;
import com.google.android.gms.internal.ads.JG;
import com.google.android.gms.internal.ads.Jg;
import com.google.android.gms.internal.ads.Js;
import com.google.android.gms.internal.ads.KG;
import com.google.android.gms.internal.ads.L9;
import com.google.android.gms.internal.ads.Le;
import com.google.android.gms.internal.ads.M8;
import com.google.android.gms.internal.ads.O8;
import com.google.android.gms.internal.ads.Ol;
import com.google.android.gms.internal.ads.Ou;
import com.google.android.gms.internal.ads.Pl;
import com.google.android.gms.internal.ads.Qj;
import com.google.android.gms.internal.ads.Sd;
import com.google.android.gms.internal.ads.T5_2;
import com.google.android.gms.internal.ads.Tf;
import com.google.android.gms.internal.ads.Tv;
import com.google.android.gms.internal.ads.VF;
import com.google.android.gms.internal.ads.Xw;
import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.ap;
import com.google.android.gms.internal.ads.az;
import com.google.android.gms.internal.ads.bm;
import com.google.android.gms.internal.ads.bu;
import com.google.android.gms.internal.ads.dm;
import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.fs;
import com.google.android.gms.internal.ads.gu;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.l5_2;
import com.google.android.gms.internal.ads.lI;
import com.google.android.gms.internal.ads.m5_2;
import com.google.android.gms.internal.ads.n5_2;
import com.google.android.gms.internal.ads.o5_2;
import com.google.android.gms.internal.ads.pt;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.tt;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.vl;
import com.google.android.gms.internal.ads.vp;
import com.google.android.gms.internal.ads.vt;
import com.google.android.gms.internal.ads.wy;
import com.google.android.gms.internal.ads.xm;
import com.google.android.gms.internal.ads.xy;
import com.google.android.gms.internal.ads.yt;
import com.google.android.gms.internal.ads.ze;
import com.google.android.gms.internal.ads.zt;
import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several small tasks, chosen by kind, on the two objects it was given.
public final class TaskRunnable implements Runnable {

    /**
     * Chooses the branch of run and of toString: values 0 to 28 each have their own case, and any
     * other value, negative ones included, runs the completion-queue branch.
     */
    public final int kind;
    /**
     * Operand whose type depends on kind, for example the callback for kind 0, the sign-in
     * coordinator for kind 1 and the raw settings string for kind 21.
     */
    public final Object first;
    /**
     * Second operand, also typed per kind, for example the future for kind 0, the sign-in response
     * for kind 1 and the list of controllers for kind 3.
     */
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores the same three fields as the other constructor, but the arguments arrive with the
     * second operand first and the kind in the middle, so callers must keep this order.
     */
    public TaskRunnable(Object second, int kind, Object first) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        // Only kind 0 gets a custom description, built from the simple class name with one entry
        // that holds the callback; every other kind falls back to Object.toString.
        switch (kind) {
            case 0:
                DescriptionBuilder builder = new DescriptionBuilder(TaskRunnable.class.getSimpleName(), 16);
                ValueEntry entry = new ValueEntry(1);
                ((ValueEntry) builder.last).next = entry;
                // The new entry is linked after the builder's current last entry and then becomes
                // the last one, so later entries would be appended after it.
                builder.last = entry;
                entry.value = (ResultCallback) first;
                return builder.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ResultCallback callback = (ResultCallback) this.first;
                Future future = (Future) this.second;
                Object result;
                // FutureSupport.getResult is expected to hand back the future's value or throw;
                // catching ExecutionException first lets the callback see the task's own cause
                // rather than the wrapper.
                try {
                    result = FutureSupport.getResult(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    // Any other Throwable, such as cancellation or an interrupt, goes to onFailure
                    // as it is.
                    callback.onFailure(th);
                    return;
                }
                // onSuccess sits outside the try, so an exception thrown by the callback itself is
                // not fed back into onFailure and instead propagates out of run.
                callback.onSuccess(result);
                return;
            }
            case 1: {
                SignInResponse response = (SignInResponse) this.second;
                ConnectionResult connectionResult = response.connectionResult;
                SignInCoordinator coordinator = (SignInCoordinator) this.first;
                // Two result codes are checked in turn: only a zero code on the response leads on
                // to the account resolution, and only a zero code there leads on to the accessor;
                // any other code is handed to the connection's failure path.
                if (connectionResult.Y == 0) {
                    AccountResolution resolution = response.resolution;
                    // The resolution must be present once the first code is zero; checkNotNull
                    // stops here before any field of it is read.
                    Checks.checkNotNull(resolution);
                    ConnectionResult resolveResult = resolution.connectionResult;
                    if (resolveResult.Y == 0) {
                        ClientConnection connection = coordinator.callback;
                        IBinder binder = resolution.accessorBinder;
                        AccountAccessor accessor = null;
                        if (binder != null) {
                            int ignored = AccountAccessorStub.flag;
                            // queryLocalInterface returns the local implementation when the binder
                            // lives in the same process; otherwise the binder is wrapped in a
                            // remote proxy under the same descriptor.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface : new RemoteProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                        }
                        connection.getClass();
                        Set scopes;
                        // Both an accessor and the coordinator's scopes are required; if the
                        // binder was null or the scopes are null, the connection fails with a
                        // fresh ConnectionResult instead.
                        if (accessor != null && (scopes = coordinator.scopes) != null) {
                            connection.accountAccessor = accessor;
                            connection.scopes = scopes;
                            // The accessor and scopes are stored even when not connected, so that
                            // a later connection can use them, but the service request is only
                            // sent right away if the connection is already up.
                            if (connection.connected) {
                                ((ApiClient) connection.client).requestService(accessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            connection.onConnectionFailed(new ConnectionResult(4));
                        }
                    } else {
                        String description = String.valueOf(resolveResult);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description), new Exception());
                        coordinator.callback.onConnectionFailed(resolveResult);
                    }
                } else {
                    coordinator.callback.onConnectionFailed(connectionResult);
                }
                // Runs on every path through this case, success or failure, so the sign-in client
                // never stays connected after the response has been handled.
                coordinator.signInClient.disconnect();
                return;
            }
            case 2: {
                AtomicReference reference = ((ReferenceHolder) this.second).reference;
                // Fails fast with NullPointerException before any listener is attached, so a
                // missing reference never leaves the operation half-wired.
                Objects.requireNonNull(reference);
                ReferenceAction referenceAction = new ReferenceAction(reference, 20);
                IndexedAction indexedAction = new IndexedAction(5);
                ((Operation) this.first).addListeners(referenceAction, indexedAction);
                return;
            }
            case 3:
                // Each controller first records the tracker's current state and is then told about
                // it; an empty list does nothing.
                for (ConstraintController controller : (List<ConstraintController>) this.second) {
                    Object state = controller.currentValue = ((ConstraintTracker) this.first).state;
                    controller.updateCallback(controller.callback, state);
                }
                return;
            case 4: {
                ServiceClient client = ((AppMeasurementDynamiteService) this.first).X.serviceClient();
                // Both checks run before any work, so a call from the wrong thread or before
                // initialisation stops here rather than posting a task.
                client.assertOnWorker();
                client.assertInitialized();
                AppMetadata metadata = client.buildAppMetadata(false);
                // The metadata is built with false and handed, together with the second operand,
                // to a DispatchRunnable of kind 17 that the client posts rather than runs inline.
                client.post(new DispatchRunnable(17, client, metadata, (L_2) this.second, false));
                return;
            }
            case 5:
                fetchAndNotify();
                return;
            case 6: {
                EventComponent component = ((AppMeasurementDynamiteService) this.first).X.eventComponent;
                MeasurementCore.requireComponent(component);
                component.verifyWorkerThread();
                component.verifyReady();
                EventInterceptor current = component.interceptor;
                EventInterceptor interceptor = (EventInterceptor) this.second;
                // Re-setting the same interceptor skips the check, while any other change passes
                // current == null to checkState. For example, with current A: setting A is
                // allowed, setting B fails, and setting null also fails, because null differs from
                // A.
                if (interceptor != current) {
                    Checks.checkState("EventInterceptor already set.", current == null);
                }
                component.interceptor = interceptor;
                return;
            }
            case 7: {
                ServiceClient client = (ServiceClient) this.first;
                MeasurementService service = client.service;
                MeasurementCore core = client.core;
                // With no bound service the screen update is dropped and only logged; nothing is
                // queued for later.
                if (service == null) {
                    MeasurementLogger logger = core.logger;
                    MeasurementCore.requireLogger(logger);
                    logger.error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screen = (ScreenInfo) this.second;
                    // A null screen still reaches the service, as id 0 with null name and class,
                    // so the service's current screen is cleared rather than left stale.
                    if (screen == null) {
                        service.setCurrentScreen(0L, null, null, core.context.getPackageName());
                    } else {
                        service.setCurrentScreen(screen.id, screen.name, screen.className, core.context.getPackageName());
                    }
                    // onServiceUsed runs only after a call that succeeded; a RemoteException skips
                    // it and is logged with its cause instead.
                    client.onServiceUsed();
                    return;
                } catch (RemoteException e) {
                    MeasurementLogger logger = client.core.logger;
                    MeasurementCore.requireLogger(logger);
                    logger.error.logWithCause(e, "Failed to send current screen to the service");
                    return;
                }
            }
            case 8:
                // Passes the handler's client and the disconnected component name on to the shared
                // disconnect logic.
                ServiceClient.handleDisconnect(((ServiceConnectionHandler) this.first).client, (ComponentName) this.second);
                return;
            case 9:
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobHost) ((JobCallbackHolder) this.second).host).finishJob((JobParameters) this.first);
                return;
            case 10: {
                ForegroundUpdateTask task = (ForegroundUpdateTask) this.first;
                try {
                    ForegroundDetails details = (ForegroundDetails) ((SettableResult) this.second).get();
                    // A null result is turned into an exception here so that the outer catch sets
                    // it on the task's future and names the worker class in the message.
                    if (details == null) {
                        throw new IllegalStateException("Worker was marked important (" + task.spec.workerClassName + ") but did not provide ForegroundInfo");
                    }
                    WorkLog log = WorkLog.get();
                    String tag = ForegroundUpdateTask.TAG;
                    WorkSpecInfo spec = task.spec;
                    ListenableWorker worker = task.worker;
                    try {
                        log.debug(tag, "Updating notification for " + spec.workerClassName);
                        // The worker is flagged to run in the foreground before the notification
                        // update is submitted, so the flag is already set by the time the setter's
                        // work runs.
                        worker.setRunInForeground(true);
                        SettableResult future = task.future;
                        ForegroundSetter setter = task.foregroundSetter;
                        Context context = task.context;
                        UUID id = worker.getId();
                        DefaultForegroundSetter defaultSetter = (DefaultForegroundSetter) setter;
                        defaultSetter.getClass();
                        SettableResult setterResult = new SettableResult();
                        ((DescriptionBuilder) defaultSetter.taskExecutor).submit(new ActionRunnable(defaultSetter, setterResult, id, details, context, 4, false));
                        // Chaining makes the task's future finish with whatever setterResult ends
                        // with, success or failure.
                        future.setFuture(setterResult);
                        return;
                    } catch (Throwable th2) {
                        // Failures inside the update go to the same task future as failures from
                        // reading the details, so callers see a single outcome either way.
                        task.future.setException(th2);
                        return;
                    }
                } catch (Throwable th3) {
                    task.future.setException(th3);
                    return;
                }
            }
            case 11:
                sendAdEvent();
                return;
            case 12: {
                // With the flag off, this case does nothing at all and the logger keeps its
                // earlier state.
                boolean enabled = (Boolean) FlagRegistry.shared.values.a(k7_2.K4);
                G1_2 logger = (G1_2) this.second;
                Context context = (Context) this.first;
                if (enabled) {
                    o5_2 clearcut = null;
                    try {
                        // If the module cannot be loaded or the instance cannot be created, the
                        // exception is logged and the logger is left untouched.
                        IBinder binder = (IBinder) ClientSupport.loadModule(context).createInstance("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger");
                        int ignored = n5_2.X;
                        // A null binder leaves clearcut null; the call through logger.Y below then
                        // throws NullPointerException, which is caught and logged.
                        if (binder != null) {
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
                            if (localInterface instanceof o5_2) {
                                clearcut = (o5_2) localInterface;
                            } else {
                                clearcut = new m5_2(binder, "com.google.android.gms.ads.clearcut.IClearcut", 2);
                            }
                        }
                    } catch (Exception e) {
                        ClientSupport.logMessage("Cannot dynamite load clearcut");
                        return;
                    }
                    try {
                        // The field is assigned before the call, so it holds the new value even if
                        // the call below fails.
                        logger.Y = clearcut;
                        WrappedObject wrappedContext = new WrappedObject(context);
                        ((m5_2) logger.Y).a4(wrappedContext);
                        // Readiness is marked only after the context has been passed across
                        // successfully.
                        logger.X = true;
                        return;
                    } catch (NullPointerException e) {
                        ClientSupport.logMessage("Cannot dynamite load clearcut");
                    }
                }
                return;
            }
            case 13:
                ((L9) this.second).X.loadData((String) this.first, "text/html", "UTF-8");
                return;
            case 14:
                ((CommandHandler) this.second).handle((String) this.first);
                return;
            case 15: {
                // The error is reported only when a player is attached; otherwise the message is
                // dropped.
                Cd player = ((Sd) this.second).t0;
                if (player != null) {
                    ((Gd) player).c("error", "what", "ExoPlayerAdapter error", "extra", (String) this.first);
                }
                return;
            }
            case 16:
                ((Le) this.second).X.a("pubVideoCmd", (Map) this.first);
                return;
            case 17: {
                Tf attribution = (Tf) this.second;
                attribution.getClass();
                boolean enabled = (Boolean) FlagRegistry.shared.values.a(k7_2.S9);
                Throwable error = (Throwable) this.first;
                Context context = attribution.a;
                Ib reporter;
                String tag;
                // The flag picks which of two reporters is created and which field it is stored
                // in: i with tag "AttributionReporting" when on, or h with
                // "AttributionReportingSampled" when off.
                if (enabled) {
                    reporter = Hb.e(context);
                    attribution.i = reporter;
                    tag = "AttributionReporting";
                } else {
                    reporter = Hb.b(context);
                    attribution.h = reporter;
                    tag = "AttributionReportingSampled";
                }
                reporter.a(tag, error);
                return;
            }
            case 18: {
                Runnable runnable = (Runnable) this.first;
                Jg runner = (Jg) this.second;
                runner.getClass();
                try {
                    O8 remote = runner.j;
                    WrappedObject wrapped = new WrappedObject(runnable);
                    ProxyBase proxy = (M8) remote;
                    Parcel request = proxy.newRequest();
                    l5_2.e(request, wrapped);
                    // The wrapped runnable is sent as call 2, and a nonzero int in the reply means
                    // the remote side took it.
                    Parcel reply = proxy.call(request, 2);
                    boolean handled = reply.readInt() != 0;
                    reply.recycle();
                    // When the remote side declines, the pending runnable runs locally instead.
                    // getAndSet(null) takes it out in one step, so it runs at most once even if
                    // something else also tries to claim it.
                    if (!handled) {
                        Runnable pending = (Runnable) ((Ig) runnable).X.getAndSet(null);
                        if (pending != null) {
                            pending.run();
                        }
                    }
                } catch (RemoteException e) {
                    // A failed remote call falls back to running the pending runnable locally,
                    // exactly as a declined call does.
                    Runnable pending = (Runnable) ((Ig) runnable).X.getAndSet(null);
                    if (pending != null) {
                        pending.run();
                    }
                }
                return;
            }
            case 19: {
                int ignored = Qj.G;
                ((ze) this.second).l((JSONObject) this.first, "onVideoEvent");
                return;
            }
            case 20:
                ((Ol) this.second).d.q((String) this.first);
                return;
            case 21:
                initializeAdapters();
                return;
            case 22:
                // Both the flag and the shared Y switch must be true before the view is passed on;
                // either one being false skips it.
                if ((Boolean) FlagRegistry.shared.values.a(k7_2.Q4) && eu.b.Y) {
                    View view = (View) this.first;
                    ((gu) this.second).b(view);
                }
                return;
            case 23:
                ((Bp) ((Is) ((T5_2) ((AdapterHolder) this.second).adapter).Z).o0).U((AdResult) this.first);
                return;
            case 24:
                ((fs) ((AdapterHolder) this.second).adapter).p0.U((AdResult) this.first);
                return;
            case 25: {
                tt monitor = (tt) this.second;
                rt report = (rt) this.first;
                monitor.getClass();
                Object lock = tt.v0;
                // The one-time setup is guarded by the class-wide v0 lock and the s0 flag.
                synchronized (lock) {
                    // s0 is set before tt.a() is checked, so if that check is false on the first
                    // call, setup is never tried again on later calls.
                    if (!monitor.s0) {
                        monitor.s0 = true;
                        if (tt.a()) {
                            try {
                                // A failure reading the manifest is reported and leaves o0 with
                                // its earlier value; setup then continues.
                                monitor.o0 = AdsUtils.appIdFromManifest(monitor.X);
                            } catch (RuntimeException e) {
                                AdsRuntime.current.errorReporter.i("CuiMonitor.gettingAppIdFromManifest", e);
                            }
                            Context context = monitor.X;
                            monitor.p0 = VersionInfo.versionOf(context);
                            // The period from flag q8 is used both as the first delay and as the
                            // repeat interval. With 60000 ms, fixed rate aims at starts at 60 s,
                            // 120 s and so on no matter how long a run takes, while fixed delay
                            // waits 60 s after each run ends.
                            int periodMillis = (Integer) FlagRegistry.shared.values.a(k7_2.q8);
                            if ((Boolean) FlagRegistry.shared.values.a(k7_2.vb)) {
                                sd.d.scheduleWithFixedDelay(monitor, periodMillis, periodMillis, TimeUnit.MILLISECONDS);
                            } else {
                                sd.d.scheduleAtFixedRate(monitor, periodMillis, periodMillis, TimeUnit.MILLISECONDS);
                            }
                        }
                    }
                }
                // A null report, or tt.a() being false, skips recording, but the setup above may
                // still have run.
                if (tt.a() && report != null) {
                    synchronized (tt.u0) {
                        // Reports are added only while the stored count is below the limit from
                        // flag r8. With a limit of 3 and 3 already stored, a new report is dropped
                        // without any error.
                        if (((zt) monitor.Z.Y).y() < ((Integer) FlagRegistry.shared.values.a(k7_2.r8)).intValue()) {
                            // The event is filled one field at a time, with event.d() called
                            // before each setter; new fields should follow the same pairing.
                            CD event = vt.y();
                            event.d();
                            vt.T((vt) event.Y, report.m);
                            event.d();
                            vt.P((vt) event.Y, report.b);
                            event.d();
                            vt.F((vt) event.Y, report.a);
                            event.d();
                            vt.V((vt) event.Y);
                            event.d();
                            vt.M((vt) event.Y, monitor.Y.X);
                            event.d();
                            vt.A((vt) event.Y, monitor.o0);
                            event.d();
                            vt.J((vt) event.Y, Build.VERSION.RELEASE);
                            event.d();
                            vt.Q((vt) event.Y, Build.VERSION.SDK_INT);
                            event.d();
                            vt.U((vt) event.Y, report.o);
                            event.d();
                            vt.I((vt) event.Y, report.c);
                            event.d();
                            vt.D((vt) event.Y, monitor.p0);
                            event.d();
                            vt.S((vt) event.Y, report.n);
                            event.d();
                            vt.B((vt) event.Y, report.d);
                            event.d();
                            vt.E((vt) event.Y, report.e);
                            event.d();
                            vt.G((vt) event.Y, report.f);
                            // The description comes from the entry looked up by report.f, or is
                            // the empty string when there is no entry or it has no value.
                            vl entry = monitor.q0.a(report.f);
                            String description;
                            ab value;
                            if (entry != null && (value = entry.b) != null) {
                                description = value.toString();
                            } else {
                                description = "";
                            }
                            event.d();
                            vt.H((vt) event.Y, description);
                            event.d();
                            vt.K((vt) event.Y, report.g);
                            event.d();
                            vt.L((vt) event.Y, report.h);
                            event.d();
                            vt.C((vt) event.Y, report.k);
                            event.d();
                            vt.R((vt) event.Y, report.i);
                            event.d();
                            vt.N((vt) event.Y, report.j);
                            event.d();
                            vt.O((vt) event.Y, report.l);
                            // The collection r0 is attached only when flag v8 is on.
                            if ((Boolean) FlagRegistry.shared.values.a(k7_2.v8)) {
                                AbstractCollection abstractCollection = monitor.r0;
                                event.d();
                                vt.z((vt) event.Y, abstractCollection);
                            }
                            // The finished event is wrapped in a new wrapper message and appended
                            // to the monitor's Z batch, which is the same batch whose count is
                            // checked above.
                            CD batch = monitor.Z;
                            CD wrapper = yt.y();
                            wrapper.d();
                            yt.z((yt) wrapper.Y, (vt) event.b());
                            batch.d();
                            zt.A((zt) batch.Y, (yt) wrapper.b());
                        }
                    }
                }
                return;
            }
            case 26: {
                Hb hb = (Hb) this.second;
                Runnable runnable = (Runnable) this.first;
                // There are three states. When there is no u0 and no binding in progress, the
                // runnable is queued and a binding is started; while a binding is in progress, it
                // is only queued; otherwise it runs at once on this thread.
                if (hb.u0 == null && !hb.Z) {
                    ((az) hb.p0).c("Initiate binding to the service.");
                    ArrayList pending = (ArrayList) hb.q0;
                    synchronized (pending) {
                        ((ArrayList) hb.q0).add(runnable);
                    }
                    Tv connection = new Tv(hb);
                    hb.t0 = connection;
                    // Z is set before bindService is called, so runnables that arrive in the
                    // meantime take the waiting branch and queue up.
                    hb.Z = true;
                    // If bindService returns false, Z is reset and the whole queue, including this
                    // runnable, is cleared without running anything.
                    if (!((Context) hb.X).bindService((Intent) hb.Y, connection, Context.BIND_AUTO_CREATE)) {
                        ((az) hb.p0).c("Failed to bind to the service.");
                        hb.Z = false;
                        synchronized ((ArrayList) hb.q0) {
                            ((ArrayList) hb.q0).clear();
                        }
                    }
                } else if (hb.Z) {
                    ((az) hb.p0).c("Waiting to bind to the service.");
                    ArrayList pending = (ArrayList) hb.q0;
                    synchronized (pending) {
                        ((ArrayList) hb.q0).add(runnable);
                    }
                } else {
                    // Reached when u0 is set and no binding is in progress, so the runnable runs
                    // directly.
                    runnable.run();
                }
                return;
            }
            case 27: {
                xm source = (xm) this.second;
                HF payload = (HF) this.first;
                source.getClass();
                // waits until no other thread holds the payload's lock
                synchronized (payload) {
                }
                int ignored = ap.a;
                // Once the payload's lock is free, an event is created and dispatched with code
                // 1013 and a JG of 19.
                KG dispatcher = ((VF) source.Z).X.p;
                dispatcher.i(dispatcher.j((lI) dispatcher.d.p0), 1013, new JG(19));
                return;
            }
            case 28:
                // Reading s0 and writing t0 both happen under r0, so they form one step for any
                // other code that also locks r0.
                synchronized (((ConstraintTrackingWorker) this.first).r0) {
                    if (((ConstraintTrackingWorker) this.first).s0) {
                        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.first;
                        // When s0 is set, the future gets a retry result instead of the tracked
                        // future's outcome.
                        worker.t0.set(new RetryResult());
                    } else {
                        ((ConstraintTrackingWorker) this.first).t0.setFuture((ObservableFuture) this.second);
                    }
                }
                return;
            default:
                // The listener is read and called while holding the queue's lock, so it cannot
                // change mid-call; with no listener, the task is ignored.
                synchronized (((CompletionQueue) this.first).lock) {
                    CompletionListener listener = (CompletionListener) ((CompletionQueue) this.first).listener;
                    if (listener != null) {
                        listener.onComplete((QueuedTask) this.second);
                    }
                }
                return;
        }
    }

    // Reads the configured value into the shared reference and wakes up the waiting thread.
    private final void fetchAndNotify() {
        // The reference is both the result holder and the monitor that a waiting thread is
        // expected to wait on.
        AtomicReference reference = (AtomicReference) this.second;
        synchronized (reference) {
            try {
                MeasurementCore core = ((EventComponent) this.first).core;
                // The value comes from the core's config, read with the metadata key and the
                // ConfigFlags entry.
                reference.set(core.config.read(core.metadata().key(), ConfigFlags.entry));
            } finally {
                ((AtomicReference) this.second).notify();
            }
        }
    }

    /**
     * Waits for the payload's lock to be free, then dispatches an event with code 1020 that
     * carries both the new event and the payload.
     */
    private final void sendAdEvent() {
        EventRelay relay = (EventRelay) this.second;
        HF payload = (HF) this.first;
        relay.getClass();
        // waits until no other thread holds the payload's lock
        synchronized (payload) {
        }
        int ignored = ap.a;
        KG dispatcher = ((VF) relay.target).X.p;
        // The event is created first because it is passed both as the dispatch target and into the
        // vp handler.
        HG event = dispatcher.j((lI) dispatcher.d.p0);
        dispatcher.i(event, 1020, new vp(event, payload));
    }

    /**
     * Parses the settings string and starts each adapter it names. Each adapter gets a trace, a
     * result, a timed future and two listeners, and once all the timed futures are gathered, a
     * final callback is scheduled. Any parse error at the top level stops the work before any
     * adapter starts and is reported instead.
     */
    private final void initializeAdapters() {
        em initializer = (em) ((Cv) this.second).Y;
        String response = (String) this.first;
        pt overallTrace = bu.i(initializer.f, 5);
        overallTrace.e();
        try {
            ArrayList list = new ArrayList<>();
            // Throws JSONException if the string is not JSON or lacks either nested object, which
            // sends control to the catch at the end before the loop starts.
            JSONObject config = new JSONObject(response).getJSONObject("initializer_settings").getJSONObject("config");
            Iterator<String> keys = config.keys();
            // Each key of the config object is one adapter name; an empty config object gives an
            // empty list below.
            while (keys.hasNext()) {
                String adapterName = keys.next();
                pt adapterTrace = bu.i(initializer.f, 5);
                adapterTrace.e();
                adapterTrace.I(adapterName);
                Object lock = new Object();
                ud result = new ud();
                // The timed future finishes from result or after the number of seconds in flag N1,
                // on executor k.
                ObservableFuture timeout = Ou.s0(result, (Long) FlagRegistry.shared.values.a(k7_2.N1), TimeUnit.SECONDS, initializer.k);
                initializer.l.b(adapterName);
                initializer.o.D(adapterName);
                AdsRuntime.current.clock.getClass();
                long startTime = SystemClock.elapsedRealtime();
                // The listener on the timed future runs on executor i and shares the start time,
                // trace, lock and name with the dm listener built next.
                timeout.addListener(new bm(startTime, result, initializer, adapterTrace, lock, adapterName), initializer.i);
                list.add(timeout);
                dm listener = new dm(startTime, result, initializer, adapterTrace, lock, adapterName);
                JSONObject adapterConfig = config.optJSONObject(adapterName);
                ArrayList formats = new ArrayList<>();
                // A missing or non-object config for an adapter leaves formats empty, but the
                // adapter is still created below.
                if (adapterConfig != null) {
                    try {
                        // A missing "data" array throws here and leaves formats empty.
                        JSONArray data = adapterConfig.getJSONArray("data");
                        for (int index = 0; index < data.length(); index++) {
                            JSONObject entry = data.getJSONObject(index);
                            // Each entry contributes one format, "" when absent, together with a
                            // Bundle of its data values as strings; an entry without data gets an
                            // empty Bundle.
                            String format = entry.optString("format", "");
                            JSONObject entryData = entry.optJSONObject("data");
                            Bundle bundle = new Bundle();
                            if (entryData != null) {
                                Iterator<String> dataKeys = entryData.keys();
                                while (dataKeys.hasNext()) {
                                    String key = dataKeys.next();
                                    bundle.putString(key, entryData.optString(key, ""));
                                }
                            }
                            formats.add(new B9(format, bundle));
                        }
                    } catch (JSONException e) {
                        // keeps the formats read before the malformed entry
                    }
                }
                // The adapter's status is recorded before creation is tried, so it exists even if
                // creation fails.
                initializer.d(adapterName, 0, "", false);
                try {
                    // Creation gets an empty JSON object; the adapter then runs on executor j with
                    // the listener and the parsed formats.
                    Js adapter = initializer.h.b(new JSONObject(), adapterName);
                    initializer.j.execute(new ActionRunnable(initializer, adapterName, listener, adapter, formats, 7));
                } catch (Ds e) {
                    String message = "Failed to create Adapter.";
                    // When flag Ac is on, the failure message includes the exception's own
                    // message.
                    if ((Boolean) FlagRegistry.shared.values.a(k7_2.Ac)) {
                        message = "Failed to create Adapter. " + e.getMessage();
                    }
                    // The listener receives the failure directly, since no adapter task was
                    // started for this name.
                    listener.l(message);
                }
            }
            // All timed futures are combined, and the callback runs on executor i once the
            // combined future finishes; an empty list still reaches the callback.
            Xw all = Xw.m(list);
            ActionCallback callback = new ActionCallback(7, initializer, overallTrace, false);
            Executor executor = initializer.i;
            xy combined = new xy(all, false, false);
            combined.A0 = new wy(combined, callback, executor);
            combined.y();
        } catch (JSONException e) {
            // Reached only when the settings string fails the top-level parse, so no adapter has
            // been started by this point.
            AdsLog.error("Malformed CLD response", e);
            initializer.o.q("MalformedJson");
            Pl reporter = initializer.l;
            synchronized (reporter) {
                // The malformed-JSON record is added only when flag Y1 is on, and always under the
                // reporter's lock.
                if ((Boolean) FlagRegistry.shared.values.a(k7_2.Y1)) {
                    HashMap map = reporter.e();
                    map.put("action", "aaia");
                    map.put("aair", "MalformedJson");
                    reporter.b.add(map);
                }
            }
            initializer.e.d(e);
            AdsRuntime.current.errorReporter.i("AdapterInitializer.updateAdapterStatus", e);
            tt monitor = initializer.p;
            // The overall trace records the error and a false outcome before it is handed to the
            // monitor.
            overallTrace.f(e);
            overallTrace.i0(false);
            monitor.b(overallTrace.m());
        }
    }
}
