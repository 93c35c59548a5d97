/*
 * Bundles several unrelated background jobs into one Runnable, storing them in five untyped slots
 * that `kind` interprets when `run` executes. Kind 0 fetches a JSON key set over HTTP and wakes a
 * waiting thread. Kinds 1 to 4 forward WebView request or HTTP-auth calls to a delegate. Kind 5
 * resolves and dispatches a session's request only while it is still current. Kind 6 releases an
 * AudioTrack and a reference-counted pool. Any other kind runs a loader, then posts a follow-up to
 * a Handler. Each slot must hold the type its kind casts it to, or `run` throws a
 * ClassCastException.
 */
package app.tasks2

import lifecycle.Disposable

import requests.Listener
import requests.Request

import webview.Args
import webview.AuthHandlerA
import webview.AuthHandlerB

import resolve.Resolver

import session.Dispatcher
import session.Session

import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import callbacks.Callback
import callbacks.Releaser

import com.facebook.z_2

import audio.Info
import audio.Pool

import loader.Loader

import lookup.Lookups

import owner.Owner

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

import org.json.JSONObject

class TaskRunnable : Runnable {
    @JvmField val first: Any?
    @JvmField val kind: Int
    @JvmField val fourth: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fifth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        // Kinds 0 and 6 can only be built here, because their first slot holds a URL or an
        // AudioTrack rather than a Loader or a WebViewClient.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Always builds kind 7, handled by the else branch; third is null, so the loader gets a null
     * array.
     */
    constructor(loader: Loader?, context: Context?, handler: Handler?, callback: Callback?) {
        this.kind = 7
        this.first = loader
        this.second = context
        this.third = null
        this.fourth = handler
        this.fifth = callback
    }

    /**
     * Handler goes to fourth and host to third, matching the casts in kinds 2 and 4; kinds 1 and 3
     * read fourth as a String, so they need the generic constructor.
     */
    constructor(client: WebViewClient?, view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?, kind: Int) {
        this.kind = kind
        this.first = client
        this.second = view
        this.fourth = handler
        this.third = host
        this.fifth = realm
    }

    // kind selects which of the bundled tasks this runnable performs
    override fun run() {
        when (this.kind) {
            0 -> {
                // Reads the key for the given id from the endpoint, then wakes the waiting thread
                val condition = this.fifth as Condition
                // `result` is a holder shared with the thread that waits on `condition`. That
                // thread reads `element` once it is signalled.
                val url = this.first as URL
                val result = this.second as Ref.ObjectRef<String>
                val kid = this.third as String
                val lock = this.fourth as ReentrantLock
                // `openConnection` sends nothing yet. The request goes out when the stream is
                // first read on the next lines.
                val connection = url.openConnection() as HttpURLConnection
                try {
                    val data = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    // An id missing from the JSON gives an empty string. A failed read or parse
                    // leaves `element` as it was.
                    result.element = JSONObject(data).optString(kid)
                } catch (e: Exception) {
                    Log.d(KeyFetchTask::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    connection.disconnect()
                    // Signalling in `finally` wakes the waiter on failure too, so it is not left
                    // blocked. The lock must be held to call `signal`, or it throws
                    // IllegalMonitorStateException.
                    lock.withLock { condition.signal() }
                }
            }
            1 -> {
                (this.first as AuthHandlerA).delegate.handleRequest(
                        this.first,
                        this.second as WebView,
                        this.third as String,
                        this.fourth as String,
                        this.fifth as String,
                        Args(3)
                )
            }
            2 -> {
                (this.first as AuthHandlerA).delegate.handleHttpAuth(
                        this.first,
                        this.second as WebView,
                        this.fourth as HttpAuthHandler,
                        this.third as String,
                        this.fifth as String,
                        Args(3)
                )
            }
            3 -> {
                (this.first as AuthHandlerB).delegate.handleRequest(
                        this.first,
                        this.second as WebView,
                        this.third as String,
                        this.fourth as String,
                        this.fifth as String,
                        Args(4)
                )
            }
            4 -> {
                (this.first as AuthHandlerB).delegate.handleHttpAuth(
                        this.first,
                        this.second as WebView,
                        this.fourth as HttpAuthHandler,
                        this.third as String,
                        this.fifth as String,
                        Args(4)
                )
            }
            5 -> {
                with(this.first as Session) {
                    // This is an identity check, not equality. If the session has moved on to
                    // another request, this stale task does nothing, and `finish` is not called
                    // either.
                    if (this.currentRequest() === this@TaskRunnable.third) {
                        // The result is stored on the session before dispatch, so it is already
                        // set when the listener is called.
                        this.result = (this@TaskRunnable.second as Resolver)
                            .resolve(this@TaskRunnable.third as Request?, true)
                        (Lookups.getFieldValue(
                            this@TaskRunnable.fourth as Owner,
                            Owner.dispatcherKey
                        ) as Dispatcher).dispatch(
                            this.result,
                            this@TaskRunnable.fifth as Listener?
                        )
                        // `finish` runs only after the dispatch has returned.
                        this.finish()
                    }
                }
            }
            6 -> {
                // Releases the track, then shuts the shared executor down once no release is pending
                val audioTrack = this.first as AudioTrack
                val releaser = this.second as Releaser?
                val handler = this.third as Handler
                val info = this.fourth as Info?
                val disposable = this.fifth as Disposable
                // `flush` discards queued audio before `release` frees the track. The `finally`
                // block still runs if either of them throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                }
                finally {
                    // The post is skipped when no releaser was given or the handler's looper
                    // thread has ended.
                    if (releaser != null && handler.looper.thread.isAlive) {
                        handler.post(z_2(releaser, 7, info))
                    }
                    disposable.dispose()
                    // The count changes only under `Pool.lock`. For example, a count of 2 drops to
                    // 1 and the executor stays, while 1 drops to 0 and the executor is shut down.
                    synchronized(Pool.lock) {
                        val remaining = Pool.refCount - 1
                        Pool.refCount = remaining
                        if (remaining == 0) {
                            Pool.executor!!.shutdown()
                            // After shutdown the reference is cleared, so the pool no longer holds
                            // the stopped executor.
                            Pool.executor = null
                        }
                    }
                }
            }
            else -> {
                (this.first as Loader).load(
                    (this.second as Context).applicationContext,
                    this.third as Array<String>?
                )
                (this.fourth as Handler).post(this.fifth as Runnable?)
            }
        }
    }

}
