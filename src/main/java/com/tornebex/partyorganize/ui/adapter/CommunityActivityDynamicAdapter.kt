/*
 * Binds each CommunityActivityDynamicsBean to the bean variable of item_activity_dynamic, one row
 * per entry.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean
import com.tornebex.partyorganize.databinding.ItemActivityDynamicBinding

class CommunityActivityDynamicAdapter :
    BaseQuickAdapter<CommunityActivityDynamicsBean, BaseDataBindingHolder<ItemActivityDynamicBinding>>(
        R.layout.item_activity_dynamic
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemActivityDynamicBinding>,
        item: CommunityActivityDynamicsBean
    ) {
        // A missing binding leaves the row as inflated. executePendingBindings applies the new
        // item immediately, so a recycled row shows no stale data.
        holder.dataBinding?.apply {
            bean = item
            executePendingBindings()
        }
    }
}
