/*
 * A dialog that shows the user's connection status, marks in the user store that it has been
 * shown, and wires three buttons. The close and secondary buttons only dismiss it. The primary
 * button asks the navigator, given the host activity, to clear its cache, and then dismisses.
 * userManager and launcher are filled by dependency injection in setupDependencies or by the
 * injector's setters. onViewCreated dereferences userManager, so injection has to finish before
 * the view exists. Factory.newInstance builds the injected subclass, so isConnected arrives
 * through the fragment arguments.
 */
package com.prolificinteractive.user.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.DialogNikeConnectionStatusBindingBase;

import dagger.android.support.AndroidSupportInjection;

public class UserDialogFragment extends BaseDialogFragment<DialogNikeConnectionStatusBindingBase> {
    /**
     * Shared instance; the private constructor stops any other Factory from being made.
     */
    public final static Factory factory = new Factory();
    public UserDataStore userManager;
    public ShopNavigator launcher;

    public boolean isConnected;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nike_connection_status;
    }

    public final UserDataStore getUserManager() {
        return userManager;
    }

    public final ShopNavigator getLauncher() {
        return launcher;
    }

    @Override
    public int getTheme() {
        return R.style.DEFAULT;
    }

    @Override
    protected void setupDependencies() {
        AndroidSupportInjection.inject((Fragment) this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // isConnected picks which of the layout's two states is visible through setView2Visible.
        this.binding.setView2Visible(this.isConnected);
        bindClickListeners();
        // The shown flag is written on every view creation, including re-creation, and throws
        // NullPointerException if userManager was never injected.
        getUserManager().setDialogShown(true);
    }

    private void bindClickListeners() {
        // The handlers are static, so this captured reference is how each one reaches the
        // fragment.
        final UserDialogFragment userDialogFragment = this;
        this.binding.closeButton.setOnClickListener(view -> onCloseClicked(userDialogFragment, view));
        this.binding.nikeConnectionStatusDialogSecondaryButton.setOnClickListener(view -> onDismissClicked(userDialogFragment, view));
        this.binding.dialogNikeConnectionStatusPrimaryButton.setOnClickListener(view -> onLaunchClicked(userDialogFragment, view));
    }

    private static final void onCloseClicked(UserDialogFragment userDialogFragment, View it) {
        userDialogFragment.dismiss();
    }

    private static final void onDismissClicked(UserDialogFragment userDialogFragment, View it) {
        userDialogFragment.dismiss();
    }

    private static final void onLaunchClicked(UserDialogFragment userDialogFragment, View it) {
        // The cache is cleared before dismiss, while the fragment is still attached and
        // getActivity still returns the host.
        userDialogFragment.getLauncher().withContext((Context) userDialogFragment.getActivity()).clearCache();
        userDialogFragment.dismiss();
    }


    public static final class Factory {
        private Factory() {
        }

        /**
         * The result is an InjectedUserDialogFragment typed as the base class, with the flag
         * stored in its arguments.
         */
        public final UserDialogFragment newInstance(boolean isConnected) {
            UserDialogFragment build = InjectedUserDialogFragment.builder().
                    isConnected(isConnected).build();
            return build;
        }
    }
}
