/*
 * Lays out chosen media as a grid followed by one trailing add tile. getItemCount reports media
 * count plus one, and onBindViewHolder uses that count to decide each position's look. A position
 * is drawn as the add tile, as an image, or hidden once maxCount is reached. Clicks on the add
 * tile, image and delete button all go to one OnItemClickListener2, and the caller tells them
 * apart by the view passed in. setMedia stores the caller's list itself, so later changes to that
 * list show here after a notify.
 */
package com.tornebex.partyorganize.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.tornebex.partyorganize.R
import com.luck.picture.lib.entity.LocalMedia
import app.util.ImageLoader
import app.util.DisplayUtil

/**
 * @describe 多图列表适配器
 */
class ImageMultileAdapter(
    private val mContext: Context,
    private var maxCount: Int,
    private val androidQ: Boolean,
    private val showCount: Boolean = true,
    private val spanCount: Int = 3,
    private var showDelete: Boolean = true
) : RecyclerView.Adapter<ImageMultileAdapter.BindHolder>() {
    private var mInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Holds the list reference given to setMedia, not a copy.
     */
    private var mediaList: MutableList<LocalMedia> = mutableListOf()
    private var onItemClickListener: OnItemClickListener2?=null
    /**
     * 获取media列表
     */
    fun getMedia(): List<LocalMedia> = mediaList

    /**
     * 设置选择的media列表
     */
    fun setMedia(list: MutableList<LocalMedia>) {
        this.mediaList = list
        notifyDataSetChanged()
    }

    /**
     * 移除指定位置的Media
     * @param position position
     */
    fun removeMedia(position: Int) {
        // The add tile's position equals the list size. Passing it makes removeAt throw.
        mediaList.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * item点击事件
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener2) {
        this.onItemClickListener = onItemClickListener
    }

    fun interface OnItemClickListener2 {
        fun onItemClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindHolder {
        val view = mInflater.inflate(R.layout.item_image_multiple, parent, false)
        return BindHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindHolder, position: Int) {
        // A count of 1 means no media, so only the add tile shows.
        if (itemCount == 1) {
            holder.getAddContainer().visibility = View.VISIBLE
            holder.getImageContainer().visibility = View.GONE
        } else {
            // With maxCount 3 and three images, itemCount is 4. Positions 0 to 2 are images, and
            // position 3 fails this test and is hidden, so the add tile disappears once full. With
            // two images, position 2 equals itemCount minus 1 and shows the add tile.
            if (position < maxCount) {
                if (itemCount - 1 == position) {
                    holder.getAddContainer().visibility = View.VISIBLE
                    holder.getImageContainer().visibility = View.GONE
                } else {
                    holder.getAddContainer().visibility = View.GONE
                    holder.getImageContainer().visibility = View.VISIBLE
                    // The androidQ flag takes precedence. Without it, a compressed file is
                    // preferred over the original path.
                    val image = when {
                        androidQ -> mediaList[position].androidQToPath
                        mediaList[position].isCompressed -> mediaList[position].compressPath
                        else -> mediaList[position].path
                    }
                    ImageLoader.loadRoundedImage(mContext, image, holder.getImageView(), 10)
                }
            } else {
                holder.getAddContainer().visibility = View.GONE
                holder.getImageContainer().visibility = View.GONE

            }
        }
        // Every row gets the counter, which shows media count over maximum, for example "2/9".
        holder.getCountText().text = String.format("%s/%s", itemCount - 1, maxCount)
        holder.getCountText().visibility = if (showCount) View.VISIBLE else View.INVISIBLE

        holder.getAddContainer().setOnClickListener {
            // adapterPosition is read at click time, so the reported position follows later
            // removals. It can be -1 if the row is no longer bound.
            onItemClickListener?.onItemClick(holder.getAddContainer(), holder.adapterPosition)
        }

        holder.getImageView().setOnClickListener {
            onItemClickListener?.onItemClick(holder.getImageView(), holder.adapterPosition)
        }
        holder.getDeleteButton().setOnClickListener {
            onItemClickListener?.onItemClick(holder.getDeleteButton(), holder.adapterPosition)

        }
        // INVISIBLE keeps the button's space, so tiles keep the same layout whether or not
        // deletion is offered.
        holder.getDeleteButton().visibility =
            if (showDelete) View.VISIBLE else View.INVISIBLE
    }

    override fun getItemCount(): Int {
        // Always at least 1, so the add tile exists even with no media.
        return if (mediaList.size != 0)
            mediaList.size + 1 else return 1
    }

    /**
     * Inner, so the holder can read mContext and spanCount when sizing its tiles.
     */
    inner class BindHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: AppCompatImageView = itemView.findViewById(R.id.image_image)
        private val deleteButton: AppCompatImageView = itemView.findViewById(R.id.button_delete)
        private val imageContainer: FrameLayout = itemView.findViewById(R.id.flout_image)
        private val addContainer: FrameLayout = itemView.findViewById(R.id.button_flout)
        private val countText: AppCompatTextView = itemView.findViewById(R.id.text_count)

        init {

            // Screen width less 50dp and spanCount minus one 16dp gaps, split evenly with integer
            // division. At 1080px and density 3 with spanCount 3, that is (1080 − 150 − 96) / 3 =
            // 278px.
            val width =(DisplayUtil.getScreenWidth(mContext)- DisplayUtil.dp2px(mContext,50)  - DisplayUtil.dp2px(mContext,16)*(spanCount-1)
            )/spanCount


            // Both containers get the same square size, so add and image tiles line up in the
            // grid.
            imageContainer.layoutParams.width = width
            imageContainer.layoutParams.height = width
            addContainer.layoutParams.width = width
            addContainer.layoutParams.height = width
        }

        fun getAddContainer(): FrameLayout = addContainer
        fun getDeleteButton(): AppCompatImageView = deleteButton
        fun getImageView(): AppCompatImageView = imageView
        fun getCountText(): AppCompatTextView = countText
        fun getImageContainer(): FrameLayout = imageContainer
    }
}
