/*
 * Shows the installed version name and lets the user open the privacy policy or user agreement in
 * a web page, or ask for an update check. The check button calls obtainVersionInfo on the shared
 * main view model. The observer registered in createObserver receives the result and passes it
 * through parseState, which leads to either the update dialog or a toast.
 */
package com.tornebex.partyorganize.ui.activity

import android.os.Bundle
import android.view.View
import app.network.state.Resource
import app.util.AppInfoUtil
import app.util.Navigator
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.data.model.VersionInfoBean
import com.tornebex.partyorganize.databinding.ActivityAboutUsBinding
import com.tornebex.partyorganize.viewmodel.parseState
import com.tornebex.partyorganize.widget.dialog.UpdateDialog
import com.jason.mvvm.base.viewmodel.BaseViewModel

class AboutUsActivity : BaseActivity<BaseViewModel, ActivityAboutUsBinding>() {

    override fun createObserver() {
        super.createObserver()
        // Each emission of versionInfo goes to onVersionResult, including the result of a check
        // started from the button.
        mainViewModel.versionInfo.observe(this, { onVersionResult(it) })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.backButton.setOnClickListener { onBackClicked(it) }
        // 标题文字资源
        mDatabind.toolbar.titleText.setText(2131821310)
        mDatabind.setClick(ClickHandler())

        mDatabind.tvVersion.text = String.format("当前版本v%s", AppInfoUtil.getVersionName(this))
    }

    /**
     * Passed to the data binding so the layout's click attributes call these methods; it is an
     * inner class so it can reach the activity's view model and context.
     */
    inner class ClickHandler {
        fun checkUpdate() {
            mainViewModel.obtainVersionInfo()
        }

        fun openPrivacyPolicy() {
            Navigator.openWeb(this@AboutUsActivity, "隐私政策", "http://portal.example/applogin/ysxy")
        }

        fun openUserAgreement() {
            Navigator.openWeb(this@AboutUsActivity, "用户协议", "http://portal.example/applogin/yhxy")
        }
    }

    /** 版本检查结果：有新版本时弹出更新框，否则提示已是最新版 */
    private fun onVersionResult(result: Resource<VersionInfoBean>) {
        parseState(result, { versionBean ->
            if (versionBean.versionCode > AppInfoUtil.getVersionCode(this)) {
                showUpdateDialog(versionBean)
            } else {
                showToastMessage("已是最新版~")
            }
        }, {
            showToastMessage(it.errorMsg)
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_about_us

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun showUpdateDialog(bean: VersionInfoBean) {
        UpdateDialog.Builder(this)
            .setVersionName("")
            .setHideCloseButton(bean.isForce)
            .setContent(bean.remark)
            .setDownloadUrl(bean.downloadUrl)
            .show()
    }

}
