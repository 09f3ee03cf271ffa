/*
 * Builds a single-field input dialog on the BaseDialog builder. init looks up the title, the field
 * and the two buttons and sends both buttons to this one click handler. Each setter fills a view
 * or a flag and returns the builder, so calls chain. When autoDismiss is set, onClick dismisses
 * before calling back, so the callback gets a dialog that is already closing; when it is cleared,
 * the dialog stays open and the callback must close it. The confirmed text is trimmed, so input
 * made only of spaces arrives as an empty string.
 */
package support.party.app.ui.dialog

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jason.mvvm.base.dialog.BaseDialog
import com.tornebex.partyorganize.R

/**
 * A title, one text field and two buttons. By default both buttons dismiss the dialog before the
 * callback runs; with setAutoDismiss(false) the callback has to dismiss it.
 */
class InputDialog(activity: FragmentActivity) :
    BaseDialog.Builder<InputDialog>(activity), View.OnClickListener {
    private val titleView: TextView
    private val inputView: EditText
    private val cancelView: TextView
    private val confirmView: TextView
    private var callback: InputCallback? = null
    private var autoDismiss = true

    init {
        setLayout(R.layout.dialog_input)
        titleView = findViewById(R.id.input_title)
        inputView = findViewById(R.id.input_text)
        cancelView = findViewById(R.id.input_cancel)
        confirmView = findViewById(R.id.input_confirm)

        cancelView.setOnClickListener(this)
        confirmView.setOnClickListener(this)
    }

    fun setTitle(title: CharSequence): InputDialog {
        titleView.text = title
        return this
    }

    fun setHint(hint: CharSequence): InputDialog {
        inputView.hint = hint
        return this
    }

    fun setPositiveText(text: CharSequence): InputDialog {
        confirmView.text = text
        return this
    }

    fun setNegativeText(text: CharSequence): InputDialog {
        cancelView.text = text
        return this
    }

    fun setAutoDismiss(autoDismiss: Boolean): InputDialog {
        this.autoDismiss = autoDismiss
        return this
    }

    fun setCallback(callback: InputCallback?): InputDialog {
        this.callback = callback
        return this
    }

    override fun onClick(v: View) {
        // Dismissing comes first, so a callback that opens another dialog is not covered by this
        // one.
        if (autoDismiss) {
            dismiss()
        }
        // Identity comparison picks which button was tapped; with no callback set, a click only
        // dismisses.
        if (v === confirmView) {
            callback?.onConfirm(dialog, inputView.text?.toString()?.trim())
        } else if (v === cancelView) {
            callback?.onCancel(dialog)
        }
    }
}
