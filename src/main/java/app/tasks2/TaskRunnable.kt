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
    @JvmField final val context: Any?
    @JvmField final val kind: Int
    @JvmField final val payload: Any?
    @JvmField final val P: Any?
    @JvmField final val QOH: Any?
    @JvmField final val KindOfPayment: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.context = first
        this.P = second
        this.QOH = third
        this.payload = fourth
        this.KindOfPayment = fifth
    }

    /**
     * Always builds kind 7, handled by the else branch; QOH is null, so the loader gets a null
     * array.
     */
    constructor(loader: Loader?, context: Context?, handler: Handler?, callback: Callback?) {
        this.kind = 7
        this.context = loader
        this.P = context
        this.QOH = null
        this.payload = handler
        this.KindOfPayment = callback
    }

    /**
     * Handler goes to payload and host to QOH, matching the casts in kinds 2 and 4; kinds 1 and 3
     * read payload as a String, so they need the generic constructor.
     */
    constructor(client: WebViewClient?, view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?, kind: Int) {
        this.kind = kind
        this.context = client
        this.P = view
        this.payload = handler
        this.QOH = host
        this.KindOfPayment = realm
    }

    // kind selects which of the bundled tasks this runnable performs
    override fun run() {
        // Any kind without its own branch, including 7, runs the loader branch.
        when (this.kind) {
            0 -> {
                // Reads the key for the given id from the endpoint, then wakes the waiting thread
                val condition = this.KindOfPayment as Condition
                val url = this.context as URL
                val result = this.P as Ref.ObjectRef<String>
                val kid = this.QOH as String
                val lock = this.payload as ReentrantLock
                val connection = url.openConnection() as HttpURLConnection
                try {
                    val data = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    // optString gives an empty string when the id is absent; on any failure result
                    // keeps its previous value.
                    result.element = JSONObject(data).optString(kid)
                } catch (e: Exception) {
                    Log.d(KeyFetchTask::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    connection.disconnect()
                    // Signalling in finally wakes the waiting thread even when the fetch fails, so
                    // it is never left blocked.
                    lock.withLock { condition.signal() }
                }
            }
            1 -> {
                (this.context as AuthHandlerA).delegate.handleRequest(
                        this.context,
                        this.P as WebView,
                        this.QOH as String,
                        this.payload as String,
                        this.KindOfPayment as String,
                        Args(3)
                )
            }
            2 -> {
                (this.context as AuthHandlerA).delegate.handleHttpAuth(
                        this.context,
                        this.P as WebView,
                        this.payload as HttpAuthHandler,
                        this.QOH as String,
                        this.KindOfPayment as String,
                        Args(3)
                )
            }
            3 -> {
                (this.context as AuthHandlerB).delegate.handleRequest(
                        this.context,
                        this.P as WebView,
                        this.QOH as String,
                        this.payload as String,
                        this.KindOfPayment as String,
                        Args(4)
                )
            }
            4 -> {
                (this.context as AuthHandlerB).delegate.handleHttpAuth(
                        this.context,
                        this.P as WebView,
                        this.payload as HttpAuthHandler,
                        this.QOH as String,
                        this.KindOfPayment as String,
                        Args(4)
                )
            }
            5 -> {
                with(this.context as Session) {
                    // Identity check: a task for a request that is no longer current does nothing,
                    // so a stale result is never dispatched.
                    if (this.currentRequest() === this@TaskRunnable.QOH) {
                        this.result = (this@TaskRunnable.P as Resolver)
                            .resolve(this@TaskRunnable.QOH as Request?, true)
                        (Lookups.getFieldValue(
                            this@TaskRunnable.payload as Owner,
                            Owner.dispatcherKey
                        ) as Dispatcher).dispatch(
                            this.result,
                            this@TaskRunnable.KindOfPayment as Listener?
                        )
                        this.finish()
                    }
                }
            }
            6 -> {
                // Releases the track, then shuts the shared executor down once no release is pending
                val audioTrack = this.context as AudioTrack
                val releaser = this.P as Releaser?
                val handler = this.QOH as Handler
                val info = this.payload as Info?
                val disposable = this.KindOfPayment as Disposable
                try {
                    audioTrack.flush()
                    audioTrack.release()
                }
                finally {
                    // Skips posting the callback once the handler's thread has ended.
                    if (releaser != null && handler.looper.thread.isAlive) {
                        handler.post(z_2(releaser, 7, info))
                    }
                    disposable.dispose()
                    // Each release drops one reference; the last one shuts the shared executor
                    // down and clears it, so a later user must create a new one.
                    synchronized(Pool.lock) {
                        var i = Pool.refCount - 1
                        Pool.refCount = i
                        if (i == 0) {
                            Pool.executor!!.shutdown()
                            Pool.executor = null
                        }
                    }
                }
            }
            else -> {
                (this.context as Loader).load(
                    (this.P as Context).applicationContext,
                    this.QOH as Array<String>?
                )
                (this.payload as Handler).post(this.KindOfPayment as Runnable?)
            }
        }
    }

}
