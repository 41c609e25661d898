/*
 * Binds the cart layout. Each setter stores its variable, sets one bit in dirtyFlags and requests
 * a rebind. executeBindings later takes and clears the flags and pushes only the variables whose
 * bits are set into the toolbar include, the summary include and the payment list. Bits 0x1, 0x2,
 * 0x4, 0x8, 0x10 and 0x20 stand for summary, payment, orderNote, promoCode, itemCount and label,
 * and 0x40 marks a full refresh. Summary and payment are also observed, so their change events set
 * the same bits. dirtyFlags is read and written only under the instance lock.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public class CartBindingImpl extends CartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    // Six view slots. The coordinator at index 0 contains the toolbar include mapped to slot 4,
    // and the summary layout at index 1 contains the cart summary include mapped to slot 5.
    INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    INCLUDES.setIncludes(0, new String[] {"include_toolbar_binding"},
        new int[] {4}, new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding});
    INCLUDES.setIncludes(1, new String[] {"include_cart_ropis_summary"},
        new int[] {5}, new int[] {R.layout.include_cart_ropis_summary});
    // No extra views are mapped by id alone; every view comes from the tagged slots.
    VIEW_IDS = null;
  }

  @NonNull
  private final BaseAppBarBinding toolbarBinding;
  @NonNull
  private final CoordinatorLayout coordinator;
  @NonNull
  private final LinearLayout summaryLayout;
  @NonNull
  private final TextView totalText;
  @NonNull
  private final RecyclerView recycler;

  @NonNull
  private final OrderBindingBase cartSummaryBinding;
  /**
   * Starts at -1, with all bits set, so the binding reads as pending before the constructor's
   * invalidateAll narrows the flags to 0x40.
   */
  private long dirtyFlags = -1L;

  public CartBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the root and fills six slots whose indices match the casts in the
      // private constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
  }
  private CartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Two observed local fields: slot 0 for summary and slot 1 for payment, matching
      // updateRegistration and onFieldChange.
      super(bindingComponent, root, 2);
      this.toolbarBinding = (BaseAppBarBinding) bindings[4];
      // Links the include to this binding so that its refresh runs as part of this binding's pass.
      this.setContainedBinding(toolbarBinding);
      this.coordinator = (CoordinatorLayout) bindings[0];
      // Layout tags used for mapping are cleared once each view is captured.
      this.coordinator.setTag(null);
      this.summaryLayout = (LinearLayout) bindings[1];
      this.summaryLayout.setTag(null);
      this.cartSummaryBinding = (OrderBindingBase) bindings[5];
      this.setContainedBinding(cartSummaryBinding);
      this.totalText = (TextView) bindings[2];
      this.totalText.setTag(null);
      this.recycler = (RecyclerView) bindings[3];
      this.recycler.setTag(null);
      setRootTag(root);
      // Forces one full first pass, so the static text and the list setup are applied before any
      // variable is set.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns instead of ORing. 0x40 alone makes every branch in executeBindings run, because
        // each mask there includes 0x40.
        dirtyFlags = 0x40L;
    }
    // The includes keep their own dirty state, so they must be invalidated separately.
    toolbarBinding.invalidateAll();
    cartSummaryBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
// Bindings are pending if this binding has dirty bits or if either include still has work.
if (dirtyFlags != 0) {
return true;
}
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (cartSummaryBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setOrderNote(@Nullable String orderNote) {
    this.orderNote = orderNote;
    synchronized (this) {
        // Bit 0x4 feeds the summary include's subtitle.
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.orderNote);
    super.requestRebind();
  }

  @Override
  public void setPromoCode(@Nullable String promoCode) {
    this.promoCode = promoCode;
    synchronized (this) {
        // Bit 0x8 feeds the summary include's title, so the promo code appears as the title.
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.promoCode);
    super.requestRebind();
  }

  @Override
  public void setSummary(@Nullable NavigationViewModel summary) {
    // Moves the slot 0 observer to the new model before storing it, so changes from the old model
    // stop setting 0x1.
    updateRegistration(0, summary);
    this.summary = summary;
    synchronized (this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.summary);
    super.requestRebind();
  }

  @Override
  public void setItemCount(int itemCount) {
    this.itemCount = itemCount;
    synchronized (this) {
        // Bit 0x10 feeds the summary include's count.
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.itemCount);
    super.requestRebind();
  }

  @Override
  public void setPayment(@Nullable RecyclerViewModel payment) {
    // Moves the slot 1 observer to the new list model, so only the current model marks 0x2.
    updateRegistration(1, payment);
    this.payment = payment;
    synchronized (this) {
        dirtyFlags |= 0x2L;
    }
    // Listeners see this change under BR.payment.
    notifyPropertyChanged(BR.payment);
    super.requestRebind();
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.label = label;
    synchronized (this) {
        // Bit 0x20 feeds the summary include's label.
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 is summary and 1 is payment. Any other
    // slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onSummaryChanged((NavigationViewModel) object, fieldId);
      case 1 :
        return onPaymentChanged((RecyclerViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onSummaryChanged(NavigationViewModel Summary, int fieldId) {
    // Only a whole-object notification (BR._all) dirties the summary. A notification for a single
    // property returns false and leaves the flags untouched.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onPaymentChanged(RecyclerViewModel Payment, int fieldId) {
    // As with summary, only BR._all marks the payment dirty and asks for a rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a setter that runs during this pass sets
    // fresh bits for the next pass instead of having them wiped.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The fields are copied into locals so the whole pass uses one consistent set of values.
    String orderNote = this.orderNote;
    String promoCode = this.promoCode;
    NavigationViewModel summary = this.summary;
    int itemCount = this.itemCount;
    RecyclerViewModel payment = this.payment;
    String label = this.label;

    // Example: after setSummary alone the flags are 0x1, so only this branch passes, and the rest
    // of the pass only runs the includes' own pending work.
    if ((dirtyFlags & 0x41L) != 0) {
      this.toolbarBinding.setModel(summary);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      this.cartSummaryBinding.setCount(itemCount);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.cartSummaryBinding.setLabel(label);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      this.cartSummaryBinding.setTitle(promoCode);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      this.cartSummaryBinding.setSubtitle(orderNote);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // Static content, applied only on a full refresh: the total text is a string resource
      // rendered as compact HTML, and nested scrolling on the list is turned off.
      TextViewBindingAdapter.setText(this.totalText, HtmlCompat.fromHtml(this.totalText.getResources().getString(R.string.cart_ropis_message), HtmlCompat.FROM_HTML_MODE_COMPACT));
      RecyclerViewBindingAdapter.setNestedScrolling(this.recycler, false);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      // Runs when the payment model changes or on a full refresh.
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recycler, payment);
    }
    // Runs the includes' pending bindings after their variables were set above.
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(cartSummaryBinding);
  }
}
