/*
 * Declares the views and bindable variables of the lost-raffle confirmation screen and leaves
 * every setter to an implementation. The constructor receives views that are already located and
 * stores each in a public final field, so callers can reach views directly while values flow in
 * through the abstract setters. Each @Bindable field backs one setter, and the implementation
 * reads these fields during its binding pass.
 */
package com.torvolio.android.raffle.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.base.utils.views.WrapContentHeightViewPager;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

/**
 * Base for the lost-raffle confirmation binding. It holds seventeen non-null views, stored exactly as the
 * constructor receives them, so argument order must match the fields.
 */
public abstract class RaffleLostConfirmationBinding extends ViewDataBinding {
    /**
     * Each public view field is assigned once, in the constructor, from the argument in the
     * matching position.
     */
    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final LinearLayout bodyContainer;
    @NonNull
    public final WrapContentHeightViewPager pager;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tabTitle;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView priceText;
    /**
     * This field is filled from the constructor's last parameter, which is named statusText.
     */
    @NonNull
    public final TextView follow;

    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected LaunchProduct mProduct;
    @Bindable
    protected RecyclerViewModel mEntryInfo;
    @Bindable
    protected MessageViewModel mProgressState;
    @Bindable
    protected NavigationViewModel mEntryDetails;
    @Bindable
    protected String mTitle;
    @Bindable
    protected boolean mSelected;
    /**
     * mActive and mEnabled are boxed and may be null. mSelected, mExpanded and mVisible are
     * primitives that default to false.
     */
    @Bindable
    protected Boolean mActive;
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected Boolean mEnabled;
    @Bindable
    protected boolean mVisible;

    /**
     * Arguments map one to one onto the fields in declaration order, except that statusText lands
     * in follow. Views of the same type passed in swapped positions would be stored under the
     * wrong names without any error.
     */
    protected RaffleLostConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout tabContainer, Guideline startGuideline, Guideline endGuideline
        , ImageView logoImage, View dividerTop, View dividerBottom
        , LinearLayout headerContainer, LinearLayout bodyContainer, WrapContentHeightViewPager pager
        , TextView titleText, LinearLayout infoContainer, LinearLayout footerContainer
        , TabLayout tabLayout, TextView tabTitle, TextView dateText
        , TextView priceText, TextView statusText) {
        // The superclass constructor runs first. _localFieldCount sizes the slots for observed
        // objects, and the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabContainer = tabContainer;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.logoImage = logoImage;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.headerContainer = headerContainer;
        this.bodyContainer = bodyContainer;
        this.pager = pager;
        this.titleText = titleText;
        this.infoContainer = infoContainer;
        this.footerContainer = footerContainer;
        this.tabLayout = tabLayout;
        this.tabTitle = tabTitle;
        this.dateText = dateText;
        this.priceText = priceText;
        this.follow = statusText;
    }
    public abstract void setIcon(@Nullable Drawable Icon);
    public abstract void setProduct(@Nullable LaunchProduct Product);
    public abstract void setEntryInfo(@Nullable RecyclerViewModel EntryInfo);
    public abstract void setProgressState(@Nullable MessageViewModel ProgressState);
    public abstract void setEntryDetails(@Nullable NavigationViewModel EntryDetails);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setSelected(boolean Selected);
    /**
     * Nullable Boolean lets the caller leave the state unset, which a primitive cannot express.
     */
    public abstract void setActive(@Nullable Boolean Active);
    public abstract void setExpanded(boolean Expanded);
    public abstract void setEnabled(@Nullable Boolean Enabled);
    public abstract void setVisible(boolean Visible);
    /**
     * Returns the last value given to setVisible. It is false until then.
     */
    public boolean isVisible() {
        return mVisible;
    }

}
