package app.ui.dialog.sheet

import androidx.fragment.app.FragmentActivity
import com.tornebex.partyorganize.widget.dialog.ToastDialog

/**
 * ToastDialogBuilder(activity).type(ToastDialog.Type.FINISH).message("…").show(): a message box
 * with an icon that closes itself after about two seconds.
 */
class ToastDialogBuilder(private val activity: FragmentActivity) {
    private var type = ToastDialog.Type.FINISH
    private var message: CharSequence = ""

    fun type(type: ToastDialog.Type): ToastDialogBuilder {
        this.type = type
        return this
    }

    fun message(message: CharSequence): ToastDialogBuilder {
        this.message = message
        return this
    }

    /**
     * Returns null, and shows nothing, when the activity is already finishing.
     */
    fun show(): ToastDialog? {
        if (activity.isFinishing || activity.isDestroyed) {
            return null
        }
        val dialog = ToastDialog(activity, type, message)
        dialog.show()
        return dialog
    }
}
