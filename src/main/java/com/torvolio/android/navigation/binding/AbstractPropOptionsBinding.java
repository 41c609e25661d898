/*
 * Declares the bindable state of a props options panel: a SpannableIconBinding for locations, a
 * ToggleBinding for returns, hidden, visible and highlighted flags, and two click listeners. The
 * protected fields are written through the abstract setters, which a subclass implements by
 * storing the value, flagging it dirty and requesting a rebind.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.databinding.SpannableIconBinding;
import com.torvolio.android.base.databinding.ToggleBinding;

public abstract class AbstractPropOptionsBinding extends ViewDataBinding {
    public final SpannableIconBinding locationModel;
    public final ToggleBinding returnsModel;
    /**
     * Kept apart from visible: in PropOptionsBinding hidden drives the container while visible
     * drives the frame.
     */
    protected boolean hidden;
    protected boolean visible;
    protected OnClickListener primaryClickListener;
    protected boolean highlighted;
    protected OnClickListener secondaryClickListener;

    protected AbstractPropOptionsBinding(Object bindingComponent, View root,
                                         int localFieldCount, SpannableIconBinding locationModel,
                                         ToggleBinding returnsModel) {
        super(bindingComponent, root, localFieldCount);
        this.locationModel = locationModel;
        this.returnsModel = returnsModel;
    }

    public abstract void setPrimaryClickListener(OnClickListener primaryClickListener);

    public abstract void setHidden(boolean hidden);

    public abstract void setSecondaryClickListener(OnClickListener secondaryClickListener);

    public abstract void setVisible(boolean visible);

    public abstract void setHighlighted(boolean highlighted);
}
