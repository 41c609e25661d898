/*
 * Turns the values set on the raffle results binding into view updates. Each of the eighteen
 * setters stores its value in a field of RaffleResultsBinding, ORs its own bit into dirtyFlags,
 * notifies listeners and asks for a rebind. executeBindings later takes and clears the flags under
 * the lock. It then refreshes only the views whose own bit is on, or every view when the
 * full-rebind bit 0x40000 set by invalidateAll is on. The views are looked up once in the
 * constructor from the layout's tagged views, and the confetti, flame and status text views are
 * handed to the base class.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.BR;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Binds the raffle results screen: the product and its label, the pick-up store, the entered
 * size, the confirm / view-orders / calendar / directions actions, the disclaimer, the rules
 * button, the share and close bar and snackbar messages. The confirm button shows until the win is
 * completed and is disabled while a confirmation is in flight (highlighted).
 */
public class RaffleResultsActivityBinding extends RaffleResultsBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds every view through
     * its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 0 of the mapped array is the root, and it is the anchor for the checkout snackbar.
     */
    private final View rootView;
    private final TextView productName;
    private final TextView titleText;
    private final TextView storeName;
    private final TextView storeAddress;
    private final TextView sizeText;
    /**
     * Three setters drive this button: its visibility follows mCompleted, its enabled state
     * follows mHighlighted, and its click listener is mClickHandler.
     */
    private final TextView confirmButton;
    private final TextView viewOrdersButton;
    private final TextView calendarButton;
    private final TextView pickUpCalendarButton;
    private final TextView directionsButton;
    private final View disclaimer;
    private final TextView rulesButton;
    private final View shareButton;
    private final View closeButton;

    /**
     * Eighteen is the size of the mapped array: slot 0 is the root, slots 1 to 3 are the views
     * handed to the base class, and slots 4 to 17 are the fields below.
     */
    public RaffleResultsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private RaffleResultsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is tracked, which matches onFieldChange
        // ignoring every change.
        super(bindingComponent, root, 0, (KonfettiView) bindings[1], (View) bindings[2], (TextView) bindings[3]);
        this.rootView = (View) bindings[0];
        this.productName = (TextView) bindings[4];
        this.titleText = (TextView) bindings[5];
        this.storeName = (TextView) bindings[6];
        this.storeAddress = (TextView) bindings[7];
        this.sizeText = (TextView) bindings[8];
        this.confirmButton = (TextView) bindings[9];
        this.viewOrdersButton = (TextView) bindings[10];
        this.calendarButton = (TextView) bindings[11];
        this.pickUpCalendarButton = (TextView) bindings[12];
        this.directionsButton = (TextView) bindings[13];
        this.disclaimer = (View) bindings[14];
        this.rulesButton = (TextView) bindings[15];
        this.shareButton = (View) bindings[16];
        this.closeButton = (View) bindings[17];
        // Only entries that are Views get their tag cleared; empty slots fail the instanceof test
        // and are skipped.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        // Tags the root with this binding, so the binding can be found from the view later.
        setRootTag(root);
        // Runs after every view field is assigned, so the first pass has all its views to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x40000 matches every mask in executeBindings, so
            // any single bits pending at this point are covered anyway.
            dirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setCheckoutHandler(MessageViewModel checkoutHandler) {
        this.mCheckoutHandler = checkoutHandler;
        // Notifies with BR._all, which tells listeners that every property changed, not only this
        // one.
        markDirty(0x1L, BR._all);
    }

    @Override
    public void setRulesHandler(NavigationViewModel rulesHandler) {
        this.mRulesHandler = rulesHandler;
        markDirty(0x2L, BR.rulesHandler);
    }

    @Override
    public void setHandler(CloseNavigationViewModel handler) {
        this.mHandler = handler;
        markDirty(0x4L, BR._all);
    }

    @Override
    public void setLaunchProduct(LaunchProduct launchProduct) {
        this.mLaunchProduct = launchProduct;
        markDirty(0x8L, BR.launchProduct);
    }

    @Override
    public void setRaffleRegistration(RaffleRegistration raffleRegistration) {
        this.mRaffleRegistration = raffleRegistration;
        markDirty(0x10L, BR._all);
    }

    @Override
    public void setStore(TorvolioStore store) {
        this.mStore = store;
        markDirty(0x20L, BR.store);
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        markDirty(0x40L, BR.title);
    }

    @Override
    public void setCompleted(boolean completed) {
        this.mCompleted = completed;
        markDirty(0x80L, BR._all);
    }

    @Override
    public void setVisible(boolean visible) {
        this.mVisible = visible;
        markDirty(0x100L, BR.visible);
    }

    @Override
    public void setActive(boolean active) {
        this.mActive = active;
        markDirty(0x200L, BR.active);
    }

    @Override
    public void setAvailable(boolean available) {
        this.mAvailable = available;
        markDirty(0x400L, BR.available);
    }

    @Override
    public void setToggled(boolean toggled) {
        this.mToggled = toggled;
        markDirty(0x800L, BR._all);
    }

    @Override
    public void setHighlighted(Boolean highlighted) {
        // The value is boxed, so null is allowed; executeBindings unboxes null as false, which
        // leaves the confirm button enabled.
        this.mHighlighted = highlighted;
        markDirty(0x1000L, BR.highlighted);
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        markDirty(0x2000L, BR._all);
    }

    @Override
    public void setCloseClickHandler(View.OnClickListener closeClickHandler) {
        this.mCloseClickHandler = closeClickHandler;
        markDirty(0x4000L, BR._all);
    }

    @Override
    public void setShareClickHandler(View.OnClickListener shareClickHandler) {
        this.mShareClickHandler = shareClickHandler;
        markDirty(0x8000L, BR._all);
    }

    @Override
    public void setRetryClickHandler(View.OnClickListener retryClickHandler) {
        this.mRetryClickHandler = retryClickHandler;
        markDirty(0x10000L, BR._all);
    }

    @Override
    public void setSecondaryClickHandler(View.OnClickListener secondaryClickHandler) {
        this.mSecondaryClickHandler = secondaryClickHandler;
        markDirty(0x20000L, BR._all);
    }

    /**
     * Shared tail of every setter. The bit is ORed under the same lock that executeBindings takes,
     * so a bit set during a pass is kept for the next pass instead of being wiped.
     */
    private void markDirty(long flag, int fieldId) {
        synchronized(this) {
            dirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, and returning false asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear in one locked step; bits that setters OR in after this point go
            // to the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x40000 is the full rebind that invalidateAll asks for.
        if ((dirtyFlags & 0x40001L) != 0) {
            ViewBindingAdapter.showSnackbar(this.rootView, this.mCheckoutHandler);
        }
        if ((dirtyFlags & 0x40002L) != 0) {
            NavigationViewModel rules = this.mRulesHandler;
            // A null rules handler clears both the title and the click listener.
            this.rulesButton.setText(rules != null ? rules.getTitle() : null);
            this.rulesButton.setOnClickListener(rules != null ? rules.getClickListener() : null);
        }
        if ((dirtyFlags & 0x40004L) != 0) {
            CloseNavigationViewModel handler = this.mHandler;
            // Share takes the handler's click listener and close takes its close listener; a null
            // handler clears both.
            this.shareButton.setOnClickListener(handler != null ? handler.getClickListener() : null);
            this.closeButton.setOnClickListener(handler != null ? handler.getCloseListener() : null);
        }
        if ((dirtyFlags & 0x40008L) != 0) {
            this.productName.setText(this.mLaunchProduct != null ? this.mLaunchProduct.getName() : null);
        }
        if ((dirtyFlags & 0x40010L) != 0) {
            this.sizeText.setText(this.mRaffleRegistration != null ? this.mRaffleRegistration.getSize() : null);
        }
        if ((dirtyFlags & 0x40020L) != 0) {
            // After only setStore, flags are 0x20. Here 0x20 & 0x40020 is nonzero while every
            // other mask gives 0, so just the name and address are rewritten; a null store blanks
            // both.
            this.storeName.setText(this.mStore != null ? this.mStore.getName() : null);
            this.storeAddress.setText(this.mStore != null ? this.mStore.prettyAddressFormat() : null);
        }
        if ((dirtyFlags & 0x40040L) != 0) {
            this.titleText.setText(this.mTitle);
        }
        if ((dirtyFlags & 0x40080L) != 0) {
            // The two buttons always get opposite arguments, so they swap as mCompleted flips.
            this.confirmButton.setVisibility(ViewBindingAdapter.toVisibility(!this.mCompleted));
            this.viewOrdersButton.setVisibility(ViewBindingAdapter.toVisibility(this.mCompleted));
        }
        if ((dirtyFlags & 0x40100L) != 0) {
            this.disclaimer.setVisibility(ViewBindingAdapter.toVisibility(this.mVisible));
        }
        if ((dirtyFlags & 0x40200L) != 0) {
            this.calendarButton.setVisibility(ViewBindingAdapter.toVisibility(this.mActive));
        }
        if ((dirtyFlags & 0x40400L) != 0) {
            this.directionsButton.setVisibility(ViewBindingAdapter.toVisibility(this.mAvailable));
        }
        if ((dirtyFlags & 0x40800L) != 0) {
            this.pickUpCalendarButton.setVisibility(ViewBindingAdapter.toVisibility(this.mToggled));
        }
        if ((dirtyFlags & 0x41000L) != 0) {
            // safeUnbox turns null into false, so null or false leaves the button enabled and only
            // true disables it.
            this.confirmButton.setEnabled(!ViewDataBinding.safeUnbox(this.mHighlighted));
        }
        if ((dirtyFlags & 0x42000L) != 0) {
            // Each click handler is set as given; passing null removes the listener from its
            // button.
            this.confirmButton.setOnClickListener(this.mClickHandler);
        }
        if ((dirtyFlags & 0x44000L) != 0) {
            this.viewOrdersButton.setOnClickListener(this.mCloseClickHandler);
        }
        if ((dirtyFlags & 0x48000L) != 0) {
            this.calendarButton.setOnClickListener(this.mShareClickHandler);
        }
        if ((dirtyFlags & 0x50000L) != 0) {
            this.pickUpCalendarButton.setOnClickListener(this.mRetryClickHandler);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            this.directionsButton.setOnClickListener(this.mSecondaryClickHandler);
        }
    }

    /**
     * The field initializer runs before the constructor body, so invalidateAll in the constructor
     * overwrites this all-ones value with 0x40000 before any pass.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
