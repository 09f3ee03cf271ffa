package com.tornebex.partyorganize

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.recyclerview.widget.RecyclerView
import app.util.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tornebex.partyorganize.ui.activity.LoginActivity
import com.tornebex.partyorganize.ui.activity.WebActivity
import com.tornebex.partyorganize.http.Url
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/**
 * Base of the job tests: the backend stand-in on loopback with the app's base-URL setting pointed
 * at it, and the host's part of a device (the manifest's lifecycle provider, activity starts).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var server: StubServer
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun startBackend() {
        server = StubServer.start(0)
        Url.baseUrl = server.baseUrl()
        resetProcessLifecycle()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    @After
    fun stopBackend() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    /** A new process starts with no activity started: the host's sandbox keeps statics between tests. */
    private fun resetProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    }

    /** Runs the main looper, letting background requests finish, until [done] holds. */
    protected fun waitFor(what: String = "condition", timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    protected fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    /** Starts the activity [from] asked the system for, as the device would. */
    protected fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        if (next.component?.className != type.name) throw AssertionError("expected ${type.simpleName}, got ${next.component}")
        return launch(type, next)
    }

    /** Logs in through the login screen, as the user would (seed users: stubs/server/seed.json). */
    protected fun signIn(phone: String = "13800000002", password: String = "123456"): LoginActivity {
        val login = launch(LoginActivity::class.java)
        login.mDatabind.phoneEdit.setText(phone)
        login.mDatabind.passwordEdit.setText(password)
        login.mDatabind.loginButton.performClick()
        waitFor("login of $phone") { UserManager.isLogin() && login.isFinishing }
        return login
    }

    /**
     * Pulls the list down, or with [loadMore] up past its end, through the layout as a finger does,
     * and waits, letting its animations run, until [loaded] holds and the layout is at rest again.
     */
    protected fun SmartRefreshLayout.pull(what: String, loadMore: Boolean = false, loaded: () -> Boolean = { true }) {
        assertTrue("$what: layout not at rest but $state", if (loadMore) autoLoadMore() else autoRefresh())
        waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); state == RefreshState.None && loaded() }
    }

    /** The title and address of the web page [this] opened last. */
    protected fun Activity.openedWeb(): Pair<String?, String?> {
        val intent = shadowOf(this).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        return intent.getStringExtra("web_title") to intent.getStringExtra("web_url")
    }

    protected fun RecyclerView.items() = (adapter as BaseQuickAdapter<*, *>).data

    /** Lays out [laidOut] (the list itself unless given) at phone width, then taps the row at [position]. */
    protected fun RecyclerView.clickItem(position: Int, laidOut: View = this, height: Int = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)) {
        laidOut.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), height)
        laidOut.layout(0, 0, 1080, laidOut.measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    protected fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    protected fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
