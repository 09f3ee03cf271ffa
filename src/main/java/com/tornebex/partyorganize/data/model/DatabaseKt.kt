@file:JvmName("DatabaseKt")

package com.tornebex.partyorganize.data.model

import com.google.gson.Gson

//转成JSON字符串
fun <T> T.toJsonString(): String =
    Gson().toJson(this)
