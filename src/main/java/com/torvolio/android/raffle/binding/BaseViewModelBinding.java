/*
 * Abstract data-binding base for a row driven by an icon-button view model: subclasses supply the
 * title view and implement setViewModel, which in ViewModelRowBinding also registers the model for
 * property-change callbacks.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.IconButtonViewModel;

public abstract class BaseViewModelBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    protected IconButtonViewModel viewModel;

    protected BaseViewModelBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable IconButtonViewModel newValue);
}
