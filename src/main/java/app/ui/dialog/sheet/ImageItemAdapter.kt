/*
 * Binds MenuView items into square grid cells that show an image and a caption. Each cell's width
 * and height come from the itemSize given at construction. The image path comes from the item and
 * is loaded as is when it looks remote; otherwise it is prefixed with a fixed host first. Both
 * cases use the same placeholder and error drawable.
 */
package app.ui.dialog.sheet

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import app.R
import app.menu.MenuView
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ImageItemAdapter<T : MenuView>(private val itemSize: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_image) {

    override fun convert(holder: BaseViewHolder, item: T) {
        //设置Item宽高
        val v = holder.getView<LinearLayout>(R.id.ll_content)
        // Cells are square; ImageSheetDialog passes a quarter of the screen width.
        v.layoutParams.width = itemSize
        v.layoutParams.height = itemSize

        val imageView = holder.getView<ImageView>(R.id.iv_image)

        // A path such as "/img/a.png" fails isRemoteUrl, so it is joined to the host prefix before
        // loading.
        if (isRemoteUrl(getImagePath(item))) {
            ImageLoader.load(
                context,
                getImagePath(item),
                imageView,
                app.R.drawable.app_icon_load,
                app.R.drawable.app_icon_load
            )
        } else {
            ImageLoader.load(
                context,
                "http://media.example" + getImagePath(item),
                imageView,
                app.R.drawable.app_icon_load,
                app.R.drawable.app_icon_load
            )
        }

        holder.setText(R.id.tv_message, getItemText(item))
    }

    /**
     * Takes Any, so it works for values other than MenuView; those fall back to toString().
     */
    fun getImagePath(item: Any): String {
        if (item is MenuView) {
            return item.getMenuViewImagePath()
        }
        return if (item is Int) {
            item.toString()
        } else {
            item.toString()
        }
    }

    fun getItemText(item: Any): String {
        if (item is MenuView) {
            return item.getMenuViewText()
        }
        return if (item is Int) {
            item.toString()
        } else {
            item.toString()
        }
    }

    /**
     * Returns false for an empty path; otherwise it checks whether the path begins with an http
     * scheme.
     */
    fun isRemoteUrl(path: String): Boolean {
        return (!TextUtils.isEmpty(path)
                && (path.startsWith("http") || (path.startsWith("https"))))
    }
}
