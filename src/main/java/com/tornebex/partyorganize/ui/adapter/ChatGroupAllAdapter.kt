/*
 * Lists chat groups, one row each with the group name and an avatar. The avatar address is the
 * fixed host followed by AvatarHelper.generateDefaultAvatar's result for the group id and name.
 * default_head is shown while loading and on error.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tornebex.partyorganize.data.model.GroupAllBean
import app.util.AvatarHelper
import app.util.ImageLoader
import com.tornebex.partyorganize.R

class ChatGroupAllAdapter :
    BaseQuickAdapter<GroupAllBean, BaseViewHolder>(R.layout.item_chat_group_all) {
    override fun convert(holder: BaseViewHolder, item: GroupAllBean) {
        // A null name falls back to an empty string for the avatar call below.
        holder.setText(R.id.name, item.name)

        //加载头像
        ImageLoader.load(
            context,  "http://portal.example${AvatarHelper.generateDefaultAvatar(context,item.id,item.name?:"")}", holder.getView(R.id.image),
            R.mipmap.default_head, R.mipmap.default_head, 10
        )
    }
}
