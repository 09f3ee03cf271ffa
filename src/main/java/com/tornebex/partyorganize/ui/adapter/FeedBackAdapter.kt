/*
 * Fills item_feedback rows from FeedBackBean objects through the generated data binding.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.FeedBackBean
import com.tornebex.partyorganize.databinding.ItemFeedbackBinding

class FeedBackAdapter : BaseQuickAdapter<FeedBackBean, BaseDataBindingHolder<ItemFeedbackBinding>>(R.layout.item_feedback) {

    override fun convert(holder: BaseDataBindingHolder<ItemFeedbackBinding>, item: FeedBackBean) {
        holder.dataBinding?.apply {
            feedBack = item
            // Runs the binding now so the row matches its bean before it is drawn.
            executePendingBindings()
        }
    }
}
