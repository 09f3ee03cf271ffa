/*
 * Asks the repository whether an activity record of a given type can be signed, and passes the
 * yes-or-no answer, paired with that type, to the caller's optional callback.
 */
package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.data.model.ActivityRecordBean
import com.tornebex.partyorganize.data.repository.ActivityRecordRepository
import com.jason.mvvm.base.viewmodel.BaseViewModel

class ActivityRecordViewModel : BaseViewModel() {
    private val activityRecordRepository by lazy { ActivityRecordRepository() }
    var pageNum = 1
    val recordListState = MutableLiveData<ListDataUiState<ActivityRecordBean>>()

    /**
     * 能否签到
     */
    fun isCanSign(type: Int, result: ((Pair<Int, Boolean>) -> Unit)?) {
        // The callback reports true from the success branch and false from the error branch, so
        // callers checking several types can match each answer to its type.
        request({ activityRecordRepository.activityRecordIsSign(type) }, {
            result?.invoke(Pair(type, true))
        }, {
            result?.invoke(Pair(type, false))
        })
    }
}
