/*
 * Builds a popup menu dialog whose rows are created from a list of items collected before the
 * dialog is created. addItem and addItemWithIcon only append MenuItem values to a list. create()
 * then turns each value into a tappable text row followed by a thin divider and hands off to the
 * CommonDialog builder. The listener and the autoDismiss flag are read when a row is tapped, not
 * when it is built, so setting them after create() still changes later taps. Rows are built only
 * by create(), so every item must be added before it runs.
 */
package app.ui.dialog.menu

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.R
import app.base.dialog.CommonDialog
import app.util.DisplayUtil

class MenuDialog(activity: FragmentActivity) : CommonDialog.Builder<MenuDialog>(activity), View.OnClickListener {
    /**
     * Holds the generated rows and dividers; its height is chosen in create() from the number of
     * items.
     */
    private val container: LinearLayout
    /**
     * Insertion order here is the position later passed to onItemClick.
     */
    private val items = mutableListOf<MenuItem>()
    private var listener: MenuItemListener? = null
    private var autoDismiss = true

    init {
        setLayout(R.layout.layout_menu_list)
        container = findViewById(R.id.layout_dynamic)
    }

    /**
     * Dismisses when autoDismiss is set; the menu rows use their own click lambdas built in
     * create().
     */
    override fun onClick(v: View) {
        if (autoDismiss) {
            dismiss()
        }
    }

    override fun create(): CommonDialog {
        // With no items nothing is added, and the dialog is created from the bare layout.
        if (items.size == 0) {
            return super.create()
        }

        val typedValue = TypedValue()

        val theme = context.theme

        // Resolves the theme's selectable-item background attribute to a resource id, which is
        // then styled so index 0 yields the ripple or press drawable.
        theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)

        val attrs = intArrayOf(android.R.attr.selectableItemBackground)

        val typedArray = context.theme.obtainStyledAttributes(typedValue.resourceId, attrs)

        // More than four items caps the list at one third of the screen height, for example 800 px
        // on a 2400 px screen; four or fewer wrap their content.
        if (items.size > 4) {
            container.layoutParams.height = screenHeight / 3
        } else {
            container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        var index = 0
        for (item in items) {
            val textView = AppCompatTextView(context)
            textView.text = item.title
            textView.textSize = 15f
            textView.setTextColor(item.colorInt)
            // An icon sits at the start side with a 10 dp gap before the text; rows without an
            // icon are centred instead.
            if (item.icon != null) {
                textView.compoundDrawablePadding = DisplayUtil.dp2px(context, 10)
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null)
            } else {
                textView.gravity = Gravity.CENTER
            }
            // Read once per row so each TextView is given its own background from the typed array.
            textView.background = typedArray.getDrawable(0)

            // The first row gets 20 dp top padding instead of 16 dp; the end padding is 0 on every
            // row.
            if (index == 0) {
                textView.setPadding(
                    DisplayUtil.dp2px(context, 12),
                    DisplayUtil.dp2px(
                        context,
                        20
                    ),
                    0, DisplayUtil.dp2px(context, 16)
                )
            } else {
                textView.setPadding(
                    DisplayUtil.dp2px(context, 12),
                    DisplayUtil.dp2px(
                        context,
                        16
                    ),
                    0, DisplayUtil.dp2px(context, 16)
                )
            }
            // Copies the loop counter, because a lambda capturing the mutable index would see its
            // final value and report the same position for every row.
            val position = index
            textView.setOnClickListener {
                // Dismissal happens before the listener runs, so the callback receives an already
                // dismissed dialog when autoDismiss is on.
                if (autoDismiss) {
                    dismiss()
                }
                listener?.onItemClick(dialog, textView, position)
            }
            container.addView(textView)
            // Each row, including the last, is followed by a 1 px divider wrapped in a
            // FrameLayout.
            val layout = FrameLayout(context)
            val view = View(context)
            view.setBackgroundColor(Color.parseColor("#FFECECEC"))
            layout.addView(view)
            // addView has already given the view layout params, which is why its size is set after
            // adding rather than before.
            view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams.height = 1
            container.addView(layout)

            index++
        }
        // Recycled only after the loop because every row reads its background from the typed
        // array.
        typedArray.recycle()

        return super.create()
    }

    /**
     * 添加一个Item
     *
     * @param title 标题
     */
    fun addItem(title: String, @DrawableRes iconResId: Int, @ColorInt color: Int): MenuDialog {
        // A resource id of 0 or less is treated as no icon.
        if (iconResId > 0) {
            addItemWithIcon(
                title, ContextCompat.getDrawable(context, iconResId),
                color
            )
        } else {
            addItemWithIcon(title, null, color)
        }
        return this
    }


    /**
     * 添加带图片的一个Item
     *
     * @param text     标题
     * @param drawable 图片
     */
    fun addItemWithIcon(
        text: String,
        drawable: Drawable?,
        @ColorInt color: Int
    ): MenuDialog {
        // Items are appended without checking for duplicates, so equal items appear as separate
        // rows.
        items.add(
            MenuItem(
                text, drawable,
                color
            )
        )
        return this
    }

    private val screenHeight: Int
        get() {
            // Casts the context to Activity and reads the default display's metrics on every
            // access.
            val outMetrics = DisplayMetrics()
            (context as Activity)
                .windowManager
                .defaultDisplay.getMetrics(outMetrics)

            return outMetrics.heightPixels
        }

    /**
     * 设置回调监听
     *
     * @param listener 回调监听
     */
    fun setListener(listener: MenuItemListener?): MenuDialog {
        this.listener = listener
        return this
    }

    /**
     * 自动销毁
     */
    fun setAutoDismiss(autoDismiss: Boolean): MenuDialog {
        this.autoDismiss = autoDismiss
        return this
    }
}
