/*
 * Binds the store map screen's models and flags to its views. Each setter stores a value, sets a
 * bit in dirtyFlags and requests a rebind. Observable models also report later property changes
 * through onFieldChange, which sets narrower bits. executeBindings then takes and clears those
 * bits under the lock and touches only the views whose masks match, after which it runs the three
 * included layouts' bindings. The views come from a 13-slot array that mapBindings fills using the
 * include and id tables built in the static block.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.layout.ScreenBaseBinding;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.BR;
import com.torvolio.android.navigation.R;
import com.torvolio.android.raffle.store.ui.StoreItemViewModel;

public class NavigationMapBindingImpl extends NavigationMapBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 13 here matches the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Root view 0 hosts include_empty_view in slot 10 and include_progress in slot 11.
        sIncludes.setIncludes(
                0
                , new String[]{"include_empty_view", "include_progress"}
                , new int[]{10, 11}
                , new int[]{R.layout.include_empty_view, R.layout.include_progress });
        // View 7, which becomes footerLayout, hosts a second include_empty_view in slot 9.
        sIncludes.setIncludes(
                7
                , new String[]{"include_empty_view"}
                , new int[]{9}
                , new int[]{R.layout.include_empty_view});
        sViewsWithIds = new SparseIntArray();
        // map_view has an id but no binding expression, so it is listed on its own. It lands in
        // slot 12 and is later handed to the base class as mapView.
        sViewsWithIds.put(R.id.map_view, 12);
    }

    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * This include comes from slot 10 at the root, and executeBindings feeds it
     * selectedStoreModel.
     */
    private final ScreenBaseBinding emptyViewBinding;
    /**
     * This include comes from slot 11, and its visibility follows the expanded flag.
     */
    private final FlagBaseBinding progressBinding;
    private final androidx.cardview.widget.CardView infoCard;
    /**
     * Shows the raffle store text and carries its click listener. Inside executeBindings, a local
     * String with the same name shadows this field.
     */
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private final LinearLayout sectionLayout;
    private final LinearLayout footerLayout;
    /**
     * Uses the same layout as emptyViewBinding but comes from slot 9 inside footerLayout, and
     * nearbyStoreModel drives it.
     */
    private final ScreenBaseBinding loadingEmptyViewBinding;
    /**
     * Pending-change bits, always read and written under synchronized(this). Bits 0x1 to 0x20 are
     * the six observable variables, matching registration ids 0 to 5. Bits 0x40 to 0x100 are the
     * three booleans, and 0x200 to 0x8000 are single properties of observed models. Bit 0x10000
     * means rebind everything. The field starts at -1, but invalidateAll in the constructor
     * replaces that value.
     */
    private long dirtyFlags = -1L;

    public NavigationMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree once and returns the 13-element array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private NavigationMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, matching updateRegistration ids 0 to 5
        // and the cases in onFieldChange. Slots 12, 8, 1 and 4 are the view fields declared in the
        // base class.
        super(bindingComponent, root, 6
                , (com.google.android.gms.maps.MapView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[4]
        );
        // Fails at construction when no binding component was supplied, because executeBindings
        // later calls getClickBinder on that component.
        this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view, and every bound view below gets
        // the same treatment.
        this.rootLayout.setTag(null);
        this.emptyViewBinding = (ScreenBaseBinding) bindings[10];
        // Registering the include as contained routes a rebind it requests to this binding.
        this.setContainedBinding(this.emptyViewBinding);
        this.progressBinding = (FlagBaseBinding) bindings[11];
        this.setContainedBinding(this.progressBinding);
        this.infoCard = (androidx.cardview.widget.CardView) bindings[2];
        this.infoCard.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.sectionLayout = (LinearLayout) bindings[6];
        this.sectionLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[7];
        this.footerLayout.setTag(null);
        this.loadingEmptyViewBinding = (ScreenBaseBinding) bindings[9];
        this.setContainedBinding(this.loadingEmptyViewBinding);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        this.cardView.setTag(null);
        this.setRootTag(root);
        // Schedules the first full pass. Without it, no view would receive its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits instead of ORing them. The single bit 0x10000 is part of
            // every mask that executeBindings tests, so every block runs.
            dirtyFlags = 0x10000L;
        }
        // Included layouts are invalidated too, because they are rebound through executeBindingsOn
        // at the end of executeBindings.
        loadingEmptyViewBinding.invalidateAll();
        emptyViewBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are read under the lock, while the children are asked outside it. A pending
            // change in any of the four bindings counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingEmptyViewBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setNearbyStoreModel(IconButtonViewModel nearbyStoreModel) {
        // Registering id 5 routes later property changes of this model to onFieldChange case 5.
        // Passing a different model replaces the listener on the previous one.
        updateRegistration(5, nearbyStoreModel);
        this.nearbyStoreModel = nearbyStoreModel;
        synchronized (this) {
            // Bit 0x20 drives the model of loadingEmptyViewBinding and, together with 0x8000, the
            // recyclerView visibility.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.nearbyStoreModel);
        super.requestRebind();
    }

    @Override
    public void setStoreListModel(MessageViewModel storeListModel) {
        updateRegistration(4, storeListModel);
        this.storeListModel = storeListModel;
        synchronized (this) {
            // Bit 0x10 makes the next pass call showSnackbar on the root layout with this model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.storeListModel);
        super.requestRebind();
    }

    @Override
    public void setRaffleStoreModel(StoreItemViewModel raffleStoreModel) {
        updateRegistration(3, raffleStoreModel);
        this.raffleStoreModel = raffleStoreModel;
        synchronized (this) {
            // Bit 0x8 reloads both the click listener and the text, whereas single-property
            // changes use 0x2000 and 0x4000 instead.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.raffleStoreModel);
        super.requestRebind();
    }

    @Override
    public void setCardVisible(boolean cardVisible) {
        // A primitive cannot be observed, so there is no updateRegistration call here; the dirty
        // bit alone triggers the update.
        this.cardVisible = cardVisible;
        synchronized (this) {
            // Bit 0x100 sets infoCard and cardView visibility from opposite values of this flag.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.cardVisible);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NavigationViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in the masks for the toolbar title, navigation content description and
            // navigation click listener, so all three are read again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setListAdapter(RecyclerViewModel listAdapter) {
        updateRegistration(1, listAdapter);
        this.listAdapter = listAdapter;
        synchronized (this) {
            // Bit 0x2 reapplies the recycler configuration from this model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listAdapter);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            // Bit 0x40 is forwarded to progressBinding.setVisible.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setUseAlternateTitle(boolean useAlternateTitle) {
        this.useAlternateTitle = useAlternateTitle;
        synchronized (this) {
            // Bit 0x80 re-picks the subtitle string and the card background color resources.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.useAlternateTitle);
        super.requestRebind();
    }

    @Override
    public void setSelectedStoreModel(IconButtonViewModel selectedStoreModel) {
        updateRegistration(2, selectedStoreModel);
        this.selectedStoreModel = selectedStoreModel;
        synchronized (this) {
            // Bit 0x4 rebinds emptyViewBinding with this model and, together with 0x1000,
            // recomputes sectionLayout visibility.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedStoreModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the setters passed to updateRegistration. A true result tells the
        // base class a rebind is needed, while an unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((NavigationViewModel) object, fieldId);
            case 1:
                return onChangeListAdapter((RecyclerViewModel) object, fieldId);
            case 2:
                return onChangeSelectedStoreModel((IconButtonViewModel) object, fieldId);
            case 3:
                return onChangeRaffleStoreModel((StoreItemViewModel) object, fieldId);
            case 4:
                return onChangeStoreListModel((MessageViewModel) object, fieldId);
            case 5:
                return onChangeNearbyStoreModel((IconButtonViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(NavigationViewModel object, int fieldId) {
        // BR._all means any property may have changed, so the whole-model bit is set, while named
        // properties get narrower bits. For example, a title change sets 0x200, and since 0x200
        // appears only in mask 0x10201, the next pass updates just the toolbar title.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.contentDescription) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.clickListener) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        // Properties this layout does not bind are ignored and cause no rebind.
        return false;
    }

    private boolean onChangeListAdapter(RecyclerViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        // For the list adapter, only whole-object notifications lead to a rebind.
        return false;
    }

    private boolean onChangeSelectedStoreModel(IconButtonViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.enabled) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRaffleStoreModel(StoreItemViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.clickListener) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BR.text) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStoreListModel(MessageViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNearbyStoreModel(IconButtonViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.enabled) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then clearing under the lock means a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Each field is read once into a local, so every block in this pass works from the same
        // value.
        boolean expanded = this.expanded;
        IconButtonViewModel nearbyStoreModel = this.nearbyStoreModel;
        boolean useAlternateTitle = this.useAlternateTitle;
        // This local is the toolbar title string. It shadows the titleText TextView field, which
        // is reached below as this.titleText.
        String titleText = null;
        android.view.View.OnClickListener navigationClickListener = null;
        NavigationViewModel viewModel = this.viewModel;
        StoreItemViewModel raffleStoreModel = this.raffleStoreModel;
        RecyclerViewModel listAdapter = this.listAdapter;
        String contentDescription = null;
        boolean isEnabled = false;
        java.lang.String raw_raffleStoreModel_text = null;
        java.lang.String subtitleTextValue = null;
        int cardBackgroundColor = 0;
        boolean cardVisible = this.cardVisible;
        android.view.View.OnClickListener raffleStoreModelClickListener = null;
        boolean isEnabled_1 = false;
        boolean isEnabled_2 = false;
        com.torvolio.android.databinding.model.MessageViewModel storeListModel = this.storeListModel;
        boolean isEnabled_3 = false;
        com.torvolio.android.databinding.model.IconButtonViewModel selectedStoreModel = this.selectedStoreModel;

        // Mask 0x10e01 is the union of the whole-viewModel bit, its three property bits and the
        // full-rebind bit, and each inner test narrows it to one property. A null viewModel leaves
        // these locals null, and those nulls are still applied to the toolbar.
        if ((dirtyFlags & 0x10e01L) != 0) {


            if (((dirtyFlags & 0x10801L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.clickListener
                    navigationClickListener = viewModel.getClickListener();
                }
            }
            if (((dirtyFlags & 0x10201L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.title
                    titleText = viewModel.getTitle();
                }
            }
            if (((dirtyFlags & 0x10401L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.contentDescription
                    contentDescription = viewModel.getContentDescription();
                }
            }
        }
        // For example, with selectedStoreModel null, isEnabled_3 stays false and isEnabled becomes
        // true, and sectionLayout visibility is computed from that value.
        if ((dirtyFlags & 0x11004L) != 0) {


            if (selectedStoreModel != null) {
                // read selectedStoreModel.enabled
                isEnabled_3 = selectedStoreModel.isEnabled();
            }


            // read !selectedStoreModel.enabled
            isEnabled = !isEnabled_3;
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            if ((dirtyFlags & 0x10080L) != 0) {
                if (useAlternateTitle) {
                    dirtyFlags |= 0x40000L | 0x100000L;
                } else {
                    dirtyFlags |= 0x20000L | 0x80000L;
                }
            }


            // subtitle text and card background depend on useAlternateTitle
            subtitleTextValue = subtitleText.getResources().getString((useAlternateTitle) ? (R.string.subtitle_alternate) : (R.string.subtitle_default));
            cardBackgroundColor = getColorFromResource(cardView, (useAlternateTitle) ? (R.color.card_background_alternate) : (R.color.card_background_default));
        }
        // infoCard receives the negated flag and cardView the flag itself, so the two always get
        // opposite values.
        if ((dirtyFlags & 0x10100L) != 0) {


            // read !cardVisible
            isEnabled_1 = !cardVisible;
        }
        // Both raffle reads happen only when the model exists. With a null model, the listener and
        // text pushed to titleText are null.
        if ((dirtyFlags & 0x16008L) != 0) {


            if (((dirtyFlags & 0x12008L) != 0)) {
                if (raffleStoreModel != null) {
                    // read raffleStoreModel.clickListener
                    raffleStoreModelClickListener = raffleStoreModel.getClickListener();
                }
            }
            if (((dirtyFlags & 0x14008L) != 0)) {
                if (raffleStoreModel != null) {
                    // read raffleStoreModel.text
                    raw_raffleStoreModel_text = raffleStoreModel.getText();
                }
            }
        }
        // The same variable first holds enabled and then its negation. With a null model it ends
        // up true.
        if ((dirtyFlags & 0x18020L) != 0) {


            if (nearbyStoreModel != null) {
                // read nearbyStoreModel.enabled
                isEnabled_2 = nearbyStoreModel.isEnabled();
            }


            // read !nearbyStoreModel.enabled
            isEnabled_2 = !isEnabled_2;
        }
        // batch finished
        if ((dirtyFlags & 0x10010L) != 0) {
            // This runs on bit 0x10 or a full rebind, and it passes storeListModel even when that
            // model is null.
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.rootLayout, storeListModel);
        }
        if ((dirtyFlags & 0x10004L) != 0) {
            // The included layout's own setter marks it dirty, but its views change only when
            // executeBindingsOn runs at the end.
            this.emptyViewBinding.setViewModel(selectedStoreModel);
        }
        if ((dirtyFlags & 0x10040L) != 0) {
            this.progressBinding.setVisible(expanded);
        }
        if ((dirtyFlags & 0x10100L) != 0) {
            this.infoCard.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isEnabled_1));
            this.cardView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(cardVisible));
        }
        if ((dirtyFlags & 0x12008L) != 0) {
            // The listener is attached through the binding component's ClickBinder, which is why
            // the constructor requires a component.
            mBindingComponent.getClickBinder().bindClick(this.titleText, raffleStoreModelClickListener);
        }
        if ((dirtyFlags & 0x14008L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, raw_raffleStoreModel_text);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
            // convertColorToDrawable wraps the color resolved against cardView so it can be set as
            // a background drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardView, Converters.convertColorToDrawable(cardBackgroundColor));
        }
        if ((dirtyFlags & 0x11004L) != 0) {
            this.sectionLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isEnabled));
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            this.loadingEmptyViewBinding.setViewModel(nearbyStoreModel);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            this.recyclerView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(isEnabled_2));
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            // The recycler configuration is reapplied only on bit 0x2 or a full rebind, not when
            // other models change.
            com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, listAdapter);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            // Only bits 0x1, 0x200 or 0x10000 reach this line, so a contentDescription change
            // leaves the title untouched.
            toolbar.setTitle(titleText);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            toolbar.setNavigationContentDescription(contentDescription);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            this.toolbar.setNavigationOnClickListener(navigationClickListener);
        }
        // Included layouts run last, after this pass has handed them their new models and flags.
        executeBindingsOn(loadingEmptyViewBinding);
        executeBindingsOn(emptyViewBinding);
        executeBindingsOn(progressBinding);
    }
}
