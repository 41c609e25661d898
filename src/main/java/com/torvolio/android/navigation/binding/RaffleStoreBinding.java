/*
 * Binds a store-list screen layout to its view models. The constructor takes the inflated views
 * and five included child bindings out of a 19-slot array, then marks everything dirty. Each
 * setter stores its value, registers observable values under a slot number so later property
 * changes reach onFieldChange, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the object lock, reads only the values whose bits are set,
 * derives several views' visibility from enabled states and resource ids, pushes the results to
 * views and children, then runs each child's own bindings.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Implementing the callback interface lets this binding hand itself to the ItemClickHandler built
 * in the constructor.
 */
public class RaffleStoreBinding extends NavigationListBinding
        implements com.torvolio.android.navigation.click.ItemClickHandler.Callback {

    /**
     * Describes, for the 19-slot array, which child layouts are included under which parent slot;
     * sViewsWithIds maps the one view found by resource id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Slot 0 (the root) includes two layouts stored at slots 16 and 17, which the constructor
        // reads as includeEmptyView and includeProgress.
        sIncludedLayouts.setIncludes(0, new String[]{"include_empty_view", "include_progress"},
                new int[]{16, 17},
                new int[]{com.torvolio.android.navigation.R.layout.include_empty_view, com.torvolio.android.navigation.R.layout.include_progress});
        // Under slot 6 (loadingContainer) the child lands at slot 15, which is passed to the
        // superclass as the header binding.
        sIncludedLayouts.setIncludes(6, new String[]{"include_button_full_with_loading"},
                new int[]{15},
                new int[]{com.torvolio.android.navigation.R.layout.include_button_full_with_loading});
        // Slot 8 (storeEmptyFrame) holds the child at 13, read as storeEmptyInclude; slot 11 below
        // (contentFrame) holds the child at 14, read as buttonFullInclude, so one layout name
        // yields two separate bindings.
        sIncludedLayouts.setIncludes(8, new String[]{"include_store_empty_view"},
                new int[]{13},
                new int[]{com.torvolio.android.navigation.R.layout.include_store_empty_view});
        sIncludedLayouts.setIncludes(11, new String[]{"include_store_empty_view"},
                new int[]{14},
                new int[]{com.torvolio.android.navigation.R.layout.include_store_empty_view});

        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id text_label goes to slot 18, which has no field here and is passed to
        // the superclass.
        sViewsWithIds.put(com.torvolio.android.navigation.R.id.text_label, 18);
    }

    /**
     * Created once in the constructor; executeBindings binds it to backButton only on a full
     * invalidation.
     */
    private final android.view.View.OnClickListener mCallback;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    private final com.torvolio.android.raffle.binding.BaseViewModelBinding buttonFullInclude;
    private final com.torvolio.android.raffle.binding.BaseViewModelBinding storeEmptyInclude;
    private final com.torvolio.android.databinding.layout.FlagBaseBinding includeProgress;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout storeEmptyFrame;
    private final androidx.recyclerview.widget.RecyclerView storeList;
    private final androidx.recyclerview.widget.RecyclerView listView;
    private final android.widget.TextView subtitleView;
    private final com.torvolio.android.databinding.layout.ScreenBaseBinding includeEmptyView;
    private final android.widget.TextView actionText;
    private final android.widget.LinearLayout loadingContainer;
    private final android.widget.ImageButton backButton;
    private final android.widget.TextView errorText;
    private final android.widget.FrameLayout contentFrame;

    /**
     * mapBindings walks the root view and fills 19 slots using the two static tables; the private
     * constructor unpacks them.
     */
    public RaffleStoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 19, sIncludedLayouts, sViewsWithIds));
    }

    private RaffleStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching ids 0 to 9 in onFieldChange; slots 15, 5,
        // 3, 18 and 1 go to the parent class, which holds the includedHeader, recyclerView,
        // titleText and toolbar fields used below.
        super(bindingComponent, root, 10,
                (com.torvolio.android.databinding.layout.TextBaseBinding) bindings[15],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[18],
                (androidx.appcompat.widget.Toolbar) bindings[1]);
        // Fails at construction if the component is null, because executeBindings calls
        // mBindingComponent.getClickBinder() for backButton and actionText.
        ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        // Marks the header as contained in this binding; each included child below is linked the
        // same way.
        setContainedBinding(this.includedHeader);
        coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tags mapBindings relied on to find these views are cleared once each view is in its
        // field.
        coordinatorRoot.setTag(null);
        includeEmptyView = (com.torvolio.android.databinding.layout.ScreenBaseBinding) bindings[16];
        setContainedBinding(includeEmptyView);
        includeProgress = (com.torvolio.android.databinding.layout.FlagBaseBinding) bindings[17];
        setContainedBinding(includeProgress);
        subtitleView = (android.widget.TextView) bindings[10];
        subtitleView.setTag(null);
        contentFrame = (android.widget.FrameLayout) bindings[11];
        contentFrame.setTag(null);
        buttonFullInclude = (com.torvolio.android.raffle.binding.BaseViewModelBinding) bindings[14];
        setContainedBinding(buttonFullInclude);
        listView = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        listView.setTag(null);
        actionText = (android.widget.TextView) bindings[2];
        actionText.setTag(null);
        backButton = (android.widget.ImageButton) bindings[4];
        backButton.setTag(null);
        loadingContainer = (android.widget.LinearLayout) bindings[6];
        loadingContainer.setTag(null);
        errorText = (android.widget.TextView) bindings[7];
        errorText.setTag(null);
        storeEmptyFrame = (android.widget.FrameLayout) bindings[8];
        storeEmptyFrame.setTag(null);
        storeEmptyInclude = (com.torvolio.android.raffle.binding.BaseViewModelBinding) bindings[13];
        setContainedBinding(storeEmptyInclude);
        storeList = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        storeList.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so data-binding lookups on that view can find it.
        setRootTag(root);
        mCallback = new com.torvolio.android.navigation.click.ItemClickHandler(this, 1);
        // Runs last because invalidateAll touches all five child bindings, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: 0x1000000 is in every top-level mask in executeBindings,
            // so the next pass rewrites every view, including the header text and back button
            // click that only this bit refreshes.
            mDirtyFlags = 0x1000000L;
        }
        // Children are invalidated too, so their own next pass refreshes everything they show.
        storeEmptyInclude.invalidateAll();
        buttonFullInclude.invalidateAll();
        includedHeader.invalidateAll();
        includeEmptyView.invalidateAll();
        includeProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags; the children are asked after it is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeEmptyInclude.hasPendingBindings()) {
            return true;
        }
        if (buttonFullInclude.hasPendingBindings()) {
            return true;
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includeEmptyView.hasPendingBindings()) {
            return true;
        }
        if (includeProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setShowEmpty(boolean showEmpty) {
        // The value goes into loading, which executeBindings reads into its local showEmpty to
        // drive includeProgress and loadingContainer; bit 0x400 marks both for refresh.
        this.loading = showEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // notifyPropertyChanged informs observers of this binding; requestRebind schedules the
        // next executeBindings pass.
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.showEmpty);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.showEmpty = loading;
    }

    @Override
    public void setViewModel(com.torvolio.android.databinding.model.NavigationViewModel viewModel) {
        // Slot 0 watches the current viewModel, so its property changes arrive in
        // onChangeViewModel; registering a new object on a slot replaces the previous one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setTitleRes(int titleRes) {
        // titleRes is a plain int with no registration, so only bit 0x1000 marks it.
        this.titleRes = titleRes;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.titleRes);
        super.requestRebind();
    }

    @Override
    public void setMapModel(com.torvolio.android.databinding.model.IconButtonViewModel selectedStoreModel) {
        // Stored in selectedStoreModel under slot 1 and bit 0x2; that field feeds includeEmptyView
        // and loadingContainer.
        updateRegistration(1, selectedStoreModel);
        this.selectedStoreModel = selectedStoreModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.mapModel);
        super.requestRebind();
    }

    @Override
    public void setListAdapter(com.torvolio.android.databinding.model.RecyclerViewModel listAdapter) {
        // Slot 2 and bit 0x4; executeBindings applies this adapter config to listView.
        updateRegistration(2, listAdapter);
        this.listAdapter = listAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.listAdapter);
        super.requestRebind();
    }

    @Override
    public void setNearbyStoreModel(com.torvolio.android.databinding.model.IconButtonViewModel mapModel) {
        // Stored in mapModel under slot 3 and bit 0x8; that field feeds storeEmptyInclude,
        // errorText and storeList.
        updateRegistration(3, mapModel);
        this.mapModel = mapModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.nearbyStoreModel);
        super.requestRebind();
    }

    @Override
    public void setEmptyIconRes(int emptyIconRes) {
        // Read only as a greater-than-zero test for errorText visibility.
        this.emptyIconRes = emptyIconRes;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.emptyIconRes);
        super.requestRebind();
    }

    @Override
    public void setSelectedStoreModel(com.torvolio.android.databinding.model.IconButtonViewModel nearbyStoreModel) {
        // Stored in nearbyStoreModel under slot 4 and bit 0x10; that field feeds
        // buttonFullInclude, subtitleView and listView.
        updateRegistration(4, nearbyStoreModel);
        this.nearbyStoreModel = nearbyStoreModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.selectedStoreModel);
        super.requestRebind();
    }

    @Override
    public void setRaffleStoreModel(com.torvolio.android.raffle.store.ui.StoreItemViewModel raffleStoreModel) {
        // Slot 5 and bit 0x20; this model's text and click listener go to actionText.
        updateRegistration(5, raffleStoreModel);
        this.raffleStoreModel = raffleStoreModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.raffleStoreModel);
        super.requestRebind();
    }

    @Override
    public void setStoreListModel(com.torvolio.android.databinding.model.MessageViewModel storeListModel) {
        // Slot 6 and bit 0x40; executeBindings passes this model to the snackbar adapter on
        // coordinatorRoot.
        updateRegistration(6, storeListModel);
        this.storeListModel = storeListModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.storeListModel);
        super.requestRebind();
    }

    @Override
    public void setFooterAdapter(com.torvolio.android.databinding.model.RecyclerViewModel footerAdapter) {
        // Slot 7 and bit 0x80; this adapter config is applied to the parent's recyclerView.
        updateRegistration(7, footerAdapter);
        this.footerAdapter = footerAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.footerAdapter);
        super.requestRebind();
    }

    @Override
    public void setHeaderAdapter(com.torvolio.android.databinding.model.RecyclerViewModel headerAdapter) {
        // Uses slot 9 because onFieldChange gives slot 8 to includedHeader; this adapter config is
        // applied to storeList.
        updateRegistration(9, headerAdapter);
        this.headerAdapter = headerAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.headerAdapter);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Not observed; executeBindings passes it to includedHeader under bit 0x4000.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setEmptyTextRes(int emptyTextRes) {
        // Read only as a greater-than-zero test for subtitleView visibility.
        this.emptyTextRes = emptyTextRes;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.emptyTextRes);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks both the cast and the handler; true means a bit was set and a
        // rebind is needed, and an unknown slot returns false so the change is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
            case 1:
                return onChangeMapModel((com.torvolio.android.databinding.model.IconButtonViewModel) object, fieldId);
            case 2:
                return onChangeListAdapter((com.torvolio.android.databinding.model.RecyclerViewModel) object, fieldId);
            case 3:
                return onChangeNearbyStoreModel((com.torvolio.android.databinding.model.IconButtonViewModel) object, fieldId);
            case 4:
                return onChangeSelectedStoreModel((com.torvolio.android.databinding.model.IconButtonViewModel) object, fieldId);
            case 5:
                return onChangeRaffleStoreModel((com.torvolio.android.raffle.store.ui.StoreItemViewModel) object, fieldId);
            case 6:
                return onChangeStoreListModel((com.torvolio.android.databinding.model.MessageViewModel) object, fieldId);
            case 7:
                return onChangeFooterAdapter((com.torvolio.android.databinding.model.RecyclerViewModel) object, fieldId);
            case 8:
                return onChangeIncludedHeader((com.torvolio.android.databinding.layout.TextBaseBinding) object, fieldId);
            case 9:
                return onChangeHeaderAdapter((com.torvolio.android.databinding.model.RecyclerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.torvolio.android.databinding.model.NavigationViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x1 so title, content description and click listener are all
        // re-read; each single property below sets its own bit, e.g. title sets 0x10000, which
        // only the toolbar title mask 0x1010001 contains.
        if (fieldId == com.torvolio.android.navigation.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == com.torvolio.android.navigation.BindingIds.title) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == com.torvolio.android.navigation.BindingIds.contentDescription) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == com.torvolio.android.navigation.BindingIds.onClick) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // Any other property id of the view model causes no rebind.
        return false;
    }

    private boolean onChangeMapModel(com.torvolio.android.databinding.model.IconButtonViewModel MapModel, int fieldId) {
        if (fieldId == com.torvolio.android.navigation.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 0x80000 is in mask 0x1080402, so an enabled change recomputes loadingContainer
        // visibility without re-sending the model to includeEmptyView (mask 0x1000002).
        if (fieldId == com.torvolio.android.navigation.BindingIds.enabled) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListAdapter(com.torvolio.android.databinding.model.RecyclerViewModel ListAdapter, int fieldId) {
        if (fieldId == com.torvolio.android.navigation.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNearbyStoreModel(com.torvolio.android.databinding.model.IconButtonViewModel NearbyStoreModel, int fieldId) {
        if (fieldId == com.torvolio.android.navigation.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 0x100000 reaches the errorText mask 0x1102008 and the storeList mask 0x1100008.
        if (fieldId == com.torvolio.android.navigation.BindingIds.enabled) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedStoreModel(com.torvolio.android.databinding.model.IconButtonViewModel SelectedStoreModel, int fieldId) {
        if (fieldId == com.torvolio.android.navigation.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 0x200000 reaches the subtitleView mask 0x1208010 and the listView mask 0x1200010.
        if (fieldId == com.torvolio.android.navigation.BindingIds.enabled) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRaffleStoreModel(com.torvolio.android.raffle.store.ui.StoreItemViewModel RaffleStoreModel, int fieldId) {
        if (fieldId == com.torvolio.android.navigation.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // onClick (0x400000) refreshes only actionText's click binding and text (0x800000) only
        // its text.
        if (fieldId == com.torvolio.android.navigation.BindingIds.onClick) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        if (fieldId == com.torvolio.android.navigation.BindingIds.text) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStoreListModel(com.torvolio.android.databinding.model.MessageViewModel StoreListModel, int fieldId) {
        // Only a whole-object change matters for this model.
        if (fieldId == com.torvolio.android.navigation.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterAdapter(com.torvolio.android.databinding.model.RecyclerViewModel FooterAdapter, int fieldId) {
        if (fieldId == com.torvolio.android.navigation.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderAdapter(com.torvolio.android.databinding.model.RecyclerViewModel HeaderAdapter, int fieldId) {
        if (fieldId == com.torvolio.android.navigation.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedHeader(com.torvolio.android.databinding.layout.TextBaseBinding IncludedHeader, int fieldId) {
        if (fieldId == com.torvolio.android.navigation.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The loading field, written by setShowEmpty, is read under the local name showEmpty.
        boolean showEmpty = this.loading;
        com.torvolio.android.databinding.model.NavigationViewModel viewModel = this.viewModel;
        int titleRes = this.titleRes;
        com.torvolio.android.databinding.model.IconButtonViewModel selectedStoreModel = this.selectedStoreModel;
        com.torvolio.android.databinding.model.RecyclerViewModel listAdapter = this.listAdapter;
        com.torvolio.android.databinding.model.IconButtonViewModel mapModel = this.mapModel;
        int emptyIconRes = this.emptyIconRes;
        com.torvolio.android.databinding.model.IconButtonViewModel nearbyStoreModel = this.nearbyStoreModel;
        com.torvolio.android.raffle.store.ui.StoreItemViewModel raffleStoreModel = this.raffleStoreModel;
        int emptyTextRes = this.emptyTextRes;
        com.torvolio.android.databinding.model.MessageViewModel storeListModel = this.storeListModel;
        com.torvolio.android.databinding.model.RecyclerViewModel footerAdapter = this.footerAdapter;
        com.torvolio.android.databinding.model.RecyclerViewModel headerAdapter = this.headerAdapter;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Defaults stand whenever a block is skipped or its model is null: null strings and
        // listeners, false for every flag.
        java.lang.String viewModelTitle = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        java.lang.String titlePluralsSuffix = null;
        java.lang.String viewModelContentDescription = null;
        java.lang.String raffleStoreModelText = null;
        android.view.View.OnClickListener raffleStoreModelClickListener = null;
        boolean titlePluralsSuffixBoolean = false;
        boolean mapModelEnabled = false;
        boolean selectedStoreModelEnabled = false;
        boolean mapModelBoolean = false;
        boolean nearbyStoreModelEnabled = false;
        boolean nearbyStoreModelBoolean = false;
        boolean selectedStoreModelBoolean = false;
        boolean loadingContainerVisible = false;
        boolean errorTextVisible = false;
        boolean subtitleVisible = false;

        // Example: the view model reports onClick, so flags are 0x40000; mask 0x1040001 matches
        // while the title and description masks do not, so only getClickListener is called.
        if ((dirtyFlags & 0x1040001L) != 0) {

            if (viewModel != null) {
                viewModelClickListener = viewModel.getClickListener();
            }
        }
        if ((dirtyFlags & 0x1010001L) != 0) {

            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x1020001L) != 0) {

            if (viewModel != null) {
                viewModelContentDescription = viewModel.getContentDescription();
            }
        }

        if ((dirtyFlags & 0x1001000L) != 0) {

            // Example: titleRes 0 makes the header visible and formats count_format with 0;
            // titleRes 3 hides the header and formats with 3.
            titlePluralsSuffixBoolean = titleRes == 0;
            titlePluralsSuffix = this.titleText.getResources().getString(com.torvolio.android.navigation.R.string.count_format, titleRes);
        }
        // the high flag bits record which branch each condition took for the visibility checks below
        if ((dirtyFlags & 0x1080402L) != 0) {

            // A null selectedStoreModel counts as not enabled, which takes the 0x40000000 branch
            // below.
            if (selectedStoreModel != null) {
                selectedStoreModelEnabled = selectedStoreModel.isEnabled();
            }
            if ((dirtyFlags & 0x1080402L) != 0) {
                if (!selectedStoreModelEnabled) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }

            // True means the model is null or not enabled.
            selectedStoreModelBoolean = !selectedStoreModelEnabled;
        }
        if ((dirtyFlags & 0x1102008L) != 0) {

            if (mapModel != null) {
                // Same pattern for mapModel, whose not-enabled branch sets 0x10000000.
                mapModelEnabled = mapModel.isEnabled();
            }
            if ((dirtyFlags & 0x1102008L) != 0) {
                if (!mapModelEnabled) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }

            mapModelBoolean = !mapModelEnabled;
        }
        if ((dirtyFlags & 0x1208010L) != 0) {

            if (nearbyStoreModel != null) {
                // Same pattern for nearbyStoreModel, whose not-enabled branch sets 0x4000000.
                nearbyStoreModelEnabled = nearbyStoreModel.isEnabled();
            }
            if ((dirtyFlags & 0x1208010L) != 0) {
                if (!nearbyStoreModelEnabled) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            nearbyStoreModelBoolean = !nearbyStoreModelEnabled;
        }
        if ((dirtyFlags & 0x1400020L) != 0) {

            // A null raffleStoreModel gives a null listener here and null text below.
            raffleStoreModelClickListener = ((raffleStoreModel) != null) ? raffleStoreModel.getClickListener() : null;
        }
        if ((dirtyFlags & 0x1800020L) != 0) {

            raffleStoreModelText = ((raffleStoreModel) != null) ? raffleStoreModel.getText() : null;
        }

        if ((dirtyFlags & 0x40000000L) != 0) {
            // Computed only on the not-enabled branch; otherwise the value stays false.
            loadingContainerVisible = !showEmpty;
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
            errorTextVisible = emptyIconRes > 0;
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
            subtitleVisible = emptyTextRes > 0;
        }
        // Each guard forces its visibility false when that group was not dirty or the model is
        // enabled. Example: nearbyStoreModel not enabled and emptyTextRes 5 makes subtitleView's
        // value true; once enabled it is false whatever emptyTextRes holds.
        if ((dirtyFlags & 0x1208010L) == 0 || !nearbyStoreModelBoolean) {
            subtitleVisible = false;
        }
        if ((dirtyFlags & 0x1102008L) == 0 || !mapModelBoolean) {
            errorTextVisible = false;
        }
        // Example: selectedStoreModel null and loading false set bit 0x40000000 and
        // loadingContainerVisible true, and this guard keeps it; loading true makes it false.
        if ((dirtyFlags & 0x1080402L) == 0 || !selectedStoreModelBoolean) {
            loadingContainerVisible = false;
        }

        if ((dirtyFlags & 0x1001000L) != 0) {
            // Header shown only when titleRes is 0, as computed above.
            this.includedHeader.setVisible(titlePluralsSuffixBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titlePluralsSuffix);
        }
        if ((dirtyFlags & 0x1004000L) != 0) {
            this.includedHeader.setClickListener(clickListener);
        }
        // Only a full invalidation sets the header text from the button_text resource and binds
        // backButton to mCallback through the ClickBinder.
        if ((dirtyFlags & 0x1000000L) != 0) {
            this.includedHeader.setText(getRoot().getResources().getString(com.torvolio.android.navigation.R.string.button_text));
            mBindingComponent.getClickBinder().bindClick(this.backButton, mCallback);
        }
        if ((dirtyFlags & 0x1000040L) != 0) {
            // storeListModel is passed as is, null included.
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.coordinatorRoot, storeListModel);
        }
        if ((dirtyFlags & 0x1000002L) != 0) {
            // includeEmptyView receives the value set through setMapModel.
            this.includeEmptyView.setViewModel(selectedStoreModel);
        }
        if ((dirtyFlags & 0x1000400L) != 0) {
            // includeProgress uses the loading value directly, while loadingContainer uses its
            // negation.
            this.includeProgress.setVisible(showEmpty);
        }
        if ((dirtyFlags & 0x1208010L) != 0) {
            // The boolean passed to toVisibility is the guarded value from above.
            this.subtitleView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(subtitleVisible));
        }
        if ((dirtyFlags & 0x1000010L) != 0) {
            // buttonFullInclude receives the value set through setSelectedStoreModel.
            this.buttonFullInclude.setViewModel(nearbyStoreModel);
        }
        if ((dirtyFlags & 0x1200010L) != 0) {
            // listView's value is true when nearbyStoreModel is null or not enabled.
            this.listView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(nearbyStoreModelBoolean));
        }
        if ((dirtyFlags & 0x1000004L) != 0) {
            // listAdapter configures listView; headerAdapter and footerAdapter below configure
            // storeList and recyclerView.
            com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.listView, listAdapter);
        }
        if ((dirtyFlags & 0x1400020L) != 0) {
            // actionText's click goes through the ClickBinder, which the constructor checked is
            // available.
            mBindingComponent.getClickBinder().bindClick(this.actionText, raffleStoreModelClickListener);
        }
        if ((dirtyFlags & 0x1800020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, raffleStoreModelText);
        }
        if ((dirtyFlags & 0x1080402L) != 0) {
            // loadingContainer, errorText and storeList use the guarded and negated-enabled values
            // computed above.
            this.loadingContainer.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(loadingContainerVisible));
        }
        if ((dirtyFlags & 0x1102008L) != 0) {
            this.errorText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(errorTextVisible));
        }
        if ((dirtyFlags & 0x1000008L) != 0) {
            // storeEmptyInclude receives the value set through setNearbyStoreModel.
            this.storeEmptyInclude.setViewModel(mapModel);
        }
        if ((dirtyFlags & 0x1100008L) != 0) {
            this.storeList.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(mapModelBoolean));
        }
        if ((dirtyFlags & 0x1000200L) != 0) {
            com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.storeList, headerAdapter);
        }
        if ((dirtyFlags & 0x1000080L) != 0) {
            com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, footerAdapter);
        }
        if ((dirtyFlags & 0x1010001L) != 0) {
            // The toolbar's title, content description and navigation click each refresh only on
            // their own view-model property bit or a whole-object change.
            this.toolbar.setTitle(viewModelTitle);
        }
        if ((dirtyFlags & 0x1020001L) != 0) {
            this.toolbar.setNavigationContentDescription(viewModelContentDescription);
        }
        if ((dirtyFlags & 0x1040001L) != 0) {
            this.toolbar.setNavigationOnClickListener(viewModelClickListener);
        }
        // Children run after this binding has handed them new values, so they show those values in
        // the same pass.
        executeBindingsOn(storeEmptyInclude);
        executeBindingsOn(buttonFullInclude);
        executeBindingsOn(includedHeader);
        executeBindingsOn(includeEmptyView);
        executeBindingsOn(includeProgress);
    }

    /**
     * Called through the ItemClickHandler; viewType is not read and a null view is ignored.
     */
    @Override
    public final void onItemClick(int viewType, android.view.View v) {
        // toggles the activated state of the clicked view
        if (v != null) {
            v.isActivated();
            v.setActivated(!v.isActivated());
        }
    }
}
