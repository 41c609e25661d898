/*
 * Binds a launch product's pick-up time into a text line and shows or hides the whole row from an
 * availability flag. The constructor maps two views, clears their tags and forces a full first
 * bind; executeBindings snapshots and clears the dirty bits under the lock, then recomputes only
 * the parts those bits select.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.Timeline;
import com.torvolio.android.raffle.R;

public class PickUpTimeBinding extends BaseProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    private final TextView pickUpText;

    /**
     * Dirty bits: 1 gates the pick-up text, 2 the row visibility, 4 forces both; zero means
     * nothing is pending.
     */
    private long mDirtyFlags;

    public PickUpTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PickUpTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pickUpText = (TextView) bindings[1];
        this.pickUpText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 4 alone is enough for a full rebind because it falls in both masks used in
            // executeBindings, 5 and 6; it also replaces the -1 set by the constructor.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {

            // Reading and clearing under the same lock means a change flagged while the views are
            // being updated lands in a fresh bit set and triggers another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LaunchProduct product = this.product;
        Boolean available = this.available;
        boolean availableBoolean = false;
        Timeline productGetTimeline = null;
        String pickupText = null;
        String productGetTimelineGetPickUpTime = null;

        // Example: flags 4 give 4 & 5 = 4, so the text is rebuilt; flags 2 give 2 & 5 = 0, so it
        // is skipped.
        long dirtyFlagsAndsavailablebooleanandproductNonNull = dirtyFlags & 5L;

        if (dirtyFlagsAndsavailablebooleanandproductNonNull != 0) {

            if (product != null) {

                productGetTimeline = product.getTimeline();
            }

            if (productGetTimeline != null) {

                productGetTimelineGetPickUpTime = productGetTimeline.getPickUpTime();
            }

            // A null product or timeline leaves the pick-up time null, and that null is still
            // passed as the format argument, so the text is formatted rather than cleared.
            pickupText = this.pickUpText.getResources().getString(R.string.pick_up_time_format, productGetTimelineGetPickUpTime);
        }

        long dirtyFlagsAndsavailablebooleanandproductNotNull = dirtyFlags & 6L;

        if (dirtyFlagsAndsavailablebooleanandproductNotNull != 0) {

            // safeUnbox turns a null availability into false before it is converted to a
            // visibility.
            availableBoolean = ViewDataBinding.safeUnbox(available);
        }

        if (dirtyFlagsAndsavailablebooleanandproductNotNull != 0) {

            rootLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(availableBoolean));
        }
        if (dirtyFlagsAndsavailablebooleanandproductNonNull != 0) {

            TextViewBindingAdapter.setText(this.pickUpText, pickupText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {

        sIncludes = null;
        sViewsWithIds = null;
    }
}
