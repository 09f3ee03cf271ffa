/*
 * Maps group-chat actions onto GET endpoints under AppLogin. Every user and group id comes from
 * the caller, so these methods do not read a stored user. Each method builds its query, then
 * suspends in await until the response is parsed. No state is shared, so the calls can run in any
 * order. Group lists and member lists come back as a raw String inside BaseResponse, and the
 * caller must parse it.
 */
package com.tornebex.partyorganize.data.repository

import com.tornebex.partyorganize.data.BaseResponse
import rxhttp.await
import rxhttp.wrapper.param.RxHttp

/**
 * Holds no fields, so one instance can serve every caller.
 */
class ChatRepository {
    /**
     * 用户所有的群
     */
    suspend fun obtainAllJoinGroup(userId:String):BaseResponse<String>{
        return RxHttp.get("AppLogin/App_r_GetUserGroupQuery").add("UserID",userId).await()
    }

    /**
     * 获取群成员
     */
    suspend fun obtainGroupMember(groupID:String): BaseResponse<String>{
        // Members come back as an unparsed String, like the group list.
        return RxHttp.get("AppLogin/App_r_GetGroupQuery").add("groupId",groupID).await()
    }

    /**
     * 修改群名
     */
    suspend fun modifyGroupName(userId:String,groupId:String,groupName:String):BaseResponse<Any>{
        return RxHttp.get("AppLogin/App_r_GetGroupRefresh").add("UserID",userId).add("groupId",groupId).add("groupName",groupName).await()
    }

    /**
     * 退群
     */
    suspend fun exitGroup(userId: String,groupId: String):BaseResponse<Any> {
        return RxHttp.get("AppLogin/App_r_QuitGroup").add("UserID", userId).add("groupId", groupId).await()
    }

    /**
     * 解散群
     */
    suspend fun dismissGroup(userId: String,groupId: String):BaseResponse<Any>{
        return RxHttp.get("AppLogin/App_r_DismissGroup").add("UserID", userId).add("groupId", groupId).await()
    }

    /**
     * 加入群
     */
    suspend fun addGroup(userId: String,groupId: String, groupName: String):BaseResponse<Any>{
        return RxHttp.get("AppLogin/App_r_JoinGroup").add("UserID", userId).add("groupId", groupId).add("groupName", groupName).await()
    }

    /**
     * 判断是否是群主
     */
    suspend fun queryIsGroupLeader(userId: String,groupId: String):BaseResponse<Boolean>{
        // The answer is read from the Boolean payload of BaseResponse.
        return RxHttp.get("AppLogin/App_r_QunZhu").add("UserID", userId).add("groupId", groupId).await()
    }

}
