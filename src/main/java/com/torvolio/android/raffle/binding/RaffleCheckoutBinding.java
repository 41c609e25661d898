/*
 * Declares the binding contract for a raffle checkout view: one title view fixed at construction,
 * plus a product and two delivery flags that subclasses store through the abstract setters and
 * read back when binding.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;

public abstract class RaffleCheckoutBinding extends ViewDataBinding  {

    @NonNull
    public final TextView title;
    @Nullable
    protected LaunchProduct mProduct;
    /**
     * Both flags start false, as Java booleans do, until their setters are called.
     */
    protected boolean mPickupSelected;
    protected boolean mShipToHome;
    protected RaffleCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    public abstract void setProduct(@Nullable LaunchProduct product);

    public abstract void setPickupSelected(boolean pickupSelected);

    public abstract void setShipToHome(boolean shipToHome);

}
