/*
 * Holds one contact read from JSON by the Gson key names, gives its name to the index-bar pinyin
 * base as the target text, and moves between Android components as a Parcelable. The parcel writer
 * and the creator must keep the same field order.
 */
package com.tornebex.partyorganize.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

data class ContactsListBean(
    @SerializedName("CreateTime")
    val createTime: String? = "",
    @SerializedName("Headportrait")
    val headportrait: String? = "",
    @SerializedName("ID")
    val id: String = "0",
    @SerializedName("Name")
    val name: String? = "",
    @SerializedName("Phone")
    val phone: String? = "",
    @SerializedName("ZhiWu")
    val zhiWu: String? = "",
    var isChoice:Boolean=false,//是否选择（默认否）
    var isEnable:Boolean = true//是否可用（默认是）

) : BaseIndexPinyinBean(), Parcelable {
    /**
     * A null name becomes an empty string, so the target passed to the pinyin base is never null.
     */
    override fun getTarget(): String? {
        return name ?: ""
    }
    override fun isNeedToPinyin(): Boolean {
        return true
    }

    override fun toString(): String {
        return toJsonString()
    }

    /**
     * Writes the fields in constructor order, with each boolean sent as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(createTime)
        out.writeString(headportrait)
        out.writeString(id)
        out.writeString(name)
        out.writeString(phone)
        out.writeString(zhiWu)
        out.writeInt(if (isChoice) 1 else 0)
        out.writeInt(if (isEnable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactsListBean> {
        override fun createFromParcel(parcel: Parcel): ContactsListBean {
            // Reads back in the written order. A null id becomes "0" because the property is
            // non-null, and any nonzero int reads as true.
            return ContactsListBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString() ?: "0",
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContactsListBean?> {
            return arrayOfNulls(size)
        }
    }
}
