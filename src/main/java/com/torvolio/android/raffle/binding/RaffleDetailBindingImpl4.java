/*
 * Binds a raffle detail layout by mapping the inflated view tree into fields and tracking changed
 * values in a bit mask. On executeBindings it pushes only the affected values into the views and
 * into the two included bindings. Each setter stores a value, sets its bit in mDirtyFlags and
 * requests a rebind. Three observable models are also registered, so their change events set the
 * same bits through onFieldChange. executeBindings copies and clears the mask under the lock,
 * applies each group whose bits are set, and then runs the toolbar and progress bindings it
 * contains.
 */
package com.torvolio.android.raffle.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.base.utils.views.WrapContentHeightViewPager;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

/**
 * RaffleLostConfirmationBinding supplies the m-prefixed variable fields and the logoImage,
 * titleText, infoContainer, footerContainer and tabTitle views used here.
 */
public class RaffleDetailBindingImpl4 extends RaffleLostConfirmationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 26 is the total view count and must equal the size passed to mapBindings; the root at
        // index 0 hosts two includes whose bindings land at indices 14 and 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_binding", "include_progress"},
                new int[]{14, 15}, new int[]{com.torvolio.android.databinding.R.layout.include_toolbar_binding,
                        com.torvolio.android.databinding.R.layout.include_progress});
        // Views that carry an id but no binding expression are found by id and stored at these
        // indices, and several of them are handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 12);
        sViewsWithIds.put(R.id.bottom_divider, 13);
        sViewsWithIds.put(R.id.end_guideline, 16);
        sViewsWithIds.put(R.id.start_guideline, 17);
        sViewsWithIds.put(R.id.header_label, 18);
        sViewsWithIds.put(R.id.date_label, 19);
        sViewsWithIds.put(R.id.dates_layout, 20);
        sViewsWithIds.put(R.id.details_layout, 21);
        sViewsWithIds.put(R.id.button_layout, 22);
        sViewsWithIds.put(R.id.details_label, 23);
        sViewsWithIds.put(R.id.view_pager, 24);
        sViewsWithIds.put(R.id.tab_layout, 25);
    }

    // views
    private final ConstraintLayout contentLayout;
    private final CoordinatorLayout coordinatorLayout;
    private final NestedScrollView scrollView;
    private final RecyclerView ruleList;
    private final TextView launchDayText;
    private final TextView launchDateText;
    private final SwitchCompat toggleSwitch;
    private final FlagBaseBinding progressBinding;
    private final BaseAppBarBinding toolbarBinding;
    /**
     * The mask starts with every bit set, but the constructor's invalidateAll immediately narrows
     * it to the 0x800 bit.
     */
    private long mDirtyFlags = -1L;

    public RaffleDetailBindingImpl4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the 26-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private RaffleDetailBindingImpl4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields, ids 0–2 in onFieldChange. The view arguments
        // must follow the parameter order of RaffleLostConfirmationBinding's constructor.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[22]
                , (Guideline) bindings[17]
                , (Guideline) bindings[16]
                , (ImageView) bindings[3]
                , (View) bindings[12]
                , (View) bindings[13]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[20]
                , (WrapContentHeightViewPager) bindings[24]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[8]
                , (TabLayout) bindings[25]
                , (TextView) bindings[4]
                , (TextView) bindings[19]
                , (TextView) bindings[23]
                , (TextView) bindings[18]
        );

        // Clearing the tags removes the markers the processed layout gave each bound view for
        // mapBindings.
        logoImage.setTag(null);
        toolbarBinding = (BaseAppBarBinding) bindings[14];
        // Registering the include as a contained binding ties its rebinds to this binding, and
        // executeBindings drives it at the end of each pass.
        setContainedBinding(this.toolbarBinding);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        progressBinding = (FlagBaseBinding) bindings[15];
        setContainedBinding(this.progressBinding);
        scrollView = (NestedScrollView) bindings[1];
        scrollView.setTag(null);
        ruleList = (RecyclerView) bindings[10];
        ruleList.setTag(null);
        contentLayout = (ConstraintLayout) bindings[2];
        contentLayout.setTag(null);
        launchDayText = (TextView) bindings[5];
        launchDayText.setTag(null);
        launchDateText = (TextView) bindings[6];
        launchDateText.setTag(null);
        toggleSwitch = (SwitchCompat) bindings[7];
        toggleSwitch.setTag(null);
        titleText.setTag(null);
        infoContainer.setTag(null);
        footerContainer.setTag(null);
        tabTitle.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view,
        // and invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask in executeBindings, so all bindings run again
            mDirtyFlags = 2048L;
        }
        // Included bindings keep their own masks, so they must be invalidated too, or their views
        // would keep stale values.
        this.toolbarBinding.invalidateAll();
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock, while the included bindings are asked outside
            // it because they guard their own state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids are the ones passed to updateRegistration: 0 by setEntryInfo, 1 by
        // setEntryDetails and 2 by setProgressState. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeRegistrationHandler((RecyclerViewModel) object, fieldId);
            case 1:
                return onChangeRulesHandler((NavigationViewModel) object, fieldId);
            case 2:
                return onChangeCheckoutHandler((MessageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRegistrationHandler(RecyclerViewModel entryInfo, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit and returns true. A property-specific
        // change id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRulesHandler(NavigationViewModel entryDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckoutHandler(MessageViewModel progressState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter running during the bind sets a
        // fresh bit and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the inherited fields once into locals lets the whole pass use one set of values
        // even if a setter runs meanwhile.
        RecyclerViewModel entryInfo = this.mEntryInfo;
        NavigationViewModel entryDetails = this.mEntryDetails;
        boolean visible = this.mVisible;
        LaunchProduct product = this.mProduct;
        Boolean active = this.mActive;
        Boolean enabled = this.mEnabled;
        boolean selected = this.mSelected;
        boolean expanded = this.mExpanded;
        MessageViewModel progressState = this.mProgressState;
        java.lang.String title = this.mTitle;
        Drawable icon = this.mIcon;

        // Bits are 0x1 entryInfo, 0x2 entryDetails, 0x4 progressState, 0x8 mVisible from
        // setSelected, 0x10 product, 0x20 mActive from setEnabled, 0x40 mEnabled from setActive,
        // 0x80 mSelected from setExpanded, 0x100 mExpanded from setVisible, 0x200 title, 0x400
        // icon and 0x800 full invalidation. For example, setProduct alone leaves 0x10, so only
        // launchDateFlags is non-zero.
        long recyclerFlags = dirtyFlags & 0x801L;
        long toolbarFlags = dirtyFlags & 0x802L;
        long toggleFlags = dirtyFlags & 0x808L;
        long launchDateFlags = dirtyFlags & 0x810L;
        long infoFlags = dirtyFlags & 0x820L;
        long footerFlags = dirtyFlags & 0x840L;
        long progressFlags = dirtyFlags & 0x880L;
        long titleFlags = dirtyFlags & 0x900L;
        long coordinatorFlags = dirtyFlags & 0x804L;

        org.threeten.bp.ZonedDateTime launchDate = null;
        java.lang.String name = null;
        // With a null product, name and launchDate stay null and are still passed to the date and
        // text adapters below.
        if ((launchDateFlags != 0) && (product != null)) {
            name = product.getName();
            launchDate = product.getLaunchDate();
        }

        boolean infoVisible = false;
        boolean footerVisible = false;
        boolean scrollVisible = false;

        if (infoFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset value hides infoContainer.
            infoVisible = safeUnbox(active);
        }
        if (footerFlags != 0) {
            footerVisible = safeUnbox(enabled);
        }
        if (progressFlags != 0) {
            // The scroll view shows exactly when the progress include is not visible. For example,
            // setExpanded(true) sets 0x80, which gives progressBinding.setVisible(true) and hides
            // scrollView.
            scrollVisible = !selected;
        }

        // 0xe00 covers title, icon and full invalidation, so the logo reloads from both values
        // whenever either one changes.
        if ((dirtyFlags & 0xe00L) != 0) {
            ImageBindingAdapter.loadImage(this.logoImage, title, null, icon, null, null, null);
        }
        if (toolbarFlags != 0) {
            this.toolbarBinding.setModel(entryDetails);
        }
        if (coordinatorFlags != 0) {
            // The snackbar adapter runs on every change of progressState, including a null value,
            // and on full invalidation.
            ViewBindingAdapter.showSnackbar(this.coordinatorLayout, progressState);
        }
        if (progressFlags != 0) {
            this.progressBinding.setVisible(selected);
            this.scrollView.setVisibility(ViewBindingAdapter.toVisibility(scrollVisible));
        }
        if (recyclerFlags != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.ruleList, entryInfo);
        }
        if (launchDateFlags != 0) {
            // Both views format the same launch date, one with the weekday pattern "EEE" and one
            // with "MMM dd".
            com.torvolio.android.databinding.TextViewBindingAdapter.setFormattedDate(this.launchDayText, launchDate, "EEE");
            com.torvolio.android.databinding.TextViewBindingAdapter.setFormattedDate(this.launchDateText, launchDate, "MMM dd");
            // tabTitle shows the product name and is updated in this group because both values
            // come from product.
            TextViewBindingAdapter.setText(this.tabTitle, name);
        }
        if (toggleFlags != 0) {
            // The switch reflects mVisible, which only setSelected writes.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, visible);
        }
        if (titleFlags != 0) {
            this.titleText.setVisibility(ViewBindingAdapter.toVisibility(expanded));
        }
        if (infoFlags != 0) {
            this.infoContainer.setVisibility(ViewBindingAdapter.toVisibility(infoVisible));
        }
        if (footerFlags != 0) {
            footerContainer.setVisibility(ViewBindingAdapter.toVisibility(footerVisible));
        }
        // Included bindings run after this binding's values are pushed, so the toolbar model set
        // above is applied in the same pass.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.progressBinding);
    }

    @Override
    public void setEntryInfo(RecyclerViewModel entryInfo) {
        // Registering before storing moves the observer from the previous model to the new one
        // under local id 0.
        updateRegistration(0, entryInfo);
        this.mEntryInfo = entryInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding, and requestRebind then
        // schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.entryInfo);
        super.requestRebind();
    }

    @Override
    public void setEntryDetails(NavigationViewModel entryDetails) {
        updateRegistration(1, entryDetails);
        this.mEntryDetails = entryDetails;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entryDetails);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setProduct(LaunchProduct product) {
        this.mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean active) {
        this.mActive = active;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setActive(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setProgressState(MessageViewModel progressState) {
        // The model is registered as local id 2, so a later whole-object change on it re-runs the
        // snackbar binding.
        updateRegistration(2, progressState);
        this.mProgressState = progressState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.progressState);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String title) {
        // Bit 0x200 reloads the logo together with the current icon.
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

}
