/*
 * Static provider methods that derive the dialog's collaborators from the InjectedAttributeDialog
 * fragment: a horizontal layout manager, a spacing decoration, and the fragment itself as both
 * selection listeners.
 */
package com.prolificinteractive.user.di.providers;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.attributes.ButtonSelectListener;
import com.prolificinteractive.user.attributes.InjectedAttributeDialog;
import com.prolificinteractive.user.attributes.OptionSelectListener;

public class AttributeDialogProviders {

	/**
	 * Uses the fragment's context, so the fragment must be attached. Each call builds a new,
	 * non-reversed horizontal manager.
	 */
	static LinearLayoutManager provideLayoutManager(InjectedAttributeDialog fragment) {
		return new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
	}

	static SpacingDecoration provideItemDecoration(InjectedAttributeDialog fragment) {
		// The spacing is the item_spacing dimension converted to whole pixels.
		int spacing = fragment.getResources().getDimensionPixelSize(R.dimen.item_spacing);
		return new SpacingDecoration(spacing, 0);
	}

	/**
	 * Both listener providers return the fragment itself, so InjectedAttributeDialog must
	 * implement both interfaces.
	 */
	static OptionSelectListener provideSelectionListener(InjectedAttributeDialog fragment) {
		return fragment;
	}

	static ButtonSelectListener provideSelectionCallback(InjectedAttributeDialog fragment) {
		return fragment;
	}

}
