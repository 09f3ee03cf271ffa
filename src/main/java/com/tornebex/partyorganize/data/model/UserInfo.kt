/*
 * Holds a user's profile as parsed from JSON under the @SerializedName keys, and carries it
 * between Android components as a Parcelable. writeToParcel writes every property in declaration
 * order, with the city info nested inline. CREATOR.createFromParcel reads them back by position in
 * that same order, so adding, removing or reordering a property needs matching edits in both
 * places. toString renders the object through toJsonString instead of the data class default.
 */
package com.tornebex.partyorganize.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * 个人信息
 */
data class UserInfo(
    @SerializedName("Headportrait") var headportrait: String?,//头像
    @SerializedName("ID") val id: String,
    @SerializedName("IDCode") var idCode: String?,//身份证
    @SerializedName("IsLianLuo") var isLianLuo: Boolean,//是否与包联单位联络员
    @SerializedName("IsZaiZhi") var isZaiZhi: Boolean,//是否在职
    @SerializedName("JieDaoID") var jieDaoID: Long,
    @SerializedName("LoudongID") var loudongID: Long,
    @SerializedName("MenPai") var menPai: String?,//门牌
    @SerializedName("Name") var name: String?,
    @SerializedName("Phone") val phone: String?,
    @SerializedName("RongTotkn") val rongTotkn: String?,
    @SerializedName("SheQuID") var sheQuID: Long,
    @SerializedName("stateName") val stateName: String?,
    @SerializedName("UserEnum") val userEnum: Int,//类型
    @SerializedName("UserEnumName") val userEnumName: String?,//类型名
    @SerializedName("XiaoQuID") var xiaoQuID: Long,
    @SerializedName("ZhiWu") val zhiWu: String?,
    @SerializedName("CityInfo") val cityInfo: PersonalDataCityInfo,
    @SerializedName("CompanyName") val companyName: String?,
    @SerializedName("CompanyID") val companyID: Int,
    @SerializedName("AdminUserEnumName") val AdminUserEnumName: String?,
    @SerializedName("AdminUserEnum") val AdminUserEnum: Int,
    @SerializedName("OneShuJI") val oneShuJI: Int = 0, // 党员同时担任书记
    @SerializedName("SignCountDZB") val signCountDZB: String = "",
    @SerializedName("SignCountFW") val signCountFW: String = "",
) : Parcelable {

    /**
     * Booleans are written as 1 or 0, and longs and ints each in their own width; each write's
     * type must match the read at the same position, or every later field is read out of place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headportrait)
        // id is written with no null marker and read back with !!, so it must be non-null here.
        parcel.writeString(id)
        parcel.writeString(idCode)
        parcel.writeInt(if (isLianLuo) 1 else 0)
        parcel.writeInt(if (isZaiZhi) 1 else 0)
        parcel.writeLong(jieDaoID)
        parcel.writeLong(loudongID)
        parcel.writeString(menPai)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(rongTotkn)
        parcel.writeLong(sheQuID)
        parcel.writeString(stateName)
        parcel.writeInt(userEnum)
        parcel.writeString(userEnumName)
        parcel.writeLong(xiaoQuID)
        parcel.writeString(zhiWu)
        // cityInfo is written inline with no null marker. The reader calls
        // PersonalDataCityInfo's creator directly, so that class's write and read must stay in step.
        cityInfo.writeToParcel(parcel, flags)
        parcel.writeString(companyName)
        parcel.writeInt(companyID)
        parcel.writeString(AdminUserEnumName)
        parcel.writeInt(AdminUserEnum)
        parcel.writeInt(oneShuJI)
        // The two sign counts default to the empty string and are read back with !!, so a null in
        // either would make createFromParcel throw.
        parcel.writeString(signCountDZB)
        parcel.writeString(signCountFW)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return toJsonString()
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Arguments are positional and follow writeToParcel's order; a boolean is true for any
            // non-zero int, so 1 becomes true and 0 becomes false.
            return UserInfo(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcelableCreator<PersonalDataCityInfo>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null, which Parcelable array
         * reading then fills.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
