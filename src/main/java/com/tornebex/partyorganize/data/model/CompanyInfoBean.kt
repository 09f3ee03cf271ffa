package com.tornebex.partyorganize.data.model

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

/**
 * id is read from the AdminID key, not an ID field.
 */
data class CompanyInfoBean(
    @SerializedName("AdminID")
    val id:Int,
    @SerializedName("Name")
    val name:String
):IPickerViewData {
    override fun getPickerViewText(): String {
        // Gson may leave the field null despite its declared type
        return name ?: ""
    }
}
