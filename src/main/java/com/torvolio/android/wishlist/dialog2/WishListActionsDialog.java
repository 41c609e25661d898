/*
 * Shows an action menu for one wish list: the list and a WishListActionListener are given to a
 * data binding inflated from the menu layout. Instances come from create or Companion.newInstance,
 * which store the list under the "item" argument through WishListActionsDialogImpl's builder, and
 * that subclass copies it back in onCreate. setMenuListener has to be called before the view is
 * created, since onViewCreated binds the listener and the Kotlin intrinsics throw when it is
 * missing.
 */
package com.torvolio.android.wishlist.dialog2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.wishlist.R;
import com.torvolio.android.wishlist.WishListActionListener;
import com.torvolio.android.wishlist.databinding.WishListItemActionsBaseBinding;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class WishListActionsDialog extends BaseDialogFragment<WishListItemActionsBaseBinding> {

    public static final Companion companion = new Companion(null);
    /**
     * Kept only in memory, not in the arguments, so it must be set again on a recreated fragment.
     */
    private WishListActionListener menuListener;
    public WishList item;
    /**
     * Filled by WishListActionsDialogInjector.injectInteractor.
     */
    public WishListViewModel interactor;

    /**
     * Unset until WishListActionsDialogImpl.onCreate reads the "item" argument. When it is unset,
     * Intrinsics.throwUninitializedPropertyAccessException("item") is reached before null is returned.
     */
    public final WishList getItem() {
        WishList wishList = this.item;
        if (wishList != null) {
            return wishList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wishlist_menu;
    }

    @Override
    protected void setupDependencies() {
        AndroidSupportInjection.inject((Fragment) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Sent on every view creation, so a recreated view reports the screen again.
        ContentsquareTracker.sendScreenView("Wishlist_Actions");
        bindViews();
    }

    public static WishListActionsDialog create(WishList item) {
        return companion.newInstance(item);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final WishListActionsDialog newInstance(WishList item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Only the Impl subclass reads the "item" argument, so this builder is what makes
            // getItem return a value later.
            WishListActionsDialog build = WishListActionsDialogImpl.builder().setItem(item).build();
            Intrinsics.checkNotNullExpressionValue(build, "builder().item(item).build()");
            return build;
        }
    }

    public final void setMenuListener(WishListActionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.menuListener = listener;
    }

    /**
     * Without a menu listener, Intrinsics.throwUninitializedPropertyAccessException("menuListener") is reached and the binding is given null.
     */
    private final void bindViews() {
        WishListItemActionsBaseBinding binding = this.binding;
        WishListActionListener wishListActionListener = this.menuListener;
        if (wishListActionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuListener");
            wishListActionListener = null;
        }
        // The listener is bound before the list; if both are missing, the menuListener check
        // throws first and getItem is never reached.
        binding.setListener(wishListActionListener);
        binding.setWishList(getItem());
    }
}
