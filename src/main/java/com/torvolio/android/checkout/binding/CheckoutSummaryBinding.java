/*
 * Binds the checkout summary layout: a title, an item list, a snackbar host and three included
 * layouts, driven by view models, a click listener and three booleans. Each setter stores its
 * value in an inherited field, ORs one bit into mDirtyFlags and requests a rebind; observable
 * models are also registered so a whole-object change sets the same bit. executeBindings takes and
 * clears the bits under the lock, derives the button text from two booleans, pushes only values
 * whose bits are set, then flushes the included bindings. invalidateAll sets 0x100, which every
 * update mask contains, forcing a full pass.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public class CheckoutSummaryBinding extends AbstractCheckoutBinding {

    /**
     * Slot 0 (the root LinearLayout) includes the button layout at slot 6, slot 1 (the
     * coordinator) includes the toolbar and progress layouts at slots 4 and 5, and scroll_view
     * maps to slot 7, giving eight slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes.setIncludes(0, new String[] {"include_button_full_with_loading"}
                , new int[] {6}, new int[] {com.torvolio.android.databinding.R.layout.include_button_full_with_loading});
        sIncludes.setIncludes(1, new String[] {"include_toolbar_binding", "include_progress"}
                , new int[] {4, 5}, new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding, com.torvolio.android.databinding.R.layout.include_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 7);
    }


    private final TextBaseBinding buttonBinding2;

    private final CoordinatorLayout coordinator;

    private final FlagBaseBinding toolbarBinding;

    private final TextView titleView;

    private final RecyclerView itemList;

    // Bit flags marking which bound values changed since the last rebind.
    private long mDirtyFlags = -1;


    public CheckoutSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CheckoutSummaryBinding(DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {

        // The local field count of 4 matches the registration slots 0 to 3 that onFieldChange
        // routes; mapped slots 4, 7 and 0 become the inherited buttonBinding, scrollView and
        // container.
        super(bindingComponent, root, 4
                , (BaseAppBarBinding) bindings[4]
                , (NestedScrollView) bindings[7]
                , (LinearLayout) bindings[0]
        );

        // Marking an include as contained routes any rebind it requests through this parent
        // binding.
        setContainedBinding(buttonBinding);

        buttonBinding2 = (TextBaseBinding) bindings[6];

        setContainedBinding(buttonBinding2);

        coordinator = (CoordinatorLayout) bindings[1];

        coordinator.setTag(null);

        toolbarBinding = (FlagBaseBinding) bindings[5];

        setContainedBinding(toolbarBinding);

        titleView = (TextView) bindings[2];

        titleView.setTag(null);

        itemList = (RecyclerView) bindings[3];

        itemList.setTag(null);

        container.setTag(null);

        setRootTag(root);

        // Leaves bit 0x100 set, so the first executeBindings applies every value, including the
        // default nulls and falses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Because 0x100 alone passes every update mask in executeBindings, the individual bits
            // this assignment replaces are not needed.
            mDirtyFlags = 0x100L;
        }

        // The includes are invalidated too, since their own flags decide what executeBindingsOn
        // refreshes in them.
        buttonBinding.invalidateAll();

        toolbarBinding.invalidateAll();

        buttonBinding2.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }

        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }

        if (buttonBinding2.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setSummary(@Nullable MessageViewModel summary) {
        // Slot 1 now listens to this model in place of any earlier one, so its whole-object
        // notifications reach onChangeSummary.
        updateRegistration(1, summary);

        this.summary = summary;
        // The bit is set under the same lock executeBindings uses to read and clear the flags, so
        // a change made during a rebind is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.messageModel);

        super.requestRebind();
    }

    @Override
    public void setDetails(@Nullable NavigationViewModel details) {
        updateRegistration(2, details);

        this.details = details;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(BR.navigationModel);

        super.requestRebind();
    }

    @Override
    public void setLoading(boolean showProgress) {
        // Stored in showProgress; bit 0x10 feeds both the title visibility and the button text.
        this.showProgress = showProgress;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(BR.isSelected);

        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(BR.buttonClickListener);

        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable RecyclerViewModel item) {
        updateRegistration(3, item);

        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(BR.recyclerModel);

        super.requestRebind();
    }

    @Override
    public void setShowProgress(boolean showToolbar) {
        // Stored in showToolbar; bit 0x40 only affects the button text, where true selects
        // summary_button_activated.
        this.showToolbar = showToolbar;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(BR.isActivated);

        super.requestRebind();
    }

    @Override
    public void setShowToolbar(boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }

        notifyPropertyChanged(BR.isLoading);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each case casts to that slot's
        // model type.
        switch (localFieldId) {
            case 0 :
                return onChangeButton((BaseAppBarBinding) object, fieldId);

            case 1 :
                return onChangeSummary((MessageViewModel) object, fieldId);

            case 2 :
                return onChangeDetails((NavigationViewModel) object, fieldId);

            case 3 :
                return onChangeItem((RecyclerViewModel) object, fieldId);
        }

        return false;
    }

    private boolean onChangeButton(BaseAppBarBinding firstTile, int fieldId) {
        // Only BR._all, a notification for the whole object, sets a bit; a single-property change
        // returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeSummary(MessageViewModel summary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeDetails(NavigationViewModel details, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeItem(RecyclerViewModel item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        MessageViewModel summary = this.summary;

        NavigationViewModel details = this.details;

        boolean showProgress = this.showProgress;

        View.OnClickListener clickListener = this.clickListener;

        RecyclerViewModel item = this.item;

        boolean showToolbar = this.showToolbar;

        boolean showEmpty = this.showEmpty;

        boolean titleBoolean = false;

        String actionTitle = null;

        if ((dirtyFlags & 0x110L) != 0) {
            if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags = showProgress
                        ? dirtyFlags | 0x400L
                        : dirtyFlags | 0x200L;
            }

            // The title is visible only while showProgress is false; this is computed when bit
            // 0x10 or 0x100 is set.
            titleBoolean = !showProgress;
        }

        // When showProgress, showToolbar or a full rebind is pending, derived bit 0x800 records
        // that showToolbar is false so the default or selected text is needed; 0x1000 records that
        // it is true.
        if ((dirtyFlags & 0x150L) != 0 && (dirtyFlags & 0x150L) != 0) {
            dirtyFlags = showToolbar
                    ? dirtyFlags | 0x1000L
                    : dirtyFlags | 0x800L;
        }

        if ((dirtyFlags & 0x800L) != 0) {
            if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags = showProgress
                        ? dirtyFlags | 0x400L
                        : dirtyFlags | 0x200L;
            }

            // Example: after setLoading(true) with showToolbar false, dirty is 0x10, 0x800 is
            // added, and this picks summary_button_selected, which confirmText then uses
            // unchanged.
            actionTitle = (showProgress)
                    ? getRoot().getResources().getString(R.string.summary_button_selected)
                    : getRoot().getResources().getString(R.string.summary_button_default);
        }

        String confirmText = null;

        if ((dirtyFlags & 0x150L) != 0) {
            // When showToolbar is true the activated string is used and actionTitle stays null,
            // since 0x800 was not set.
            confirmText = (showToolbar)
                    ? getRoot().getResources().getString(R.string.summary_button_activated)
                    : actionTitle;
        }

        if ((dirtyFlags & 0x104L) != 0) {
            buttonBinding.setModel(details);
        }

        if ((dirtyFlags & 0x120L) != 0) {
            buttonBinding2.setClickListener(clickListener);
        }

        if ((dirtyFlags & 0x150L) != 0) {
            buttonBinding2.setText(confirmText);
        }

        if ((dirtyFlags & 0x102L) != 0) {
            // Also runs on a full rebind, so the summary is handed to showSnackbar again after
            // invalidateAll.
            ViewBindingAdapter.showSnackbar(coordinator, summary);
        }

        if ((dirtyFlags & 0x180L) != 0) {
            toolbarBinding.setVisible(showEmpty);
        }

        if ((dirtyFlags & 0x110L) != 0) {
            titleView.setVisibility(ViewBindingAdapter.toVisibility(titleBoolean));
        }

        if ((dirtyFlags & 0x108L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(itemList, item);
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // No setter sets 0x100, so nested scrolling is turned off only on the first pass and
            // after invalidateAll.
            RecyclerViewBindingAdapter.setNestedScrolling(itemList, false);
        }

        // Includes are flushed after their inputs are set above, so the new model, listener, text
        // and visibility take effect in this same pass.
        executeBindingsOn(buttonBinding);
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(buttonBinding2);
    }
}
