/*
 * The fragment counterpart of the activity base: it gives data-bound fragments the same app-scoped
 * view models, toast, warning dialog and reusable loading dialog. View models are looked up
 * through the host activity's application, so they resolve only while the fragment is attached.
 * The dialogs use the host activity held by the base class as their context.
 */
package com.tornebex.partyorganize.base

import android.view.Gravity
import androidx.databinding.ViewDataBinding
import app.ui.dialog.sheet.LoadingDialogBuilder
import app.ui.dialog.sheet.ToastDialogBuilder
import com.tornebex.partyorganize.viewmodel.EventViewModel
import com.tornebex.partyorganize.viewmodel.SharedViewModel
import com.tornebex.partyorganize.widget.dialog.ToastDialog
import com.hjq.toast.ToastUtils
import com.hjq.toast.style.BlackToastStyle
import com.jason.mvvm.base.BaseApp
import com.jason.mvvm.base.dialog.BaseDialog
import com.jason.mvvm.base.fragment.BaseVmDbFragment
import com.jason.mvvm.base.viewmodel.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    /**
     * Built once on the first showLoading call, then shown and dismissed again on later calls.
     */
    protected var loadingDialog: BaseDialog? = null

    private val sharedViewModelLazy: Lazy<SharedViewModel> = lazy {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // first access must come while it has a host activity.
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(SharedViewModel::class.java)
    }
    /**
     * Read lazily; the first access triggers the lookup above, and a non-BaseApp application
     * causes NullPointerException.
     */
    protected val sharedViewModel: SharedViewModel get() = sharedViewModelLazy.value

    private val eventViewModelLazy = lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        // Same attachment and BaseApp rules as the SharedViewModel lookup.
        app.getAppViewModelProvider().get(EventViewModel::class.java)
    }
    val eventViewModel: EventViewModel get() = eventViewModelLazy.value

    /**
     * 初始化数据观察者
     */
    override fun createObserver() {

    }

    fun showToastMessage(message: String) {
        // Same style and gravity setup as the activity's toast, applied again on every call.
        ToastUtils.setStyle(BlackToastStyle())
        ToastUtils.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 200)
        ToastUtils.show(message)
    }

    fun showWarnDialog(message: String) {
        ToastDialogBuilder(mActivity)
            .type(ToastDialog.Type.WARN)
            .message(message)
            .show()
    }

    override fun showLoading(message: String) {
        // As in the activity, only the first message is used; later calls show the dialog already
        // built.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogBuilder(mActivity)
                .message(message)
                .cancelable(true)
                .build()
        }

        loadingDialog?.show()
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
