/*
 * Builds a scale-animated message dialog with a title, a message, and cancel and confirm buttons.
 * The setters write straight into the inflated views and return the builder, so they can be
 * chained before create(). create() refuses to build when the message text is empty, so setMessage
 * or setLinkableMessage must run first. A tap on either button dismisses the dialog when
 * autoDismiss is set and then calls onCancel or onConfirm on the MessageListener, if one exists.
 */
package app.ui.dialog.sheet

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.R
import app.util.LinkUtils
import com.jason.mvvm.base.dialog.BaseDialog
import com.jason.mvvm.base.dialog.DialogAnim

class MessageDialog(activity: FragmentActivity) :
    BaseDialog.Builder<MessageDialog>(activity), View.OnClickListener {
    private val titleView: TextView
    private val messageView: TextView
    private val cancelView: TextView
    private val dividerView: View
    private val confirmView: TextView
    private var listener: MessageListener? = null
    private var autoDismiss = true

    init {
        setLayout(R.layout.layout_message_dialog)
        setAnimStyle(DialogAnim.ANIM_SCALE)

        titleView = findViewById(R.id.tv_message_title)
        messageView = findViewById(R.id.tv_message_message)
        cancelView = findViewById(R.id.tv_message_cancel)
        dividerView = findViewById(R.id.v_message_line)
        confirmView = findViewById(R.id.tv_message_confirm)

        cancelView.setOnClickListener(this)
        confirmView.setOnClickListener(this)
    }

    /**
     * 设置标题
     *
     * @param title 标题字符串
     */
    fun setTitle(title: CharSequence): MessageDialog {
        titleView.text = title
        return this
    }

    /**
     * 设置内容
     *
     * @param message 内容字符串
     */
    fun setMessage(message: CharSequence): MessageDialog {
        messageView.text = message
        return this
    }


    /**
     * 设置可点击的内容
     *
     * @param message 内容字符串
     */
    fun setLinkableMessage(message: CharSequence): MessageDialog {
        messageView.text = message
        // The movement method makes link spans in the message react to taps; setMessage leaves it
        // unset.
        messageView.setMovementMethod(LinkUtils.movementMethod())
        return this
    }

    /**
     * 设置取消
     *
     * @param cancel 取消字符串
     */
    fun setCancelText(cancel: CharSequence): MessageDialog {
        cancelView.text = cancel
        // An empty cancel text hides the divider next to the buttons; any non-empty text shows it
        // again.
        dividerView.visibility =
            if (cancel.toString().isEmpty()) View.GONE else View.VISIBLE
        return this
    }

    /**
     * 设置确定
     *
     * @param confirm 确定字符串
     */
    fun setConfirmText(confirm: CharSequence): MessageDialog {
        confirmView.text = confirm
        return this
    }


    /**
     * 设置回调监听
     *
     * @param listener 回调监听
     */
    fun setListener(listener: MessageListener?): MessageDialog {
        this.listener = listener
        return this
    }

    override fun create(): BaseDialog {
        // The text is checked when create() runs, so a message set later has no effect on this
        // check.
        if (messageView.text.toString().isEmpty()) {
            throw IllegalArgumentException("Dialog message not null")
        }
        return super.create()
    }

    /**
     * Dismissal comes first, so the listener sees a closed dialog, and the dialog still closes
     * when no listener is set.
     */
    override fun onClick(v: View) {
        if (autoDismiss) {
            dismiss()
        }
        if (listener == null) return
        // Only the two buttons use this handler, so a view that is neither button triggers no
        // callback.
        if (v === confirmView) {
            listener!!.onConfirm(dialog)
        } else if (v === cancelView && listener != null) {
            listener!!.onCancel(dialog)
        }
    }
}
