package com.tornebex.partyorganize.data.model

import e.d.b.a

//小区域信息的Bean类
data class SmallAreaInfoBean(
    val CreateTime: String,
    val ID: Long,
    val IsCity: Boolean,
    val Name: String?
): a {
    override fun getPickerViewText(): String {
        // A null Name gives an empty entry, so the picker never receives null.
        return Name ?: ""
    }
}
