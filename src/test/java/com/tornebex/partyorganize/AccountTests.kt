/*
 * Robolectric tests for login, the three registration paths, the Mine tab and the profile page,
 * run against the test server held by AppTest. AccountJobs gathers the shared steps: picking
 * picker options by their text, answering the picture picker with a small PNG and reading back the
 * upload key, logging in through the main screen's tab gate while driving the MainActivity
 * lifecycle by hand, and pressing submit until each expected toast appears. Many tests walk a
 * form's checks in a fixed order, so each expected message holds only if every earlier fix was
 * applied. What the server stored is read back per field name from the registered user record.
 */
package com.tornebex.partyorganize

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.UserManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.AboutUsActivity
import com.tornebex.partyorganize.http.Url
import com.tornebex.partyorganize.ui.activity.LoginActivity
import com.tornebex.partyorganize.ui.activity.PersonalDataActivity
import com.tornebex.partyorganize.ui.activity.RegisterActivity
import com.tornebex.partyorganize.ui.activity.RegisterCompanyActivity
import com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity
import com.tornebex.partyorganize.ui.activity.WebActivity
import com.tornebex.partyorganize.ui.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Base64

/** Steps the account screens share: picker dialogs, the gallery's answer, dialog texts. */
abstract class AccountJobs : AppTest() {

    /**
     * Only the newest dialog is searched, so a dialog opened after the expected one hides it.
     */
    protected fun waitForDialog(text: String) = waitFor("dialog $text") {
        ShadowDialog.getLatestDialog()?.window?.decorView?.texts()?.contains(text) == true
    }

    /** Opens the picker behind [row] and taps [option] (or, without [tap], closes it), reopening it until the server's list has arrived. */
    protected fun choose(row: View, option: String, tap: Boolean = true) = choose(option, tap) { row.performClick() }

    /**
     * open runs on every attempt; returning false when no list or no matching item is there lets
     * waitFor try again, and the longer limit covers lists that load over the network.
     */
    protected fun choose(option: String, tap: Boolean = true, open: () -> Unit) = waitFor("option $option", 30_000) {
        open()
        // A picker that is not showing yet counts as a miss for this attempt.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return@waitFor false
        // A picker without a ListView fails the test here through the non-null assertion.
        val list = dialog.window!!.decorView.find(ListView::class.java)!!
        // Items are matched on their toString, so the option must equal that string exactly; with
        // duplicates the first match wins.
        val index = (0 until list.adapter.count).firstOrNull { list.adapter.getItem(it).toString() == option }
        // A miss closes the dialog so the next attempt opens a fresh one; with tap false it also
        // closes on a hit, which waits for a list to arrive without choosing anything.
        if (index == null || !tap) dialog.dismiss() else list.performItemClick(list.adapter.getView(index, null, list), index, 0)
        // Running queued main-thread work lets the item click's handlers finish before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        index != null
    }

    /** Taps [avatar], answers the gallery with a small PNG as the picker would, and waits for the upload. */
    protected fun pickAvatar(activity: Activity, avatar: View): String {
        avatar.performClick()
        // The request recorded for the click is what receiveResult needs to route the picker's
        // answer back to this activity.
        val request = shadowOf(activity).nextStartedActivityForResult
        // The image is written to the app's files directory, so its path points at a real file
        // when the upload reads it.
        val file = File(activity.filesDir, "avatar.png").apply { writeBytes(PNG) }
        // path and androidQToPath name the same file, so the upload finds it whichever field the
        // app reads.
        val media = LocalMedia().apply { path = file.path; androidQToPath = file.path; mimeType = "image/png" }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        waitFor("upload") { server.uploads().isNotEmpty() }
        // single asserts that exactly one upload happened; its key is later matched against the
        // stored avatar field.
        return server.uploads().keys.single()
    }

    /**
     * Taps 我的 on a logged-out main screen and logs in; main is covered by the login screen meanwhile and,
     * being singleTask, gets the login's intent as a new intent once it is back on top, as on a device.
     */
    protected fun logInThroughGate(phone: String, password: String): MainActivity {
        // setup takes the main screen through create, start and resume while logged out.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.mDatabind.mineTab.performClick()
        // Robolectric does not pause or stop an activity when another one starts, so the test does
        // it by hand around the login screen.
        controller.pause()
        val login = follow(main, LoginActivity::class.java)
        controller.stop()
        // The tab tap must not switch pages while logged out; the pager is still on page 0.
        assertEquals(0, main.mDatabind.mainViewPager.currentItem)
        login.mDatabind.phoneEdit.setText(phone)
        login.mDatabind.passwordEdit.setText(password)
        login.mDatabind.loginButton.performClick()
        // The login screen finishing is the sign that the server accepted the credentials.
        waitFor("login") { login.isFinishing }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Restart, new intent, then resume is the order a singleTask activity sees when brought
        // back, so the login's intent arrives before the screen is visible.
        controller.restart().newIntent(next).resume()
        // Running queued work lets anything posted from the new intent settle before the tests
        // read the screen.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * Each pair is pressed in turn: the toast must equal the message, then the fix is applied, so
     * each fix has to clear exactly that check for the next press to reach the next one.
     */
    protected fun submitShows(button: View, vararg steps: Pair<String, () -> Unit>) = steps.forEach { (message, fix) ->
        button.performClick()
        assertEquals(message, latestToast())
        fix()
    }

    /**
     * Takes the next recorded start, checks that it is WebActivity and returns its web_url extra;
     * the entry is used up, so each start can be read only once.
     */
    protected fun startedUrl(from: Activity) = shadowOf(from).nextStartedActivity.let {
        assertEquals(WebActivity::class.java.name, it.component!!.className)
        it.getStringExtra("web_url")
    }

    /**
     * Depth-first, in child order, checking the view itself first; the first match is returned.
     */
    protected fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /**
     * Matches any TextView subclass, buttons and edit fields included, on the exact full text.
     */
    protected fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    companion object {
        /**
         * Decoded once with the JVM Base64 decoder and shared by every test that picks an avatar.
         */
        val PNG: ByteArray = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
    }
}

class LoginTest : AccountJobs() {
    @Test
    fun tabGateLogsInAndReturnsToAskedTab() {
        val main = logInThroughGate("13800000005", "pass11")
        // Both the login flag and the stored user come from the server's login answer.
        assertTrue(UserManager.isLogin())
        assertEquals("陈静", UserManager.getUserInfo()!!.name)
        // Filtering the request log proves the login endpoint was called exactly once.
        assertEquals(listOf("POST /AppLogin/AppLoginApi"), server.requestLines.filter { it.contains("AppLoginApi") })
        waitForDialog("登陆成功")
        // The pager ends on index 3 after the new intent, the page asked for when the gate opened.
        assertEquals(3, main.mDatabind.mainViewPager.currentItem)
    }

    @Test
    fun emptyFieldsWrongPasswordAndForgottenPassword() {
        val login = launch(LoginActivity::class.java)
        val button = login.mDatabind.loginButton
        // The account is checked before the password; each fix fills only the field just asked
        // for.
        submitShows(button, "请输入账号" to { login.mDatabind.phoneEdit.setText("13800000001") },
            "请输入密码" to { login.mDatabind.passwordEdit.setText("654321") })
        button.performClick()
        waitForDialog("账号或密码错误")
        // A refused login leaves the user logged out and the login screen open.
        assertFalse(UserManager.isLogin() || login.isFinishing)
        login.mDatabind.forgotPasswordText.performClick()
        // The forgotten-password link opens the web screen with a fixed address.
        assertEquals("http://party-portal.example/applogin/wjmm", startedUrl(login))
    }
}

class RegisterTest : AccountJobs() {
    /**
     * The register screen is reached from the login screen's link, so both screens are on the back
     * stack.
     */
    private fun openRegister(): RegisterActivity {
        val login = launch(LoginActivity::class.java)
        login.mDatabind.registerText.performClick()
        return follow(login, RegisterActivity::class.java)
    }

    @Test
    fun threeWaysToRegister() {
        val register = openRegister()
        register.mDatabind.buttonOne.performClick()
        // Each getBooleanExtra default is the opposite of the expected value, so a missing extra
        // fails the check.
        assertFalse(follow(register, RegisterPartyMemberActivity::class.java).intent.getBooleanExtra("register_type", true))
        register.mDatabind.buttonTwo.performClick()
        assertTrue(follow(register, RegisterPartyMemberActivity::class.java).intent.getBooleanExtra("register_type", false))
        register.mDatabind.buttonThree.performClick()
        follow(register, RegisterCompanyActivity::class.java)
    }

    @Test
    fun partyMemberRegistersAndLogsIn() {
        val register = openRegister()
        register.mDatabind.buttonOne.performClick()
        val form = follow(register, RegisterPartyMemberActivity::class.java)
        val b = form.mDatabind
        // The avatar is picked first; its upload key is compared against the stored avatar field
        // at the end.
        val avatar = pickAvatar(form, b.imageView)
        b.etName.setText("刘洋")
        b.etIdCard.setText("110101199505055555")
        b.etPost.setText("党员")
        choose(b.tvRegionType.parent as View, "农村")
        choose(b.tvStreet.parent as View, "东湖镇", tap = false) // the rural list is in before the city one is asked for
        choose(b.tvMemberType.parent as View, "村管理")
        // Switching back to city is followed by the full city chain; the stored IDs come from
        // these later choices.
        choose(b.tvRegionType.parent as View, "城市")
        choose(b.tvStreet.parent as View, "和平街道")
        choose(b.tvCommunity.parent as View, "光明社区")
        choose(b.tvSmallArea.parent as View, "锦绣小区")
        choose(b.tvFloor.parent as View, "3号楼")
        b.etPhone.setText("13900000001")
        b.countdownView.performClick()
        waitFor("sms") { latestToast() == "验证码已下发,请注意查收" }
        assertFalse(b.countdownView.isEnabled)
        // A sent code disables the button and starts a countdown whose text begins at 59.
        assertTrue(b.countdownView.text.startsWith("59"))
        // The code is read from the test server, not typed in by hand.
        b.etCode.setText(server.smsCode("13900000001"))
        b.etPassword.setText("abc123")
        b.etConfirmPassword.setText("abc123")
        b.submitButton.performClick()
        waitFor("registered") { server.registeredUser("13900000001") != null && form.isFinishing }
        // Success also finishes the register screen behind the form.
        assertTrue(register.isFinishing)
        val user = server.registeredUser("13900000001")!!
        // Expected values line up by position with the field names, avatar with Headportrait; each
        // field is read as a string, so numbers compare by their text.
        assertEquals(listOf("刘洋", avatar, "1", "2", "1", "102", "1003", "10004"),
            listOf("Name", "Headportrait", "UserEnum", "AdminUserEnum", "JieDaoID", "SheQuID", "XiaoQuID", "LoudongID").map { user[it].asString })
        // Signing in with the new phone and password proves the stored account works.
        signIn("13900000001", "abc123")
    }

    @Test
    fun partyMemberChecksPickerOrderAndServerErrors() {
        // Launched directly with register_type false, without the login and register screens.
        val form = launch(RegisterPartyMemberActivity::class.java, Intent().putExtra("register_type", false))
        val b = form.mDatabind
        (b.tvStreet.parent as View).performClick()
        // The street picker is refused until a region type is chosen.
        assertEquals("请先选择社区类型", latestToast())
        b.countdownView.performClick()
        assertEquals("请输入手机号", latestToast())
        b.etPhone.setText("1380000")
        b.countdownView.performClick()
        // A malformed number is refused on the device, before any request.
        assertEquals("手机号格式不对", latestToast())
        b.etPhone.setText("13800000001")
        b.countdownView.performClick()
        // The server refuses a number already registered, and the button stays enabled for another
        // try.
        waitFor("sms refused") { latestToast() == "该手机号已注册" }
        assertTrue(b.countdownView.isEnabled)
        // The step for the building is fixed by choosing a different street, which has to clear
        // the community, small area and building chosen before it.
        submitShows(b.submitButton,
            "请输入姓名" to { b.etName.setText("孙丽") },
            "请输入身份证号" to { b.etIdCard.setText("110101199606066666") },
            "请输入职务" to { b.etPost.setText("村民") },
            "请选择社区类型" to { choose(b.tvRegionType.parent as View, "城市") },
            "请先选择街道" to { choose(b.tvStreet.parent as View, "和平街道"); choose(b.tvCommunity.parent as View, "和平社区") },
            "请先选择小区" to { choose(b.tvSmallArea.parent as View, "幸福小区") },
            "请选择楼栋号" to { choose(b.tvStreet.parent as View, "建设街道") })
        // All three fields below the street are empty after the street changed.
        assertEquals(listOf("", "", ""), listOf(b.tvCommunity, b.tvSmallArea, b.tvFloor).map { it.text.toString() })
        choose(b.tvRegionType.parent as View, "农村")
        assertEquals(listOf("", ""), listOf(b.tvStreet, b.tvMemberType).map { it.text.toString() })
        // Rural also clears the street and member type and hides the extra rows.
        assertEquals(View.GONE, b.extraLayout.visibility)
        (b.tvCommunity.parent as View).performClick()
        // In rural mode the same rows ask for a town, then a village.
        assertEquals("请先选择乡镇", latestToast())
        choose(b.tvMemberType.parent as View, "村管理")
        choose(b.tvStreet.parent as View, "东湖镇")
        (b.tvSmallArea.parent as View).performClick()
        assertEquals("请先选择村", latestToast())
        // The group step also empties the phone, so the next press reaches the phone check.
        submitShows(b.submitButton,
            "请先选择村" to { choose(b.tvCommunity.parent as View, "南岗村") },
            "请先选择组" to { choose(b.tvSmallArea.parent as View, "一组"); b.etPhone.setText("") },
            "请输入手机号" to { b.etPhone.setText("13900000002") },
            "请输入验证码" to { b.etCode.setText("000000") },
            "请输入密码" to { b.etPassword.setText("abc123") },
            "请确认密码" to { b.etConfirmPassword.setText("abc124") },
            "两次密码不一样" to { b.etConfirmPassword.setText("abc123") })
        b.submitButton.performClick()
        // A code the server did not send is refused with a dialog and nothing is registered.
        waitForDialog("验证码错误")
        b.countdownView.performClick()
        // Requesting a code again gives the server a real one for this number.
        waitFor("sms") { server.smsCode("13900000002") != null }
        b.etCode.setText(server.smsCode("13900000002"))
        b.submitButton.performClick()
        waitFor("registered") { server.registeredUser("13900000002") != null }
        val user = server.registeredUser("13900000002")!!
        // The building ID is 0 because rural registration asks for no building.
        assertEquals(listOf("2", "5", "3", "302", "3003", "0"),
            listOf("UserEnum", "AdminUserEnum", "JieDaoID", "SheQuID", "XiaoQuID", "LoudongID").map { user[it].asString })
    }

    @Test
    fun unitMemberRegistersInOfficeAndLogsIn() {
        val register = openRegister()
        register.mDatabind.buttonThree.performClick()
        val form = follow(register, RegisterCompanyActivity::class.java)
        val b = form.mDatabind
        val avatar = pickAvatar(form, b.imageView)
        b.nameEdit.setText("周杰")
        b.idCardEdit.setText("110101198808088888")
        choose(b.labelThree.parent as View, "区财政局")
        b.postEdit.setText("科员")
        choose(b.labelFive.parent as View, "是")
        // The street row stays hidden until the in-office choice is yes.
        assertEquals(View.GONE, (b.labelSix.parent as View).visibility)
        choose(b.labelFour.parent as View, "是")
        assertEquals(View.VISIBLE, (b.labelSix.parent as View).visibility)
        choose(b.labelSix.parent as View, "和平街道")
        choose(b.labelTwo.parent as View, "和平社区")
        Url.baseUrl = "http://127.0.0.1:1/" // the next street's communities can't load
        // Picked while the address is unreachable, so the community list for this street cannot
        // load.
        choose(b.labelSix.parent as View, "建设街道")
        (b.labelTwo.parent as View).performClick()
        // Every open list dialog is checked, since a stale list could sit in any of them.
        val offered = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window!!.decorView.find(ListView::class.java) }
            .flatMap { list -> (0 until list.adapter.count).map { list.adapter.getItem(it).toString() } }
        // The community list for the old street must not be offered after the new street fails to
        // load.
        assertFalse("old street's community offered", "和平社区" in offered)
        // Closing the dialogs and restoring the server address lets the street be chosen again
        // with a working list.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        Url.baseUrl = server.baseUrl()
        choose(b.labelSix.parent as View, "建设街道")
        choose(b.labelTwo.parent as View, "建设社区")
        choose(b.labelSeven.parent as View, "建设花园")
        b.phoneEdit.setText("13900000003")
        b.countdownView.performClick()
        waitFor("sms") { latestToast() == "验证码已下发,请注意查收" }
        b.codeEdit.setText(server.smsCode("13900000003"))
        b.passwordEdit.setText("abc123")
        b.confirmEdit.setText("abc123")
        b.submitButton.performClick()
        waitFor("registered") { server.registeredUser("13900000003") != null && form.isFinishing }
        // Success is shown as a toast as the form finishes.
        assertEquals("注册成功", latestToast())
        val user = server.registeredUser("13900000003")!!
        // Lined up by position with the field names; the boolean is stored and compared as text.
        assertEquals(listOf("周杰", avatar, "3", "2", "1", "true", "2", "201", "2001"),
            listOf("Name", "Headportrait", "UserEnum", "CompanyID", "OneShuJI", "IsZaiZhi", "JieDaoID", "SheQuID", "XiaoQuID").map { user[it].asString })
        signIn("13900000003", "abc123")
    }

    @Test
    fun unitMemberChecksAndNoAreaWhenNotInOffice() {
        // Launched directly, with no register screen behind it.
        val form = launch(RegisterCompanyActivity::class.java)
        val b = form.mDatabind
        b.countdownView.performClick()
        assertEquals("请输入手机号", latestToast())
        b.phoneEdit.setText("2380000000")
        b.countdownView.performClick()
        assertEquals("手机号格式不对", latestToast())
        // Emptying the phone makes the submit walk start at the name check.
        b.phoneEdit.setText("")
        submitShows(b.submitButton,
            "请输入姓名" to { b.nameEdit.setText("吴磊") },
            "请输入身份证号" to { b.idCardEdit.setText("110101199909099999") },
            "请选择机关单位" to { choose(b.labelThree.parent as View, "区教育局") },
            "请输入职务" to { b.postEdit.setText("科员") },
            "请选择是否是第一书记" to { choose(b.labelFive.parent as View, "否") },
            "请选择是否是在职党员" to { choose(b.labelFour.parent as View, "是") },
            "请先选择街道" to { choose(b.labelSix.parent as View, "和平街道") })
        (b.labelSeven.parent as View).performClick()
        // The last picker refuses to open before a village is chosen.
        assertEquals("请先选择村", latestToast())
        // The last fix turns in-office to no, which has to empty and hide the area rows.
        submitShows(b.submitButton,
            "请先选择社区" to { choose(b.labelTwo.parent as View, "和平社区") },
            "请先选择小区" to { choose(b.labelFour.parent as View, "否") })
        assertEquals(listOf("", "", ""), listOf(b.labelSix, b.labelTwo, b.labelSeven).map { it.text.toString() })
        // With in-office set to no the street row is hidden again.
        assertEquals(View.GONE, (b.labelSix.parent as View).visibility)
        (b.labelTwo.parent as View).performClick()
        // Now the community picker asks for a town first.
        assertEquals("请先选择乡镇", latestToast())
        submitShows(b.submitButton,
            "请输入手机号" to { b.phoneEdit.setText("13900000004") },
            "请输入验证码" to { b.codeEdit.setText("1") },
            "请输入密码" to { b.passwordEdit.setText("abc123") },
            "请确认密码" to { b.confirmEdit.setText("abc") },
            "两次密码不一样" to { b.confirmEdit.setText("abc123") })
        // The code field holds a made-up value, so a real code is requested before the final
        // submit.
        b.countdownView.performClick()
        waitFor("sms") { server.smsCode("13900000004") != null }
        b.codeEdit.setText(server.smsCode("13900000004"))
        b.submitButton.performClick()
        waitFor("registered") { server.registeredUser("13900000004") != null }
        val user = server.registeredUser("13900000004")!!
        // Not in office, so the area IDs are stored as 0.
        assertEquals(listOf("3", "0", "false", "0", "0"),
            listOf("CompanyID", "OneShuJI", "IsZaiZhi", "JieDaoID", "XiaoQuID").map { user[it].asString })
    }
}

class MineTest : AccountJobs() {
    /**
     * Running queued work lets the tab's fragment attach; single asserts there is exactly one
     * MineFragment.
     */
    private fun mineTab(main: MainActivity): MineFragment {
        main.mDatabind.mineTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    @Test
    fun profileCardPointsAndPermissionMenu() {
        val main = follow(signIn("13800000002"), MainActivity::class.java)
        val mine = mineTab(main)
        val b = mine.mDatabind
        // Points and the menu load separately, so the wait covers both.
        waitFor("points and menu") { b.textOne.text.toString() == "150" && (b.recyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("李娜", "社区书记", "0"), listOf(b.textFour, b.textTwo, b.textFive).map { it.text.toString() })
        // This account's role shows the card.
        assertEquals(View.VISIBLE, b.cardView.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        // Empty texts are dropped, leaving the menu titles in adapter order.
        assertEquals(listOf("我的活动", "学习园地", "打卡审批"), b.recyclerView.texts().filter { it.isNotEmpty() })
        // The second menu entry opens a sheet, and the sheet's second entry opens the web screen.
        b.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.window!!.decorView.find(RecyclerView::class.java)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("http://party-server.example/APPLogin/App_ZhengCe_GongGaoView?App_TypeID=10", startedUrl(main))
        // The row is found by its text, since the test does not use its view ID.
        b.root.withText("关于我们")!!.performClick()
        follow(main, AboutUsActivity::class.java)
        b.avatarImage.performClick()
        follow(main, PersonalDataActivity::class.java)
        // Both the avatar and the name row open the profile page.
        b.textThree.performClick()
        follow(main, PersonalDataActivity::class.java)
    }

    @Test
    fun cardHiddenForOrdinaryMemberAndMenuFollowsLoginFromGate() {
        // Logging in through the gate must still load this user's points and menu.
        val main = logInThroughGate("13800000001", "123456")
        val b = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().mDatabind
        waitFor("points and menu") { b.textOne.text.toString() == "20" && (b.recyclerView.adapter?.itemCount ?: 0) == 2 }
        assertEquals("张伟", b.textFour.text.toString())
        // An ordinary member gets a two-entry menu and no card.
        assertEquals(View.GONE, b.cardView.visibility)
    }
}

class PersonalDataTest : AccountJobs() {
    @Test
    fun editsProfileAndMineTabShowsIt() {
        val login = signIn("13800000001")
        // Main is built from the intent the login screen started, as after a real login.
        val mainController = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        val main = mainController.get()
        // The user info fetched after the IM connection lands before main stops, else its older
        // copy would be saved over the edit when main starts again.
        waitFor("user info after IM connect") { main.mainViewModel.userInfo.value != null }
        main.mDatabind.mineTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.mDatabind.avatarImage.performClick()
        // Main is stopped before the profile opens, so its restart later reloads the edited name.
        mainController.pause().stop()
        val page = follow(main, PersonalDataActivity::class.java)
        val b = page.mDatabind
        waitFor("profile") { b.nicknameView.text.toString() == "张伟" }
        assertEquals(listOf("110101199001011234", "1单元101", "13800000001", "党员", "普通用户", "和平街道", "和平社区", "幸福小区", "1号楼"),
            listOf(b.etIdCode, b.etMenPai, b.tvPhone, b.tvZhiWu, b.tvAdminUserEnumName, b.tvJieDaoName, b.tvCommunityName, b.tvResidenceName, b.tvBuildingName).map { it.text.toString() })
        // This user's company row is hidden and building row shown.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.tvCompanyName, b.tvBuildingName).map { (it.parent as View).visibility })
        val avatar = pickAvatar(page, b.pictureView)
        b.nicknameView.setText("张伟强")
        b.etMenPai.setText("3单元303")
        // The picker methods are called on the binding's handler directly instead of through row
        // clicks.
        val handler = b.listener!!
        choose("建设街道") { handler.showStreetPicker() }
        // A new street empties the community chosen before it.
        assertEquals("", b.tvCommunityName.text.toString())
        choose("建设社区") { handler.showCommunityPicker() }
        choose("建设花园") { handler.showSmallAreaPicker() }
        choose("A栋") { handler.showFloorPicker() }
        b.submitButton.performClick()
        waitFor("saved") { page.isFinishing }
        assertEquals("更新成功", latestToast())
        // The server record holds the new name, avatar, door number and the IDs of the new area
        // chain.
        val user = server.registeredUser("13800000001")!!
        assertEquals(listOf("张伟强", avatar, "3单元303", "2", "201", "2001", "20001"),
            listOf("Name", "Headportrait", "MenPai", "JieDaoID", "SheQuID", "XiaoQuID", "LoudongID").map { user[it].asString })
        // The locally saved user is updated as well, which the restarted main screen reads.
        assertEquals(listOf("张伟强", avatar), UserManager.getUserInfo()!!.let { listOf(it.name, it.headportrait) })
        mainController.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // The Mine tab shows the new name after main restarts.
        assertEquals("张伟强", mine.mDatabind.textFour.text.toString())
        mainController.pause().stop().destroy()
    }

    @Test
    fun pickerOrderEmptyNameRefusedAndNewPassword() {
        signIn("13800000005", "pass11")
        val page = launch(PersonalDataActivity::class.java)
        val b = page.mDatabind
        waitFor("profile") { b.nicknameView.text.toString() == "陈静" }
        // For this user the company row is shown and the building row hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.tvCompanyName, b.tvBuildingName).map { (it.parent as View).visibility })
        assertEquals("区财政局", b.tvCompanyName.text.toString())
        val handler = b.listener!!
        handler.showCommunityPicker()
        // Each picker asks for the level above it first.
        assertEquals("请先选择街道", latestToast())
        handler.showSmallAreaPicker()
        assertEquals("请先选择社区", latestToast())
        handler.showFloorPicker()
        assertEquals("请先选择小区", latestToast())
        b.nicknameView.setText("")
        b.submitButton.performClick()
        waitFor("refused") { latestToast() == "姓名不能为空" }
        // An empty name is refused by the server and the page stays open.
        assertFalse(page.isFinishing)
        b.nicknameView.setText("陈静")
        b.etNewPassword.setText("newpass")
        b.submitButton.performClick()
        waitFor("saved") { page.isFinishing }
        UserManager.setLogin(false)
        // Logging out and in with the new password proves it was saved.
        signIn("13800000005", "newpass")
    }
}
