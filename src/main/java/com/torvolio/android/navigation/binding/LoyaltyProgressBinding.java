/*
 * Binds a loyalty record to a progress bar and a points caption inside a constraint layout.
 * setLoyalty stores the record and marks bit 0x1 dirty, and invalidateAll marks bit 0x2. Either
 * bit makes executeBindings read the balance and threshold and push them into both views. Every
 * read and write of the flag mask happens under the instance lock, and executeBindings takes and
 * clears the whole mask in one step.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class LoyaltyProgressBinding extends LoyaltyProgressBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private  long dirtyFlags = -1L;
    /**
     * Collects the three layout views into an array, with the root at index 0, the progress bar at
     * 1 and the text at 2, and hands the array to the private constructor.
     */
    public LoyaltyProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoyaltyProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        // Clears the lookup tags now that the views are held in fields.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.pointsText.setTag(null);
        this.setRootTag(root);
        // Replaces the all-ones starting mask with the full-rebind bit and schedules the first
        // bind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; together with the loyalty bit 0x1 it forms the 0x3
                // mask that executeBindings checks.
                dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setLoyalty(@Nullable Loyalty __value) {
        // The field is written before the bit is set, so the next executeBindings pass reads the
        // new record.
        this.loyalty = __value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.loyalty);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String pointsProgressText = null;
        Loyalty loyalty = this.loyalty;
        int loyaltygetAwardPointsThresholdInt1 = 0;
        int loyaltygetPointsBalanceInt3 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null record both numbers stay 0, so the bar ends up with max 0 and progress
            // 0, and the caption is formatted with 0 and 0.
            if (loyalty != null) {
                // read loyalty.getAwardPointsThreshold()
                loyaltygetAwardPointsThresholdInt1 = loyalty.getAwardPointsThreshold();
                // read loyalty.getPointsBalance()
                loyaltygetPointsBalanceInt3 = loyalty.getPointsBalance();
            }
            // The balance is the first format argument and the threshold the second; for 250 of
            // 1000 points the string gets (250, 1000).
            pointsProgressText = pointsText.getResources().getString(R.string.loyalty_points_progress, loyaltygetPointsBalanceInt3, loyaltygetAwardPointsThresholdInt1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Max is set before progress because ProgressBar clamps progress to the current max;
            // with an old max of 100, setting progress 250 first would leave it at 100 even after
            // max became 1000.
            this.progressBar.setMax(loyaltygetAwardPointsThresholdInt1);
            this.progressBar.setProgress(loyaltygetPointsBalanceInt3);
            TextViewBindingAdapter.setText(this.pointsText, pointsProgressText);
        }
    }
}
