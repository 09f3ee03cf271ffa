/*
 * Holds one street record for a picker, which shows its name, or empty text when the name is null.
 */
package com.tornebex.partyorganize.data.model

import com.contrarywind.interfaces.IPickerViewData

/**
 * 街道信息的Bean类
 */
data class StreetInfoBean(
    val CreateTime: String,
    val ID: Long,
    val IsCity: Boolean,
    val Name: String?
): IPickerViewData {
    override fun getPickerViewText(): String {
        return Name ?: ""
    }
}
