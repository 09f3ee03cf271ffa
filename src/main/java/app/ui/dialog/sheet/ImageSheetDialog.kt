/*
 * Builds a bottom-sheet dialog that shows MenuView items in a grid of image cells, plus a close
 * button. The init block inflates the layout, finds the title, list and close views, and wires the
 * ImageItemAdapter to the RecyclerView. setItems replaces the adapter's data. Both item taps and
 * the close tap first dismiss the dialog when autoDismiss is set, then report to the
 * ImageSheetListener, if one is set.
 */
package app.ui.dialog.sheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.menu.MenuView
import app.util.DisplayUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jason.mvvm.base.dialog.BaseDialog
import com.jason.mvvm.base.dialog.DialogAnim
import app.R

class ImageSheetDialog<T : MenuView>(activity: FragmentActivity) :
    BaseDialog.Builder<ImageSheetDialog<T>>(activity), View.OnClickListener, OnItemClickListener {
    private val titleView: TextView
    private val recyclerView: RecyclerView
    private val closeView: ImageView
    private var adapter: ImageItemAdapter<T>
    private var listener: ImageSheetListener? = null

    /**
     * Read on every tap; it decides whether the dialog closes before the listener is called.
     */
    private var autoDismiss = true

    init {
        setLayout(R.layout.layout_image_sheet_list)
        setAnimStyle(DialogAnim.ANIM_BOTTOM)

        titleView = findViewById(R.id.tv_title)
        recyclerView = findViewById(R.id.recyclerview)
        closeView = findViewById(R.id.image_close)

        closeView.setOnClickListener(this)

        //每个Item宽高为屏幕宽度的1/4
        adapter = ImageItemAdapter(DisplayUtil.getScreenWidth(activity) / 4)

        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    /**
     * Only the close button is registered with this handler, so the view check routes its tap to
     * onClose.
     */
    override fun onClick(v: View) {
        if (autoDismiss) {
            dismiss()
        }
        if (v === closeView) {
            if (listener != null) {
                listener!!.onClose(dialog)
            }
        }
    }

    /**
     * Receives taps from the adapter; the position is the item's index in the list passed to
     * setItems.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (autoDismiss) {
            dismiss()
        }
        listener?.onItemClick(dialog, view, position)
    }

    /**
     * 设置选择数据
     *
     * @param items 数据
     */
    fun setItems(items: List<T>): ImageSheetDialog<T> {
        // Replaces the whole data set rather than appending to it.
        adapter.setList(items)
        return this
    }


    /**
     * 设置回调监听
     *
     * @param listener 回调监听
     */
    fun setListener(listener: ImageSheetListener?): ImageSheetDialog<T> {
        this.listener = listener
        return this
    }
}
