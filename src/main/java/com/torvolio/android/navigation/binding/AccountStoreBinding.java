/*
 * Declares the typed handle for an account store layout: four public view references fixed at
 * construction, plus protected state slots (a store, two flags and eleven click listeners) that a
 * concrete subclass fills through the abstract setters and later pushes onto its views. A subclass
 * must track changes itself, because these slots hold values but do not notice when they are
 * written.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;

public abstract class AccountStoreBinding extends ViewDataBinding {

    /**
     * The four views are final and non-null, so they are assigned once in the constructor and stay
     * the same object for the life of the binding.
     */
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView favoriteImage;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    /**
     * Plain fields with no change tracking of their own. In the shown subclass, writing a field
     * without calling its setter leaves the new value unapplied until something forces a full
     * rebind.
     */
    protected boolean showDetails;
    protected View.OnClickListener onPrimaryClick;
    protected View.OnClickListener onSecondaryClick;
    protected boolean isSignedIn;
    protected View.OnClickListener onShareClick;
    protected View.OnClickListener onStoreClick;
    protected View.OnClickListener onCallClick;
    protected View.OnClickListener onDirectionsClick;
    protected View.OnClickListener onHoursClick;
    protected View.OnClickListener onMapClick;
    protected View.OnClickListener onRewardsClick;
    protected TorvolioStore store;
    protected View.OnClickListener onSyncClick;
    protected View.OnClickListener onEditClick;
    /**
     * Passes the component, root view and local field count to ViewDataBinding before storing the
     * views, so the superclass is set up before any view field is assigned.
     */
    protected AccountStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage
        , ImageView favoriteImage
        , Button primaryButton
        , Button secondaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.favoriteImage = favoriteImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
    public abstract void setOnPrimaryClick(@Nullable View.OnClickListener onPrimaryClick);
    public abstract void setStore(@Nullable TorvolioStore store);
    public abstract void setShowDetails(boolean showDetails);
    public abstract void setOnSecondaryClick(@Nullable View.OnClickListener onSecondaryClick);
    public abstract void setSignedIn(boolean SignedIn);
    public abstract void setOnShareClick(@Nullable View.OnClickListener onShareClick);
    public abstract void setOnStoreClick(@Nullable View.OnClickListener onStoreClick);
    public abstract void setOnCallClick(@Nullable View.OnClickListener onCallClick);
    public abstract void setOnDirectionsClick(@Nullable View.OnClickListener onDirectionsClick);
    public abstract void setOnHoursClick(@Nullable View.OnClickListener onHoursClick);
    public abstract void setOnMapClick(@Nullable View.OnClickListener onMapClick);
    public abstract void setOnRewardsClick(@Nullable View.OnClickListener onRewardsClick);
    public abstract void setOnSyncClick(@Nullable View.OnClickListener onSyncClick);
    public abstract void setOnEditClick(@Nullable View.OnClickListener onEditClick);
}
