/*
 * Binds the shipping address screen: a title, a clickable subtitle, an address list, a snackbar
 * host and three included layouts, driven by two listeners, three models and three booleans held
 * in inherited fields. As in CheckoutSummaryBinding, setters store a value, OR in one dirty bit
 * and request a rebind, and models are registered so whole-object changes set the same bit.
 * executeBindings takes and clears the bits, derives the button text from isSelected and
 * isActivated, pushes only changed values and flushes the includes. A binding component supplying
 * a ClickBinder is required for the subtitle.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

/**
 * Binding for fragment_shipping_address, the checkout's address list. Dirty bits: 0x1 local field
 * 0, 0x2 message model, 0x4 navigation model, 0x8 recycler model, 0x10 click listener, 0x20
 * isSelected, 0x40 secondary listener, 0x80 isActivated, 0x100 isLoading, 0x200 full rebind. Bits
 * 0x400 and above are only set inside executeBindings to track which derived values to compute.
 */
public class FragmentShippingAddressBinding extends FragmentShippingAddressBindingBase  {

    /**
     * Slot 0 (the root LinearLayout) includes the button layout at slot 7, slot 1 (the
     * coordinator) includes the toolbar and progress layouts at slots 5 and 6, and scroll_view
     * maps to slot 8, for nine slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"include_button_full_with_loading"}
                , new int[] {7}, new int[] {com.torvolio.android.databinding.R.layout.include_button_full_with_loading});
        sIncludes.setIncludes(1, new String[] {"include_toolbar_binding", "include_progress"}
                , new int[] {5, 6}, new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding, com.torvolio.android.databinding.R.layout.include_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 8);
    }

    private final TextBaseBinding buttonBinding;

    private final CoordinatorLayout coordinator;

    private final FlagBaseBinding toolbarBinding;

    private final TextView titleView;

    private final TextView subtitleView;

    // Bit flags marking which bound values changed since the last rebind.
    private long mDirtyFlags = -1;

    public FragmentShippingAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentShippingAddressBinding(DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
        // Local field count 4 covers registration slots 0 to 3; mapped slots 5, 8, 0 and 3 go to
        // the superclass, from which progressView, contentLayout and itemList are inherited.
        super(bindingComponent, root, 4
                , (BaseAppBarBinding) bindings[5]
                , (NestedScrollView) bindings[8]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[3]
        );

        // Fails at construction when no binding component is given, rather than later at the
        // getClickBinder call in executeBindings that binds subtitleView.
        ensureBindingComponentIsNotNull(ClickBinder.class);

        // Marking the inherited include as contained routes its rebind requests through this
        // binding.
        setContainedBinding(progressView);

        buttonBinding = (TextBaseBinding) bindings[7];

        setContainedBinding(buttonBinding);

        coordinator = (CoordinatorLayout) bindings[1];

        coordinator.setTag(null);

        toolbarBinding = (FlagBaseBinding) bindings[6];

        setContainedBinding(toolbarBinding);

        titleView = (TextView) bindings[2];

        titleView.setTag(null);

        subtitleView = (TextView) bindings[4];

        subtitleView.setTag(null);

        contentLayout.setTag(null);

        itemList.setTag(null);

        setRootTag(root);

        // Leaves bit 0x200 set so the first rebind applies every value, nulls and falses included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 replaces pending bits, which loses nothing since every update mask in
            // executeBindings contains it.
            mDirtyFlags = 0x200L;
        }

        progressView.invalidateAll();

        toolbarBinding.invalidateAll();

        buttonBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the includes counts as pending here, because executeBindings flushes
        // them at its end.
        if (progressView.hasPendingBindings()) {
            return true;
        }

        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }

        if (buttonBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(BR.clickListener);

        super.requestRebind();
    }

    @Override
    public void setProgressHandler(@Nullable MessageViewModel cartItemHandler) {
        // Slot 1 now observes this model; a whole-object change on it reaches onChangeSummary and
        // sets 0x2 again.
        updateRegistration(1, cartItemHandler);

        this.cartItemHandler = cartItemHandler;
        // Locked so the bit cannot be lost to the read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.messageModel);

        super.requestRebind();
    }

    @Override
    public void setPaymentHandler(@Nullable NavigationViewModel paymentHandler) {
        // Slot 2 observes the navigation model, routed to onChangeDetails on a whole-object
        // change.
        updateRegistration(2, paymentHandler);

        this.paymentHandler = paymentHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(BR.navigationModel);

        super.requestRebind();
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(BR.isSelected);

        super.requestRebind();
    }

    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(BR.buttonClickListener);

        super.requestRebind();
    }

    @Override
    public void setCartState(@Nullable RecyclerViewModel shipmentHandler) {
        // Slot 3 observes the recycler model; its whole-object changes reach onChangeItem.
        updateRegistration(3, shipmentHandler);

        this.shipmentHandler = shipmentHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(BR.recyclerModel);

        super.requestRebind();
    }

    @Override
    public void setIsActivated(boolean isActivated) {
        this.isActivated = isActivated;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }

        notifyPropertyChanged(BR.isActivated);

        super.requestRebind();
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }

        notifyPropertyChanged(BR.isLoading);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slots given to updateRegistration; any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeButton((BaseAppBarBinding) object, fieldId);

            case 1 :
                return onChangeSummary((MessageViewModel) object, fieldId);

            case 2 :
                return onChangeDetails((NavigationViewModel) object, fieldId);

            case 3 :
                return onChangeItem((RecyclerViewModel) object, fieldId);
        }

        return false;
    }

    private boolean onChangeButton(BaseAppBarBinding buttonBinding, int fieldId) {
        // Only BR._all, a notification for the whole object, sets a bit; returning false for a
        // single property means no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeSummary(MessageViewModel summary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeDetails(NavigationViewModel details, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeItem(RecyclerViewModel item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.clickListener;

        MessageViewModel cartItemHandler = this.cartItemHandler;

        NavigationViewModel paymentHandler = this.paymentHandler;

        boolean isSelected = this.isSelected;

        View.OnClickListener secondaryClickListener = this.secondaryClickListener;

        RecyclerViewModel shipmentHandler = this.shipmentHandler;

        boolean isActivated = this.isActivated;

        boolean isLoading = this.isLoading;

        boolean activeBoolean = false;

        String activeTitle = null;

        // activeBoolean, the title's visibility, is the inverse of isSelected; it is computed when
        // bit 0x20 or 0x200 is set.
        if ((dirtyFlags & 0x220L) != 0) {
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags = isSelected
                        ? dirtyFlags | 0x2000L
                        : dirtyFlags | 0x1000L;
            }

            activeBoolean = !isSelected;
        }

        // Derived bit 0x400 records that isActivated is false, so the selected or default title is
        // needed; 0x800 records that it is true.
        if ((dirtyFlags & 0x2a0L) != 0 && (dirtyFlags & 0x2a0L) != 0) {
            dirtyFlags = isActivated
                    ? dirtyFlags | 0x800L
                    : dirtyFlags | 0x400L;
        }

        if ((dirtyFlags & 0x400L) != 0) {
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags = isSelected
                        ? dirtyFlags | 0x2000L
                        : dirtyFlags | 0x1000L;
            }

            // Example: setIsSelected(true) with isActivated false gives dirty 0x20, adds 0x400,
            // and picks payment_button_selected, which buyNow then uses.
            activeTitle = (isSelected)
                    ? getRoot().getResources().getString(R.string.payment_button_selected)
                    : getRoot().getResources().getString(R.string.payment_button_default);
        }

        String buyNow = null;

        if ((dirtyFlags & 0x2a0L) != 0) {
            // With isActivated true, 0x400 stays clear, activeTitle stays null and the activated
            // string is used.
            buyNow = (isActivated)
                    ? getRoot().getResources().getString(R.string.payment_button_activated)
                    : activeTitle;
        }

        if ((dirtyFlags & 0x204L) != 0) {
            // Runs for bit 0x4 or a full rebind; the include applies the model when it is flushed
            // at the end.
            progressView.setModel(paymentHandler);
        }

        if ((dirtyFlags & 0x240L) != 0) {
            buttonBinding.setClickListener(secondaryClickListener);
        }

        if ((dirtyFlags & 0x2a0L) != 0) {
            buttonBinding.setText(buyNow);
        }

        if ((dirtyFlags & 0x202L) != 0) {
            ViewBindingAdapter.showSnackbar(coordinator, cartItemHandler);
        }

        if ((dirtyFlags & 0x300L) != 0) {
            // Bit 0x100 comes only from setIsLoading, so that setter and a full rebind are the
            // only paths to toolbarBinding's visibility.
            toolbarBinding.setVisible(isLoading);
        }

        if ((dirtyFlags & 0x220L) != 0) {
            titleView.setVisibility(ViewBindingAdapter.toVisibility(activeBoolean));
        }

        if ((dirtyFlags & 0x210L) != 0) {
            // Runs when clickListener (0x10) changes or on a full rebind, binding the click
            // through the ClickBinder checked in the constructor.
            mBindingComponent.getClickBinder().bindClick(subtitleView, clickListener);
        }

        if ((dirtyFlags & 0x208L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(itemList, shipmentHandler);
        }

        if ((dirtyFlags & 0x200L) != 0) {
            // Only on the first pass or after invalidateAll, since no setter sets 0x200.
            RecyclerViewBindingAdapter.setNestedScrolling(itemList, false);
        }

        // Flushing the includes last applies the model, listener, text and visibility set on them
        // above within this same pass.
        executeBindingsOn(progressView);
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(buttonBinding);
    }
}
