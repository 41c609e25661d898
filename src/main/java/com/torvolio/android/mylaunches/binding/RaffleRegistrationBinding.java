/*
 * Abstract base for a raffle registration screen binding that holds nineteen views and five
 * variables for a subclass to bind. The constructor stores most views under different names, so a
 * parameter and the field holding its view often differ, and code must go by the field names.
 */
package com.torvolio.android.mylaunches.binding;

import android.view.View;

import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class RaffleRegistrationBinding extends androidx.databinding.ViewDataBinding {
    protected RaffleRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout progressLayout
        , androidx.constraintlayout.widget.ConstraintLayout emptyLayout
        , androidx.appcompat.widget.AppCompatImageView storeIcon
        , android.widget.LinearLayout storeDetails
        , android.widget.LinearLayout hoursLayout
        , android.widget.LinearLayout phoneLayout
        , androidx.recyclerview.widget.RecyclerView storeList
        , androidx.appcompat.widget.AppCompatTextView storeName
        , androidx.appcompat.widget.AppCompatTextView storeAddress
        , androidx.appcompat.widget.AppCompatTextView storeHours
        , androidx.appcompat.widget.AppCompatTextView storePhone
        , androidx.appcompat.widget.AppCompatTextView storeDistance
        , androidx.appcompat.widget.AppCompatTextView registeredLabel
        , androidx.appcompat.widget.AppCompatTextView loadingLabel
        , androidx.appcompat.widget.AppCompatTextView emptyLabel
        , androidx.appcompat.widget.AppCompatTextView registrationLabel
        , androidx.appcompat.widget.AppCompatTextView noStoreLabel
        , android.view.View divider
    ) {
        // Progress and empty layouts become registeredContainer and barcodeContainer; storeIcon
        // and storeDetails become barcode and barcodeLayout. storeAddress, storeHours, storePhone
        // and storeDistance become primaryLabel, secondaryLabel, tertiaryLabel and pickupLabel.
        // registeredLabel, emptyLabel and registrationLabel become cardNumberText, addressText and
        // storeNameText, and divider becomes barcodeHint; the rest keep their names.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.registeredContainer = progressLayout;
        this.barcodeContainer = emptyLayout;
        this.barcode = storeIcon;
        this.barcodeLayout = storeDetails;
        this.hoursLayout = hoursLayout;
        this.phoneLayout = phoneLayout;
        this.storeList = storeList;
        this.storeName = storeName;
        this.primaryLabel = storeAddress;
        this.secondaryLabel = storeHours;
        this.tertiaryLabel = storePhone;
        this.pickupLabel = storeDistance;
        this.cardNumberText = registeredLabel;
        this.loadingLabel = loadingLabel;
        this.addressText = emptyLabel;
        this.storeNameText = registrationLabel;
        this.noStoreLabel = noStoreLabel;
        this.barcodeHint = divider;
    }
    /**
     * setLoggedIn and setRaffleEnabled take boxed Booleans, which can be null, unlike a primitive
     * flag.
     */
    public abstract void setRegisteredStore(TorvolioRaffleRegisteredStore Store);
    public abstract void setLoyalty(Loyalty Loyalty);
    public abstract void setProductDetails(RecyclerViewModel Registration);
    public abstract void setLoggedIn(Boolean ShowProgress);
    public abstract void setRaffleEnabled(Boolean ShowEmpty);

    // variables
    protected Boolean registered;
    protected Boolean loading;
    protected RecyclerViewModel registration;
    protected Loyalty loyalty;
    protected TorvolioRaffleRegisteredStore store;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout registeredContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout barcodeContainer;
    public final androidx.appcompat.widget.AppCompatImageView barcode;
    public final android.widget.LinearLayout barcodeLayout;
    public final android.widget.LinearLayout hoursLayout;
    public final android.widget.LinearLayout phoneLayout;
    public final androidx.recyclerview.widget.RecyclerView storeList;
    public final androidx.appcompat.widget.AppCompatTextView storeName;
    public final androidx.appcompat.widget.AppCompatTextView primaryLabel;
    public final androidx.appcompat.widget.AppCompatTextView secondaryLabel;
    public final androidx.appcompat.widget.AppCompatTextView tertiaryLabel;
    public final androidx.appcompat.widget.AppCompatTextView pickupLabel;
    public final androidx.appcompat.widget.AppCompatTextView cardNumberText;
    public final androidx.appcompat.widget.AppCompatTextView loadingLabel;
    public final androidx.appcompat.widget.AppCompatTextView addressText;
    public final androidx.appcompat.widget.AppCompatTextView storeNameText;
    public final androidx.appcompat.widget.AppCompatTextView noStoreLabel;
    public final android.view.View barcodeHint;
}
