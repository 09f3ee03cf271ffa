/*
 * Shows PolicyOrNotifyOrStudyInfoBean items in item_policypropaganda_new rows by assigning each
 * one to the binding's info variable.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean
import com.tornebex.partyorganize.databinding.ItemPolicypropagandaNewBinding

class PolicyAdvocacyNewAdapter :
    BaseQuickAdapter<PolicyOrNotifyOrStudyInfoBean, BaseDataBindingHolder<ItemPolicypropagandaNewBinding>>(
        R.layout.item_policypropaganda_new
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemPolicypropagandaNewBinding>,
        item: PolicyOrNotifyOrStudyInfoBean
    ) {
        // When dataBinding is null, this block is skipped and the row keeps its earlier content.
        holder.dataBinding?.apply {
            info = item
            // Forces the pending binding now, so the reused row shows this item straight away.
            executePendingBindings()
        }
    }

}
