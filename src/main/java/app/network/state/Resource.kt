/*
 * Models a screen's data state as exactly one of three cases: success with possibly null data,
 * loading with a message, or failure wrapping an AppException. The Factory functions build each
 * case typed as the base Resource<T>.
 */
package app.network.state

import com.tornebex.partyorganize.http.exception.AppException

/**
 * UI data states for updating screens
 */
sealed class Resource<out T> {

    data class Success<out T>(val data: T?) : Resource<T>()
    /**
     * Loading and Error extend Resource<Nothing>, which the covariant out T lets stand in for a
     * Resource of any type.
     */
    data class Loading(val loadingMessage: String) : Resource<Nothing>()
    data class Error(val error: AppException) : Resource<Nothing>()

    companion object Factory {

        fun <T> success(data: T): Resource<T> = Success(data)

        fun <T> loading(loadingMessage: String): Resource<T> = Loading(loadingMessage)

        fun <T> error(error: AppException): Resource<T> = Error(error)
    }
}
