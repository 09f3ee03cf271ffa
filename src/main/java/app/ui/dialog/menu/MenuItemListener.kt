/*
 * Receives a menu row tap with its dialog, row view and index.
 */
package app.ui.dialog.menu

import android.view.View
import app.base.dialog.CommonDialog

interface MenuItemListener {
    /**
     * 选项被点击
     */
    fun onItemClick(dialog: CommonDialog?, view: View?, position: Int)
}
