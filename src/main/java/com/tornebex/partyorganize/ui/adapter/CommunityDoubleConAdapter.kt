/*
 * Fills each row of a BaseQuickAdapter list from one CommunityActivityDynamicsBean by handing it
 * to the generated binding of the item_double_section_double layout.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean
import com.tornebex.partyorganize.databinding.ItemDoubleSectionDoubleBinding

class CommunityDoubleConAdapter : BaseQuickAdapter<CommunityActivityDynamicsBean, BaseDataBindingHolder<ItemDoubleSectionDoubleBinding>>(
    R.layout.item_double_section_double
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDoubleSectionDoubleBinding>,
        item: CommunityActivityDynamicsBean
    ) {
        // The binding is nullable, so a holder whose view has no data binding is skipped and keeps
        // whatever it showed before.
        holder.dataBinding?.apply {
            info = item
            // Evaluates the binding now rather than on the next frame, so a recycled row never
            // shows the previous item.
            executePendingBindings()
        }
    }
}
