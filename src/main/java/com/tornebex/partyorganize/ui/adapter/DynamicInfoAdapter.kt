/*
 * Displays DynamicOrCommunityDataInfoBean entries in item_dynamic_info rows, with the layout's
 * binding expressions reading from dataInfo.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.databinding.ItemDynamicInfoBinding

class DynamicInfoAdapter : BaseQuickAdapter<DynamicOrCommunityDataInfoBean, BaseDataBindingHolder<ItemDynamicInfoBinding>>(R.layout.item_dynamic_info) {
    override fun convert(holder: BaseDataBindingHolder<ItemDynamicInfoBinding>, item: DynamicOrCommunityDataInfoBean) {
        holder.dataBinding?.apply {
            dataInfo = item
            // Evaluating immediately stops a reused row from briefly showing the previous entry's
            // data.
            executePendingBindings()
        }
    }

}
