/*
 * Binds a launch product's raffle outcome into two text views, and binds a visibility flag onto
 * the enclosing linear layout. Each setter stores its value, sets a dirty bit and schedules a
 * rebind. executeBindings later snapshots the bits and updates only the views whose inputs
 * changed. Bit 0x1 stands for visible, 0x2 for product and 0x4 for a full invalidation. The
 * constructor requests a full invalidation, so the first pass updates every view.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleOutcome;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.databinding.ViewBindingAdapter;

public class LaunchProductRaffleBinding extends LaunchProductBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView outcomeTitleText;
    private final TextView outcomeMessageText;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x4 before
     * any binding runs. It is read and written only under this object's lock.
     */
    private long dirtyFlags = -1L;

    public LaunchProductRaffleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LaunchProductRaffleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.outcomeTitleText = (TextView) bindings[1];
        this.outcomeTitleText.setTag(null);
        this.outcomeMessageText = (TextView) bindings[2];
        this.outcomeMessageText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them in. Any pending visible or product bits are
            // not lost, because both masks tested in executeBindings include 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setVisible(boolean visible) {
        // The field is written before the dirty bit is set, so the rebind requested below reads
        // the new value.
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are notified under BR.visible.
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setProduct(LaunchProduct product) {
        this.product = product;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs after this point sets
        // its bit again and triggers another pass, so its update is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible = this.visible;
        com.torvolio.android.api.entities.releases.LaunchProduct product = this.product;
        com.torvolio.android.api.entities.releases.RaffleOutcome productOutcome = null;
        java.lang.String productOutcomeDisclaimerMessage = null;
        int rootLayoutVisibilityBindingAdapterVisibility = 0;
        java.lang.String productOutcomeDisclaimerTitle = null;

        // 0x6 means the product changed or a full pass is running. Example: a non-null product
        // whose outcome is null leaves the title and message null, so both text views receive
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (product) != null
                boolean productNull = (product) != (null);
                if (productNull) {
                    // read product.outcome
                    productOutcome = product.getOutcome();
                }
            if ((productOutcome) != (null)) {
                // read product.outcome.disclaimerTitle
                productOutcomeDisclaimerTitle = productOutcome.getDisclaimerTitle();
                // read product.outcome.disclaimerMessage
                productOutcomeDisclaimerMessage = productOutcome.getDisclaimerMessage();
            }
        }
        // 0x5 means visible changed or a full pass is running. After setVisible alone (bit 0x1),
        // only the root layout's visibility is updated, and the outcome texts are left as they
        // are.
        if ((dirtyFlags & 0x5L) != 0) {

                rootLayoutVisibilityBindingAdapterVisibility = ViewBindingAdapter.toVisibility(visible);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootLayout.setVisibility(rootLayoutVisibilityBindingAdapterVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outcomeTitleText, productOutcomeDisclaimerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outcomeMessageText, productOutcomeDisclaimerMessage);
        }
    }
}
