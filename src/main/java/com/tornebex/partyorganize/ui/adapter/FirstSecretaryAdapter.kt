/*
 * Shows FirstSecretaryBean records in item_first_secretary rows, with each bean assigned to the
 * binding's secretary variable.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.FirstSecretaryBean
import com.tornebex.partyorganize.databinding.ItemFirstSecretaryBinding

class FirstSecretaryAdapter : BaseQuickAdapter<FirstSecretaryBean, BaseDataBindingHolder<ItemFirstSecretaryBinding>>(
    R.layout.item_first_secretary
) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemFirstSecretaryBinding>,
        item: FirstSecretaryBean
    ) {
        holder.dataBinding?.apply {
            secretary = item
            // Immediate evaluation keeps recycled rows correct instead of waiting for the next
            // frame.
            executePendingBindings()
        }
    }

}
