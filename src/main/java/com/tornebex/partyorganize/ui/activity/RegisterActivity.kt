package com.tornebex.partyorganize.ui.activity

import android.os.Bundle
import app.network.state.Resource
import app.shared.core.util.JumpUtil
import app.util.UserManager
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.data.model.UserInfo
import com.tornebex.partyorganize.databinding.ActivityRegisterBinding
import com.tornebex.partyorganize.http.exception.AppException
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.viewmodel.LoginViewModel
import com.tornebex.partyorganize.viewmodel.handleResult

/**
 * Sign-in screen that also links to the personal, company and company-registration flows;
 * ClickProxy methods are bound from the layout.
 */
class RegisterActivity : BaseActivity<LoginViewModel, ActivityRegisterBinding>() {

    override fun createObserver() {
        // Every login Resource emitted while this activity is alive goes through
        // handleLoginResult.
        viewModel.loginResult.observe(this) { handleLoginResult(it) }
    }

    override fun initStatusBar() {
        e.j.a.a.k(this, 0, null)
        e.j.a.a.g(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.loginViewModel = viewModel
        // The layout calls these handlers through the binding, so renaming a method here also
        // requires a layout change.
        mDatabind.listener = ClickProxy()
    }

    override fun getLayoutId() = R.layout.activity_register

    inner class ClickProxy {
        fun onBackClick() {
            finish()
        }

        fun onPersonalClick() {
            // The flag is false for the personal flow and true for the company flow.
            JumpUtil.openRegister(this@RegisterActivity, false)
        }
        fun onCompanyClick() {
            JumpUtil.openRegister(this@RegisterActivity, true)
        }

        fun onRegisterCompanyClick(){
            JumpUtil.goActivity(this@RegisterActivity, RegisterCompanyActivity::class.java)
        }
    }

    private fun handleLoginResult(resultState: Resource<UserInfo>) {
        // On success the user is stored and marked logged in before MainActivity opens. This
        // activity then finishes so back does not return here. On failure the screen stays open.
        handleResult(
            resultState,
            onSuccess = { user: UserInfo ->
                UserManager.saveUser(user)
                UserManager.setLoggedIn(true)
                viewModel.saveUser(user)
                showSuccessDialog("登陆成功")
                JumpUtil.goActivity(this@RegisterActivity, MainActivity::class.java)
                finish()
            },
            onFailed = { error: AppException ->
                showErrorDialog(error.errorMsg)
            }
        )
    }
}
