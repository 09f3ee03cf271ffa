/*
 * Binds each UserAuthorityBean to a menu row. The row shows the title and a leading icon chosen by
 * whether the title contains "审批". Only those matching rows show the tvMsgCount badge, and only
 * while approvalCount is above zero.
 */
package com.tornebex.partyorganize.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.UserAuthorityBean

class MineDynamicMenuAdapter :
    BaseQuickAdapter<UserAuthorityBean, BaseViewHolder>(R.layout.item_mine_dynamic_menu) {

    /**
     * Read on every bind. Assigning it directly, unlike setApprovalCount, does not rebind rows
     * that are already shown.
     */
    @JvmField
    var approvalCount: Int = 0

    override fun convert(holder: BaseViewHolder, item: UserAuthorityBean) {

        holder.setText(R.id.tv_title, item.title?:"")

        val tv = holder.getView<AppCompatTextView>(R.id.tv_title)

        // A null title fails this check, so it gets the generic icon and no badge.
        if (item.title?.contains("审批") == true) {
            holder.setVisible(R.id.tvMsgCount, approvalCount > 0)

            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_mine_dynamic_menu_sp,0, 0, 0)

        } else {

            holder.setVisible(R.id.tvMsgCount, false)

            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.ic_mine_dynamic_menu_other,  0, 0, 0
            )
        }
    }


    fun setApprovalCount(count: Int) {
        approvalCount = count
        // Rebinds every row, since any of them may be an approval row.
        notifyDataSetChanged()
    }

}
