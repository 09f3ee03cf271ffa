/*
 * Shows the registration choice screen, whose layout buttons call ClickProxy to open the personal
 * or company registration through Navigator or to start RegisterCompanyActivity. It also watches
 * the view model's loginResult. A success stores the user in UserManager and the view model, marks
 * the session logged in, shows a dialog and replaces this screen with MainActivity. An error shows
 * its message instead.
 */
package com.tornebex.partyorganize.ui.activity

import android.os.Bundle
import app.network.state.Resource
import app.util.Navigator
import app.util.UserManager
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.data.model.UserInfo
import com.tornebex.partyorganize.databinding.ActivityRegisterBinding
import com.tornebex.partyorganize.http.exception.AppException
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.viewmodel.LoginViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import app.statusbar.StatusBarUtil

/**
 * Chooses the registration flow: personal, manager or unit party member registration;
 * ClickProxy methods are bound from the layout.
 */
class RegisterActivity : BaseActivity<LoginViewModel, ActivityRegisterBinding>() {

    /**
     * Each value emitted by loginResult is passed to handleLoginResult, which splits it into
     * success and error branches.
     */
    override fun createObserver() {
        viewModel.loginResult.observe(this) { handleLoginResult(it) }
    }

    override fun initStatusBar() {
        StatusBarUtil.setTranslucent(this, 0, null)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The binding needs both the view model and the click proxy assigned before its layout
        // expressions can call them.
        mDatabind.loginViewModel = viewModel
        mDatabind.listener = ClickProxy()
    }

    override fun getLayoutId() = R.layout.activity_register

    inner class ClickProxy {
        fun onBackClick() {
            finish()
        }

        fun onPersonalClick() {
            // The boolean picks the flow: false here for personal, true in onCompanyClick for
            // company.
            Navigator.openRegister(this@RegisterActivity, false)
        }
        fun onCompanyClick() {
            Navigator.openRegister(this@RegisterActivity, true)
        }

        fun onRegisterCompanyClick(){
            Navigator.startActivity(this@RegisterActivity, RegisterCompanyActivity::class.java)
        }
    }

    private fun handleLoginResult(resultState: Resource<UserInfo>) {
        // UserManager is updated before MainActivity starts, so the main screen already sees a
        // logged-in user, and finish removes this screen from the back stack.
        parseState(
            resultState,
            onSuccess = { user: UserInfo ->
                UserManager.saveUserInfo(user)
                UserManager.setLogin(true)
                viewModel.saveUser(user)
                showSuccessDialog("登陆成功")
                Navigator.startActivity(this@RegisterActivity, MainActivity::class.java)
                finish()
            },
            onError = { error: AppException ->
                showErrorDialog(error.errorMsg)
            }
        )
    }
}
