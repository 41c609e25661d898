/*
 * Connects a privacy radio group to a PrivacySettingsViewModel so that each change of the checked
 * button becomes a privacy update on the current wish list.
 */
package com.torvolio.android.wishlist.privacy;

import android.view.View;
import android.widget.RadioGroup;

import com.torvolio.android.wishlist.R;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyRadioBindings {
    public static final PrivacyRadioBindings INSTANCE = new PrivacyRadioBindings();

    private PrivacyRadioBindings() {
    }

    /**
     * The view must be a RadioGroup, otherwise the cast throws ClassCastException; a listener set
     * earlier on the same group is replaced.
     */
    public static final void bindRadioGroup(View view, PrivacySettingsViewModel viewModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        ((RadioGroup) view).setOnCheckedChangeListener((group, checkedId) -> onPrivacyOptionChecked(viewModel, group, checkedId));
    }

    // The private option (the newest button) makes the list private, the public option (the oldest button) makes it public.
    private static final void onPrivacyOptionChecked(PrivacySettingsViewModel viewModel, RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        // Any other id, such as -1 when the selection is cleared, makes no update.
        if (checkedId == R.id.newest_button) {
            viewModel.updatePrivacy(false);
        } else if (checkedId == R.id.oldest_button) {
            viewModel.updatePrivacy(true);
        }
    }
}
