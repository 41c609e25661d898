/*
 * Abstract data-binding base holding a product, a name and start and end dates;
 * ProductSummaryBinding implements the four setters, each of which stores its value and flags its
 * own dirty bit so only the dependent text line is rebuilt.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;

import org.threeten.bp.ZonedDateTime;

public abstract class ProductDatesBinding extends ViewDataBinding {

    protected LaunchProduct product;

    protected String name;

    protected ZonedDateTime startDate;

    protected ZonedDateTime endDate;

    protected ProductDatesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setProduct(@Nullable LaunchProduct newValue);

    public abstract void setName(@Nullable String newValue);

    public abstract void setStartDate(@Nullable ZonedDateTime newValue);

    public abstract void setEndDate(@Nullable ZonedDateTime newValue);
}
