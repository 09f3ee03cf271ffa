/*
 * Renders each CommunityActivityDynamicsBean in an item_trinity row, with all field-to-view
 * mapping done by the layout's binding expressions.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean
import com.tornebex.partyorganize.databinding.ItemTrinityBinding

class CommunityTrinityAdapter:BaseQuickAdapter<CommunityActivityDynamicsBean,BaseDataBindingHolder<ItemTrinityBinding>>(
    R.layout.item_trinity
){
    override fun convert(
        holder: BaseDataBindingHolder<ItemTrinityBinding>,
        item: CommunityActivityDynamicsBean
    ) {
        holder.dataBinding?.apply {
            // The layout reads its values only through the dynamics variable, so this single
            // assignment drives the whole row.
            dynamics = item
            executePendingBindings()
        }
    }
}
