/*
 * Pairs a response code with a list of group users; the list defaults to a new, empty ArrayList.
 */
package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

data class GroupUserMemberBean(
    @SerializedName(value = "code")
    val code: Int,
    @SerializedName(value = "users")
    val users: MutableList<GroupUserInfoBean> = ArrayList()
)
