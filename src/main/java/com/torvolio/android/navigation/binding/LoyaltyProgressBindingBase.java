/*
 * Declares the two bound views and the loyalty variable that LoyaltyProgressBinding fills in; the
 * views are fixed at construction, and the variable changes only through setLoyalty.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.user.Loyalty;

public abstract class LoyaltyProgressBindingBase extends ViewDataBinding  {

    // views
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView pointsText;
    // variables
    @Nullable
    protected Loyalty loyalty;

    protected LoyaltyProgressBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ProgressBar progressBar
        , @NonNull TextView pointsText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.pointsText = pointsText;
    }
    /**
     * The implementation stores the record, marks it dirty and requests a rebind; null is accepted
     * and shows zero progress.
     */
    public abstract void setLoyalty(@Nullable Loyalty loyalty);
}
