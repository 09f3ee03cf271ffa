/*
 * Binds PolicyOrNotifyOrStudyInfoBean items to item_study_data rows through the info binding
 * variable.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean
import com.tornebex.partyorganize.databinding.ItemStudyDataBinding

class StudyDataAdapter :
    BaseQuickAdapter<PolicyOrNotifyOrStudyInfoBean, BaseDataBindingHolder<ItemStudyDataBinding>>(
        R.layout.item_study_data
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemStudyDataBinding>,
        item: PolicyOrNotifyOrStudyInfoBean
    ) {
        // When the holder has no binding, the row keeps its earlier content.
        holder.dataBinding?.apply {
            info = item
            // Without this flush, a recycled row could show the old item until the next frame.
            executePendingBindings()
        }
    }

}
