/*
 * Drives TaskRunnable through each of its constructor shapes, where the trailing int picks the
 * branch that run takes. Kind 0 fetches a JSON map over HTTP and signals a waiting thread. Kinds 1
 * to 4 forward to an AuthDelegate. Kind 5 answers only the session's current request. Kind 6
 * releases audio resources, and the loader form posts a callback to the main looper. Robolectric
 * supplies the Android classes, and idling the main looper runs whatever was posted.
 */
package app.tasks2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.webkit.*;
import audio.Pool;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.locks.*;
import kotlin.jvm.internal.Ref;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import owner.Owner;
import requests.Request;
import session.*;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    /**
     * Blocks until the runnable on a new thread writes `result` and signals `woken`, or fails the
     * test after ten seconds.
     */
    static void fetch(String url, Ref.ObjectRef<String> result, String kid) throws Exception {
        ReentrantLock lock = new ReentrantLock();
        Condition woken = lock.newCondition();
        // The lock is taken before the thread starts, so the runnable cannot signal before `await`
        // begins. `await` releases the lock, which lets the signal through, and the wake-up cannot
        // be lost.
        lock.lock();
        new Thread(new TaskRunnable(new URL(url), result, kid, lock, woken, 0)).start();
        // `await` returns false on timeout, so a runnable that never signals fails here rather
        // than hanging.
        assertTrue(woken.await(10, TimeUnit.SECONDS));
        lock.unlock();
    }

    @Test
    public void kind0FetchesKeyAndWakes() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/keys", x -> {
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write("{\"k1\":\"pem\"}".getBytes());
            x.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Ref.ObjectRef<String> result = new Ref.ObjectRef<>();
        fetch(base + "/keys", result, "k1");
        assertEquals("pem", result.element);
        // Only "/keys" is served, so this request does not succeed and `result` keeps the "pem"
        // from the previous call.
        fetch(base + "/missing", result, "k1");
        assertEquals("pem", result.element);
        // The body parses but has no "k2" entry, so the expected result is the empty string rather
        // than the old value.
        fetch(base + "/keys", result, "k2");
        assertEquals("", result.element);
        server.stop(0);
    }

    @Test
    public void kinds1To4ForwardToTheDelegate() {
        List<String> got = new ArrayList<>();
        AuthDelegate d = new AuthDelegate() {
            public void handleRequest(WebViewClient c, WebView v, String realm, String account, String args, Args r) {
                got.add(realm + account + args + r.kind);
            }

            public void handleHttpAuth(WebViewClient c, WebView v, HttpAuthHandler h, String host, String realm, Args r) {
                got.add(host + realm + r.kind);
            }
        };
        WebView v = new WebView(RuntimeEnvironment.getApplication());
        HttpAuthHandler h = new HttpAuthHandler();
        // The recorded strings show `r.kind` as 3 for AuthHandlerA and 4 for AuthHandlerB,
        // whichever runnable kind called them. For example, kind 1 records "r"+"a"+"x"+3 = "rax3".
        new TaskRunnable(new AuthHandlerA(d), v, "r", "a", "x", 1).run();
        new TaskRunnable(new AuthHandlerA(d), v, h, "h", "r", 2).run();
        new TaskRunnable(new AuthHandlerB(d), v, "r", "a", "x", 3).run();
        new TaskRunnable(new AuthHandlerB(d), v, h, "h", "r", 4).run();
        assertEquals(List.of("rax3", "hr3", "rax4", "hr4"), got);
    }

    @Test
    public void kind5DispatchesOnlyTheCurrentRequest() {
        Session session = new Session();
        Request request = session.current = new Request();
        Owner owner = new Owner();
        owner.dispatcher = new Dispatcher();
        List<Object> heard = new ArrayList<>();
        resolve.Resolver resolver = (r, f) -> "answer";
        requests.Listener listener = heard::add;
        // This request is a fresh object, not `session.current`, so nothing reaches the listener.
        new TaskRunnable(session, resolver, new Request(), owner, listener, 5).run();
        assertTrue(heard.isEmpty());
        // The current request is resolved to "answer", which goes to the listener and into
        // `session.result`, and the session then has no current request.
        new TaskRunnable(session, resolver, request, owner, listener, 5).run();
        assertEquals(List.of("answer"), heard);
        assertEquals("answer", session.result);
        assertNull(session.currentRequest());
    }

    @Test
    public void kind6ReleasesTrackAndPool() {
        AudioTrack track = new AudioTrack(3, 8000, 4, 2, 1024, 1);
        ExecutorService executor = Pool.executor = Executors.newSingleThreadExecutor();
        // With a reference count of 1, one release should bring the pool to zero, which shuts the
        // executor down and clears `Pool.executor`.
        Pool.refCount = 1;
        List<Object> heard = new ArrayList<>();
        audio.Info info = new audio.Info();
        new TaskRunnable(track, (callbacks.Releaser) heard::add, new Handler(Looper.getMainLooper()), info, (lifecycle.Disposable) () -> heard.add("disposed"), 6).run();
        // Posted work runs only when the main looper idles, so the heard list is checked after
        // this point.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("disposed", info), heard);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertTrue(executor.isShutdown());
        assertNull(Pool.executor);
    }

    @Test
    public void loaderLoadsThenPosts() {
        List<Object> heard = new ArrayList<>();
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The loader is called at once on the test thread, with the same application context and
        // null names. The callback is posted and appears only after the looper idles.
        new TaskRunnable((c, names) -> heard.add(c == app && names == null), app, new Handler(Looper.getMainLooper()), () -> heard.add("callback")).run();
        assertEquals(List.of(true), heard);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, "callback"), heard);
    }
}
