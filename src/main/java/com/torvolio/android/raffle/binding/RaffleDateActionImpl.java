/*
 * Binds a ZonedDateTime, an availability flag and a click listener onto a date row. Each setter
 * records a dirty bit and requests a rebind, and executeBindings later consumes those bits so it
 * updates only the affected views. The date is formatted twice with DateUtils: the day of week
 * goes into dateText and the month-day into timeText. Availability drives the container's
 * visibility, and the listener is attached to actionButton through the binding component's
 * ClickBinder.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.raffle.BR;

public class RaffleDateActionImpl extends RaffleDateActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.TextView dateText;
    private final android.widget.TextView timeText;

    /**
     * Dirty bits are 0x1 for date, 0x2 for available, 0x4 for the click listener and 0x8 for full
     * invalidation. Starting at -1 leaves every bit pending until the constructor's invalidateAll
     * narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public RaffleDateActionImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's four views into an array, and the private constructor
        // reads indices 0 to 3 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RaffleDateActionImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3]);
        // executeBindings calls mBindingComponent.getClickBinder(), so a component that provides a
        // ClickBinder is checked for at construction rather than at the first bind.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        actionButton.setTag(null);
        container = (android.widget.LinearLayout) bindings[0];
        container.setTag(null);
        dateText = (android.widget.TextView) bindings[1];
        dateText.setTag(null);
        timeText = (android.widget.TextView) bindings[2];
        timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to 0x8 alone is enough, because every mask tested in
            // executeBindings includes 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDate(org.threeten.bp.ZonedDateTime date) {
        this.date = date;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    @Override
    public void setAvailable(boolean available) {
        this.available = available;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.available);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dateClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the same lock the setters use, so a bit set
            // during binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.threeten.bp.ZonedDateTime date = this.date;
        boolean available = this.available;
        android.view.View.OnClickListener clickListener = this.clickListener;
        String dateUtilsFormatDayOfWeekDate = null;
        String dateUtilsFormatMonthDayDate;

        // 0x9 means a date change or a full invalidation. For example, after setDate alone (flags
        // 0x1) both date texts update, while the container visibility (0xa) and the click binding
        // (0xc) are left as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            dateUtilsFormatMonthDayDate = DateUtils.formatMonthDay(date);
            dateUtilsFormatDayOfWeekDate = DateUtils.formatDayOfWeek(date);
        } else {
            dateUtilsFormatMonthDayDate = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            mBindingComponent.getClickBinder().bindClick(actionButton, clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            container.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(available));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(dateText, dateUtilsFormatDayOfWeekDate);
            TextViewBindingAdapter.setText(timeText, dateUtilsFormatMonthDayDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
