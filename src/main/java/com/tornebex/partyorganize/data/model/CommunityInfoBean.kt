/*
 * Community option for a picker, labelled by Name, with a null Name shown as empty text.
 */
package com.tornebex.partyorganize.data.model

import com.contrarywind.interfaces.IPickerViewData

data class CommunityInfoBean(
    val CreateTime: String,
    val ID: Long,
    val IsCity:Boolean,
    val Name: String?
) :IPickerViewData{
    override fun getPickerViewText(): String {
        return Name?:""
    }

}
