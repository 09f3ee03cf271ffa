package support.party.app.ui.dialog

import com.jason.mvvm.base.dialog.BaseDialog

/**
 * Button callbacks of InputDialog. With auto-dismiss off the dialog is still open, and the
 * callback decides when to dismiss it.
 */
interface InputCallback {
    /**
     * 点击取消按钮
     */
    fun onCancel(dialog: BaseDialog?)

    /**
     * 点击确定按钮，text 为输入框中的文字
     */
    fun onConfirm(dialog: BaseDialog?, text: String?)
}
