/*
 * Binds a store search screen that includes a toolbar driven by a summary model and recycler
 * configuration applied to recyclerView, recyclerView2 and listView. It also covers a scroll view,
 * a message text with a click action, a progress bar, a snackbar model and three included layouts.
 * Seven models are observed in slots 0 to 6, while loading, empty, enabled, title and
 * clickListener are plain stored values. Every setter sets one bit in dirtyFlags and requests a
 * rebind. executeBindings snapshots the bits, derives visibility flags, runs only the matching
 * steps and then flushes the included bindings. Bit 0x10000 means a full rebind.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.navigation.BR;
import com.torvolio.android.navigation.R;

public class StoreSearchBinding extends ToolbarScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
            new ViewDataBinding.IncludedLayouts(13)  ;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static
    {
        // The root at index 0 hosts the progress and empty-search includes in slots 10 and 11; the
        // view at index 1 hosts the store selector include in slot 9.
        INCLUDED_LAYOUTS.setIncludes(0, new String[] {"include_progress", "include_empty_search_view"},
                new int[] {10, 11},
                new int[] {R.layout.include_progress, R.layout.include_empty_search_view});
        INCLUDED_LAYOUTS.setIncludes(1, new String[] {"include_store_selector"},
                new int[] {9},
                new int[] {R.layout.include_store_selector});
        // The view with id search_field is placed in slot 12 through this id lookup.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.search_field, 12);
    }
    // views
    @NonNull
    private final com.torvolio.android.databinding.layout.FlagBaseBinding progressBinding;
    @NonNull
    private final com.torvolio.android.databinding.layout.ItemBaseBinding emptySearchBinding;
    @NonNull
    private final com.prolificinteractive.user.binding.ImageViewBinding storeSelectorBinding;
    @NonNull
    private final RecyclerView recyclerView2;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView messageView;
    @NonNull
    private final ContentLoadingProgressBar progressView;
    /**
     * Bit map: 0x1 to 0x40 are the seven observed models in slot order (summary, primaryItem,
     * secondaryItem, tertiaryItem, header, bag, account), 0x80 loading, 0x200 empty, 0x400
     * enabled, 0x800 title, 0x1000 clickListener, 0x2000 to 0x8000 the summary's toolbarTitle,
     * contentDescription and navigationClickListener, and 0x10000 full rebind.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public StoreSearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private StoreSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed slots, one for each setter that calls updateRegistration; the views from
        // slots 4, 0, 12, 1, 7 and 2 go to the superclass, and the recyclerView,
        // coordinatorLayout, appBar, listView and toolbar fields used below come from it.
        super(bindingComponent, root, 7
                , (RecyclerView) bindings[4]
                , (CoordinatorLayout) bindings[0]
                , (EditText) bindings[12]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (RecyclerView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        // Required because messageView's click is bound through the component's ClickBinder.
        this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.recyclerView.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.progressBinding = (com.torvolio.android.databinding.layout.FlagBaseBinding) bindings[10];
        // The three included bindings are assigned before the constructor's final invalidateAll,
        // which calls into each of them.
        this.setContainedBinding(progressBinding);
        this.emptySearchBinding = (com.torvolio.android.databinding.layout.ItemBaseBinding) bindings[11];
        this.setContainedBinding(emptySearchBinding);
        this.storeSelectorBinding = (com.prolificinteractive.user.binding.ImageViewBinding) bindings[9];
        this.setContainedBinding(storeSelectorBinding);
        this.recyclerView2 = (RecyclerView) bindings[3];
        this.recyclerView2.setTag(null);
        this.scrollView = (NestedScrollView) bindings[5];
        this.scrollView.setTag(null);
        this.messageView = (TextView) bindings[6];
        this.messageView.setTag(null);
        this.progressView = (ContentLoadingProgressBar) bindings[8];
        this.progressView.setTag(null);
        this.appBar.setTag(null);
        this.listView.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 matches every mask in executeBindings except the derived 0x40000 check,
                // so it alone forces a full pass.
                dirtyFlags = 0x10000L;
        }
        // Each included binding is invalidated as well, so a full rebind reaches them.
        storeSelectorBinding.invalidateAll();
        progressBinding.invalidateAll();
        emptySearchBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits first, then each included binding in turn; any one with pending work answers
        // true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (storeSelectorBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (emptySearchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSummary(@Nullable com.torvolio.android.databinding.model.NavigationViewModel summary) {
        // Slot 0 differs from the other slots: besides whole-object changes, onChangeItem maps
        // three summary properties to their own bits, so a title change only retitles the toolbar.
        updateRegistration(0, summary);
        this.summary = summary;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.navigationModel);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.torvolio.android.databinding.model.RecyclerViewModel item) {
        updateRegistration(1, item);
        this.primaryItem = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.primaryItem);
        super.requestRebind();
    }
    @Override
    public void setSecondaryItem(@Nullable com.torvolio.android.databinding.model.RecyclerViewModel secondaryItem) {
        updateRegistration(2, secondaryItem);
        this.secondaryItem = secondaryItem;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondaryItem);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            // Bit 0x80 feeds progressView and listView visibility and, together with title,
            // messageView visibility.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setTertiaryItem(@Nullable com.torvolio.android.databinding.model.RecyclerViewModel tertiaryItem) {
        updateRegistration(3, tertiaryItem);
        this.tertiaryItem = tertiaryItem;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tertiaryItem);
        super.requestRebind();
    }
    @Override
    public void setEmpty(boolean empty) {
        this.empty = empty;
        synchronized(this) {
            // Bit 0x200 only reaches progressBinding.setVisible.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }
    @Override
    public void setHeader(@Nullable com.torvolio.android.databinding.model.StoreViewModel header) {
        updateRegistration(4, header);
        this.header = header;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }
    @Override
    public void setBag(@Nullable com.torvolio.android.databinding.model.MessageViewModel bag) {
        updateRegistration(5, bag);
        this.bag = bag;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.bag);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            // Bit 0x400 toggles the two recycler views against scrollView.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable com.torvolio.android.databinding.model.IconButtonViewModel account) {
        updateRegistration(6, account);
        this.account = account;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            // Bit 0x800 sets messageView text and re-derives its visibility (mask 0x10880).
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x1000 only rebinds messageView's click.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot number passed to updateRegistration; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
            case 1 :
                return onChangeLeadingIcon((com.torvolio.android.databinding.model.RecyclerViewModel) object, fieldId);
            case 2 :
                return onChangeTrailingIcon((com.torvolio.android.databinding.model.RecyclerViewModel) object, fieldId);
            case 3 :
                return onChangeRecyclerAdapter((com.torvolio.android.databinding.model.RecyclerViewModel) object, fieldId);
            case 4 :
                return onChangeStoreSelectorModel((com.torvolio.android.databinding.model.StoreViewModel) object, fieldId);
            case 5 :
                return onChangeEmptySearchModel((com.torvolio.android.databinding.model.MessageViewModel) object, fieldId);
            case 6 :
                return onChangeProgressModel((com.torvolio.android.databinding.model.IconButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, the summary from setSummary. A whole-object change sets 0x1, which matches
     * all three toolbar steps. A single property change sets only its own bit: for example,
     * toolbarTitle sets 0x2000, so only toolbar.setTitle runs (mask 0x12001).
     */
    private boolean onChangeItem(com.torvolio.android.databinding.model.NavigationViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.toolbarTitle) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == BR.contentDescription) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == BR.navigationClickListener) {
            synchronized(this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 1 to 6 react only to whole-object changes, each setting the same bit as its setter;
     * property-level events return false and cause no rebind.
     */
    private boolean onChangeLeadingIcon(com.torvolio.android.databinding.model.RecyclerViewModel LeadingIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrailingIcon(com.torvolio.android.databinding.model.RecyclerViewModel TrailingIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerAdapter(com.torvolio.android.databinding.model.RecyclerViewModel RecyclerAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreSelectorModel(com.torvolio.android.databinding.model.StoreViewModel StoreSelectorModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptySearchModel(com.torvolio.android.databinding.model.MessageViewModel EmptySearchModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressModel(com.torvolio.android.databinding.model.IconButtonViewModel ProgressModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Update raw data objects (cache pointer for usage later)
        com.torvolio.android.databinding.model.NavigationViewModel summary = this.summary;
        com.torvolio.android.databinding.model.RecyclerViewModel primaryItem = this.primaryItem;
        com.torvolio.android.databinding.model.RecyclerViewModel secondaryItem = this.secondaryItem;
        boolean loading = this.loading;
        com.torvolio.android.databinding.model.RecyclerViewModel tertiaryItem = this.tertiaryItem;
        boolean empty = this.empty;
        com.torvolio.android.databinding.model.StoreViewModel header = this.header;
        com.torvolio.android.databinding.model.MessageViewModel bag = this.bag;
        boolean enabled = this.enabled;
        com.torvolio.android.databinding.model.IconButtonViewModel account = this.account;
        java.lang.String title = this.title;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // computed data
        java.lang.String summaryTitle = null;
        android.view.View.OnClickListener summaryClickListener = null;
        java.lang.String summaryContentDescription = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledNot = false;
        boolean loadingEnabledInverse = false;

        // The outer guard covers any toolbar-related bit; the inner checks read only the getters
        // whose step will run, and a null summary leaves all three as null.
        if ((dirtyFlags & 0x1e001L) != 0) {

                if ((dirtyFlags & 0x18001L) != 0 && summary != null) {
                        summaryClickListener = summary.getClickListener();
                }
                if ((dirtyFlags & 0x12001L) != 0 && summary != null) {
                        summaryTitle = summary.getTitle();
                }
                if ((dirtyFlags & 0x14001L) != 0 && summary != null) {
                        summaryContentDescription = summary.getContentDescription();
                }
        }
        // Derived here for listView; it is derived again below when the title is non-null.
        if ((dirtyFlags & 0x10080L) != 0) {

                // read !loading
                loadingEnabledInverse = !loading;
        }
        // Holds !enabled for recyclerView and recyclerView2, while scrollView receives enabled
        // itself, so the two sides switch in opposite directions.
        if ((dirtyFlags & 0x10400L) != 0) {

                // read !enabled
                androidxDatabindingViewDataBindingSafeUnboxEnabled = !enabled;
        }
        // The title check chooses a branch bit, 0x40000 for non-null or 0x20000 for null; these
        // bits are set only on the local copy and never reach the field.
        if ((dirtyFlags & 0x10880L) != 0) {

                // read title != null
                androidxDatabindingViewDataBindingSafeUnboxLoading = (title) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
        }
        // Example: with title "Stores" and loading false, bit 0x40000 is set,
        // loadingEnabledInverse is true and messageView gets toVisibility(true); with loading true
        // it gets false; with a null title, 0x20000 is set and it gets false.
        if ((dirtyFlags & 0x40000L) != 0) {
                loadingEnabledInverse = !loading;
        }
        // the message is shown only while a title is set and nothing is loading
        if ((dirtyFlags & 0x10880L) != 0 && androidxDatabindingViewDataBindingSafeUnboxLoading) {
                androidxDatabindingViewDataBindingSafeUnboxEnabledNot = loadingEnabledInverse;
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            this.recyclerView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabled));
            this.recyclerView2.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabled));
            this.scrollView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(enabled));
        }
        // primaryItem configures recyclerView, tertiaryItem configures recyclerView2 and
        // secondaryItem configures listView, each only when its own bit or the full-rebind bit is
        // set.
        if ((dirtyFlags & 0x10002L) != 0) {
            com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, primaryItem);
        }
        // The bag model is passed to showSnackbar with the coordinator layout whenever bag is set
        // or changes as a whole.
        if ((dirtyFlags & 0x10020L) != 0) {
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.coordinatorLayout, bag);
        }
        // The included bindings take empty, account and header through setVisible, setViewModel
        // and setItem; their views change only when executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x10200L) != 0) {
                progressBinding.setVisible(empty);
        }
        if ((dirtyFlags & 0x10040L) != 0) {
                emptySearchBinding.setViewModel(account);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
                storeSelectorBinding.setItem(header);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView2, tertiaryItem);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
                this.mBindingComponent.getClickBinder().bindClick(this.messageView, clickListener);
        }
        // Text and click on messageView have separate bits, so changing one does not rebind the
        // other.
        if ((dirtyFlags & 0x10800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, title);
        }
        if ((dirtyFlags & 0x10880L) != 0) {
            this.messageView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabledNot));
        }
        // progressView receives loading and listView receives !loading, so each change of loading
        // swaps the two.
        if ((dirtyFlags & 0x10080L) != 0) {
            this.progressView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(loading));
            this.listView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(loadingEnabledInverse));
        }
        if ((dirtyFlags & 0x10004L) != 0) {
            com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.listView, secondaryItem);
        }
        // Each toolbar step runs on its own summary property bit, the summary's whole-object bit
        // 0x1 or the full-rebind bit.
        if ((dirtyFlags & 0x12001L) != 0) {
            this.toolbar.setTitle(summaryTitle);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            this.toolbar.setNavigationContentDescription(summaryContentDescription);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.toolbar.setNavigationOnClickListener(summaryClickListener);
        }
        // Flushes the included bindings after their inputs were set above, in the same pass.
        this.executeBindingsOn(storeSelectorBinding);
        this.executeBindingsOn(progressBinding);
        this.executeBindingsOn(emptySearchBinding);
    }
}
