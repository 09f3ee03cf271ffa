package com.tornebex.partyorganize.data

/**
 * The envelope of every backend answer: {"code": 0, "msg": "...", "data": ...}. Code 0 is success;
 * any other code is an error whose msg is shown to the user. data may be null (e.g. for
 * BaseResponse<Any>).
 */
data class BaseResponse<T>(val code: Int, val msg: String?, val data: T)
