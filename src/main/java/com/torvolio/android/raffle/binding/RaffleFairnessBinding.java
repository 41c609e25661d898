/*
 * Declares the views and one bindable flag of the raffle fairness layout: an action button, an
 * agreement checkbox, a title and five bindings for included header items. The constructor only
 * stores what the concrete subclass passes in, and setExpanded is left to that subclass.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RaffleFairnessBinding extends ViewDataBinding {
    public final Button actionButton;
    public final CheckBox agreeCheckBox;
    public final RaffleHeaderBinding firstItem;
    public final RaffleHeaderBinding secondItem;
    public final RaffleHeaderBinding thirdItem;
    public final RaffleHeaderBinding fourthItem;
    public final RaffleHeaderBinding fifthItem;
    public final TextView titleText;
    /**
     * Drives the checkbox's checked state in the concrete binding.
     */
    protected boolean expanded;

    protected RaffleFairnessBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, CheckBox agreeCheckBox, RaffleHeaderBinding firstItem, RaffleHeaderBinding secondItem, RaffleHeaderBinding thirdItem, RaffleHeaderBinding fourthItem, RaffleHeaderBinding fifthItem, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.agreeCheckBox = agreeCheckBox;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.titleText = titleText;
    }
    public abstract void setExpanded(boolean Expanded);
}
