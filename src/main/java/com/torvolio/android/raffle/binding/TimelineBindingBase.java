/*
 * Abstract base for entry-row bindings that holds the layout's guideline, spacer, title and two
 * panels, together with the preferences, item and entryVisible values. Subclass constructors pass
 * in the views that mapBindings found, and the subclass implements the setters to record dirty
 * bits and request a rebind.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.torvolio.android.raffle.state.RaffleButtonState;
import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;

public abstract class TimelineBindingBase extends ViewDataBinding {

    public final Guideline guideline;
    /**
     * In EntryBinding both panels have their tags cleared, and executeBindings sets their gravity
     * and visibility from the preferences state.
     */
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final Space spacer;
    public final TextView titleView;
    /**
     * Written only by the subclass setters, then read as local copies at the start of
     * executeBindings.
     */
    protected RaffleButtonState preferences;
    protected RaffleDetailsViewModel item;
    protected boolean entryVisible;

    protected TimelineBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  Guideline guideline, Space spacer, TextView titleView,
                                  LinearLayout leftPanel, LinearLayout rightPanel) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.spacer = spacer;
        this.titleView = titleView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    public abstract void setPreferences(RaffleButtonState Preferences);

    public abstract void setItem(RaffleDetailsViewModel Item);

    public abstract void setEntryVisible(boolean EntryVisible);
}
