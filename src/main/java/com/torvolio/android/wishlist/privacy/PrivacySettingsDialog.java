/*
 * Shows the privacy choice for the current wish list and reacts to saving it. On view creation it
 * checks the radio button that matches PrivacySettingsViewModel.isPublic and gives the view model
 * and the snackbar MessageViewModel to the binding. It then observes three streams: errors go to
 * the snackbar model, any save result closes the dialog, and the privacy stream drives the
 * binding's loading flag. Both fields are filled by PrivacySettingsInjector and must be set before
 * onViewCreated, or the getters throw; instances come from newInstance with an empty argument
 * bundle.
 */
package com.torvolio.android.wishlist.privacy;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.wishlist.R;
import com.torvolio.android.wishlist.databinding.WishListSortBaseBinding;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class PrivacySettingsDialog extends BaseDialogFragment<WishListSortBaseBinding> {

    public static final Companion companion = new Companion(null);
    public PrivacySettingsViewModel viewModel;
    public MessageViewModel snackbarConfig;

    /**
     * Filled by PrivacySettingsInjector. When it is unset, Intrinsics.throwUninitializedPropertyAccessException("viewModel") is reached.
     */
    public final PrivacySettingsViewModel getViewModel() {
        PrivacySettingsViewModel privacySettingsViewModel = this.viewModel;
        if (privacySettingsViewModel != null) {
            return privacySettingsViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    /**
     * Filled by PrivacySettingsInjector. When it is unset, Intrinsics.throwUninitializedPropertyAccessException("snackbarConfig") is reached.
     */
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
        return R.layout.dialog_wishlist_privacy_settings;
    }

    @Override
    protected void setupDependencies() {
        AndroidSupportInjection.inject((Fragment) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ContentsquareTracker.sendScreenView("Wishlist_Privacy_Settings");
        // The binding is filled first because the observers below, such as showLoading, write to
        // the same binding.
        bindState();
        observeLiveData();
    }

    public static PrivacySettingsDialog newInstance() {
        return companion.newInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PrivacySettingsDialog newInstance() {
            PrivacySettingsDialog build = PrivacySettingsDialogImpl.builder().build();
            Intrinsics.checkNotNullExpressionValue(build, "builder().build()");
            return build;
        }
    }

    private final void bindState() {
        // With no loaded wish list this is false, so the dialog opens with the private choice
        // selected.
        boolean isPublic = getViewModel().isPublic();
        WishListSortBaseBinding bind = binding;
        // Only one button is checked here: a public list (true) sets oldestButton to true, a
        // private one (false) sets newestButton to !false, which is also true.
        if (isPublic) {
            bind.oldestButton.setChecked(isPublic);
        } else {
            bind.newestButton.setChecked(!isPublic);
        }
        // The same flag is passed to the binding as its defaultSelected value.
        bind.setDefaultSelected(Boolean.valueOf(isPublic));
        bind.setHeader(getSnackbarConfig());
        // The view model is also exposed to the layout as its sortOption variable.
        binding.setSortOption(getViewModel());
    }

    private final void observeLiveData() {
        PrivacySettingsViewModel viewModel = getViewModel();
        viewModel.getErrorEvents().observe((androidx.lifecycle.LifecycleOwner) this, it -> showError(this, it));
        // The value of success is never checked, so any emission, true or false, closes the
        // dialog.
        viewModel.getSaveSuccessLiveData().observe((androidx.lifecycle.LifecycleOwner) this, success -> dismissOnSaved(this, success));
        viewModel.getPrivacyLiveData().observe((androidx.lifecycle.LifecycleOwner) this, it -> showLoading(this, it));
    }

    private static final void showError(PrivacySettingsDialog this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MessageViewModel snackbarConfig = this$0.getSnackbarConfig();
        // The Throwable is turned into text by getErrorMessage and shown through the injected
        // snackbar model; the dialog stays open.
        MessageViewModel.showError(snackbarConfig, this$0.getErrorMessage(it));
    }

    private static final void dismissOnSaved(PrivacySettingsDialog this$0, Boolean success) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Dialog dialog = this$0.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static final void showLoading(PrivacySettingsDialog this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // PrivacySettingsViewModel passes this same LiveData to updateWishList, so the value it
        // receives during a save becomes the loading flag.
        this$0.binding.setLoading(it);
    }
}
