/*
 * Dialog-styled fragment that shows the sync-rewards warning layout with two action buttons and
 * reports clicks to an optional VisibilityListener. The primary button calls onHide and the
 * secondary button calls onShow. If no listener is set, clicks do nothing. Dagger's
 * AndroidSupportInjection injects this fragment when BaseFragment calls setupDependencies during
 * attach. create() returns an InjectableSyncRewardsFragment, not a plain instance of this class.
 */
package com.torvolio.android.auth.sync.fragment;

import android.os.Bundle;
import android.view.View;

import com.torvolio.android.auth.R;
import com.torvolio.android.auth.binding.ActionButtonsBinding;
import com.torvolio.android.base.BaseFragment;
import com.torvolio.android.base.utils.VisibilityListener;

import dagger.android.support.AndroidSupportInjection;

public class SyncRewardsFragment extends BaseFragment<ActionButtonsBinding> {

    public static final Companion Companion = new Companion();

    private VisibilityListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sync_rewards_warning;
    }

    @Override
    protected void setupDependencies() {
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before the dialog is built. Style 0 is
        // DialogFragment.STYLE_NORMAL, with the app's dialog theme applied on top.
        setStyle(0, R.style.dialog_theme);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setOnPrimaryClick(v -> notifyPrimaryAction());
        binding.setOnSecondaryClick(v -> notifySecondaryAction());
    }

    private void notifyPrimaryAction() {
        if (listener != null) {
            listener.onHide();
        }
    }

    private void notifySecondaryAction() {
        if (listener != null) {
            listener.onShow();
        }
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    public static SyncRewardsFragment create() {
        return Companion.build();
    }

    public static final class Companion {

        private Companion() {

        }

        public final SyncRewardsFragment build() {
            return InjectableSyncRewardsFragment.builder().build();
        }
    }
}
