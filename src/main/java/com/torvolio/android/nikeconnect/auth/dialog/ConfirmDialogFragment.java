/*
 * Shows a confirm-or-decline prompt and reports the user's choice to one ResultListener that the
 * host sets. The close button only dismisses. Instances come from Companion.create, which builds
 * the injected subclass so that dependency setup and view notification run during creation.
 */
package com.torvolio.android.nikeconnect.auth.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.nikeconnect.R;
import com.torvolio.android.nikeconnect.binding.AbstractUnlinkPromptBinding;

import dagger.android.support.AndroidSupportInjection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ConfirmDialogFragment extends BaseDialogFragment<AbstractUnlinkPromptBinding> {
    private ResultListener resultListener;
    public static final Companion companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    /**
     * Returns the ConfirmDialogInjected subclass from its builder with no arguments added. The
     * not-null check throws if the builder returns null.
     */
    public final ConfirmDialogFragment create() {
        ConfirmDialogFragment fragment = ConfirmDialogInjected.builder().build();
        Intrinsics.checkNotNullExpressionValue(fragment, "builder().build()");
        return fragment;
    }

    public Companion(DefaultConstructorMarker marker) {
        this();
    }
  }

  /**
   * Receives true when the user confirms, false when the user declines.
   */
  public interface ResultListener {
        void onResult(boolean confirmed);
  }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nike_unlink_prompt;
    }

    @Override
    public int getTheme() {
        return R.style.DIALOG;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // primaryButton reports false and secondaryButton reports true, so swapping these layout
        // roles would invert the result the host receives.
        binding.backButton.setOnClickListener(v -> this.onCloseClicked(v));

        binding.primaryButton.setOnClickListener(v -> this.onNegativeClicked(v));

      binding.secondaryButton.setOnClickListener(v -> this.onPositiveClicked(v));
    }

    private final void onCloseClicked(View v) {
        this.dismiss();
    }

    /**
     * With no listener set, the decline and confirm buttons do nothing, not even dismiss, and only
     * the back button closes the dialog.
     */
    private final void onNegativeClicked(View v) {
        if (resultListener != null) {
            resultListener.onResult(false);
            this.dismiss();
        }
    }

    private final void onPositiveClicked(View v) {
        if (resultListener != null) {
            resultListener.onResult(true);
            this.dismiss();
        }
    }

    @Override
    protected void setupDependencies() {
        AndroidSupportInjection.inject((Fragment) this);
    }

    /**
     * This is a plain field, so a fragment recreated by the system starts with no listener until
     * the host sets it again.
     */
    public final void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
