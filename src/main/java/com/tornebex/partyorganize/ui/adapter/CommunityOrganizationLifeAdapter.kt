/*
 * Shows CommunityActivityDynamicsBean rows in the item_organization_life layout, passing each bean
 * to the row's data binding as its bean variable.
 */
package com.tornebex.partyorganize.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean
import com.tornebex.partyorganize.databinding.ItemOrganizationLifeBinding

class CommunityOrganizationLifeAdapter : BaseQuickAdapter<CommunityActivityDynamicsBean, BaseDataBindingHolder<ItemOrganizationLifeBinding>>(R.layout.item_organization_life) {

    override fun convert(holder: BaseDataBindingHolder<ItemOrganizationLifeBinding>, item: CommunityActivityDynamicsBean) {
        holder.dataBinding?.apply {
            bean = item
            // Forcing the pending binding to run at once keeps the row in step with its item
            // during fast scrolling and recycling.
            executePendingBindings()
        }
    }
}
