/*
 * Callbacks for the message dialog's cancel and confirm buttons, each given the dialog.
 */
package app.ui.dialog.sheet

import com.jason.mvvm.base.dialog.BaseDialog

interface MessageListener {
    /**
     * 点击取消按钮
     */
    fun onCancel(dialog: BaseDialog?)

    /**
     * 点击确定按钮
     */
    fun onConfirm(dialog: BaseDialog?)
}
