/*
 * Abstract data-binding base for a date row with an action button, holding the date, availability
 * flag and click listener that RaffleDateActionImpl binds onto its views.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RaffleDateActionBinding extends ViewDataBinding {

    public final TextView actionButton;
    /**
     * RaffleDateActionImpl attaches this listener to actionButton through the binding component's
     * ClickBinder.
     */
    protected android.view.View.OnClickListener clickListener;

    protected RaffleDateActionBinding(Object bindingComponent, View root, int localFieldCount, TextView actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    // fields
    protected org.threeten.bp.ZonedDateTime date;
    protected boolean available;

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setDate(org.threeten.bp.ZonedDateTime date);

    public abstract void setAvailable(boolean available);
}
