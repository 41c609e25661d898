/*
 * Binds a RaffleButtonState view model to a status footer. setViewModel registers the model as
 * observable slot 0, and its property notifications become separate dirty bits for entered,
 * preRaffle and the click listener. executeBindings shows the container only when the entry is
 * both entered and pre-raffle. It also attaches the model's click listener to the title text
 * through the component's ClickBinder.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.state.RaffleButtonState;

public class RaffleStatusBinding extends RaffleFooterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout frame;
    private final android.widget.LinearLayout container;
    private final android.widget.TextView titleText;

    /**
     * Dirty bits are 0x1 for a view model or whole-object change, 0x2 entered, 0x4 preRaffle, 0x8
     * click listener and 0x10 full invalidation. Bits 0x20 and 0x40 record entered as false or
     * true on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RaffleStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RaffleStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // executeBindings calls getClickBinder() on the binding component, so a component that
        // provides it is required from construction on.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        frame = (android.widget.FrameLayout) bindings[0];
        frame.setTag(null);
        container = (android.widget.LinearLayout) bindings[1];
        container.setTag(null);
        titleText = (android.widget.TextView) bindings[2];
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public void setViewModel(RaffleButtonState viewModel) {
        // Registering before storing the field moves the observable listener to the new model, so
        // its property changes reach onFieldChange as slot 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((RaffleButtonState) object, fieldId);
        }
        return false;
    }

    /**
     * Each BR id maps to its own bit. For example, a change to clickListener alone (0x8) rebinds
     * only the title click and leaves the container visibility untouched, since 0x17 excludes 0x8.
     */
    private boolean onChangeItem(RaffleButtonState item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.entered) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.preRaffle) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.clickListener) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelClickListener = null;
        RaffleButtonState viewModel = this.viewModel;
        boolean containerVisible = false;
        boolean viewModelEntered;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means a model, click-listener or full change. With no model the listener stays
            // null, and bindClick receives null.
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                viewModelClickListener = viewModel.getClickListener();
            }
            // 0x17 means a model, entered, preRaffle or full change, and a null model counts as
            // not entered.
            if ((dirtyFlags & 0x17L) != 0) {
                if (viewModel != null) {
                    viewModelEntered = viewModel.isEntered();
                } else {
                    viewModelEntered = false;
                }
                if (viewModelEntered) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            } else {
                viewModelEntered = false;
            }
        } else {
            viewModelEntered = false;
        }
        // the pre-raffle state is only read once the entry is known to be entered
        boolean viewModelPreRaffle = (dirtyFlags & 0x40L) != 0 && viewModel != null ? viewModel.isPreRaffle() : false;
        // Example: entered true with preRaffle false sets 0x40, reads preRaffle as false and hides
        // the container. Entered false sets 0x20, skips preRaffle and also hides the container.
        if ((dirtyFlags & 0x17L) != 0 && viewModelEntered) {
            containerVisible = viewModelPreRaffle;
        }
        if ((dirtyFlags & 0x17L) != 0) {
            container.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(containerVisible));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            mBindingComponent.getClickBinder().bindClick(titleText, viewModelClickListener);
        }
    }
}
