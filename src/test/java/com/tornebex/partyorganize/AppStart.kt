/*
 * Walks the app as a user would, from WelcomeActivity through the agreement dialog and
 * GuideActivity's three pages to each MainActivity tab. Every screen is drawn into a numbered PNG
 * under target/start, and its visible texts are printed. started builds each next activity from
 * the intent the previous one queued, so every step depends on the screen before it having started
 * something. After the tab at index 1 is tapped, MainActivity is paused and stopped while
 * LoginActivity signs in. It then receives the login's started intent through newIntent and
 * resumes, so the later tabs are shown signed in.
 */
package com.tornebex.partyorganize

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.RadioButton
import androidx.fragment.app.FragmentPagerAdapter
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.GuideActivity
import com.tornebex.partyorganize.ui.activity.LoginActivity
import com.tornebex.partyorganize.ui.activity.WelcomeActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Start runner (README "Start the app"), not a test: the app from its launcher activity against the
 * backend stand-in, walked as a user would; prints each screen's texts, writes target/start/NN-name.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart : AppTest() {
    /**
     * Created with the instance, wiping screenshots of any earlier run.
     */
    private val out = File("target/start").apply { deleteRecursively(); mkdirs() }
    private var shots = 0

    /**
     * Advances the main looper's clock by ms and runs what comes due; the default 0 runs only
     * tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun View.shownTexts(): List<String> = when {
        // A view that is not VISIBLE contributes nothing, and neither does its subtree.
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    /**
     * texts defaults to everything shown under the drawn view; showTab passes only the current
     * page's texts while drawing the whole window.
     */
    private fun show(name: String, view: View, texts: List<String> = view.shownTexts()) {
        // The bitmap takes the view's laid-out size, so the view must already be laid out: a zero
        // width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // shots is incremented before formatting, so the first file is 01-welcome.png and names
        // sort in visiting order.
        val file = File(out, "%02d-%s.png".format(++shots, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name (${file.path}): ${texts.filter { it.isNotBlank() }}")
    }

    /**
     * Takes the queued intent off from's queue, so one start can be followed only once; setup runs
     * create, start and resume.
     */
    private fun <T : Activity> started(from: Activity, type: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().also { idle() }

    private fun showTab(main: MainActivity) {
        // Twenty rounds of 50 ms looper time plus 50 ms real sleep give the tab's background work
        // about a second to settle before the shot.
        repeat(20) { idle(50); Thread.sleep(50) }
        val pager = main.mDatabind.mainViewPager
        // Only the current page fragment's view supplies the printed texts, while the picture
        // still covers the whole window.
        val page = (pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem)
        show("main-tab${pager.currentItem}", main.window.decorView, page.requireView().shownTexts())
    }

    @Test
    fun start() {
        println("backend stand-in: ${server.baseUrl()}")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        show("welcome", welcome.window.decorView)
        // One second of looper time lets the welcome screen show the agreement dialog, which the
        // next line reads as the latest dialog.
        idle(1000)
        show("agreement", ShadowDialog.getLatestDialog().window!!.decorView)
        // Confirming the dialog is what makes WelcomeActivity queue the guide start picked up
        // below.
        ShadowDialog.getLatestDialog().findViewById<View>(app.R.id.tv_message_confirm).performClick()
        idle()

        val guide = started(welcome, GuideActivity::class.java).get()
        // smoothScroll false jumps straight to each page, so no scroll animation is caught
        // mid-way.
        for (page in 0..2) {
            guide.mDatabind.guideViewPager.setCurrentItem(page, false)
            idle()
            show("guide-$page", guide.window.decorView)
        }
        guide.mDatabind.startButton.performClick()

        val mainCtl = started(guide, MainActivity::class.java)
        val main = mainCtl.get()
        showTab(main)
        for (tab in 1..3) {
            (main.mDatabind.tabGroup.getChildAt(tab) as RadioButton).performClick()
            idle()
            if (tab == 1) {
                // The main screen is stopped as it would be behind the login screen;
                // restart().resume() below brings it back.
                mainCtl.pause().stop()
                val loginCtl = started(main, LoginActivity::class.java)
                val login = loginCtl.get()
                show("login", login.window.decorView)
                login.mDatabind.phoneEdit.setText("13800000002")
                login.mDatabind.passwordEdit.setText("123456")
                login.mDatabind.loginButton.performClick()
                waitFor("login") { login.isFinishing }
                // The intent LoginActivity started is delivered to the existing MainActivity
                // instead of building a new one.
                mainCtl.newIntent(shadowOf(login).nextStartedActivity)
                loginCtl.pause().stop().destroy()
                mainCtl.restart().resume()
                idle()
            }
            showTab(main)
        }
    }
}
