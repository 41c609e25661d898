/*
 * Static setters that assign each collaborator straight into the fragment's package-private
 * fields, one method per field. Until they are called, those fields stay null and onViewCreated
 * cannot build the lists.
 */
package com.prolificinteractive.user.attribute;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.attributes.ButtonAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionAttributeAdapter;

public final class AttributeDialogFragmentInjector {

	/**
	 * Stores the provider itself, not an instance, so the fragment can ask it for a separate
	 * layout manager for each list.
	 */
	public static void injectLayoutManagerProvider(AttributeDialogFragment fragment, javax.inject.Provider<LinearLayoutManager> layoutManagerProvider) {
		fragment.layoutManagerProvider = layoutManagerProvider;
	}

	public static void injectItemDecorationProvider(AttributeDialogFragment fragment, javax.inject.Provider<SpacingDecoration> itemDecorationProvider) {
		fragment.itemDecorationProvider = itemDecorationProvider;
	}

	public static void injectColorAdapter(AttributeDialogFragment fragment, OptionAttributeAdapter colorAdapter) {
		fragment.colorAdapter = colorAdapter;
	}

	public static void injectSizeAdapter(AttributeDialogFragment fragment, ButtonAttributeAdapter sizeAdapter) {
		fragment.sizeAdapter = sizeAdapter;
	}

	/**
	 * The two RecyclerViewModel slots are distinct: colorBinding is paired with colorAdapter and
	 * becomes the first section, and sizeBinding becomes the second.
	 */
	public static void injectColorBinding(AttributeDialogFragment fragment, RecyclerViewModel colorBinding) {
		fragment.colorBinding = colorBinding;
	}

	public static void injectSizeBinding(AttributeDialogFragment fragment, RecyclerViewModel sizeBinding) {
		fragment.sizeBinding = sizeBinding;
	}

	/**
	 * The fragment uses this view model for all option state, so it must be set before
	 * onViewCreated.
	 */
	public static void injectViewModel(AttributeDialogFragment fragment, AttributeDialogViewModel viewModel) {
		fragment.viewModel = viewModel;
	}

}
