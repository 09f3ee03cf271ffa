/*
 * Binds each DynamicOrCommunityDataInfoBean to an item_index_dynamic_info_new row by passing it to
 * the layout's data binding as dataInfo.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.databinding.ItemIndexDynamicInfoNewBinding

class IndexDynamicNewAdapter : BaseQuickAdapter<DynamicOrCommunityDataInfoBean, BaseDataBindingHolder<ItemIndexDynamicInfoNewBinding>>(R.layout.item_index_dynamic_info_new) {
    override fun convert(holder: BaseDataBindingHolder<ItemIndexDynamicInfoNewBinding>, item: DynamicOrCommunityDataInfoBean) {
        // A holder without a binding is skipped. Otherwise the bean is set and evaluated
        // immediately, so recycled rows show current data.
        holder.dataBinding?.apply {
            dataInfo = item
            executePendingBindings()
        }
    }
}
