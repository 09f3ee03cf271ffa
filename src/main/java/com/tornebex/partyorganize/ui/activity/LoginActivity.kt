/*
 * Runs the sign-in screen. initView reads a target position from the intent, then binds the view
 * model and a click handler to the layout so edits and taps reach the view model. login() sends a
 * request only when both fields are non-empty. createObserver handles the result. On success it
 * marks the user logged in, saves the user, posts the target position, opens the main screen at
 * that position and finishes. On failure it shows the error message in a dialog.
 */
package com.tornebex.partyorganize.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.CompoundButton
import app.statusbar.StatusBarUtil
import app.util.Navigator
import app.util.UserManager
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.databinding.ActivityLoginBinding
import com.tornebex.partyorganize.viewmodel.LoginViewModel
import com.tornebex.partyorganize.viewmodel.parseState

class LoginActivity : BaseActivity<LoginViewModel,ActivityLoginBinding>() {
    private var targetPosition: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_login
    override fun initView(savedInstanceState: Bundle?) {
        // Stays 0 when the intent has no such extra, so a successful login then opens the main
        // screen at position 0.
        targetPosition = intent.getIntExtra("target_position", targetPosition)

        mDatabind.viewModel = viewModel
        mDatabind.listener = LoginClickHandler()
    }

    inner class LoginClickHandler {
        /**
         * This is a property so the layout binding can attach it to the remember-password toggle,
         * and each toggle state is copied into the view model.
         */
        var onPsdCheckedChangeListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener(
            ::onPsdCheckedChanged
        )

        private fun onPsdCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            viewModel.rememberPassword.set(isChecked)
        }

        fun onBackClick(){
            finish()
        }

        fun clearAccount(){
            viewModel.username.set("")
        }

        fun clearPassword(){
            viewModel.password.set("")
        }


        fun forgetPassword() {
            Navigator.openWeb(this@LoginActivity, "忘记密码","http://party-portal.example/applogin/wjmm")
        }

        fun login() {
             // The username is checked first, so when both fields are empty only the account
             // prompt appears and no request is sent.
             if (viewModel.username.get().isEmpty()) {
                showToastMessage("请输入账号")
            } else if (viewModel.password.get().isEmpty()) {
                showToastMessage("请输入密码")
            } else {
               viewModel.login(username = viewModel.username.get(), password = viewModel.password.get())
            }
        }

        fun toRegister() {
            Navigator.startActivity(this@LoginActivity,RegisterActivity::class.java)
        }

    }

    override fun createObserver() {
        //登录
        viewModel.loginResult.observe(this){
            parseState(it,{ userInfo ->
                UserManager.setLogin(true)
                viewModel.saveUser(userInfo)
                showSuccessDialog("登陆成功")
                // The same position goes to the shared event and to openMain, so observers of the
                // event and the new main screen receive the same value.
                eventViewModel.loginSuccessEvent.postValue(targetPosition)
                Navigator.openMain(this@LoginActivity, targetPosition)
                finish()
            },{
                showErrorDialog(it.errorMsg)
            })
        }
    }
    override fun initStatusBar() {
        StatusBarUtil.setTranslucent(this, Color.TRANSPARENT, null)
        StatusBarUtil.setLightMode(this)
    }
}
