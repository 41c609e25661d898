/*
 * A confirmation dialog that shows one wish list and hands it to a delete listener through the
 * layout binding. Instances come from the static factory, which builds the injected subclass with
 * the wish list stored as a fragment argument; that subclass copies it into wishListItem before
 * onCreate runs. On view creation the dialog sends a screen view, binds the wish list and listener
 * into the layout, and makes the cancel button dismiss it. setListListener must be called before
 * the view is created, or binding throws.
 */
package com.torvolio.android.wishlist.delete;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.wishlist.R;
import com.torvolio.android.wishlist.databinding.WishListDeleteBaseBinding;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class DeleteConfirmationDialog extends BaseDialogFragment<WishListDeleteBaseBinding> {
    public static final Factory factory = new Factory(null);

    public WishList wishListItem;

    private DeleteListener listListener;

    /**
     * Throws an uninitialized-property exception when no wish list came in through the arguments,
     * so the dialog cannot bind without one.
     */
    public final WishList getWishListItem() {
        WishList wishList = this.wishListItem;
        if (wishList != null) {
            return wishList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("wishListItem");
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete_wishlist;
    }

    @Override
    protected void setupDependencies() {
        AndroidSupportInjection.inject((Fragment) this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        ContentsquareTracker.sendScreenView("Wishlist_Delete_Confirmation");

        bindViews();
    }

    public final void setListListener(DeleteListener deleteListener) {
        Intrinsics.checkNotNullParameter(deleteListener, "listListener");

        listListener = deleteListener;
    }

    /**
     * The binding gets both the wish list and the listener, so whatever the layout wires to the
     * listener receives this wish list; a listener that was never set throws here instead of
     * binding null.
     */
    private final void bindViews() {
        binding.setWishList(getWishListItem());
        DeleteListener deleteListener = listListener;
        if (deleteListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listListener");
            deleteListener = null;
        }
        binding.setListener(deleteListener);

        binding.cancelButton.setOnClickListener(view -> dismissDialog(view));
    }

    /**
     * Does nothing when there is no dialog.
     */
    private final void dismissDialog(final View view) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /*
     * ********************************** Factory ***********************************
     */

    public static DeleteConfirmationDialog create(WishList wishList) {
        return factory.create(wishList);
    }

    public static final class Factory {
        private Factory() {}

        /**
         * Rejects a null wish list up front, then stores it as the parcelable argument that the
         * injected subclass reads back in onCreate.
         */
        public final DeleteConfirmationDialog create(WishList wishList) {
            Intrinsics.checkNotNullParameter(wishList, "item");

            return InjectedDeleteConfirmationDialog.builder()
                    .setWishListItem(wishList)
                    .build();
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
