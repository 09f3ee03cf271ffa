/*
 * Binds each ActivityRecordBean to the bean variable of item_activity_record, one row per record.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.ActivityRecordBean
import com.tornebex.partyorganize.databinding.ItemActivityRecordBinding

class ActivityRecordAdapter :
    BaseQuickAdapter<ActivityRecordBean, BaseDataBindingHolder<ItemActivityRecordBinding>>(
        R.layout.item_activity_record
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemActivityRecordBinding>,
        item: ActivityRecordBean
    ) {
        // A null dataBinding leaves the row untouched. The pending bindings are flushed right
        // away, so a recycled row shows the new record in the same frame.
        holder.dataBinding?.apply {
            bean = item
            executePendingBindings()
        }
    }
}
