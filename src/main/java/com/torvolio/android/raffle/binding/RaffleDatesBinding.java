/*
 * Declares the bindable variables of a layout that shows a start date, an end date, a title and
 * two click targets. Each setter is abstract, so a concrete subclass decides how stored values
 * reach the views; the fields are protected so that subclass can read them when binding.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RaffleDatesBinding extends ViewDataBinding {
    protected org.threeten.bp.ZonedDateTime endDate;
    protected org.threeten.bp.ZonedDateTime startDate;
    protected String title;
    protected android.view.View.OnClickListener firstClickListener;
    protected android.view.View.OnClickListener secondClickListener;

    protected RaffleDatesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setFirstClickListener(android.view.View.OnClickListener FirstClickListener);
    public abstract void setTitle(String Title);
    public abstract void setStartDate(org.threeten.bp.ZonedDateTime StartDate);
    public abstract void setSecondClickListener(android.view.View.OnClickListener SecondClickListener);
    public abstract void setEndDate(org.threeten.bp.ZonedDateTime EndDate);
}
