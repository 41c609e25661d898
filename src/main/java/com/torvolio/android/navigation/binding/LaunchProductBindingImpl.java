/*
 * Binds a launch product tile. The enabled flag drives the action button's label and activated
 * state, and the product drives the name, the badge, the launch-date text and which views show.
 * The two setters mark bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock, derives display values only for groups whose bits are set, writes them
 * to views and then runs the included launch-date binding. invalidateAll's bit 0x40 is in both
 * group masks, so the first pass fills every view.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.BadgeShortLaunchProduct;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.R;
import com.prolificinteractive.user.binding.LaunchDateBinding;

public class LaunchProductBindingImpl extends LaunchProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots. The view in slot 1 contains include_launch_date, whose binding
        // lands in slot 7. The right guideline, left guideline and logo are found by id in slots
        // 8, 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"include_launch_date"}, new int[]{7}, new int[]{com.torvolio.android.navigation.R.layout.include_launch_date});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_guideline, 8);
        sViewsWithIds.put(R.id.left_guideline, 9);
        sViewsWithIds.put(R.id.logo, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    @NonNull
    private final TextView mNameView;
    @NonNull
    private final TextView mBadgeView;
    // include
    @NonNull
    private final LaunchDateBinding mLaunchDateBinding;

    private long mDirtyFlags = -1L;


    public LaunchProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LaunchProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots passed to the base class in order: the button from slot 6, the guidelines from
        // slots 9 and 8, the square image from slot 10, the linear layout from slot 1, and text
        // views from slots 4 and 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.torvolio.android.base.utils.views.SquareImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mLaunchDateBinding = (LaunchDateBinding) bindings[7];
        setContainedBinding(this.mLaunchDateBinding);
        this.mNameView = (android.widget.TextView) bindings[2];
        this.mNameView.setTag(null);
        this.mBadgeView = (android.widget.TextView) bindings[3];
        this.mBadgeView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 is enough, because both executeBindings masks, 0x42 and 0x44,
                // include it.
                mDirtyFlags = 0x40L;
        }
        mLaunchDateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLaunchDateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * setEnabled sets bit 0x2 and setProduct sets bit 0x4. Neither compares the new value with the
     * old one, so repeating a value still triggers a rebind.
     */
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.enabled);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable ShortLaunchProduct Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        ShortLaunchProduct product = this.product;
        String actionText = null;
        // 0x2: enabled changed, 0x4: product changed, 0x40: full rebind
        if ((dirtyFlags & 0x42L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                dirtyFlags |= enabled ? 0x100L : 0x80L;
            }
            actionText = this.actionButton.getResources().getString(enabled ? R.string.launch_button_active : R.string.launch_button_inactive);
        }
        String name = null;
        org.threeten.bp.ZonedDateTime launchDate = null;
        boolean badgeVisible = false;
        boolean hasLaunchDate = false;
        String badgeLabel = null;
        boolean notTodayOrSoon = false;
        String badgeTextColor = null;
        String badgeBackgroundColor = null;
        String launchDateText = null;
        boolean todayOrSoon = false;
        // With a null product, the name, launch date and badge all stay null. The DateUtils checks
        // are then called with a null launch date, and the container gets toVisibility(false).
        if ((dirtyFlags & 0x44L) != 0) {
            BadgeShortLaunchProduct badge = null;
            if (product != null) {
                name = product.getName();
                launchDate = product.getLaunchDate();
                badge = product.getBadge();
            }
            // hasLaunchDate drives the container. todayOrSoon picks between the name view and the
            // badge view, which are made visible in opposite cases.
            hasLaunchDate = launchDate != null;
            boolean withinNextDay = DateUtils.isWithinNextDay(launchDate);
            todayOrSoon = DateUtils.isTodayOrSoon(launchDate);
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= withinNextDay ? 0x400L : 0x200L;
            }
            if (badge != null) {
                badgeTextColor = badge.getTextColor();
                badgeLabel = badge.getLabel();
                badgeBackgroundColor = badge.getBackgroundColor();
            }
            // The badge view's text comes from withinNextDay, not from the badge object: it is
            // either launch_date_within_day or launch_date_later.
            launchDateText = this.mBadgeView.getResources().getString(withinNextDay ? R.string.launch_date_within_day : R.string.launch_date_later);
            notTodayOrSoon = !todayOrSoon;
            // The title view shows the badge label with toVisibility(badgeLabel != null). A badge
            // whose label is null therefore still has its colors applied to the title view.
            badgeVisible = badgeLabel != null;
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionText);
            // setActivated exists only from API 11, hence the build check.
            if (getBuildSdkInt() >= 11) {
                this.actionButton.setActivated(enabled);
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.container.setVisibility(ViewBindingAdapter.toVisibility(hasLaunchDate));
            this.mLaunchDateBinding.setLaunchDate(launchDate);
            this.mNameView.setVisibility(ViewBindingAdapter.toVisibility(notTodayOrSoon));
            this.mBadgeView.setVisibility(ViewBindingAdapter.toVisibility(todayOrSoon));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mBadgeView, launchDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, badgeLabel);
            this.titleView.setVisibility(ViewBindingAdapter.toVisibility(badgeVisible));
            com.torvolio.android.navigation.tabs.style.TabColorBinder.applyColors(this.titleView, badgeTextColor, badgeBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, name);
        }
        // The included binding is run after setLaunchDate above, so the new date is applied in the
        // same pass.
        executeBindingsOn(mLaunchDateBinding);
    }
}
