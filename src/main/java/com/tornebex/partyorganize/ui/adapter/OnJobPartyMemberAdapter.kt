/*
 * Binds each OnJobPartyMembersBean to an item_onjob_party_members row by assigning it to the
 * layout's bean variable through data binding.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.OnJobPartyMembersBean
import com.tornebex.partyorganize.databinding.ItemOnjobPartyMembersBinding

class OnJobPartyMemberAdapter :
    BaseQuickAdapter<OnJobPartyMembersBean, BaseDataBindingHolder<ItemOnjobPartyMembersBinding>>(
        R.layout.item_onjob_party_members
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemOnjobPartyMembersBinding>,
        item: OnJobPartyMembersBean
    ) {
        // When the holder has no binding, the row is left unbound.
        holder.dataBinding?.apply {
            bean = item
            // Applies the binding now, so a recycled row does not briefly show its previous item.
            executePendingBindings()
        }
    }


}
