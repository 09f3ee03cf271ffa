/*
 * Callbacks for the image sheet's close button and for taps on its grid items, each given the
 * dialog.
 */
package app.ui.dialog.sheet

import android.view.View
import com.jason.mvvm.base.dialog.BaseDialog

interface ImageSheetListener {
    /**
     * 关闭按钮被点击
     */
    fun onClose(dialog: BaseDialog?)

    /**
     * 列表Item被点击
     */
    fun onItemClick(dialog: BaseDialog?, view: View?, position: Int)
}
