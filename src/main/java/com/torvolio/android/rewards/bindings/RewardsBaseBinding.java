/*
 * Declares an abstract data-binding base that passes its root view to the superclass and exposes a
 * title text view. Subclasses implement the abstract setters that push status, empty and loading
 * state into the layout.
 */
package com.torvolio.android.rewards.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.IconButtonViewModel;

public abstract class RewardsBaseBinding extends ViewDataBinding {

    public final TextView titleView;

    /**
     * Protected state for subclasses; nothing in this class reads or writes these flags or the
     * status model.
     */
    protected boolean isEmpty;
    protected boolean isLoading;
    protected IconButtonViewModel status;

    protected RewardsBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setStatus(IconButtonViewModel status);

    public abstract void setShowEmpty(boolean showEmpty);

    public abstract void setShowLoading(boolean showLoading);
}
