package app.util

import android.net.Uri
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo

/**
 * Hands names and portraits to the IM kit's caches, so conversation lists and chats show them.
 */
object AvatarCache {

    fun saveGroupAvatar(id: String, name: String, portrait: Uri) {
        RongUserInfoManager.getInstance().refreshGroupInfoCache(Group(id, name, portrait))
    }

    fun saveContactAvatar(id: String, name: String, portrait: Uri) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(UserInfo(id, name, portrait))
    }
}
