/*
 * Declares the binding contract for the raffle entry details screen: three view references fixed
 * by the constructor and protected @Bindable fields that a concrete subclass stores and rebinds.
 * Fifteen of the eighteen fields have an abstract setter. The subtitle, info click listener and
 * progress state fields have none here, and the subclass assigns them inside its setVariable.
 * isReady is the one getter and reads the stored field directly.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

/**
 * Base for the raffle entry details binding. The views are fixed at construction, and the variables are
 * set only through the abstract setters.
 */
public abstract class RaffleEntryDetailsActivityBinding extends ViewDataBinding {
    @NonNull
    public final RaffleCheckoutBinding comboEntry;

    @Nullable
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Each field holds the latest value handed in; views only see it after the subclass's next
     * executeBindings pass.
     */
    @Bindable
    protected NavigationViewModel mEntryDetails;
    @Bindable
    protected LaunchProduct mProduct;
    @Bindable
    protected RecyclerViewModel mEntryInfo;
    @Bindable
    protected String mEntryTitle;
    @Bindable
    protected boolean mRecyclerVisible;
    @Bindable
    protected String mProductName;
    @Bindable
    protected boolean mHasLaunchDate;
    @Bindable
    protected boolean mEntered;
    @Bindable
    protected MessageViewModel mProgressState;
    @Bindable
    protected String mRaffleLabel;
    @Bindable
    protected org.threeten.bp.ZonedDateTime mStartDate;
    @Bindable
    protected org.threeten.bp.ZonedDateTime mEndDate;
    @Bindable
    protected android.view.View.OnClickListener mInfoClickListener;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected boolean mReady;
    @Bindable
    protected boolean mRegistrationOpen;
    @Bindable
    protected android.view.View.OnClickListener mActionClickListener;
    @Bindable
    protected boolean mRegistrationEnabled;

    /**
     * _localFieldCount goes straight to ViewDataBinding and fixes how many observable objects the
     * binding can track; the details subclass passes 4. The three views come from the subclass's
     * mapped bindings array and are stored once, as final fields.
     */
    protected RaffleEntryDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RaffleCheckoutBinding comboEntry, NestedScrollView scrollView, RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comboEntry = comboEntry;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }
    public abstract void setActionClickListener(@Nullable android.view.View.OnClickListener ActionClickListener);
    public abstract void setProduct(@Nullable LaunchProduct Product);
    public abstract void setEntryInfo(@Nullable RecyclerViewModel EntryInfo);
    public abstract void setEntryDetails(@Nullable NavigationViewModel EntryDetails);
    public abstract void setEntryTitle(@Nullable String EntryTitle);
    public abstract void setStartDate(@Nullable org.threeten.bp.ZonedDateTime StartDate);
    public abstract void setHasLaunchDate(boolean HasLaunchDate);
    public abstract void setRaffleLabel(@Nullable String RaffleLabel);
    public abstract void setEndDate(@Nullable org.threeten.bp.ZonedDateTime EndDate);
    public abstract void setRecyclerVisible(boolean RecyclerVisible);
    public abstract void setProductName(@Nullable String ProductName);
    public abstract void setRegistrationOpen(boolean RegistrationOpen);
    public abstract void setEntered(boolean Entered);
    public abstract void setRegistrationEnabled(boolean RegistrationEnabled);
    public abstract void setReady(boolean Ready);
    /**
     * Returns the value last passed to setReady right away, even before executeBindings has pushed
     * it to the views.
     */
    public boolean isReady() {
        return mReady;
    }

}
