/*
 * LiveData that delivers each value set through setValue at most once. setValue raises a pending
 * flag, and each registered observer is wrapped so only the first wrapper to clear that flag
 * passes the value on.
 */
package com.torvolio.android.base.utils.error;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (hasObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, t -> notifyIfPending(observer, t));
    }

    private void notifyIfPending(Observer observer, Object t) {
        // An observer that registers later and receives the current value finds the flag already
        // cleared, so it does not get the old event again.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }
}
