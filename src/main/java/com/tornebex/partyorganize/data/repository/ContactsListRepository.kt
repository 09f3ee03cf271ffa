/*
 * Fetches the user directory and creates group chats; each call suspends in await until the
 * server's BaseResponse is parsed.
 */
package com.tornebex.partyorganize.data.repository

import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.ContactsListBean
import rxhttp.await
import rxhttp.wrapper.param.RxHttp

class ContactsListRepository {

    /**
     * 获取所有用户
     */
    suspend fun getAllUser(): BaseResponse<List<ContactsListBean>> {
        return RxHttp.get("AppLogin/App_GetUser").await()
    }

    /**
     * 创建群聊
     *@param createdUserId 创建群聊人id
     *@param groupName 群名
     *@param groupMembersId 群成员id
     */
    suspend fun createGroup(createdUserId:String,groupName: String,groupMembersId: String):BaseResponse<String>{
        // Sent as a form POST. All member ids travel in the single str_userID string, so the
        // caller joins them beforehand.
        return RxHttp.postForm("AppLogin/App_r_CreateGroup").add("UserID",createdUserId).add("groupName",groupName).add("str_userID",groupMembersId).await()
    }

}
