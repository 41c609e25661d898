/*
 * Renders a shipping option as one label combining its name and its price formatted as currency,
 * next to a radio button reflecting the checked flag. setShippingOption and setChecked each mark
 * one dirty bit, and executeBindings, after copying and clearing the bits, rebuilds the label only
 * when the option bit or the full bit 0x4 is set and updates the radio button only for the checked
 * bit or 0x4.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.pcf.core.models.PCFShippingOption;

public class ShippingOptionBinding extends AbstractShippingOptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    // views
    private final RadioButton radioButton;
    private final TextView labelView;

    public ShippingOptionBinding(DataBindingComponent bindingComponent, View view) {
        // Three tagged views, the root layout, radio button and label, at indices 0 to 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private ShippingOptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton = (android.widget.RadioButton) bindings[1];
        this.radioButton.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, included in both masks, so the first pass fills the
                // label and the radio button.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShippingOption(PCFShippingOption ShippingOption) {
        this.shippingOption = ShippingOption;
        synchronized(this) {
            // Bit 0x1 marks the option; setChecked below uses 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shippingOption);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.isChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a setter racing with this pass sets a bit for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shippingOptionName = null;
        com.torvolio.android.pcf.core.models.PCFShippingOption shippingOption = null;
        boolean checked = false;
        double shippingOptionPrice = 0;
        java.lang.String javaLangStringShippingOptionName = null;

        shippingOption = this.shippingOption;
        checked = this.isChecked;

        // Option bit 0x1 or full bit 0x4; e.g. setChecked(true) alone leaves 0x2, which gives 0
        // here, so the label is not rebuilt.
        long thirteenMask = (dirtyFlags & 0x5L);
        if (thirteenMask != 0) {
            // With no option the name stays null and the price 0, and both are still passed into
            // the format string.
            if (shippingOption != null) {
                // read shippingOption.name
                shippingOptionName = shippingOption.getName();
                // read shippingOption.price
                shippingOptionPrice = shippingOption.getPrice();
            }


                // format shippingOption.price as currency
                java.lang.String shippingOptionPriceString = com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(shippingOptionPrice);

                // The label text comes from the shipping_option_format string resource with the
                // name and the formatted price as its two arguments.
                javaLangStringShippingOptionName = labelView.getResources().getString(R.string.shipping_option_format, shippingOptionName, shippingOptionPriceString);

        }

        // Checked bit 0x2 or full bit 0x4.
        long moved = (dirtyFlags & 0x6L);
        if (moved != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, checked);
        }
        if (thirteenMask != 0) {
            TextViewBindingAdapter.setText(this.labelView, javaLangStringShippingOptionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
