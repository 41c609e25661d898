/*
 * Fills an adjustment row from the bound adjustment: its description, an amount shown either as a
 * percentage or as currency, and an action view wired to the click handler. Setters mark bit 0x1
 * (adjustment) and bit 0x2 (click handler) in mDirtyFlags, and bit 0x4 stands for a full refresh.
 * executeBindings clears the bits under the lock before recomputing only what the set bits cover.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.TextViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class AdjustmentItemBindingImpl extends AdjustmentItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView amountView;

  // dirty flag
  private long mDirtyFlags = -1;

  public AdjustmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout yields four tagged views: root at index 0, description at 1, amount at 2 and
    // action at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AdjustmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (TextView) bindings[1]
    , (TextView) bindings[3]
    );
    // Throws early without a DataBindingComponent, because the action view's click is bound
    // through its ClickBinder.
    this.ensureBindingComponentIsNotNull(ClickBinder.class);
    this.descriptionView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.amountView = (TextView) bindings[2];
    this.amountView.setTag(null);
    this.actionView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-refresh bit 0x4 is left, and both masks 0x5 and 0x6 include it.
      mDirtyFlags = 4;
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
  public void setAdjustment(@Nullable TorvolioAdjustment Adjustment) {
    this.mAdjustment = Adjustment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adjustment);
    super.requestRebind();
  }
  @Override
  public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torvolio.android.api.entities.commerce.TorvolioAdjustment adjustment = mAdjustment;
    android.view.View.OnClickListener clickHandler = mClickHandler;
    java.lang.String adjustmentDescription = null;
    java.lang.Integer adjustmentPercentage = null;
    boolean adjustmentPercentageNotNull = false;
    java.lang.String amountViewResourcesGetString = null;
    java.lang.String adjustmentAmountCurrency = null;
    java.lang.String amountViewText = null;
    boolean clickHandlerNotNull = false;

    if ((dirtyFlags & 0x5L) != 0) {
      if (adjustment != null) {
        // read adjustment.getDescription()
        adjustmentDescription = adjustment.getDescription();
        // read adjustment.getPercentage()
        adjustmentPercentage = adjustment.getPercentage();
      }


      // read adjustment.getPercentage() != null
      adjustmentPercentageNotNull = (adjustmentPercentage) != (null);
      // Bit 0x10 marks that a percentage is present and bit 0x8 that it is absent, so each pass
      // computes exactly one of the two amount texts below.
      if((dirtyFlags & 0x5L) != 0) {
        if(adjustmentPercentageNotNull) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
    }
    if((dirtyFlags & 0x8L) != 0) {
        // read currency of (adjustment != null ? adjustment.getAmount() : 0.0)
        adjustmentAmountCurrency = TextViewBindingAdapter.formatCurrency((adjustment) != (null) ? adjustment.getAmount() : 0.0);
    }
    if((dirtyFlags & 0x10L) != 0) {
        // read amountView.getResources().getString(R.string.percentage_format, adjustment.getPercentage())
        amountViewResourcesGetString = amountView.getResources().getString(R.string.percentage_format, adjustmentPercentage);
    }
    if((dirtyFlags & 0x5L) != 0) {
        amountViewText = adjustmentPercentageNotNull ? amountViewResourcesGetString : adjustmentAmountCurrency;
    }
    // read (clickHandler) != (null)
    clickHandlerNotNull = (clickHandler) != (null);
    if((dirtyFlags & 0x5L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, adjustmentDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, amountViewText);
    }
    // The action view's visibility follows whether a handler is present, and its click goes
    // through the component's ClickBinder.
    if((dirtyFlags & 0x6L) != 0) {
      // api target 1

      this.mBindingComponent.getClickBinder().bindClick(this.actionView, clickHandler);
      this.actionView.setVisibility(ViewBindingAdapter.toVisibility(clickHandlerNotNull));
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so there is nothing to handle here.
    return false;
  }
}
