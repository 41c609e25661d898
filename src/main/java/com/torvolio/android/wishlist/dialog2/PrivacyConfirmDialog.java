/*
 * Shows a confirmation dialog for one wish list's privacy: the list and a PrivacyListener are
 * handed to a data binding, and the primary button closes the dialog. Instances come from create
 * or Companion.newInstance, which put the list into the fragment arguments through
 * PrivacyConfirmDialogImpl's builder, and that subclass reads it back in onCreate.
 * setPrivacyListener must be called before the view is created, because onViewCreated binds both
 * values and the Kotlin intrinsics throw UninitializedPropertyAccessException if either is still
 * unset.
 */
package com.torvolio.android.wishlist.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.wishlist.R;
import com.torvolio.android.wishlist.databinding.WishListActionsBaseBinding;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class PrivacyConfirmDialog extends BaseDialogFragment<WishListActionsBaseBinding> {

    /**
     * Shared factory holder; the static create method delegates to it.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Set only through setPrivacyListener and never stored in the arguments, so a fragment that
     * Android recreates starts without a listener until the caller sets it again.
     */
    private PrivacyListener privacyListener;
    public WishList wishList;

    /**
     * Stays unset until PrivacyConfirmDialogImpl.onCreate reads the "wishList" argument. When it
     * is unset, Intrinsics.throwUninitializedPropertyAccessException("wishList") is reached before null is returned.
     */
    public final WishList getWishList() {
        WishList wishList = this.wishList;
        if (wishList != null) {
            return wishList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("wishList");
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy_confirmation;
    }

    @Override
    protected void setupDependencies() {
        AndroidSupportInjection.inject((Fragment) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Sent each time the view is created, before the bindings are filled.
        ContentsquareTracker.sendScreenView("Wishlist_Privacy_Confirmation");
        bindViews();
    }

    public static PrivacyConfirmDialog create(WishList wishList) {
        return companion.newInstance(wishList);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PrivacyConfirmDialog newInstance(WishList wishList) {
            Intrinsics.checkNotNullParameter(wishList, "wishList");
            // The instance is a PrivacyConfirmDialogImpl because only that class copies the
            // "wishList" argument back into the field; a plain PrivacyConfirmDialog would leave it
            // unset and getWishList would throw.
            PrivacyConfirmDialog build = PrivacyConfirmDialogImpl.builder().setWishList(wishList).build();
            Intrinsics.checkNotNullExpressionValue(build, "builder().wishList(wishList).build()");
            return build;
        }
    }

    public final void setPrivacyListener(PrivacyListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.privacyListener = listener;
    }

    /**
     * Without a listener, Intrinsics.throwUninitializedPropertyAccessException("privacyListener") is reached here.
     */
    private final void bindViews() {
        WishListActionsBaseBinding binding = this.binding;
        binding.setWishList(getWishList());
        PrivacyListener privacyListener = this.privacyListener;
        PrivacyListener boundListener = null;
        if (privacyListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyListener");
        } else {
            boundListener = privacyListener;
        }
        binding.setListener(boundListener);
        // The click handler only closes the dialog; the listener reaches the layout through the
        // binding, not through this handler.
        binding.primaryButton.setOnClickListener(view -> dismissOnClick(this, view));
    }

    private static final void dismissOnClick(PrivacyConfirmDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // getDialog can be null when the fragment is not shown as a dialog or its dialog is
        // already gone, and then the dismiss is skipped.
        Dialog dialog = this$0.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
