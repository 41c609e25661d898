package com.torvolio.android.databinding;

import android.view.View;

import com.torvolio.android.databinding.model.MessageViewModel;

/**
 * Binding helpers that generated bindings call for visibility flags and screen messages.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    public static int toVisibility(boolean visible) {
        return ViewBindingAdapter.toVisibility(visible);
    }

    /**
     * Shows the model's message as a snackbar over the view; a model without a message shows
     * nothing.
     */
    public static void bindMessage(View view, MessageViewModel viewModel) {
        ViewBindingAdapter.showSnackbar(view, viewModel);
    }
}
