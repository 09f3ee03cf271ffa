/*
 * Acts as the launch gate. After a one-second delay it either moves straight on, or first asks the
 * user to accept the terms in a consent dialog. When agreement is already stored or just given,
 * finishAgreement posts agreementAcceptedEvent and navigateToNextScreen routes to GuideActivity or
 * MainActivity. Cancelling the dialog closes the activity and stores nothing. A launch that only
 * resurfaces an existing task finishes at once, without any of these steps.
 */
package com.tornebex.partyorganize.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ui.dialog.sheet.MessageDialog
import app.ui.dialog.sheet.MessageListener
import app.util.Navigator
import app.util.SpanUtils
import app.util.UserManager
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.databinding.ActivityWelcomeBinding
import com.tornebex.partyorganize.ui.MainActivity
import com.jason.mvvm.base.dialog.BaseDialog
import com.jason.mvvm.base.viewmodel.BaseViewModel
import com.jason.mvvm.util.NetworkUtil
import app.statusbar.StatusBarUtil

class WelcomeActivity : BaseActivity<BaseViewModel, ActivityWelcomeBinding>() {
    var permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * The target depends on UserManager's first-launch flag. The activity then finishes so Back
     * does not return here. The fade pair replaces the default animation for the start and finish
     * just requested.
     */
    fun navigateToNextScreen() {
        if (UserManager.isFirstLaunch()) {
            Navigator.startActivity(this, GuideActivity::class.java)
        } else {
            Navigator.startActivity(this, MainActivity::class.java)
        }
        finish()
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * Each of the two tappable phrases is an AgreementClick span, with type 1 or 2. Back and
     * outside touches are disabled, so the dialog only closes through one of its two buttons.
     */
    fun showAgreementDialog() {
        val dialog = MessageDialog(this)
            .setTitle("用户协议和隐私政策")
            .setLinkableMessage(
                SpanUtils.create("请您务必审慎阅读、充分理解")
                    .append("《用户协议》")
                    .setClickSpan(AgreementClick(1))
                    .setForegroundColor(Color.parseColor("#FF2296FF"))
                    .append("《隐私政策》")
                    .setClickSpan(AgreementClick(2))
                    .setForegroundColor(Color.parseColor("#FF2296FF"))
                    .append("各条款，包括但不限于：为了向您提供即时通讯、内容分享等服务，我们需要收集您的设备信息、操作日志等个人信息。您可以在“设置-关于我们”中查看、变更、删除个人信息并管理您的授权。阅读后如表示同意，请点击“同意”开始接受我们的服务。")
                    .build()
            )
            .setConfirmText(SpanUtils.create("同意") .setForegroundColor(Color.parseColor("#FF2296FF")).build())
            .setCancelText(SpanUtils.create("暂不使用") .setForegroundColor(Color.parseColor("#FF2B2B2B")).build())
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setListener(object : MessageListener {
                override fun onCancel(dialog: BaseDialog?) {
                    finish()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    // The flag is stored before leaving, so the isAgreed check in initView skips
                    // this dialog on later launches.
                    UserManager.setAgreed(true)
                    finishAgreement()
                }
            })
        dialog.show()
    }

    /**
     * Both a stored agreement and a fresh confirm lead here. The event goes through the base
     * class's eventViewModel with postValue, so observers receive it on the main thread;
     * navigation follows.
     */
    private fun finishAgreement() {
        eventViewModel.agreementAcceptedEvent.postValue(true)
        navigateToNextScreen()
    }

    override fun initStatusBar() {
        StatusBarUtil.setTranslucent(this, 0, null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //已被带到前台时直接关闭
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            // Returning here also skips the delayed check below. A resurfaced task therefore
            // neither navigates again nor shows the dialog.
            return
        }

        //延迟后检查是否已同意协议
        mDatabind.imageView.postDelayed({
            // Runs 1000 ms after initView, unless Back has finished the screen meanwhile.
            if (isFinishing) return@postDelayed
            // Agreement already stored goes straight on; otherwise the dialog's buttons decide.
            if (UserManager.isAgreed()) {
                finishAgreement()
            } else {
                showAgreementDialog()
            }
        }, 1000)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun onNetworkStateChanged(netState: NetworkUtil.NetworkType) {
        super.onNetworkStateChanged(netState)
    }

    /**
     * 超链接点击事件类
     */
    inner class AgreementClick(private val type: Int) : ClickableSpan() {
        /**
         * Type 1 opens the user agreement page, and any other value, including 2, opens the
         * privacy policy page. Each page's title and address are passed to Navigator.openWeb.
         */
        override fun onClick(widget: View) {
            if (type == 1) {
                Navigator.openWeb(
                    this@WelcomeActivity,
                    "用户协议",
                    "http://portal.example/applogin/yhxy"
                )
            } else {
                Navigator.openWeb(
                    this@WelcomeActivity,
                    "隐私政策",
                    "http://portal.example/applogin/ysxy"
                )
            }
        }

        /**
         * super runs first, so its default link color and underline are then replaced by the
         * dialog's link color and no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#FF2296FF")
            ds.isUnderlineText = false
        }
    }

}
