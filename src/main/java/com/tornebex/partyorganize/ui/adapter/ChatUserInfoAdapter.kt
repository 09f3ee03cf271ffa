/*
 * Lays out a chat's members as a grid of square cells followed by one add button. userInfos holds
 * the members, and getItemCount adds one cell for the button, or returns 1 when the list is empty.
 * onBindViewHolder picks for each position whether to show a member, the button, or nothing past
 * maxCount. Clicks on either view are passed, with the clicked view and the adapter position, to
 * the OnItemClickListener2 set through setOnItemClickListener.
 */
package com.tornebex.partyorganize.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.tornebex.partyorganize.R
import app.util.DisplayUtil
import io.rong.imlib.model.UserInfo

/**
 * maxCount caps how many positions show anything. columnCount sets the cell size in BindHolder,
 * and should match the grid's span count for the cells to fill one row.
 */
class ChatUserInfoAdapter(
    private val mContext: Context,
    private var maxCount: Int = 3000,
    private val columnCount: Int = 5,
) :
    RecyclerView.Adapter<ChatUserInfoAdapter.BindHolder>() {
    private var mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private var userInfos: MutableList<UserInfo> = ArrayList()
    /**
     * Returns the same list object that setUserInfos stored, not a copy.
     */
    fun getUserInfos(): List<UserInfo> {
        return userInfos
    }

    private var onItemClickListener: OnItemClickListener2? = null

    fun isHttpUrl(url: String): Boolean {
        return url.startsWith("http://", true) || url.startsWith(
            "https://",
            true
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindHolder, position: Int) {
        // An empty member list gives one cell, and that cell is the add button.
        if (itemCount == 1) {
            holder.addButton.visibility = View.VISIBLE
            holder.userContainer.visibility = View.GONE
        } else {
            // Positions at or past maxCount hide both views, including the trailing add button.
            // For example, with maxCount 3 and 3 members there are 4 cells: positions 0 to 2 show
            // members and position 3 is blank.
            if (position < maxCount) {
                if (itemCount - 1 == position) {
                    //最后一个为添加按钮
                    holder.addButton.visibility = View.VISIBLE
                    holder.userContainer.visibility = View.GONE
                } else {
                    holder.addButton.visibility = View.GONE
                    holder.userContainer.visibility = View.VISIBLE
                    val userInfo = userInfos[position]
                    //群好友
                    holder.nameView.text = userInfo.name ?: ""
                    // A null portraitUri becomes an empty string and is then prefixed like any
                    // relative path.
                    val portrait = userInfo.portraitUri?.toString().orEmpty()
                    ImageLoader.loadRoundedImage(
                        mContext,  if (!isHttpUrl(portrait)) "http://portal.example$portrait" else
                            portrait
                        , holder.avatarView, 10
                    )
                }
            } else {
                holder.addButton.visibility = View.GONE
                holder.userContainer.visibility = View.GONE
            }
        }
        // Listeners are reattached on every bind. absoluteAdapterPosition is read when the click
        // happens, so a moved cell reports its current position. The add button reports
        // userInfos.size.
        holder.addButton.setOnClickListener {
            onItemClickListener?.onItemClick(holder.addButton, holder.absoluteAdapterPosition)
        }
        holder.userContainer.setOnClickListener {
            onItemClickListener?.onItemClick(
                holder.userContainer, holder.absoluteAdapterPosition
            )
        }
    }

    override fun getItemCount(): Int {
        // Four members give 5 cells, the fifth being the add button; an empty list gives 1.
        return userInfos.takeIf { it.size != 0 }?.let { userInfos.size + 1 } ?: 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindHolder {
        // 生成ItemView，绑定布局
        val v = mInflater.inflate(R.layout.item_chat_userinfo, parent, false)
        return BindHolder(v)
    }

    /**
     * Stores the caller's list itself and redraws every cell without diffing.
     */
    fun setUserInfos(list: MutableList<UserInfo>) {
        this.userInfos = list
        notifyDataSetChanged()
    }


    /**
     * 设置item的监听事件的接口
     */
    interface OnItemClickListener2 {

        /**
         * 点击每一项时回调
         *
         * @param view 点击的item的视图
         * @param position 点击的item的位置
         */
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * 需要外部访问，所以调用这个方法设置监听器
     *
     * @param onItemClickListener 设置监听器对象
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener2) {
        this.onItemClickListener = onItemClickListener
    }

    inner class BindHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //用户名称
        val nameView: AppCompatTextView = itemView.findViewById(R.id.name)

        //头像
        val avatarView: AppCompatImageView = itemView.findViewById(R.id.avatar_iv_2)

        //内容区域
        val userContainer: LinearLayout = itemView.findViewById(R.id.user_container)
        val addButton: FrameLayout = itemView.findViewById(R.id.add_button_container)

        /**
         * Each cell's side is (screen width − 5dp − 16dp × (columnCount − 1)) / columnCount, using
         * integer division. On a 1080px screen at 3x density with 5 columns: 1080 − 15 − 48 × 4 =
         * 873, and 873 / 5 = 174px. Both the member cell and the add button get this square size.
         * The holder reads mContext and columnCount from the adapter, which is why it is an inner
         * class.
         */
        init {
            val areaWidth = DisplayUtil.getScreenWidth(mContext) -
                    DisplayUtil.dp2px(mContext, 5) - DisplayUtil.dp2px(mContext, 16) * (columnCount - 1)
            val itemWidth = areaWidth / columnCount
            userContainer.layoutParams.width = itemWidth
            userContainer.layoutParams.height = itemWidth

            addButton.layoutParams.width = itemWidth
            addButton.layoutParams.height = itemWidth
        }

    }
}
