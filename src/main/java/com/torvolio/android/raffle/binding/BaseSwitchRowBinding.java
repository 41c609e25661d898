/*
 * Abstract data-binding base for a titled switch row: subclasses supply the container and title
 * views, and implement setChecked and setClickListener to store the switch state and listener and
 * schedule a rebind that applies them.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSwitchRowBinding extends ViewDataBinding {

    public final FrameLayout switchContainer;

    @NonNull
    public final TextView titleText;

    protected View.OnClickListener clickListener;

    /**
     * Primitive, so the switch state is false until setChecked is called.
     */
    protected boolean checked;

    protected BaseSwitchRowBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout switchContainer, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.switchContainer = switchContainer;
        this.titleText = titleText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener newValue);

    public abstract void setChecked(boolean newValue);
}
