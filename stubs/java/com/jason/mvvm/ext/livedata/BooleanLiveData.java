// Stand-in for com.jason.mvvm.ext.livedata.BooleanLiveData of the com.jason.mvvm MVVM framework
// (not served): a MutableLiveData<Boolean> that reads as false until set. (Java, so that Kotlin
// callers keep the `value` property for reading and writing.)
package com.jason.mvvm.ext.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

public class BooleanLiveData extends MutableLiveData<Boolean> {

    @NonNull
    @Override
    public Boolean getValue() {
        Boolean value = super.getValue();
        return value != null && value;
    }
}
