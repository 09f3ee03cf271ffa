// Stand-in for the RongCloud IM kit (package io.rong.imkit): the kit's cache of user and group info.
package io.rong.imkit.userinfo;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * Names and portraits of users and groups, as the conversation screens show them. A user missing
 * from the cache is asked of the app's {@link UserDataProvider.UserInfoProvider}. Observers are
 * told of cache changes on the main thread.
 */
public final class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final List<UserDataObserver> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile UserDataProvider.UserInfoProvider userInfoProvider;
    private volatile boolean cacheProvidedUserInfo;

    private RongUserInfoManager() {
    }

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param isCacheUserInfo whether what the provider answers is kept in the cache
     */
    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheProvidedUserInfo = isCacheUserInfo;
    }

    /** The cached info, else the provider's answer; null if neither knows the user. */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        synchronized (this) {
            UserInfo cached = users.get(userId);
            if (cached != null) {
                return cached;
            }
        }
        UserDataProvider.UserInfoProvider provider = userInfoProvider;
        if (provider == null) {
            return null;
        }
        UserInfo provided = provider.getUserInfo(userId);
        if (provided != null && cacheProvidedUserInfo) {
            synchronized (this) {
                users.put(userId, provided);
            }
        }
        return provided;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        synchronized (this) {
            users.put(userInfo.getUserId(), userInfo);
        }
        notifyObservers();
    }

    /** The cached group, or null. */
    public synchronized Group getGroupInfo(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null || group.getId() == null) {
            return;
        }
        synchronized (this) {
            groups.put(group.getId(), group);
        }
        notifyObservers();
    }

    /**
     * The connected user's info (an info with only the id if nothing is known of them), or null
     * when nobody is connected.
     */
    public UserInfo getCurrentUserInfo() {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        if (userId == null) {
            return null;
        }
        UserInfo userInfo = getUserInfo(userId);
        return userInfo != null ? userInfo : new UserInfo(userId, null, null);
    }

    public void addUserDataObserver(UserDataObserver observer) {
        observers.add(observer);
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        observers.remove(observer);
    }

    private void notifyObservers() {
        mainHandler.post(() -> {
            for (UserDataObserver observer : observers) {
                observer.onUserDataChanged();
            }
        });
    }

    /** Told after a user or group in the cache changed. */
    public interface UserDataObserver {

        void onUserDataChanged();
    }
}
