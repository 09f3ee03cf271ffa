/*
 * Shows the community service activity list by binding each DynamicOrCommunityDataInfoBean to the
 * info variable of item_community_activities.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.databinding.ItemCommunityActivitiesBinding

/**
 * 党员活动--公益活动
 */
class CommunityActivitiesAdapter :
    BaseQuickAdapter<DynamicOrCommunityDataInfoBean, BaseDataBindingHolder<ItemCommunityActivitiesBinding>>(
        R.layout.item_community_activities
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemCommunityActivitiesBinding>,
        item: DynamicOrCommunityDataInfoBean
    ) {
        // The layout's variable is named info, not bean as in the sibling adapters. A null
        // dataBinding skips the row. Flushing the bindings applies the item before the row is
        // drawn.
        holder.dataBinding?.apply {
            info = item
            executePendingBindings()
        }
    }
}
