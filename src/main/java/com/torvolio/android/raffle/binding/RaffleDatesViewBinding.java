/*
 * Concrete binding for the raffle dates layout: it maps four views from the inflated root and
 * stores values given to the setters. It turns them into one formatted line built from both dates
 * and the title, plus click handlers on two buttons. Each setter records a bit in dirtyFlags and
 * requests a rebind; executeBindings later takes and clears those bits under the same lock and
 * updates only the views whose inputs changed. Click handlers go through the ClickBinder of the
 * binding component, so one must be supplied.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

public class RaffleDatesViewBinding extends RaffleDatesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout containerLayout;
    private final android.widget.TextView dateRangeText;
    private final android.widget.TextView firstButton;
    private final android.widget.TextView secondButton;
    /**
     * Bits: 0x1 second listener, 0x2 title, 0x4 first listener, 0x8 start date, 0x10 end date,
     * 0x20 full rebind. It starts at -1, but the constructor's invalidateAll resets it to 0x20.
     */
    private long dirtyFlags = -1L;

    public RaffleDatesViewBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots with no includes and no id-only views, so bindings[0..3] are the root layout,
        // the date text and the two buttons, found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RaffleDatesViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Checks up front that a binding component is present for ClickBinder, which
        // executeBindings uses for both buttons.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.dateRangeText = (android.widget.TextView) bindings[1];
        this.dateRangeText.setTag(null);
        this.firstButton = (android.widget.TextView) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.TextView) bindings[3];
        this.secondButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; every mask in executeBindings includes 0x20, so
                // every view is refreshed.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSecondClickListener(android.view.View.OnClickListener SecondClickListener) {
        this.secondClickListener = SecondClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see the change; the view itself updates only in the
        // scheduled executeBindings pass.
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setFirstClickListener(android.view.View.OnClickListener FirstClickListener) {
        this.firstClickListener = FirstClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }
    @Override
    public void setStartDate(org.threeten.bp.ZonedDateTime StartDate) {
        this.startDate = StartDate;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.startDate);
        super.requestRebind();
    }
    @Override
    public void setEndDate(org.threeten.bp.ZonedDateTime EndDate) {
        this.endDate = EndDate;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.endDate);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter called while binding sets a fresh bit and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener secondClickListener = this.secondClickListener;
        java.lang.String viewModelTitle = this.title;
        android.view.View.OnClickListener firstClickListener = this.firstClickListener;
        // formatted text for the date range
        java.lang.String viewModelStartDateTimeviewModelStartDateviewModelEndDate = null;
        org.threeten.bp.ZonedDateTime viewModelStartDate = this.startDate;
        org.threeten.bp.ZonedDateTime viewModelEndDate = this.endDate;


        // 0x3a covers title, start date, end date and full rebind; for example setStartDate sets
        // 0x8, 0x8 & 0x3a is 0x8, so the text is rebuilt from all three current values.
        if ((dirtyFlags & 0x3aL) != 0) {
            viewModelStartDateTimeviewModelStartDateviewModelEndDate = dateRangeText.getResources().getString(R.string.raffle_dates_format, DateUtils.formatWeekday(viewModelStartDate), DateUtils.formatWeekday(viewModelEndDate), viewModelTitle);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            TextViewBindingAdapter.setText(this.dateRangeText, viewModelStartDateTimeviewModelStartDateviewModelEndDate);
        }
        // 0x24 is first listener or full rebind; 0x21 below is second listener or full rebind.
        if ((dirtyFlags & 0x24L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.firstButton, firstClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.secondButton, secondClickListener);
        }
    }
}
