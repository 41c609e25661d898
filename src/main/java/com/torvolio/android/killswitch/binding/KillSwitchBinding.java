/*
 * Abstract data-binding class for the kill-switch screen, holding its message text, icon and title
 * views and the three variables the layout binds: a click listener, a message view model and a
 * visibility flag. KillSwitchBindingImpl implements the setters, and they decide how each variable
 * reaches the views.
 */
package com.torvolio.android.killswitch.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.MessageViewModel;

public abstract class KillSwitchBinding extends ViewDataBinding {

    public final TextView messageText;
    public final ImageView iconImage;
    public final TextView titleText;
    protected View.OnClickListener mClickListener;
    protected MessageViewModel mViewModel;
    protected boolean mVisible;

    /**
     * Passes the root and the local observable field count on to ViewDataBinding, then keeps the
     * three child views the subclass found in the inflated layout.
     */
    protected KillSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView messageText, ImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(MessageViewModel viewModel);

    public abstract void setVisible(boolean visible);
}
