/*
 * Implements the confirmation binding with one long of dirty bits: one bit per setter, plus 0x800
 * for a full rebind. Each setter stores its value in the inherited field and calls markDirty,
 * which raises the bit, notifies observers and schedules a rebind. executeBindings then takes a
 * snapshot of the bits, clears them and refreshes only the views whose mask overlaps them. Nothing
 * is observed, so every update arrives through a setter or through invalidateAll.
 */
package com.torvolio.android.raffle.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.base.utils.views.WrapContentHeightViewPager;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.TextViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.BR;

/**
 * Binds the lost-raffle screen: the product image (title holds its URL, icon its placeholder), name,
 * price and launch date, the toolbar, the recommendations list, snackbar messages and the follow
 * button. The follow state set through setSelected is the one isVisible reads back; setVisible
 * shows or hides the footer with the rules link.
 */
public class RaffleLostConfirmationBindingImpl extends RaffleLostConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id table, mapBindings finds all twenty views through their
        // binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final View rootView;
    private final RecyclerView recommendationList;
    private final TextView toolbarTitle;

    public RaffleLostConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 covers slots 0 to 19. Slots 18 and 19 are read below, so a smaller count
        // would break those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private RaffleLostConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 17 are passed in the base constructor's parameter order, so slot 17 ends up
        // in follow.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (Guideline) bindings[2], (Guideline) bindings[3],
                (ImageView) bindings[4], (View) bindings[5], (View) bindings[6], (LinearLayout) bindings[7],
                (LinearLayout) bindings[8], (WrapContentHeightViewPager) bindings[9], (TextView) bindings[10],
                (LinearLayout) bindings[11], (LinearLayout) bindings[12], (TabLayout) bindings[13], (TextView) bindings[14],
                (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17]);
        this.rootView = (View) bindings[0];
        this.recommendationList = (RecyclerView) bindings[18];
        this.toolbarTitle = (TextView) bindings[19];
        // Clears the binding tag on every mapped view, the root at slot 0 included. A null entry
        // fails the instanceof check and is skipped.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value with 0x800, so the first pass is a
        // plain full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites any pending bits instead of ORing them in. Every mask in
            // executeBindings contains 0x800, so no view is skipped.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.mIcon = icon;
        markDirty(0x1L, BR.icon);
    }

    @Override
    public void setProduct(@Nullable LaunchProduct product) {
        this.mProduct = product;
        markDirty(0x2L, BR.product);
    }

    @Override
    public void setEntryInfo(@Nullable RecyclerViewModel entryInfo) {
        this.mEntryInfo = entryInfo;
        markDirty(0x4L, BR.entryInfo);
    }

    @Override
    public void setProgressState(@Nullable MessageViewModel progressState) {
        this.mProgressState = progressState;
        markDirty(0x8L, BR.progressState);
    }

    @Override
    public void setEntryDetails(@Nullable NavigationViewModel entryDetails) {
        this.mEntryDetails = entryDetails;
        markDirty(0x10L, BR.entryDetails);
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        markDirty(0x20L, BR.title);
    }

    @Override
    public void setSelected(boolean selected) {
        // setSelected stores into mVisible. The 0x840 branch writes that field to follow's
        // activated state, and isVisible returns it.
        this.mVisible = selected;
        markDirty(0x40L, BR.selected);
    }

    @Override
    public void setActive(@Nullable Boolean active) {
        this.mActive = active;
        markDirty(0x80L, BR.active);
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        markDirty(0x100L, BR.expanded);
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        markDirty(0x200L, BR.enabled);
    }

    @Override
    public void setVisible(boolean visible) {
        // setVisible stores into mSelected, which the 0xc00 branch turns into the footer's
        // visibility.
        this.mSelected = visible;
        markDirty(0x400L, BR.visible);
    }

    /**
     * The bit is raised under the lock before the notification, so a pass started by that
     * notification already sees it.
     */
    private void markDirty(long flag, int fieldId) {
        synchronized(this) {
            dirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered for observation, so this always reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock, so a setter called during the pass
        // raises its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x800 is the full rebind that invalidateAll asks for.
        if ((dirtyFlags & 0x821L) != 0) {
            // Mask 0x821 matches the icon bit (0x1), the title bit (0x20) or a full rebind. The
            // title string and the icon drawable go to the loader together, with the icon in two
            // argument positions.
            ImageBindingAdapter.loadImage(this.logoImage, this.mTitle, this.mIcon, this.mIcon, null, null, null);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            LaunchProduct product = this.mProduct;
            // A null product clears the name, price and date. Otherwise the date is formatted with
            // the pattern MMM dd.
            this.tabTitle.setText(product != null ? product.getName() : null);
            this.priceText.setText(product != null ? TextViewBindingAdapter.formatCurrency(product.getPrice()) : null);
            this.dateText.setText(product != null ? TextViewBindingAdapter.formatDate(product.getLaunchDate(), "MMM dd") : null);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recommendationList, this.mEntryInfo);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            ViewBindingAdapter.showSnackbar(this.rootView, this.mProgressState);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            NavigationViewModel entryDetails = this.mEntryDetails;
            // A null entry details model clears both the toolbar text and its click listener.
            this.toolbarTitle.setText(entryDetails != null ? entryDetails.getTitle() : null);
            this.toolbarTitle.setOnClickListener(entryDetails != null ? entryDetails.getClickListener() : null);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.follow.setActivated(this.mVisible);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // A null active value keeps the button enabled: null gives true, TRUE gives true and
            // FALSE gives false, because the null check short-circuits before unboxing.
            this.follow.setEnabled(this.mActive == null || this.mActive);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.footerContainer.setVisibility(ViewBindingAdapter.toVisibility(this.mSelected));
        }
    }

    /**
     * Although declared last, this field is initialized before the constructor body runs, and
     * invalidateAll then replaces its all-ones start.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
