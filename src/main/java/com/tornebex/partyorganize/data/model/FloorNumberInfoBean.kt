/*
 * Holds one floor-number entry and supplies its Name as the text a picker view shows for it.
 */
package com.tornebex.partyorganize.data.model

import com.contrarywind.interfaces.IPickerViewData

data class FloorNumberInfoBean(
    val CreateTime: String,
    val ID: Long,
    val IsCity: Boolean,
    val Name: String?,
) : IPickerViewData {

    /**
     * pickerView 要显示该值
     */
    override fun getPickerViewText(): String {
        // A null Name falls back to empty text.
        return Name ?: ""
    }
}
