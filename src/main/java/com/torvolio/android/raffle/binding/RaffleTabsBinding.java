/*
 * Abstract base for bindings of the raffle tabs layout. It holds the views handed up by the
 * subclass constructor and the protected variable fields that subclass setters write and
 * executeBindings reads, and it declares those setters. The three getters return the stored
 * fields, not the state of any view.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.binding.RecyclerItemBinding;

public abstract class RaffleTabsBinding extends ViewDataBinding {
    /**
     * Public view references are final and assigned once in the constructor. The protected fields
     * are written by subclass setters.
     */
    public final LinearLayout actionBar;
    public final LinearLayout loadingContainer;
    protected org.threeten.bp.ZonedDateTime closeDate;
    protected MessageViewModel formData;
    protected boolean hidePrize;
    protected boolean loading;
    protected boolean marketingOptIn;
    protected boolean notificationsEnabled;
    protected View.OnClickListener onRegisterClick;
    protected View.OnClickListener onTermsClick;
    protected org.threeten.bp.ZonedDateTime openDate;
    protected LaunchProduct product;
    protected NavigationViewModel raffleStatus;
    public final RecyclerItemBinding recommendation;
    protected RecyclerViewModel registrationData;
    protected boolean showBanner;
    protected boolean showTabs;
    protected Boolean selected;
    public final NestedScrollView scrollView;
    protected String subtitle;
    public final TabLayout tabLayout;
    protected String title;
    public final ViewPager2 viewPager;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes the observer slots that
     * updateRegistration indexes. The view arguments come from the subclass's bindings array.
     */
    protected RaffleTabsBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout loadingContainer, TabLayout tabLayout, ViewPager2 viewPager, NestedScrollView scrollView, RecyclerItemBinding recommendation, LinearLayout actionBar) {
        super(bindingComponent, view, localFieldCount);
        this.loadingContainer = loadingContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.scrollView = scrollView;
        this.recommendation = recommendation;
        this.actionBar = actionBar;
    }

    /**
     * RaffleEntryConfirmationBinding implements these setters by writing the matching protected
     * field.
     */
    public abstract void setCloseDate(org.threeten.bp.ZonedDateTime closeDate);

    public abstract void setFormData(MessageViewModel formData);

    public abstract void setHidePrize(boolean hidePrize);

    public abstract void setLoading(boolean loading);

    public abstract void setMarketingOptIn(boolean marketingOptIn);

    public abstract void setNotificationsEnabled(boolean notificationsEnabled);

    public abstract void setOnRegisterClick(View.OnClickListener onClickListener);

    public abstract void setOnTermsClick(View.OnClickListener onClickListener);

    public abstract void setOpenDate(org.threeten.bp.ZonedDateTime openDate);

    public abstract void setProduct(LaunchProduct launchProduct);

    public abstract void setRaffleStatus(NavigationViewModel navigationViewModel);

    public abstract void setRegistrationData(RecyclerViewModel recyclerViewModel);

    /**
     * Writes the selected field.
     */
    public abstract void setShowOutfits(Boolean selected);

    public abstract void setShowTabs(boolean showTabs);

    public abstract void setTitle(String title);

    /**
     * Returns the stored field that setNotificationsEnabled writes; the switch bound to it is not
     * read back.
     */
    public boolean isNotificationsEnabled() {
        return this.notificationsEnabled;
    }

    public boolean isMarketingOptIn() {
        return this.marketingOptIn;
    }

    /**
     * Returns the showBanner field as stored.
     */
    public boolean isBannerShown() {
        return this.showBanner;
    }
}
