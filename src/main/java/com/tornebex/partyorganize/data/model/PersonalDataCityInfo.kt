/*
 * Carries four nullable address name parts read by Gson. @Parcelize generates the code that lets
 * it be passed in Android parcels.
 */
package com.tornebex.partyorganize.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalDataCityInfo(
    @SerializedName(value = "BuildingName")
    val buildingName: String?,
    @SerializedName(value = "CommunityName")
    val communityName: String?,
    @SerializedName(value = "JieDaoName")
    val jieDaoName: String?,
    @SerializedName(value = "ResidenceName")
    val residenceName: String?,
) : Parcelable {
    /**
     * Replaces the generated data class string with whatever toJsonString returns.
     */
    override fun toString(): String {
        return toJsonString()
    }
}
