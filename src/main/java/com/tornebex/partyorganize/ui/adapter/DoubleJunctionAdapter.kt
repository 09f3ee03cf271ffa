/*
 * Binds each DoubleJunctionBean to an item_double_junction row by setting it as the binding's info
 * variable.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.DoubleJunctionBean
import com.tornebex.partyorganize.databinding.ItemDoubleJunctionBinding

class DoubleJunctionAdapter : BaseQuickAdapter<DoubleJunctionBean, BaseDataBindingHolder<ItemDoubleJunctionBinding>>(
    R.layout.item_double_junction
) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDoubleJunctionBinding>,
        item: DoubleJunctionBean
    ) {
        // run has the same effect as apply here, since its result is not used. Each row gets its
        // bean set and its binding evaluated at once.
        holder.dataBinding?.run {
            info = item
            executePendingBindings()
        }
    }
}
