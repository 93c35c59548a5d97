/*
 * Covers a second TaskRunnable, built from (kind, first, second, flag), whose kind selects a
 * branch that works on the two objects. The tests cover future plumbing and work-manager helpers,
 * sign-in result handling, measurement service calls, forwarding through ad classes, logging and
 * attribution branches, remote run over a Binder, batched usage reports, queued service binding,
 * and adapter start-up from JSON settings. Branches read switches from the shared FlagRegistry
 * map, so tests put entries there before running. A fresh AdsRuntime with a clock is installed
 * before each test. Posted or threaded work is awaited with looper idling, monitors or latches.
 */
package dispatch.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adsclient.FlagRegistry;
import android.content.*;
import android.os.*;
import android.view.View;
import apiinternal.*;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.*;
import common.AccountAccessor;
import common.AccountResolution;
import futures.SettableResult;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import measurement.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import signin.SignInResponse;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    final List<Object> got = new ArrayList<>();
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Writes to this map change what later runs read, because it is the registry's own map and not
     * a copy made here.
     */
    final Map<Object, Object> flags = FlagRegistry.shared.map;

    /**
     * The trailing false is the same in every run here. Runs happen synchronously on the test
     * thread.
     */
    static void run(int kind, Object first, Object second) {
        new TaskRunnable(kind, first, second, false).run();
    }

    /**
     * Being an IInterface lets `Binder.attachInterface` hand this object back as the binder's
     * local interface.
     */
    static class LocalAccessor implements AccountAccessor, IInterface {
        public IBinder asBinder() { return null; }
    }

    @Before
    public void runtime() {
        adsruntime.AdsRuntime.current = new adsruntime.AdsRuntime();
        adsruntime.AdsRuntime.current.clock = new Object();
    }

    @Test
    public void futurePlumbing() throws Exception {
        ResultCallback callback = new ResultCallback() {
            public void onSuccess(Object r) { got.add(r); }
            public void onFailure(Throwable t) { got.add(t); }
        };
        IllegalStateException cause = new IllegalStateException();
        // Kind 0 passes a completed value to `onSuccess` and a failed future's cause to
        // `onFailure`.
        run(0, callback, CompletableFuture.completedFuture("v"));
        run(0, callback, CompletableFuture.failedFuture(cause));
        assertEquals(List.of("v", cause), got);
        // `toString` wraps the first argument's text as "TaskRunnable{...}".
        assertEquals("TaskRunnable{" + callback + "}", new TaskRunnable(0, callback, null, false).toString());

        SettableResult operation = new SettableResult();
        async.ReferenceHolder holder = new async.ReferenceHolder();
        holder.reference = new AtomicReference<>("held");
        // Kind 2 leaves the held reference in place until the operation completes, and then clears
        // it.
        run(2, operation, holder);
        assertNotNull(holder.reference.get());
        operation.set(null);
        assertNull(holder.reference.get());

        trackers.ConstraintTracker tracker = new trackers.ConstraintTracker();
        tracker.state = "on";
        constraints.ConstraintController controller = new constraints.ConstraintController();
        controller.callback = got::add;
        // Kind 3 gives each controller the tracker's current state, and the controller's callback
        // receives it. That is `got` index 2, after the two future results.
        run(3, tracker, List.of(controller));
        assertEquals("on", controller.currentValue);
        assertEquals("on", got.get(2));

        workutils.ForegroundUpdateTask task = new workutils.ForegroundUpdateTask();
        task.spec = new models.WorkSpecInfo();
        task.worker = new androidx.work.ListenableWorker();
        workutils.DefaultForegroundSetter setter = new workutils.DefaultForegroundSetter();
        setter.taskExecutor = new DescriptionBuilder("executor", 0);
        task.foregroundSetter = setter;
        SettableResult details = new SettableResult();
        details.set(new work.ForegroundDetails());
        // Non-null foreground details mark the worker as running in the foreground and complete
        // the task's future with null.
        run(10, task, details);
        assertTrue(task.worker.runInForeground);
        assertNull(task.future.get());
        workutils.ForegroundUpdateTask unimportant = new workutils.ForegroundUpdateTask();
        unimportant.spec = task.spec;
        details = new SettableResult();
        details.set(null);
        // Null details make the future fail, with an IllegalStateException as the cause.
        run(10, unimportant, details);
        assertTrue(assertThrows(ExecutionException.class, unimportant.future::get).getCause() instanceof IllegalStateException);

        androidx.work.impl.workers.ConstraintTrackingWorker worker = new androidx.work.impl.workers.ConstraintTrackingWorker();
        SettableResult outcome = new SettableResult();
        // The worker's `t0` follows `outcome`, so it holds "done" once the outcome is set.
        run(28, worker, outcome);
        outcome.set("done");
        assertEquals("done", worker.t0.get());
        worker = new androidx.work.impl.workers.ConstraintTrackingWorker();
        // With `s0` set, `t0` is expected to hold a RetryResult instead of the outcome.
        worker.s0 = true;
        run(28, worker, outcome);
        assertTrue(worker.t0.get() instanceof work.RetryResult);

        taskqueue.CompletionQueue queue = new taskqueue.CompletionQueue();
        taskqueue.QueuedTask queued = new taskqueue.QueuedTask();
        // Without a listener, this run records nothing. Once a listener is set, the same run
        // delivers `queued` as `got` index 3.
        run(99, queue, queued);
        queue.listener = (taskqueue.CompletionListener) got::add;
        run(99, queue, queued);
        assertEquals(queued, got.get(3));
    }

    @Test
    public void signInResult() {
        SignInCoordinator coordinator = new SignInCoordinator();
        coordinator.callback = new ClientConnection();
        coordinator.callback.connected = true;
        coordinator.callback.client = new apiclient.ApiClient();
        coordinator.signInClient = new apiclient.ApiClient();
        coordinator.scopes = Set.of("email");
        SignInResponse response = new SignInResponse();
        response.connectionResult = new ConnectionResult(0);
        response.resolution = new AccountResolution();
        response.resolution.connectionResult = new ConnectionResult(0);
        Binder binder = new Binder();
        LocalAccessor local = new LocalAccessor();
        // The binder's local interface is LocalAccessor, so the client is expected to get that
        // object itself, not a proxy.
        binder.attachInterface(local, "com.google.android.gms.common.internal.IAccountAccessor");
        response.resolution.accessorBinder = binder;
        // A successful response passes the accessor and the coordinator's scopes to the callback's
        // client and disconnects the sign-in client.
        run(1, coordinator, response);
        apiclient.ApiClient client = (apiclient.ApiClient) coordinator.callback.client;
        assertSame(local, client.accessor);
        assertEquals(Set.of("email"), client.scopes);
        assertTrue(coordinator.signInClient.disconnected);

        // A bare Binder has no local interface, so the accessor is wrapped in a RemoteProxy.
        response.resolution.accessorBinder = new Binder();
        run(1, coordinator, response);
        assertTrue(coordinator.callback.accountAccessor instanceof common.RemoteProxy);
        // With no scopes, the run records a failure whose `Y` is 4.
        coordinator.scopes = null;
        run(1, coordinator, response);
        assertEquals(4, coordinator.callback.failure.Y);
        // A non-success connection result is passed through as the failure, as the same object.
        response.connectionResult = new ConnectionResult(7);
        run(1, coordinator, response);
        assertSame(response.connectionResult, coordinator.callback.failure);
    }

    @Test
    public void measurement() throws Exception {
        MeasurementCore core = new MeasurementCore();
        core.context = app;
        core.worker = Thread.currentThread();
        core.logger = new MeasurementLogger();
        core.config = new ConfigFlags();
        core.config.values.put(ConfigFlags.entry, "cfg");
        ServiceClient client = core.client = new ServiceClient();
        client.core = core;
        core.eventComponent = client;
        com.google.android.gms.measurement.internal.AppMeasurementDynamiteService service = new com.google.android.gms.measurement.internal.AppMeasurementDynamiteService();
        service.X = core;
        com.google.android.gms.internal.measurement.L_2 receiver = new com.google.android.gms.internal.measurement.L_2();
        // Kind 4 throws while the client is not ready. Once it is ready, the service's answer "id"
        // reaches the receiver, and the service's first call carries this package as the app id.
        assertThrows(IllegalStateException.class, () -> run(4, service, receiver));
        client.ready = true;
        client.service = new MeasurementService();
        client.service.answer = "id";
        run(4, service, receiver);
        assertEquals("id", receiver.answer);
        assertEquals(app.getPackageName(), ((AppMetadata) client.service.calls.get(0)).appId);

        interceptors.EventInterceptor one = new interceptors.EventInterceptor() { };
        run(6, service, one);
        // Registering the same interceptor twice is accepted, but a different interceptor throws
        // IllegalStateException.
        run(6, service, one);
        assertSame(one, client.interceptor);
        assertThrows(IllegalStateException.class, () -> run(6, service, new interceptors.EventInterceptor() { }));

        // Kind 7 with no screen info makes the second service call with 0, two nulls and the
        // package name, and sets `lastUsed`.
        run(7, client, null);
        assertEquals(Arrays.asList(0L, null, null, app.getPackageName()), client.service.calls.get(1));
        assertTrue(client.lastUsed > 0);
        measurement.ServiceConnectionHandler handler = new measurement.ServiceConnectionHandler();
        handler.client = client;
        // Kind 8 clears the client's service, so the next screen send fails and logs under "FA".
        run(8, handler, null);
        assertNull(client.service);
        run(7, client, new ScreenInfo());
        assertEquals("Failed to send current screen to service", ShadowLog.getLogsForTag("FA").get(0).msg);

        AtomicReference<Object> config = new AtomicReference<>();
        // The monitor is held before the thread starts, so the runnable can notify only after
        // `wait` releases it. The wait gives up after ten seconds and leaves the check to the
        // assertion below.
        synchronized (config) {
            new Thread(new TaskRunnable(5, client, config, false)).start();
            config.wait(10000);
        }
        assertEquals("cfg", config.get());

        measurement.JobCallbackHolder jobs = new measurement.JobCallbackHolder();
        jobs.host = (JobHost) got::add;
        // Kind 9 calls the job host with null, so `got` holds a single null entry.
        run(9, null, jobs);
        assertEquals(Collections.singletonList(null), got);
    }

    @Test
    public void adForwards() {
        KG dispatcher = new KG() {
            public void i(HG event, int code, Object payload) { got.add(code); got.add(payload); }
        };
        VF source = new VF();
        source.p = dispatcher;
        models.EventRelay relay = new models.EventRelay();
        relay.target = source;
        HF payload = new HF();
        // Kind 11 hands the dispatcher the payload wrapped in a `vp`, which is `got` index 1.
        run(11, payload, relay);
        assertSame(payload, ((vp) got.get(1)).payload);
        xm sourceHolder = new xm();
        sourceHolder.Z = source;
        // Kind 27 makes the dispatcher record 1013 and then a JG whose code is 19.
        run(27, payload, sourceHolder);
        assertEquals(1013, got.get(2));
        assertEquals(19, ((JG) got.get(3)).code);
        got.clear();

        L9 l9 = new L9();
        l9.X = new android.webkit.WebView(app);
        // Kind 13 loads "<p>" into the WebView as data.
        run(13, "<p>", l9);
        assertEquals("<p>", shadowOf(l9.X).getLastLoadData().data);
        run(14, "cmd", new adsbase.CommandHandler() {
            public void handle(String c) { got.add(c); }
        });
        Sd sd = new Sd();
        // Before `t0` is set, this run records nothing. After it is set, a formatted error event
        // ending in "lost" is recorded.
        run(15, "lost", sd);
        sd.t0 = new Gd() {
            public void c(String e, String... p) { got.add(e + Arrays.toString(p)); }
        };
        run(15, "lost", sd);
        run(16, Map.of(), new Le() {
            public void a(String c, Map m) { got.add(c); }
        });
        org.json.JSONObject json = new org.json.JSONObject();
        run(19, json, new ze() {
            public void l(org.json.JSONObject j, String n) { got.add(n); }
        });
        run(20, "q", new Ol() {
            public void q(String s) { got.add(s); }
        });
        gu gu = new gu() {
            public void b(View v) { got.add(v); }
        };
        View view = new View(app);
        flags.put(k7_2.Q4, true);
        // Across the two kind-22 runs, the view is expected to be recorded exactly once.
        run(22, view, gu);
        eu.b.Y = true;
        run(22, view, gu);
        Bp bp = new Bp() {
            public void U(adsclient.AdResult r) { got.add(r); }
        };
        adsclient.AdResult result = new adsclient.AdResult();
        Is is = new Is();
        is.o0 = bp;
        T5_2 t5 = new T5_2();
        t5.Z = is;
        adsclient.AdapterHolder holder = new adsclient.AdapterHolder();
        holder.adapter = t5;
        // Kinds 23 and 24 reach the same Bp through two different adapter chains, so `result`
        // appears twice.
        run(23, result, holder);
        fs fs = new fs();
        fs.p0 = bp;
        holder.adapter = fs;
        run(24, result, holder);
        assertEquals(List.of("cmd", "error[what, ExoPlayerAdapter error, extra, lost]", "pubVideoCmd", "onVideoEvent", "q", view, result, result), got);
    }

    @Test
    public void clearcutAttributionAndRemoteRun() {
        flags.put(k7_2.K4, true);
        com.google.android.gms.internal.measurement.G1_2 logger = new com.google.android.gms.internal.measurement.G1_2();
        // With K4 on, the first run leaves `logger.X` false. Once a ClientSupport module with an
        // instance exists, the run sets it, and `Y` wraps the application context.
        run(12, app, logger);
        assertFalse(logger.X);
        adsbase.ClientSupport.module = new adsbase.ClientSupport();
        adsbase.ClientSupport.module.instance = new Binder();
        run(12, app, logger);
        assertTrue(logger.X);
        assertSame(app, ((wrappers.WrappedObject) ((m5_2) logger.Y).context).value);

        Tf tf = new Tf();
        tf.a = app;
        flags.put(k7_2.S9, true);
        // With S9 on, the run fills `tf.i`. With it off, the run fills `tf.h`, and one
        // "AttributionReportingSampled" line is logged across the two runs.
        run(17, new RuntimeException(), tf);
        assertNotNull(tf.i);
        flags.put(k7_2.S9, false);
        run(17, new RuntimeException(), tf);
        assertNotNull(tf.h);
        assertEquals(1, ShadowLog.getLogsForTag("AttributionReportingSampled").size());

        int[] accept = {0};
        // The remote side checks the "remote" interface token, records the strong binder it
        // receives, and replies with the current `accept` value.
        Binder remote = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("remote");
                got.add(data.readStrongBinder());
                reply.writeNoException();
                reply.writeInt(accept[0]);
                return true;
            }
        };
        Jg runner = new Jg();
        runner.j = new M8(remote, "remote");
        Ig pending = new Ig();
        pending.X.set((Runnable) () -> got.add("local"));
        accept[0] = 1;
        // When the remote replies 1, the pending runnable stays in place and the local runnable
        // does not run.
        run(18, pending, runner);
        assertNotNull(pending.X.get());
        accept[0] = 0;
        // When it replies 0, the local runnable runs once and is not run again. `got` becomes
        // binder, binder, "local", binder, four entries in all.
        run(18, pending, runner);
        run(18, pending, runner);
        assertEquals("local", got.get(2));
        assertEquals(4, got.size());
        assertTrue(got.get(0) instanceof wrappers.WrappedObject);
    }

    @Test
    public void usageMonitorBatchesReports() {
        tt.enabled = true;
        adsutil.AdsUtils.appId = "appId";
        // These flag values control how the reports are batched.
        flags.putAll(Map.of(k7_2.q8, 60000, k7_2.vb, true, k7_2.r8, 1, k7_2.v8, false));
        tt monitor = new tt();
        monitor.X = app;
        zt batch = new zt();
        monitor.Z = new CD(batch);
        monitor.q0 = new vl();
        rt report = new rt();
        report.m = "m";
        // Two identical reports give a batch size of 1, and the stored event has "T" set to "m",
        // "H" set to "", and no "z" key.
        new TaskRunnable(monitor, 25, report).run();
        new TaskRunnable(monitor, 25, report).run();
        assertEquals("appId", monitor.o0);
        assertNotNull(monitor.p0);
        assertEquals(1, batch.y());
        vt event = batch.list.get(0).event;
        assertEquals("m", event.values.get("T"));
        assertEquals("", event.values.get("H"));
        assertFalse(event.values.containsKey("z"));
    }

    @Test
    public void serviceBinderStates() {
        Hb hb = new Hb();
        hb.X = app;
        hb.p0 = new az();
        hb.q0 = new ArrayList<>();
        ComponentName name = new ComponentName(app, "Svc");
        hb.Y = new Intent().setComponent(name);
        Runnable task = () -> got.add("ran");
        // The component is declared unbindable, so binding fails, `Z` stays false, and the task is
        // dropped without running.
        shadowOf((android.app.Application) app).declareComponentUnbindable(name);
        run(26, task, hb);
        assertFalse(hb.Z);
        assertTrue(((List) hb.q0).isEmpty());
        hb.Y = new Intent().setComponent(new ComponentName(app, "Other"));
        // A bindable component sets `Z`, and tasks wait in `q0` until the main looper idles, when
        // both run and the queue empties.
        run(26, task, hb);
        assertTrue(hb.Z);
        run(26, task, hb);
        assertEquals(List.of(task, task), hb.q0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ran", "ran"), got);
        assertTrue(((List) hb.q0).isEmpty());
        Object connection = hb.t0;
        // Once connected, the next task runs at once, since `got` reaches 3 without idling, and
        // the same connection object is kept.
        run(26, task, hb);
        assertEquals(3, got.size());
        assertSame(connection, hb.t0);
    }

    @Test
    public void adapterStartUp() throws Exception {
        CountDownLatch reported = new CountDownLatch(1);
        em initializer = new em();
        // The scheduled executor is a separate thread, so the report comes from another thread and
        // is awaited on the latch.
        initializer.k = Executors.newSingleThreadScheduledExecutor();
        initializer.l = new Pl();
        initializer.i = initializer.j = Runnable::run;
        initializer.p = new tt() {
            public void b(Object report) { got.add(report); reported.countDown(); }
        };
        initializer.adapter = new Js();
        flags.putAll(Map.of(k7_2.N1, 0L, k7_2.Ac, true, k7_2.Y1, true));
        Cv cv = new Cv();
        cv.Y = initializer;
        // The settings hold one adapter "A" with a banner format whose data is {"n":1}, and the
        // test expects that data on the adapter's first format.
        run(21, "{\"initializer_settings\":{\"config\":{\"A\":{\"data\":[{\"format\":\"banner\",\"data\":{\"n\":1}}]}}}}", cv);
        assertTrue(reported.await(10, TimeUnit.SECONDS));
        assertEquals(true, ((rt) got.get(0)).c);
        assertTrue(initializer.adapter.listener instanceof dm);
        B9 format = (B9) initializer.adapter.formats.get(0);
        assertEquals("banner", format.format);
        assertEquals("1", format.data.getString("n"));

        got.clear();
        // Malformed JSON is checked without waiting, so its report is expected before the run
        // returns. The report is unsuccessful and carries the JSONException, and "MalformedJson"
        // is logged under "aair".
        run(21, "{", cv);
        assertEquals(false, ((rt) got.get(0)).c);
        assertTrue(((rt) got.get(0)).b instanceof org.json.JSONException);
        assertEquals("MalformedJson", ((Map) initializer.l.b.get(0)).get("aair"));
    }
}
