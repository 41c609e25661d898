/*
 * Declares the pickup card's exposed views and its four bound variables, with abstract setters
 * that the concrete binding implements. The constructor receives views the subclass has already
 * mapped from the layout and stores them. The subclass's executeBindings reads store,
 * launchProduct, viewModel and visible and writes some of these views, while cardView,
 * containerLayout, dateLayout, iconView and footerLayout are not written by its bindings.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.databinding.model.IconButtonViewModel;

public abstract class LaunchStorePickupBindingBase extends ViewDataBinding {

    // views
    public final ImageView iconView;
    public final CardView cardView;
    public final LinearLayout containerLayout;
    /**
     * Filled from bindings[5]; the subclass writes the store's first address line into it.
     */
    public final TextView timeText;
    public final LinearLayout dateLayout;
    /**
     * Filled from bindings[4]; the subclass writes the store name into it.
     */
    public final TextView monthText;
    /**
     * The subclass attaches the view model's click listener to this view through the ClickBinder.
     */
    public final TextView nameText;
    public final LinearLayout footerLayout;
    // variables
    protected com.torvolio.android.api.entities.stores.TorvolioStore store;
    protected com.torvolio.android.api.entities.releases.LaunchProduct launchProduct;
    protected com.torvolio.android.databinding.model.IconButtonViewModel viewModel;
    /**
     * Drives the root layout's visibility in the subclass, through setVisible and dirty bit 0x8.
     */
    protected boolean visible;

    protected LaunchStorePickupBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , CardView cardView
        , LinearLayout containerLayout
        , TextView timeText
        , LinearLayout dateLayout
        , TextView monthText
        , TextView nameText
        , LinearLayout footerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.timeText = timeText;
        this.dateLayout = dateLayout;
        this.monthText = monthText;
        this.nameText = nameText;
        this.footerLayout = footerLayout;
    }

    public abstract void setStore(TorvolioStore store);

    public abstract void setLaunchProduct(LaunchProduct launchProduct);

    public abstract void setViewModel(IconButtonViewModel viewModel);

    public abstract void setVisible(boolean visible);
}
