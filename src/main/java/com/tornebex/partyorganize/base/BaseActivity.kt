/*
 * A shared base for the app's data-bound activities: it supplies activity-scoped and app-scoped
 * view models, status bar setup, toast and dialog helpers, and a reusable loading dialog. When the
 * app returns to the foreground with a logged-in user, it asks mainViewModel for that user's info.
 * The observer registered in createObserver then stores the result in UserManager. The avatar
 * helpers resolve a portrait per group or contact and record it in AvatarCache for later lookup.
 */
package com.tornebex.partyorganize.base

import android.net.Uri
import android.os.Build
import android.view.Gravity
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.ui.dialog.sheet.LoadingDialogBuilder
import app.ui.dialog.sheet.ToastDialogBuilder
import app.util.AvatarCache
import app.util.AvatarHelper
import app.util.UserManager
import com.tornebex.partyorganize.data.model.ContactsListBean
import com.tornebex.partyorganize.data.model.GroupAllBean
import com.tornebex.partyorganize.viewmodel.EventViewModel
import com.tornebex.partyorganize.viewmodel.MainViewModel
import com.tornebex.partyorganize.viewmodel.SharedViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import com.tornebex.partyorganize.widget.dialog.ToastDialog
import com.hjq.toast.ToastUtils
import com.hjq.toast.style.BlackToastStyle
import com.jason.mvvm.base.BaseApp
import com.jason.mvvm.base.activity.BaseVmDbActivity
import com.jason.mvvm.base.dialog.BaseDialog
import com.jason.mvvm.base.viewmodel.BaseViewModel
import com.jason.mvvm.util.NetworkUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.kit.common.ext.ToastUtil
import app.statusbar.StatusBarUtil

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    /**
     * Created on the first showLoading call and reused after that, so subclasses that replace it
     * take over what showLoading shows and dismisses.
     */
    protected var loadingDialog: BaseDialog? = null

    /**
     * 是否是Android10
     */
    private val isAndroid10 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isAndroid10() = isAndroid10

    /**
     * Resolved on first access rather than at construction, so application is read only once the
     * activity is attached; if the application is not a BaseApp, the first access throws
     * NullPointerException.
     */
    private val sharedViewModelLazy: Lazy<SharedViewModel> = lazy {
        val app = application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(SharedViewModel::class.java)
    }
    protected val sharedViewModel: SharedViewModel get() = sharedViewModelLazy.value

    /**
     * Same lazy lookup and failure rule as sharedViewModelLazy, but it resolves EventViewModel
     * from the application's provider.
     */
    private val eventViewModelLazy = lazy {
        val app = application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(EventViewModel::class.java)
    }
    val eventViewModel: EventViewModel get() = eventViewModelLazy.value

    /**
     * Scoped to this activity, unlike the two app-provider view models above; createObserver and
     * onForegroundChanged both rely on it.
     */
    val mainViewModel: MainViewModel by viewModels()

    /**
     * The state is read again before each check, so if an earlier finish call changes the state, a
     * later branch can still run; a null layout is ignored.
     */
    fun finishRefreshAndLoad(refreshLayout: RefreshLayout?) {
        if (refreshLayout == null) {
            return
        }
        // Idle state: both refresh and load-more are closed, which covers a refresh or load-more
        // that has not yet changed the state.
        if (refreshLayout.state == RefreshState.None) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
        if (refreshLayout.state == RefreshState.Refreshing) {
            refreshLayout.finishRefresh()
        }
        if (refreshLayout.state == RefreshState.Loading) {
            refreshLayout.finishLoadMore()
        }
    }

    override fun initStatusBar() {
        // The color is applied before translucency is set; alpha 0 is passed with white.
        setStatusBarColor(ContextCompat.getColor(this, android.R.color.white), 0)
        StatusBarUtil.setTranslucentStatus(this)
    }

    /**
     * Open so subclasses can change the color; alpha is limited to the range 0 to 255.
     */
    open fun setStatusBarColor(@ColorInt color: Int, @IntRange(from = 0, to = 255) statusBarAlpha: Int) {
        StatusBarUtil.setColor(this, color, statusBarAlpha)
    }

    fun showToastRes(@StringRes message: Int) {
        showToastMessage(getString(message))
    }

    fun showToastMessage(message: String) {
        // Style and gravity are set again on every call, just before the message is shown, raised
        // 200 from the bottom edge.
        ToastUtils.setStyle(BlackToastStyle())
        ToastUtils.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 200)
        ToastUtils.show(message)
    }

    fun showErrorDialog(message: String) {
        ToastDialogBuilder(this)
            .type(ToastDialog.Type.ERROR)
            .message(message)
            .show()
    }

    fun showSuccessDialog(message: String) {
        ToastDialogBuilder(this)
            .type(ToastDialog.Type.FINISH)
            .message(message)
            .show()
    }

    fun showWarnDialog(message: String) {
        ToastDialogBuilder(this)
            .type(ToastDialog.Type.WARN)
            .message(message)
            .show()
    }

    /**
     * The message is used only when the dialog is first built; later calls with a different
     * message reuse the existing dialog as it is.
     */
    override fun showLoading(message: String) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogBuilder(this)
                .message(message)
                .cancelable(true)
                .build()
        }
        loadingDialog?.show()
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onForegroundChanged(isForeground: Boolean) {
        super.onForegroundChanged(isForeground)
        // 打印框架里记录的应用前后台切换情况
        ToastUtil.log("是否在前台：${isForeground}")
        // On returning to the foreground with a logged-in user, the user info is fetched again.
        // The observer in createObserver saves the result.
        if (isForeground) {
            if (UserManager.isLogin()) {
                val currentUser = UserManager.getUserInfo()
                // A logged-in state with no stored user info sends no request.
                if (currentUser != null) {
                    mainViewModel.obtainUserInfo(currentUser.id)
                }
            }
        }

    }

    /**
     * 初始化数据观察者
     */
    override fun createObserver() {
        mainViewModel.userInfo.observe(this) {
            // Only the success branch is handled, so a failed fetch leaves the saved user info
            // unchanged.
            parseState(
                it,
                onSuccess = { resp ->
                    UserManager.saveUserInfo(resp)
                }
            )
        }

    }

    override fun onNetworkStateChanged(netState: NetworkUtil.NetworkType) {
        super.onNetworkStateChanged(netState)
        // 打印框架里记录的网络状态变化
        ToastUtil.log("网络状态：${netState}")
    }

    /**
     * For each group, the generated default avatar is paired with the group id and its name, or an
     * empty name when null, and saved to AvatarCache.
     */
    fun generateGroupAvatars(groupInfo: MutableList<GroupAllBean>) {
        repeat(groupInfo.size) {
            // 群头像始终使用生成的默认头像
            val portrait = "".ifEmpty {
                AvatarHelper.generateDefaultAvatar(
                    this, groupInfo[it].id, groupInfo[it].name ?: ""
                )

            }
            AvatarCache.saveGroupAvatar(
                groupInfo[it].id,
                groupInfo[it].name ?: "",
                Uri.parse("http://pictures.example" + portrait)
            )
        }
    }

    fun generateContactAvatars(userInfo: List<ContactsListBean>) {
        repeat(userInfo.size) {
            // A null or empty headportrait falls back to a generated default avatar from the
            // contact's id and name; otherwise the given value is kept as is.
            val headportrait = userInfo[it].headportrait.let { t ->
                if (t.isNullOrEmpty()) {
                    AvatarHelper.generateDefaultAvatar(
                        this, userInfo[it].id, userInfo[it].name ?: ""
                    )
                } else {
                    t
                }
            }
            // The chosen value is appended to a fixed prefix to build the Uri; for example, a
            // contact with no portrait is stored under the prefix plus its generated default
            // value.
            AvatarCache.saveContactAvatar(
                userInfo[it].id,
                userInfo[it].name ?: "",
                Uri.parse("http://pictures.example" + headportrait)
            )
        }
    }

}
