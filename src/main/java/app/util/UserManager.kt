package app.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.tornebex.partyorganize.MyApp
import com.tornebex.partyorganize.data.model.UserInfo

/**
 * The logged-in state, the stored user, the agreement flag and the first-launch flag. Everything is
 * kept in the app's SharedPreferences, so it survives a restart. The user is stored as Gson JSON and
 * parsed again on every read, so a caller that changes the returned object must save it back.
 */
object UserManager {
    private const val PREFS_NAME = "user_manager"
    private const val KEY_LOGIN = "is_login"
    private const val KEY_USER_INFO = "user_info"
    private const val KEY_AGREED = "is_agreed"
    private const val KEY_FIRST_LAUNCH = "is_first_launch"

    private val gson = Gson()

    /**
     * Read on every call, so the preferences always belong to the current application instance.
     */
    private val prefs: SharedPreferences
        get() = MyApp.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The stored user, or null when none was saved or the stored JSON cannot be read.
     */
    fun getUserInfo(): UserInfo? {
        val json = prefs.getString(KEY_USER_INFO, null)
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson(json, UserInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null user removes the stored one.
     */
    fun saveUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            prefs.edit().remove(KEY_USER_INFO).apply()
        } else {
            prefs.edit().putString(KEY_USER_INFO, gson.toJson(userInfo)).apply()
        }
    }

    fun isLogin(): Boolean = prefs.getBoolean(KEY_LOGIN, false)

    /**
     * Only the flag changes; the stored user is kept until it is saved again.
     */
    fun setLogin(login: Boolean) {
        prefs.edit().putBoolean(KEY_LOGIN, login).apply()
    }

    /**
     * True until setFirstLaunch(false) is called once, after the guide has been shown.
     */
    fun isFirstLaunch(): Boolean = prefs.getBoolean(KEY_FIRST_LAUNCH, true)

    fun setFirstLaunch(firstLaunch: Boolean) {
        prefs.edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply()
    }

    /**
     * Whether the user accepted the user agreement and privacy policy.
     */
    fun isAgreed(): Boolean = prefs.getBoolean(KEY_AGREED, false)

    fun setAgreed(agreed: Boolean) {
        prefs.edit().putBoolean(KEY_AGREED, agreed).apply()
    }
}
