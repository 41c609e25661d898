/*
 * Single-delivery event for errors, whose observers are wrapped so that a null value is never
 * passed on to them.
 */
package com.torvolio.android.base.utils.error;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public class SingleErrorLiveEvent extends SingleLiveEvent<Throwable> {

    private static void dispatchError(
            Observer<? super Throwable> observer,
            @Nullable Throwable t
    ) {
        // A null set through setValue has already cleared the parent's pending flag by the time it
        // reaches this check, so the observer just sees nothing.
        if (t == null) return;
        observer.onChanged(t);
    }

    public void dispatchError(Throwable t) {
        setValue(t);
    }

    @Override
    public void observe(
            LifecycleOwner owner,
            Observer<? super Throwable> observer
    ) {
        super.observe(owner, t -> dispatchError(observer, t));
    }
}
