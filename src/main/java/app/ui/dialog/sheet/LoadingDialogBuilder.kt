package app.ui.dialog.sheet

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.R
import com.jason.mvvm.base.dialog.BaseDialog

/**
 * LoadingDialogBuilder(activity).message("…").cancelable(true).build(): a spinner with an optional
 * line of text. The caller shows and dismisses the returned dialog.
 */
class LoadingDialogBuilder(activity: FragmentActivity) :
    BaseDialog.Builder<LoadingDialogBuilder>(activity) {
    private val messageView: TextView

    init {
        setLayout(R.layout.dialog_loading)
        val root: View = findViewById(R.id.loading_root)
        root.background = GradientDrawable().apply {
            setColor(0xCC000000.toInt())
            cornerRadius = 8 * activity.resources.displayMetrics.density
        }
        messageView = findViewById(R.id.loading_message)
    }

    /**
     * An empty message hides the text line.
     */
    fun message(message: CharSequence): LoadingDialogBuilder {
        messageView.text = message
        messageView.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        return this
    }

    /**
     * Whether Back closes the dialog; a touch outside never does.
     */
    fun cancelable(cancelable: Boolean): LoadingDialogBuilder {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(false)
        return this
    }

    fun build(): BaseDialog = create()
}
