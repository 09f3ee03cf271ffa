/*
 * Hosts the app's four-tab main screen: a ViewPager of four fragments driven by a RadioGroup,
 * where every tab but the first requires login and otherwise opens the login screen with the
 * requested tab index. currentTab is the state shared by the tab listener, selectTab, onNewIntent
 * and onResume to keep the radio buttons and the pager in step. When the user is logged in at
 * start, or on loginSuccessEvent, it connects to RongIM. A successful connection fetches the user
 * info, which the userInfo observer registers as RongIM's user-info provider. It also checks the
 * server version to offer an update, and on each resume while logged in it binds the JPush
 * registration id to the user.
 */
package com.tornebex.partyorganize.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RadioGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import app.util.AppInfoUtil
import app.util.Navigator
import app.util.UserManager

import cn.jpush.android.api.JPushInterface

import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.adapter.MyPagerAdapter
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.data.model.UserInfo
import com.tornebex.partyorganize.data.model.VersionInfoBean
import com.tornebex.partyorganize.databinding.ActivityMainBinding
import com.tornebex.partyorganize.ui.fragment.ActivityRecordFragment
import com.tornebex.partyorganize.ui.fragment.IndexFragment
import com.tornebex.partyorganize.ui.fragment.MineFragment
import com.tornebex.partyorganize.ui.fragment.WalkIntoVillageFragment
import com.tornebex.partyorganize.viewmodel.MainViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import com.tornebex.partyorganize.widget.dialog.UpdateDialog

import com.jason.mvvm.coroutine.BaseLifeScope

import app.statusbar.StatusBarUtil
import app.kit.common.ext.ToastUtil

import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.UserDataProvider
import io.rong.imlib.RongIMClient

import kotlinx.coroutines.delay

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    // 记录返回键被点击时候的时间，可以用于双击返回键退出App
    private var lastBackPressTime: Long = 0L
    /**
     * Index of the selected tab, 0 to 3; the tab listener resets the pager to it when login is
     * missing, and onResume re-checks its button.
     */
    private var currentTab = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun setStatusBarColor(color: Int, alpha: Int) {
        super.setStatusBarColor(color, alpha)
        StatusBarUtil.setTranslucent(this, 0, null)
    }

    override fun initView(savedInstanceState: Bundle?) {

        val list = ArrayList<Fragment>()
        list.add(IndexFragment.newInstance("首页"))
        list.add(WalkIntoVillageFragment.newInstance("走进村社"))
        list.add(ActivityRecordFragment.newInstance("活动纪实"))
        list.add(MineFragment.newInstance("我的"))

        mDatabind.mainViewPager.apply {
            adapter = MyPagerAdapter(supportFragmentManager, list)
            // A limit equal to the page count keeps all four fragments alive, so switching tabs
            // does not recreate them.
            offscreenPageLimit = list.size
        }

        mDatabind.tabGroup.setOnCheckedChangeListener(onCheckedChangeListener)
        mDatabind.homeTab.isChecked = true

        if (UserManager.isLogin()) {
            connectRongIM()
        }

        BaseLifeScope().launch {
            // Waits a random 10 to 20 ms before requesting the latest version; the versionInfo
            // observer compares the result with the installed version.
            delay((10L..20L).random())
            viewModel.obtainVersionInfo()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The event carries a tab index, which selectTab opens once RongIM has been reconnected
        // for the new user.
        eventViewModel.loginSuccessEvent.observe(this) { checkTabPos ->
            run {
                ToastUtil.log("MainActivity：登陆成功了---")
                connectRongIM()
                selectTab(checkTabPos)
            }
        }

        viewModel.userInfo.observe(this) { resource ->
            parseState(resource, onSuccess = { userInfo ->
                run {
                    registerUserInfoProvider(userInfo)
                }
            })
        }

        viewModel.versionInfo.observe(this) { resource ->
            parseState(resource, onSuccess = { versionInfo ->
                run {
                    // Strictly greater only: a server versionCode of 12 against an installed 11
                    // shows the dialog, while 11 does not.
                    if (versionInfo.versionCode > AppInfoUtil.getVersionCode(this@MainActivity)) {
                        showUpdateDialog(versionInfo)
                    }
                }
            })
        }

        viewModel.bindResult.observe(this) { resource ->
            parseState(resource, onSuccess = {
                run {
                    //极光推送ID绑定成功
                    val registrationID: String = JPushInterface.getRegistrationID(this)
                    ToastUtil.log("绑定成功：${registrationID}}")
                }
            })
        }

    }

    /**
     * BottomNavigationBar的点击事件监听器实现类
     */
    private val onCheckedChangeListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.home_tab -> {
                    currentTab = 0
                    mDatabind.mainViewPager.currentItem = 0
                }
                R.id.party_tab -> {
                    checkLoginThen(1) {
                        currentTab = 1
                        mDatabind.mainViewPager.currentItem = 1
                    }
                }
                R.id.study_tab -> {
                    checkLoginThen(2) {
                        currentTab = 2
                        mDatabind.mainViewPager.currentItem = 2
                    }
                }
                R.id.mine_tab -> {
                    checkLoginThen(3) {
                        currentTab = 3
                        mDatabind.mainViewPager.currentItem = 3
                    }
                }
            }

            // Runs after every branch. When login is missing, checkLoginThen skips the action, so
            // currentTab keeps the previous tab and the pager stays on that page. For example, on
            // tab 0, tapping the mine tab while logged out keeps page 0, though the mine button
            // stays checked until onResume re-checks the button for currentTab.
            mDatabind.mainViewPager.currentItem = currentTab
        }

    /**
     * Runs the action only for a logged-in user; otherwise it drops the action and opens the login
     * screen, passing it checkTabPos.
     */
    private fun checkLoginThen(checkTabPos: Int, action: (() -> Unit)?) {
        if (UserManager.isLogin()) {
            action?.invoke()
        } else {
            Navigator.openLogin(this, checkTabPos)
        }
    }

    /**
     * 手动切换至指定的Tab
     */
    fun selectTab(checkTabPos: Int) {
        // currentTab is set before the button is checked, so if the tab listener fires and login
        // is missing, its final pager reset still lands on checkTabPos.
        currentTab = checkTabPos
        when (checkTabPos) {
            0 -> mDatabind.homeTab.isChecked = true
            1 -> mDatabind.partyTab.isChecked = true
            2 -> mDatabind.studyTab.isChecked = true
            3 -> mDatabind.mineTab.isChecked = true
            else -> mDatabind.homeTab.isChecked = true
        }
        mDatabind.mainViewPager.currentItem = currentTab
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls return this one; an intent without
        // a checkTabPos extra selects tab 0.
        setIntent(intent)

        intent?.let {
            val checkTabPos = it.getIntExtra("checkTabPos", 0)
            currentTab = checkTabPos
            selectTab(checkTabPos)
        }

    }

    /**
     * 两次按返回键退出App
     */
    override fun onBackPressed() {
        // Since lastBackPressTime starts at 0, the first press always shows the toast. Presses at
        // t=0 and t=1500 ms exit, while t=0 and t=2500 ms only show the toast again and restart
        // the 2000 ms window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        ToastUtil.log("MainActivity：onResume---")

        // Re-checks the button for currentTab, which puts the tab bar back in line with the pager
        // after a tab was tapped while logged out.
        when (currentTab) {
            0 -> mDatabind.homeTab.isChecked = true
            1 -> mDatabind.partyTab.isChecked = true
            2 -> mDatabind.studyTab.isChecked = true
            3 -> mDatabind.mineTab.isChecked = true
            else -> mDatabind.homeTab.isChecked = true
        }

        //极光推送
        if (UserManager.isLogin()) {
            val registrationID: String = JPushInterface.getRegistrationID(this)
            // Binds this device's registration id to the user on every resume while logged in; a
            // user with no stored info sends the id "0". The bindResult observer logs the outcome.
            viewModel.bindJPushRegistrationId(UserManager.getUserInfo()?.id ?: "0", registrationID)
        }
    }

    /**
     * 版本更新的对话框
     */
    private fun showUpdateDialog(versionInfo: VersionInfoBean) {
        UpdateDialog.Builder(this)
            .setVersionName("")
            .setHideCloseButton(versionInfo.isForce)
            .setContent(versionInfo.remark)
            .setDownloadUrl(versionInfo.downloadUrl)
            .show()
    }

    /**
     * 设置融云用户信息提供者
     */
    private fun registerUserInfoProvider(userInfo: UserInfo) {
        RongUserInfoManager.getInstance()
            .setUserInfoProvider(MainActivityUserInfoProvider(userInfo), true)
    }

    /**
     * Serves RongIM's user lookups from the single UserInfo captured when the provider was
     * registered.
     */
    class MainActivityUserInfoProvider(private val userInfo: UserInfo) :
        UserDataProvider.UserInfoProvider {
        override fun getUserInfo(userId: String?): io.rong.imlib.model.UserInfo? {
            ToastUtil.log("融云获取的用户信息:userId=$userId")

            // Answers only the logged-in user's id with its name and portrait; other ids get no answer.
            // The avatar URL is the server host prefixed to headportrait.
            if (userId != userInfo.id) return null
            val rongUserInfo = io.rong.imlib.model.UserInfo(userId, userInfo.name, Uri.parse("http://app-server.example" + userInfo.headportrait))
            // Puts the built profile into RongIM's user cache as well as returning it to the
            // caller.
            RongUserInfoManager.getInstance().refreshUserInfoCache(rongUserInfo)
            return rongUserInfo

        }
    }

    /**
     * 融云连接
     */
    private fun connectRongIM() {
        //退出登录
        RongIM.getInstance().logout()

        val user: UserInfo? = UserManager.getUserInfo()
        // Reconnects after the logout above, using the stored user's RongIM token, or null when no
        // user is stored. On success it fetches the user info, which the userInfo observer then
        // turns into the registered provider.
        RongIM.connect(user?.rongTotkn, object : RongIMClient.ConnectCallback() {
                override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus?) {  //消息数据库打开
                    ToastUtil.log("融云消息数据库打开 $databaseOpenStatus")
                }

                override fun onSuccess(userId: String?) {
                    ToastUtil.log("融云连接成功")
                    //获取用户信息
                    UserManager.getUserInfo()?.let {
                        viewModel.obtainUserInfo(it.id)
                    }
                }

                override fun onError(code: RongIMClient.ConnectionErrorCode?) {
                    ToastUtil.log("融云连接错误 $code")
                    if (code?.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) == true) {

                    }
                }
            })

    }
}
