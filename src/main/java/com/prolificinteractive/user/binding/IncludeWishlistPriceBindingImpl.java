/*
 * Renders the wishlist amount into the label as currency text, an accessibility description, and a
 * visibility that depends on the amount being nonzero. setAmount marks bit 0x1 and invalidateAll
 * marks bit 0x2, and executeBindings applies all three view updates when either bit is set.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.TextViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class IncludeWishlistPriceBindingImpl extends IncludeWishlistPriceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1;

  public IncludeWishlistPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two tagged views: the root LinearLayout at index 0 and the label at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private IncludeWishlistPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.label.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-refresh bit, and mask 0x3 covers both it and the amount bit.
      mDirtyFlags = 2;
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
  public void setAmount(double Amount) {
    this.mAmount = Amount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.amount);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    double amount = mAmount;
    double amountValue = 0.0;
    java.lang.String labelJavaLangObjectJavaLangObjectString = null;
    boolean labelAmountNotEqualNumber0Number000 = false;

    if ((dirtyFlags & 0x3L) != 0) {
          // read label.getResources().getString(R.string.amount_description, amount)
          labelJavaLangObjectJavaLangObjectString = label.getResources().getString(R.string.amount_description, amount);
          // amountValue stays 0.0 on passes where mask 0x3 is clear, but the view updates below
          // run only under that same mask.
          amountValue = amount;
          // read amount != 0.0
          labelAmountNotEqualNumber0Number000 = amount != 0.0;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 4

      if (getBuildSdkInt() >= 4) {

        // The content description is set only on build SDK 4 and later, and it embeds the raw
        // amount through R.string.amount_description.
        label.setContentDescription(labelJavaLangObjectJavaLangObjectString);
      }
androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, TextViewBindingAdapter.formatCurrency(amountValue));
      // Visibility comes from amount != 0.0. An amount of 12.5 gives true, while 0.0 and -0.0 give
      // false because they compare equal, and NaN gives true.
      this.label.setVisibility(ViewBindingAdapter.toVisibility(labelAmountNotEqualNumber0Number000));
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to.
    return false;
  }
}
