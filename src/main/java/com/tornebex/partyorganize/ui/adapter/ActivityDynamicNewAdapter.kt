/*
 * Shows the new party member activity list by binding each DynamicOrCommunityDataInfoBean to the
 * bean variable of item_activity_dynamic_new.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.databinding.ItemActivityDynamicNewBinding

/**
 * 党员活动--新党员活动
 */
class ActivityDynamicNewAdapter :
    BaseQuickAdapter<DynamicOrCommunityDataInfoBean, BaseDataBindingHolder<ItemActivityDynamicNewBinding>>(
        R.layout.item_activity_dynamic_new
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemActivityDynamicNewBinding>,
        item: DynamicOrCommunityDataInfoBean
    ) {
        // When the holder has no binding, dataBinding is null and the row stays as inflated.
        // executePendingBindings applies the new bean at once rather than on the next frame.
        holder.dataBinding?.apply {
            bean = item
            executePendingBindings()
        }
    }
}
