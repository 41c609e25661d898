/*
 * A dialog that lets the user choose another wish list for one item, identified by itemId. The
 * factory builds the injected subclass with the id as an argument, and dependency fields are
 * filled through MoveToWishListFieldInjector. On view creation the dialog binds its configs,
 * attaches the adapter and layout manager, observes the view model and asks it to load the lists.
 * Loading goes through three steps: the wish lists load, that result makes the view model derive
 * the other lists, and those go to the adapter. A tap either moves the item or hands it to the
 * create listener, and a successful move closes the dialog.
 */
package com.torvolio.android.wishlist.move;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.wishlist.R;
import com.torvolio.android.wishlist.databinding.WishListItemsBaseBinding;
import com.torvolio.android.wishlist.adapter2.CreateListener;
import com.torvolio.android.wishlist.adapter2.WishListAdapter;

import java.util.List;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class MoveToWishListDialog extends BaseDialogFragment<WishListItemsBaseBinding> implements ItemClickListener2 {
    public static final Factory factory = new Factory(null);

    public String itemId;

    public MoveToWishListViewModel viewModel;

    public LinearLayoutManager linearLayoutManager;

    public WishListAdapter adapter;

    public RecyclerViewModel moveToWishListConfig;

    public MessageViewModel snackbarConfig;

    private CreateListener listener;

    /**
     * Items from the adapter are cast to WishList, so the adapter must only report WishList items.
     */
    @Override
    public void onItemClick(View view, int position, Object item) {
        onItemSelected(view, position, (WishList) item);
    }

    /**
     * Each of these getters throws an uninitialized-property exception when its field was never
     * set, which is what happens if injection or argument reading is skipped.
     */
    public final String getItemId() {
        String itemId = this.itemId;
        if (itemId != null) {
            return itemId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("itemId");
        return null;
    }

    public final MoveToWishListViewModel getViewModel() {
        MoveToWishListViewModel moveToWishListViewModel = this.viewModel;
        if (moveToWishListViewModel != null) {
            return moveToWishListViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final LinearLayoutManager getLinearLayoutManager() {
        LinearLayoutManager linearLayoutManager = this.linearLayoutManager;
        if (linearLayoutManager != null) {
            return linearLayoutManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
        return null;
    }

    public final WishListAdapter getAdapter() {
        WishListAdapter wishListAdapter = this.adapter;
        if (wishListAdapter != null) {
            return wishListAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final RecyclerViewModel getMoveToWishListConfig() {
        RecyclerViewModel recyclerViewModel = this.moveToWishListConfig;
        if (recyclerViewModel != null) {
            return recyclerViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("moveToWishListConfig");
        return null;
    }

    public final MessageViewModel getSnackbarConfig() {
        MessageViewModel messageViewModel = this.snackbarConfig;
        if (messageViewModel != null) {
            return messageViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("snackbarConfig");
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_move_to_wishlist;
    }

    @Override
    protected void setupDependencies() {
        AndroidSupportInjection.inject((Fragment) this);
    }

    /**
     * The order matters: the binding receives its configs before the recycler config is built from
     * them, and observers are attached before loadWishLists starts the request.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ContentsquareTracker.sendScreenView("Select_WishList");
        bindConfigs();
        setupRecycler();
        observeViewModel();
        loadWishLists();
    }

    private final void bindConfigs() {
        WishListItemsBaseBinding wishListItemsBaseBinding = this.binding;
        wishListItemsBaseBinding.setItems(getMoveToWishListConfig());
        wishListItemsBaseBinding.setHeader(getSnackbarConfig());
    }

    private final void setupRecycler() {
        // The recycler config receives the injected adapter and layout manager; building it is
        // what connects them to the list in the layout.
        getMoveToWishListConfig().createBuilder((RecyclerView.Adapter) getAdapter(), (RecyclerView.LayoutManager) getLinearLayoutManager()).build();
    }

    private final void observeViewModel() {
        MoveToWishListViewModel viewModel = getViewModel();
        viewModel.getLoading().observe((LifecycleOwner) this, loading -> onLoadingChanged(loading));
        // Each wish-list emission triggers loadOtherWishLists, whose result reaches the adapter
        // through the observer on the next line; the emitted list itself goes unused because the
        // view model reads it back from its own LiveData.
        viewModel.getWishLists().observe((LifecycleOwner) this, wishLists -> onWishListsRefreshed(viewModel, wishLists));
        viewModel.getOtherWishLists().observe((LifecycleOwner) this, otherWishLists -> onWishListsChanged((List) otherWishLists));
        // Any emitted value closes the dialog, whatever its content.
        viewModel.getMoveSuccess().observe((LifecycleOwner) this, moved -> onDismissRequested(moved));
        viewModel.getErrorHandler().observe((LifecycleOwner) this, apiError -> onError(apiError));
    }

    private final void onLoadingChanged(Boolean bool) {
        WishListItemsBaseBinding wishListItemsBaseBinding = this.binding;
        // A null loading value throws here rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        wishListItemsBaseBinding.setLoading(bool.booleanValue());
    }

    private final void onWishListsRefreshed(MoveToWishListViewModel moveToWishListViewModel, List list) {
        moveToWishListViewModel.loadOtherWishLists();
    }

    private final void onWishListsChanged(List<WishList> list) {
        getAdapter().setItems(list);
    }

    private final void onDismissRequested(Boolean bool) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The error text comes from the base class's getErrorMessage and is shown through the snackbar
     * config bound as the header.
     */
    private final void onError(Throwable throwable) {
        MessageViewModel.showError(getSnackbarConfig(), getErrorMessage(throwable));
    }

    private final void loadWishLists() {
        getViewModel().loadWishLists();
    }

    public final void setListener(CreateListener createListener) {
        Intrinsics.checkNotNullParameter(createListener, "listener");
        this.listener = createListener;
    }

    /**
     * Example: if the lists are A (the item's current list), B and C, the adapter holds
     * placeholder, B and C; tapping position 2 calls moveItem(C's id, itemId). Tapping position 0
     * closes the dialog and passes itemId to the listener, which must have been set through
     * setListener. Non-placeholder entries with a null id are ignored.
     */
    public void onItemSelected(View view, int position, WishList wishListItem) {
        // Position 0 is the placeholder entry that hands the item over to the listener
        if (position != 0) {
            if (wishListItem != null && wishListItem.getId() != null) {
                getViewModel().moveItem(wishListItem.getId(), getItemId());
            }
        } else {
            dismiss();
            CreateListener createListener = this.listener;
            if (createListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                createListener = null;
            }
            createListener.onWishListNameEntered(getItemId());
        }
    }

    public static MoveToWishListDialog createWith(String itemId) {
        return factory.create(itemId);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * A null id fails here instead of being stored as an argument and failing later in
         * getItemId.
         */
        public final MoveToWishListDialog create(String itemId) {
            Intrinsics.checkNotNullParameter(itemId, "itemId");
            return InjectedMoveToWishListDialog.builder()
                    .setItemId(itemId)
                    .build();
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
