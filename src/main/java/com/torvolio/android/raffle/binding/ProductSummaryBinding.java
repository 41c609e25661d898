/*
 * Fills two text lines of a product summary: one built from a name and the weekdays of a start and
 * an end date, the other from a product's launch date as month-day plus weekday. Each setter
 * stores its value, sets its own dirty bit under the lock, notifies the property and schedules a
 * rebind; executeBindings then takes and clears the bits and rewrites only the lines whose inputs
 * changed. invalidateAll sets a bit that both lines watch, so the first pass after construction
 * fills both.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

import org.threeten.bp.ZonedDateTime;

public class ProductSummaryBinding extends ProductDatesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    private final TextView summaryText;

    private final TextView dateText;

    private long mDirtyFlags;

    public ProductSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProductSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Immediately replaced by invalidateAll at the end of the constructor, which sets only bit
        // 16.
        this.mDirtyFlags = -1L;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryText = (TextView) bindings[1];
        this.summaryText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setName(@Nullable String newValue) {

        this.name = newValue;
        synchronized (this) {
            // Example: with no other pending bits, 1 & 0x17 = 1 and 1 & 0x18 = 0, so only the
            // summary line is rebuilt.
            this.mDirtyFlags = (this.mDirtyFlags | 1L);
        }

        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void setStartDate(@Nullable ZonedDateTime newValue) {

        this.startDate = newValue;
        synchronized (this) {
            this.mDirtyFlags = (this.mDirtyFlags | 2L);
        }

        notifyPropertyChanged(BR.startDate);
        super.requestRebind();
    }

    @Override
    public void setEndDate(@Nullable ZonedDateTime newValue) {

        this.endDate = newValue;
        synchronized (this) {
            this.mDirtyFlags = (this.mDirtyFlags | 4L);
        }

        notifyPropertyChanged(BR.endDate);
        super.requestRebind();
    }

    @Override
    public void setProduct(@Nullable LaunchProduct newValue) {

        this.product = newValue;
        synchronized (this) {
            // Bit 8 matches only the 0x18 mask, so a new product rewrites the date line and leaves
            // the summary untouched.
            this.mDirtyFlags = (this.mDirtyFlags | 8L);
        }

        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {

            // Bits are taken and zeroed under the lock so a setter running during the update marks
            // a fresh bit and gets another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are copied to locals once, so each line in this pass is built from a single read
        // of each value.
        String name = this.name;
        ZonedDateTime startDate = this.startDate;
        ZonedDateTime endDate = this.endDate;
        LaunchProduct product = this.product;
        String productMonthDayProductLaunchWeekday = null;
        String summaryDateProductLaunchWeekday = null;
        String startDayEndDayName = null;
        String summaryDateProductLaunchMonthDay = null;
        String startDayEndDayNameStartDateDayOfWeekEndDateDayOfWeekname = null;
        ZonedDateTime
                productGetLaunchDate = null;

        String productMonthDay = null;

        long dirtyFlagsAndsstartdateandenddateandname = dirtyFlags & 0x17L;

        if (dirtyFlagsAndsstartdateandenddateandname != 0) {

            // Null dates are passed to DateUtils as they are; the name and both weekdays fill the
            // three arguments of the dates format in that order.
            startDayEndDayName = DateUtils.formatWeekday(startDate);

            summaryDateProductLaunchWeekday = DateUtils.formatWeekday(endDate);

            startDayEndDayNameStartDateDayOfWeekEndDateDayOfWeekname = this.summaryText.getResources().getString(R.string.raffle_dates_format, name, startDayEndDayName, summaryDateProductLaunchWeekday);
        }

        long dirtyFlagsAndsproducticket = dirtyFlags & 0x18L;

        if (dirtyFlagsAndsproducticket != 0) {

            // A null product leaves the launch date null, and that null is still formatted and
            // placed in the launch format.
            if (product != null) {

                productGetLaunchDate = product.getLaunchDate();
            }

            productMonthDayProductLaunchWeekday = DateUtils.formatWeekday(productGetLaunchDate);

            productMonthDay = DateUtils.formatMonthDay(productGetLaunchDate);

            // Argument order is month-day first, then weekday.
            summaryDateProductLaunchMonthDay = this.dateText.getResources().getString(R.string.launch_date_format, (productMonthDay), (productMonthDayProductLaunchWeekday));
        }

        // Views are written only after both strings are built, and each only when its own mask
        // matched.
        if (dirtyFlagsAndsstartdateandenddateandname != 0) {

            TextViewBindingAdapter.setText(this.summaryText, startDayEndDayNameStartDateDayOfWeekEndDateDayOfWeekname);
        }
        if (dirtyFlagsAndsproducticket != 0) {

            TextViewBindingAdapter.setText(this.dateText, summaryDateProductLaunchMonthDay);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {

        sIncludes = null;
        sViewsWithIds = null;
    }
}
