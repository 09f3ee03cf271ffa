// Stand-in for the RongCloud IM kit (package io.rong.imkit): where the kit gets user info it has not cached.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

/**
 * Providers the app registers with {@link RongUserInfoManager}.
 */
public final class UserDataProvider {

    private UserDataProvider() {
    }

    public interface UserInfoProvider {

        /** The user's info, or null if unknown. */
        UserInfo getUserInfo(String userId);
    }
}
