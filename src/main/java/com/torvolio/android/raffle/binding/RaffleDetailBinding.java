/*
 * Binds the raffle detail layout (a coordinator root with a toolbar, recycler lists, text views
 * and several included empty, progress and button layouts) to observable view models and to plain
 * values: empty, loading, position and a click listener. Each setter and each observed property
 * change ORs a bit into dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and rewrites only the views whose masks match. invalidateAll sets one
 * full-rebind bit that every view-writing check includes, so the first pass writes every view.
 * Included bindings are invalidated, polled and executed together with this one.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.layout.ScreenBaseBinding;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.listeners.ClickListener;
import com.torvolio.android.raffle.store.ui.StoreItemViewModel;

public class RaffleDetailBinding extends RaffleListBinding implements ClickListener.PositionClickCallback {

    /**
     * Include table and id table that mapBindings uses to fill the 18-slot bindings array read by
     * the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The root (slot 0) hosts the empty and progress includes, stored in slots 15 and 16;
        // views 7, 8 and 10 below host the loading button (slot 14), the store empty view (slot
        // 12) and a second empty view (slot 13).
        sIncludes.setIncludes(
                0, new String[] {"include_empty_view", "include_progress"}
                , new int[] {15, 16}
                , new int[] {R.layout.include_empty_view,
                        R.layout.include_progress});
        sIncludes.setIncludes(
                7, new String[] {"include_button_full_with_loading"}
                , new int[] {14}
                , new int[] {R.layout.include_button_full_with_loading});
        sIncludes.setIncludes(
                8, new String[] {"include_store_empty_view"}
                , new int[] {12}
                , new int[] {R.layout.include_store_empty_view});
        sIncludes.setIncludes(
                10, new String[] {"include_empty_view"}
                , new int[] {13}
                , new int[] {R.layout.include_empty_view});
        sViewsWithIds = new SparseIntArray();
        // label_text has an id but no binding expression; it is still collected, into slot 17,
        // which the superclass constructor receives as a TextView.
        sViewsWithIds.put(R.id.label_text, 17);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final ScreenBaseBinding emptyView;
    @NonNull
    private final FlagBaseBinding progressView;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final ScreenBaseBinding secondEmptyView;
    @NonNull
    private final RecyclerView itemList;
    @NonNull
    private final TextView titleText3;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final ImageButton navButton;
    @NonNull
    private final LinearLayout loadingButtonBar;
    @NonNull
    private final FrameLayout storeEmptyFrame;
    @NonNull
    private final BaseViewModelBinding storeEmptyView;
    /**
     * Bit map: 0x1 to 0x200 track the ten registered objects by local id; 0x400, 0x800, 0x1000 and
     * 0x2000 track empty, loading, position and clickListener; 0x4000 to 0x200000 track single
     * properties (statusModel title, description and click listener, primaryModel enabled,
     * storeModel click listener and text, secondaryModel and tertiaryModel enabled); 0x400000
     * means rebind everything. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RecyclerView secondList;
    @NonNull
    private final View.OnClickListener buttonClickListener;

    /**
     * mapBindings walks the inflated root and returns the views and included bindings by slot
     * index; the private constructor casts them into fields.
     */
    public RaffleDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RaffleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, matching ids 0 to 9 in onFieldChange; slots
        // 14, 6, 4, 17 and 1 go to the superclass as a TextBaseBinding, a RecyclerView, two
        // TextViews and a Toolbar.
        super(bindingComponent, root, 10
                , (TextBaseBinding) bindings[14]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[17]
                , (Toolbar) bindings[1]
        );
        // This check is needed because executeBindings calls mBindingComponent.getClickBinder().bindClick, so a
        // component without a ClickBinder would fail on the first bind.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        // Attaches the include held by the superclass to this binding; each include below is
        // attached the same way.
        this.setContainedBinding(toolbarBinding);
        // views
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clearing the tag removes the placeholder tag that mapBindings used to find this view;
        // each bound view below is cleared the same way.
        this.coordinatorLayout.setTag(null);
        this.emptyView = (ScreenBaseBinding) bindings[15];
        this.setContainedBinding(emptyView);
        this.progressView = (FlagBaseBinding) bindings[16];
        this.setContainedBinding(progressView);
        this.contentFrame = (FrameLayout) bindings[10];
        this.contentFrame.setTag(null);
        this.secondEmptyView = (ScreenBaseBinding) bindings[13];
        this.setContainedBinding(secondEmptyView);
        this.itemList = (RecyclerView) bindings[11];
        this.itemList.setTag(null);
        this.titleText3 = (TextView) bindings[2];
        this.titleText3.setTag(null);
        this.footerLayout = (LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.navButton = (ImageButton) bindings[5];
        this.navButton.setTag(null);
        this.loadingButtonBar = (LinearLayout) bindings[7];
        this.loadingButtonBar.setTag(null);
        this.storeEmptyFrame = (FrameLayout) bindings[8];
        this.storeEmptyFrame.setTag(null);
        this.storeEmptyView = (BaseViewModelBinding) bindings[12];
        this.setContainedBinding(storeEmptyView);
        this.secondList = (RecyclerView) bindings[9];
        this.secondList.setTag(null);
        this.list.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        // Associates the root view with this binding, so a lookup from the root finds it.
        this.setRootTag(root);
        // listeners
        this.buttonClickListener = new ClickListener(this, 1);
        // Replaces the initial -1 flags with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x400000L;
        }
        storeEmptyView.invalidateAll();
        secondEmptyView.invalidateAll();
        toolbarBinding.invalidateAll();
        emptyView.invalidateAll();
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (storeEmptyView.hasPendingBindings()) {
            return true;
        }
        if (secondEmptyView.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Plain value, so nothing is registered; bit 0x400 drives progressView visibility and feeds
     * the loadingButtonBar decision.
     */
    @Override
    public void setEmpty(boolean Empty) {
        this.empty = Empty;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.empty);
        super.requestRebind();
    }

    /**
     * Registers the model under local id 0, so its change notifications come back as onFieldChange
     * case 0. Bit 0x1 then makes executeBindings reapply itemList's recycler config. The
     * registered setters below follow the same pattern with their own id and bit.
     */
    @Override
    public void setSecondaryItemModel(RecyclerViewModel SecondaryItemModel) {
        updateRegistration(0, SecondaryItemModel);
        this.secondItemModel = SecondaryItemModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.secondItemModel);
        super.requestRebind();
    }

    /**
     * Bit 0x800 sets the visibility of both footerLayout and list.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.loading);
        super.requestRebind();
    }

    /**
     * Stored in statusModel under local id 1; bit 0x2 refreshes the toolbar title, the navigation
     * content description and the navigation click listener.
     */
    @Override
    public void setHeaderModel(NavigationViewModel HeaderModel) {
        updateRegistration(1, HeaderModel);
        this.statusModel = HeaderModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.headerModel);
        super.requestRebind();
    }

    /**
     * Stored in firstItemModel under id 2; bit 0x4 reapplies secondList's recycler config.
     */
    @Override
    public void setItemModel(RecyclerViewModel ItemModel) {
        updateRegistration(2, ItemModel);
        this.firstItemModel = ItemModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.firstItemModel);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 updates the toolbar include's visibility and titleText's count text.
     */
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.position);
        super.requestRebind();
    }

    /**
     * Id 3, bit 0x8: passed to emptyView and used in the loadingButtonBar decision.
     */
    @Override
    public void setPrimaryModel(IconButtonViewModel PrimaryModel) {
        updateRegistration(3, PrimaryModel);
        this.primaryModel = PrimaryModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.primaryModel);
        super.requestRebind();
    }

    /**
     * Id 4, bit 0x10: rebinds titleText3's click listener and text.
     */
    @Override
    public void setStoreModel(StoreItemViewModel StoreModel) {
        updateRegistration(4, StoreModel);
        this.storeModel = StoreModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.storeModel);
        super.requestRebind();
    }

    /**
     * Stored in headerModel under id 5; bit 0x20 passes it to showSnackbar on the coordinator.
     */
    @Override
    public void setStatusModel(MessageViewModel StatusModel) {
        updateRegistration(5, StatusModel);
        this.headerModel = StatusModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.statusModel);
        super.requestRebind();
    }

    /**
     * Id 6, bit 0x40: reapplies list's recycler config.
     */
    @Override
    public void setThirdItemModel(RecyclerViewModel ThirdItemModel) {
        updateRegistration(6, ThirdItemModel);
        this.thirdItemModel = ThirdItemModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.thirdItemModel);
        super.requestRebind();
    }

    /**
     * Id 8, because id 7 belongs to the toolbar include; bit 0x100 updates secondEmptyView's model
     * and itemList's visibility.
     */
    @Override
    public void setSecondaryModel(IconButtonViewModel SecondaryModel) {
        updateRegistration(8, SecondaryModel);
        this.secondaryModel = SecondaryModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.secondaryModel);
        super.requestRebind();
    }

    /**
     * Id 9, bit 0x200: updates storeEmptyView's model and secondList's visibility.
     */
    @Override
    public void setTertiaryModel(IconButtonViewModel TertiaryModel) {
        updateRegistration(9, TertiaryModel);
        this.tertiaryModel = TertiaryModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.tertiaryModel);
        super.requestRebind();
    }

    /**
     * A plain listener, so nothing is registered; bit 0x2000 hands it to the toolbar include.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.clickListener);
        super.requestRebind();
    }

    /**
     * Dispatches by the local id the object was registered under. Returning true tells the
     * framework this binding is dirty and needs a rebind; false, for an unknown id or an ignored
     * property, requests nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RecyclerViewModel) object, fieldId);
            case 1 :
                return onChangeStatus((NavigationViewModel) object, fieldId);
            case 2 :
                return onChangeItems((RecyclerViewModel) object, fieldId);
            case 3 :
                return onChangeEmptyState((IconButtonViewModel) object, fieldId);
            case 4 :
                return onChangeStore((StoreItemViewModel) object, fieldId);
            case 5 :
                return onChangeTitle((MessageViewModel) object, fieldId);
            case 6 :
                return onChangeFooterItems((RecyclerViewModel) object, fieldId);
            case 7 :
                return onChangeToolbar((TextBaseBinding) object, fieldId);
            case 8 :
                return onChangeStoreEmpty((IconButtonViewModel) object, fieldId);
            case 9 :
                return onChangeSecondEmpty((IconButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) counts here; it sets the setter's bit, 0x1.
     */
    private boolean onChangeViewModel(RecyclerViewModel ViewModel, int fieldId) {
        if (fieldId == com.torvolio.android.raffle.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Narrow bits keep work small: a title change sets 0x4000, and of the toolbar writes only the
     * title check (0x404002) includes it, so the description and click listener are not rewritten.
     */
    private boolean onChangeStatus(NavigationViewModel StatusModel, int fieldId) {
        if (fieldId == com.torvolio.android.raffle.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.torvolio.android.raffle.BR.title) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == com.torvolio.android.raffle.BR.contentDescription) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == com.torvolio.android.raffle.BR.onClickListener) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(RecyclerViewModel ItemModel, int fieldId) {
        if (fieldId == com.torvolio.android.raffle.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * An enabled change sets 0x20000, which only the primaryModel visibility logic and the
     * loadingButtonBar check include.
     */
    private boolean onChangeEmptyState(IconButtonViewModel PrimaryModel, int fieldId) {
        if (fieldId == com.torvolio.android.raffle.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.torvolio.android.raffle.BR.enabled) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The click listener and text get separate bits, so titleText3's click and text refresh
     * independently.
     */
    private boolean onChangeStore(StoreItemViewModel StoreModel, int fieldId) {
        if (fieldId == com.torvolio.android.raffle.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.torvolio.android.raffle.BR.onClickListener) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == com.torvolio.android.raffle.BR.text) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MessageViewModel HeaderModel, int fieldId) {
        if (fieldId == com.torvolio.android.raffle.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterItems(RecyclerViewModel ThirdItemModel, int fieldId) {
        if (fieldId == com.torvolio.android.raffle.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the included toolbar binding sets 0x80.
     */
    private boolean onChangeToolbar(TextBaseBinding toolbarBinding, int fieldId) {
        if (fieldId == com.torvolio.android.raffle.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * An enabled change sets 0x100000, which only itemList's visibility check includes.
     */
    private boolean onChangeStoreEmpty(IconButtonViewModel SecondaryModel, int fieldId) {
        if (fieldId == com.torvolio.android.raffle.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.torvolio.android.raffle.BR.enabled) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * An enabled change sets 0x200000, which only secondList's visibility check includes.
     */
    private boolean onChangeSecondEmpty(IconButtonViewModel TertiaryModel, int fieldId) {
        if (fieldId == com.torvolio.android.raffle.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.torvolio.android.raffle.BR.enabled) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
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
        final boolean empty = this.empty;
        String headerModelTitle = null;
        final RecyclerViewModel secondItemModel = this.secondItemModel;
        String headerModelContentDescription = null;
        final boolean loading = this.loading;
        final NavigationViewModel statusModel = this.statusModel;
        final RecyclerViewModel firstItemModel = this.firstItemModel;
        java.lang.String stringValueOfPosition = null;
        final int position = this.position;
        final IconButtonViewModel primaryModel = this.primaryModel;
        boolean booleanPrimaryModelIsEnabled = false;
        final StoreItemViewModel storeModel = this.storeModel;
        final MessageViewModel headerModel = this.headerModel;
        final RecyclerViewModel thirdItemModel = this.thirdItemModel;
        boolean booleanSecondaryModelIsEnabled = false;
        final IconButtonViewModel secondaryModel = this.secondaryModel;
        boolean booleanTertiaryModelIsEnabled = false;
        final IconButtonViewModel tertiaryModel = this.tertiaryModel;
        final android.view.View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener headerModelClickListener = null;
        android.view.View.OnClickListener secondaryModelClickListener = null;
        java.lang.String secondaryModelText = null;
        boolean visibilityTertiaryModelIsEnabled = false;
        boolean valueOfPosition0Int = false;
        boolean BooleanEmptyTrueBooleanEmptyFalse = false;

        // The three statusModel reads share this outer guard; each inner guard reads one property,
        // so a title-only change skips the other two getters.
        if ((dirtyFlags & 0x41c002L) != 0) {
            if ((dirtyFlags & 0x410002L) != 0) {
                if (statusModel != null) {
                    // read statusModel.clickListener
                    headerModelClickListener = statusModel.getClickListener();
                }
            }
            if ((dirtyFlags & 0x404002L) != 0) {
                if (statusModel != null) {
                    // read statusModel.title
                    headerModelTitle = statusModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x408002L) != 0) {
                if (statusModel != null) {
                    // read statusModel.contentDescription
                    headerModelContentDescription = statusModel.getContentDescription();
                }
            }
        }
        // Worked case: position 0 makes the toolbar include visible, position 3 hides it; either
        // way titleText shows count_format filled with the position.
        if ((dirtyFlags & 0x401000L) != 0) {
            // read (position == 0)
            valueOfPosition0Int = (position == 0);

            // read @string/count_format formatted with position
            stringValueOfPosition = this.titleText.getResources().getString(R.string.count_format, position);
        }
        // A null primaryModel leaves enabled false, so it counts as disabled.
        if ((dirtyFlags & 0x420408L) != 0) {
            if (primaryModel != null) {
                // read primaryModel.enabled
                booleanPrimaryModelIsEnabled = primaryModel.isEnabled();
            }
            // read !primaryModel.enabled
            BooleanEmptyTrueBooleanEmptyFalse = !booleanPrimaryModelIsEnabled;
            // Records the branch taken in the local copy only, 0x1000000 for disabled and 0x800000
            // for enabled; the lines that follow evaluate !empty only under 0x1000000. Worked
            // case: disabled and not empty gives true for loadingButtonBar, disabled and empty
            // gives false, and enabled gives false.
            if((dirtyFlags & 0x420408L) != 0) {
                if(BooleanEmptyTrueBooleanEmptyFalse) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // Same split as statusModel: the click listener and the text are read under their own
        // bits; a null storeModel leaves both null.
        if ((dirtyFlags & 0x4c0010L) != 0) {
            if ((dirtyFlags & 0x440010L) != 0) {
                if (storeModel != null) {
                    // read storeModel.clickListener
                    secondaryModelClickListener = storeModel.getClickListener();
                }
            }
            if ((dirtyFlags & 0x480010L) != 0) {
                if (storeModel != null) {
                    // read storeModel.text
                    secondaryModelText = storeModel.getText();
                }
            }
        }
        // The variable ends up holding the negation, so itemList's visibility follows !enabled; a
        // null secondaryModel yields true.
        if ((dirtyFlags & 0x500100L) != 0) {
            if (secondaryModel != null) {
                // read secondaryModel.enabled
                booleanSecondaryModelIsEnabled = secondaryModel.isEnabled();
            }
            // read !secondaryModel.enabled
            booleanSecondaryModelIsEnabled = !booleanSecondaryModelIsEnabled;
        }
        // Same as above for tertiaryModel: secondList's visibility follows !enabled, and null
        // yields true.
        if ((dirtyFlags & 0x600200L) != 0) {
            if (tertiaryModel != null) {
                // read tertiaryModel.enabled
                booleanTertiaryModelIsEnabled = tertiaryModel.isEnabled();
            }
            // read !tertiaryModel.enabled
            visibilityTertiaryModelIsEnabled = !booleanTertiaryModelIsEnabled;
        }

        // read !empty, only when primaryModel is disabled
        final boolean visibilityEmptyValueOfPosition0IntEmpty = ((dirtyFlags & 0x1000000L) != 0) ? !empty : false;

        // read !primaryModel.enabled ? !empty : false
        final boolean visibilityBooleanEmptyTrueValueOfBooleanEmptyTrueEmptyValueOfPosition0IntEmpty = ((0x420408L & dirtyFlags) != 0) ? (BooleanEmptyTrueBooleanEmptyFalse ? visibilityEmptyValueOfPosition0IntEmpty : false) : false;
        // View writes start here; every mask from here on includes 0x400000, so a full rebind
        // touches each of them.
        if ((dirtyFlags & 0x401000L) != 0) {
            this.toolbarBinding.setVisible(valueOfPosition0Int);
            TextViewBindingAdapter.setText(this.titleText, stringValueOfPosition);
        }
        if ((dirtyFlags & 0x402000L) != 0) {
            this.toolbarBinding.setClickListener(clickListener);
        }
        // Only the full-rebind bit opens this block, so the button text and navButton's click
        // binding are set once per invalidateAll, not on model changes; getClickBinder is present
        // because the constructor checked for it.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.toolbarBinding.setText(getRoot().getResources().getString(R.string.button_text));
            this.mBindingComponent.getClickBinder().bindClick(this.navButton, buttonClickListener);
        }
        // Runs when headerModel is replaced or changes as a whole, and passes the current value,
        // which may be null.
        if ((dirtyFlags & 0x400020L) != 0) {
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.coordinatorLayout, headerModel);
        }
        // The include only receives the model here; its own views update when
        // executeBindingsOn(emptyView) runs at the end.
        if ((dirtyFlags & 0x400008L) != 0) {
            this.emptyView.setViewModel(primaryModel);
        }
        // progressView's visible flag takes empty directly.
        if ((dirtyFlags & 0x400400L) != 0) {
            this.progressView.setVisible(empty);
        }
        if ((dirtyFlags & 0x400100L) != 0) {
            this.secondEmptyView.setViewModel(secondaryModel);
        }
        // Rewritten when secondaryModel is replaced (0x100) or its enabled property changes
        // (0x100000).
        if ((dirtyFlags & 0x500100L) != 0) {
            this.itemList.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(booleanSecondaryModelIsEnabled));
        }
        // itemList takes its config from secondItemModel, while secondList and list below take
        // firstItemModel and thirdItemModel.
        if ((dirtyFlags & 0x400001L) != 0) {
            com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.itemList, secondItemModel);
        }
        // titleText3's click goes through the component's ClickBinder, as navButton's does.
        if ((dirtyFlags & 0x440010L) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.titleText3, secondaryModelClickListener);
        }
        if ((dirtyFlags & 0x480010L) != 0) {
            TextViewBindingAdapter.setText(this.titleText3, secondaryModelText);
        }
        // footerLayout and list always share the same loading-derived visibility.
        if ((dirtyFlags & 0x400800L) != 0) {
            this.footerLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(loading));
            this.list.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(loading));
        }
        // Uses the combined value traced at the branch bits above; rewritten when primaryModel,
        // its enabled property or empty changes.
        if ((dirtyFlags & 0x420408L) != 0) {
            this.loadingButtonBar.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(visibilityBooleanEmptyTrueValueOfBooleanEmptyTrueEmptyValueOfPosition0IntEmpty));
        }
        if ((dirtyFlags & 0x400200L) != 0) {
            this.storeEmptyView.setViewModel(tertiaryModel);
        }
        // Rewritten when tertiaryModel is replaced (0x200) or its enabled property changes
        // (0x200000).
        if ((dirtyFlags & 0x600200L) != 0) {
            this.secondList.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(visibilityTertiaryModelIsEnabled));
        }
        if ((dirtyFlags & 0x400004L) != 0) {
            com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.secondList, firstItemModel);
        }
        if ((dirtyFlags & 0x400040L) != 0) {
            com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.list, thirdItemModel);
        }
        // Each toolbar property has its own mask, so a single statusModel property change rewrites
        // only the matching toolbar call.
        if ((dirtyFlags & 0x404002L) != 0) {
            this.toolbar.setTitle(headerModelTitle);
        }
        if ((dirtyFlags & 0x408002L) != 0) {
            this.toolbar.setNavigationContentDescription(headerModelContentDescription);
        }
        if ((dirtyFlags & 0x410002L) != 0) {
            this.toolbar.setNavigationOnClickListener(headerModelClickListener);
        }
        // Includes run after this binding has pushed values into them, so they bind those values
        // in the same pass.
        executeBindingsOn(storeEmptyView);
        executeBindingsOn(secondEmptyView);
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(emptyView);
        executeBindingsOn(progressView);
    }

    @Override
    public final void onItemClick(int Position, android.view.View view) {
        if (view != null) {
            final boolean isActivated = view.isActivated();
            final boolean activated = !isActivated;

            view.setActivated(activated);
        }
    }
}
