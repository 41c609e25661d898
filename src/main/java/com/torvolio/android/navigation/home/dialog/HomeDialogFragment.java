/*
 * Shows a dialog with two action buttons that both record the tutorial as done in the injected
 * UserDataStore, and only the first one also flags a refresh as needed. newInstance goes through
 * the Factory to the builder of InjectableHomeDialogFragment, so callers get that subclass rather
 * than a plain HomeDialogFragment.
 */
package com.torvolio.android.navigation.home.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.BaseActionButtonsBinding;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class HomeDialogFragment extends BaseDialogFragment<BaseActionButtonsBinding> {

    protected final UserDataStore getUserManager() {
        return userManager;
    }

    /**
     * The click handlers below read this field, so it must be filled before either button is
     * clicked, either by setupDependencies or by HomeDialogFragmentInjection.
     */
    @Inject
    protected UserDataStore userManager;

    public static final Factory factory = new Factory();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_enable_biometric;
    }

    @Override
    protected void setupDependencies() {
        // Fills userManager from the Dagger Android graph.
        AndroidSupportInjection.inject((Fragment) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setSecondClickListener(v -> {
            dismiss();
            getUserManager().setTutorialDone(true);
        });
        binding.setFirstClickListener(v -> {
            getUserManager().setTutorialDone(true);
            getUserManager().setRefreshNeeded(true);
            dismiss();
        });
    }

    public static HomeDialogFragment newInstance() {
        return factory.create();
    }

    public static final class Factory {
        public final HomeDialogFragment create() {
            return InjectableHomeDialogFragment.builder().build();
        }

        private Factory() {
        }
    }
}
