/*
 * Bottom sheet with two buttons that closes itself and reports the choice to a VisibilityListener:
 * the primary button calls onShow and the secondary calls onHide. newInstance builds the
 * SyncRewardsDialogImpl subclass rather than this class.
 */
package com.torvolio.android.auth.sync;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torvolio.android.auth.R;
import com.torvolio.android.auth.binding.DualClickBinding;
import com.torvolio.android.base.BaseBottomSheetDialogFragment;
import com.torvolio.android.base.utils.VisibilityListener;

public class SyncRewardsDialog extends BaseBottomSheetDialogFragment<DualClickBinding> {
    private VisibilityListener listener;

    public static SyncRewardsDialog newInstance() {
        // Goes through the subclass builder, so every instance is a SyncRewardsDialogImpl carrying
        // its argument bundle.
        return SyncRewardsDialogImpl.builder().build();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_account_sync_rewards;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setOnPrimaryClick(this::onConfirmClicked);
        binding.setOnSecondaryClick(this::onCancelClicked);
    }

    /**
     * setListener must have been called before either button is clicked.
     */
    private void onConfirmClicked(View v) {
        dismiss();
        listener.onShow();
    }

    private void onCancelClicked(View v) {
        dismiss();
        listener.onHide();
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }
}
