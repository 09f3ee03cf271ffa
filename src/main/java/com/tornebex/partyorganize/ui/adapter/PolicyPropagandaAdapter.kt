/*
 * Takes the same bean type as the other policy adapters. It binds the bean to
 * item_policypropaganda rows through the layout's bean variable instead of info.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean
import com.tornebex.partyorganize.databinding.ItemPolicypropagandaBinding

class PolicyPropagandaAdapter :
    BaseQuickAdapter<PolicyOrNotifyOrStudyInfoBean, BaseDataBindingHolder<ItemPolicypropagandaBinding>>(
        R.layout.item_policypropaganda
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemPolicypropagandaBinding>,
        item: PolicyOrNotifyOrStudyInfoBean
    ) {
        holder.dataBinding?.apply {
            bean = item
            // Applies the new values immediately, so a recycled row does not flash its previous
            // item.
            executePendingBindings()
        }
    }

}
