// Stand-in for com.jason.mvvm.ext.livedata.UnPeekLiveData of the com.jason.mvvm MVVM framework (not
// served): a MutableLiveData whose observers get only the values set after they started observing,
// each value once (no replay of an old value to a new observer). (Java, so that Kotlin callers keep
// the `value` property for reading and writing.)
package com.jason.mvvm.ext.livedata;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UnPeekLiveData<T> extends MutableLiveData<T> {

    /** Counts the values set so far; each observer remembers the last count it has seen. */
    private int version = 0;
    private long lastSetTime = 0L;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @Override
    public void setValue(T value) {
        version++;
        lastSetTime = SystemClock.uptimeMillis();
        super.setValue(value);
    }

    /**
     * Whether an observer added now still gets the current value, set the given time ago.
     */
    protected boolean replaysCurrentValue(long millisSinceSet) {
        return false;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper != null) {
            super.removeObserver(wrapper);
            return;
        }
        // LiveData itself removes the wrapper when the owner is destroyed.
        Iterator<Map.Entry<Observer<? super T>, Observer<T>>> entries = wrappers.entrySet().iterator();
        while (entries.hasNext()) {
            if (entries.next().getValue() == observer) {
                entries.remove();
            }
        }
        super.removeObserver(observer);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        Observer<T> existing = wrappers.get(observer);
        if (existing != null) {
            return existing;
        }
        boolean replay = version > 0 && replaysCurrentValue(SystemClock.uptimeMillis() - lastSetTime);
        Observer<T> wrapper = new VersionObserver(replay ? version - 1 : version, observer);
        wrappers.put(observer, wrapper);
        return wrapper;
    }

    private class VersionObserver implements Observer<T> {
        private int seenVersion;
        private final Observer<? super T> target;

        VersionObserver(int seenVersion, Observer<? super T> target) {
            this.seenVersion = seenVersion;
            this.target = target;
        }

        @Override
        public void onChanged(T value) {
            if (version > seenVersion) {
                seenVersion = version;
                target.onChanged(value);
            }
        }
    }
}
