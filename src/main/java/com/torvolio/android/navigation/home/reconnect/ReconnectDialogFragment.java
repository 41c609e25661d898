/*
 * Shows a reconnect dialog whose decline and reconnect buttons report the choice as a boolean to a
 * listener and then dismiss, while the close button only dismisses. Instances come from the shared
 * factory, which makes them non-cancelable, so back presses and outside taps do not close it.
 * Dagger injection runs in onViewCreated before the buttons are wired.
 */
package com.torvolio.android.navigation.home.reconnect;

import android.os.Bundle;
import android.view.View;

import com.torvolio.android.base.BaseConstants;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.ReconnectDialogBinding;

public final class ReconnectDialogFragment extends BaseDialogFragment<ReconnectDialogBinding> {

    private ReconnectListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nike_reconnect;
    }

    @Override
    protected void setupDependencies() {
        dagger.android.support.AndroidSupportInjection.inject(this);
    }

    @Override
    public int getTheme() {
        return BaseConstants.ToolbarStyles.DIALOG_THEME;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupDependencies();
        final ReconnectDialogBinding boundView = binding;
        boundView.closeButton.setOnClickListener(v -> dismiss());
        // Without a listener, decline and reconnect do nothing, not even dismiss; close still
        // dismisses.
        boundView.declineButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNikeReconnectClick(false);
                dismiss();
            }
        });
        boundView.reconnectButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNikeReconnectClick(true);
                dismiss();
            }
        });
    }

    public final void setListener(ReconnectListener listener) {
        this.listener = listener;
    }

    /**
     * The factory's constructor is private, so this static instance is the only one; callers use
     * factory.newInstance() and then setListener.
     */
    public static final ReconnectDialogFactory factory = new ReconnectDialogFactory();

    public interface ReconnectListener {
        void onNikeReconnectClick(boolean isReconnect);
    }

    public static final class ReconnectDialogFactory {
        public final ReconnectDialogFragment newInstance() {
            final ReconnectDialogFragment fragment = new ReconnectDialogFragment();
            fragment.setCancelable(false);
            return fragment;
        }

        private ReconnectDialogFactory() {
        }
    }
}
