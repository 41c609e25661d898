/*
 * Shows a dialog with two horizontal option lists driven by an AttributeDialogViewModel. The view
 * model is initialized with the product and first selection read from the arguments. Its size
 * options fill the first list (colorAdapter) and its weight options fill the second (sizeAdapter).
 * A tap in either list goes first to the matching outside listener, if one is set, and then back
 * into the view model, which republishes the lists. A non-null selected SKU is handed to the SKU
 * listener, and cancelling the dialog calls the cancel listener.
 */
package com.prolificinteractive.user.attribute;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.pcf.core.models.PCFAttributeNode;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.attributes.ButtonAttributeAdapter;
import com.prolificinteractive.user.attributes.ButtonSelectListener;
import com.prolificinteractive.user.attributes.OptionAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionSelectListener;
import com.prolificinteractive.user.binding.ListLayoutBinding;

import java.util.List;

public class AttributeDialogFragment extends BaseDialogFragment<ListLayoutBinding> implements OptionSelectListener, ButtonSelectListener {

	/**
	 * Filled from the fragment arguments by the builder-created subclass and passed unchanged into
	 * viewModel.initialize.
	 */
	TorvolioProduct product;

	/**
	 * Passed to the view model as its initial selected color, whose label picks the node marked
	 * selected.
	 */
	PCFAttributeNode firstSelection;

	RecyclerViewModel colorBinding;
	RecyclerViewModel sizeBinding;

	OptionAttributeAdapter colorAdapter;
	ButtonAttributeAdapter sizeAdapter;

	/**
	 * get() is called separately for each list, because a LinearLayoutManager can be attached to
	 * only one RecyclerView.
	 */
	javax.inject.Provider<LinearLayoutManager> layoutManagerProvider;
	javax.inject.Provider<SpacingDecoration> itemDecorationProvider;

	AttributeDialogViewModel viewModel;

	/**
	 * Optional outside listeners. Each stays null until its setter runs, and every callback checks
	 * for null before calling it.
	 */
	private OptionSelectListener selectionListener;
	private ButtonSelectListener selectionCallback;
	private StoreSelectorCancelListener cancelListener;
	private SkuSelectionListener skuSelectionListener;

	public AttributeDialogFragment() {
		// Required empty public constructor
	}

	/**
	 * Returns the subclass with both values stored as arguments, so they survive fragment
	 * recreation and are copied back into the fields before the base onCreate runs.
	 */
	public static AttributeDialogFragment newInstance(TorvolioProduct product, PCFAttributeNode selectedSize) {
		return AttributeDialogFragmentFactory
			.builder()
			.setProduct(product)
			.setCurrentFirstSelection(selectedSize)
			.build();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_attributes;
	}

	@Override
	protected void setupDependencies() {
		dagger.android.support.AndroidSupportInjection.inject(this);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Retaining the instance keeps this fragment and its fields, including listeners set
		// through the setters, across configuration changes.
		setRetainInstance(true);
		return super.onCreateDialog(savedInstanceState);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		colorBinding.createBuilder(colorAdapter, layoutManagerProvider.get())
			.withItemDecoration(itemDecorationProvider.get())
			.build();

		sizeBinding.createBuilder(sizeAdapter, layoutManagerProvider.get())
			.withItemDecoration(itemDecorationProvider.get())
			.build();

		// Both sections are forced visible and bound to the two list models configured above.
		binding.setShowFirst(true);
		binding.setShowSecond(true);
		binding.setFirstViewModel(colorBinding);
		binding.setSecondViewModel(sizeBinding);

		// initialize runs before the observers are added. LiveData delivers its latest value to a
		// new active observer, so the lists built during initialize reach the adapters straight
		// away.
		viewModel.initialize(product, firstSelection);
		viewModel.getSizeOptions().observe(getViewLifecycleOwner(), this::updateColorOptions);
		viewModel.getWeightOptions().observe(getViewLifecycleOwner(), this::updateSizeOptions);
		viewModel.getSelectedSku().observe(getViewLifecycleOwner(), this::notifySkuSelected);
	}

	/**
	 * Expects a non-empty list, since get(0) on an empty list throws. The title is the first
	 * option's name, capitalized.
	 */
	private void updateColorOptions(List<PCFAttributeNode> options) {
		colorAdapter.setItems(options);
		binding.title.setText(StringUtils.capitalize(options.get(0).getName()));
	}

	private void updateSizeOptions(List<PCFAttributeNode> options) {
		sizeAdapter.setItems(options);
		binding.footerTitle.setText(StringUtils.capitalize(options.get(0).getName()));
	}

	/**
	 * onColorSelected publishes a null SKU when it resets a selection, so nulls are filtered out
	 * here and the listener only sees real SKUs.
	 */
	private void notifySkuSelected(PCFSku sku) {
		if (skuSelectionListener != null && sku != null) {
			skuSelectionListener.onSkuSelected(sku);
		}
	}

	@Override
	public void onOptionSelected(PCFAttributeNode option) {
		if (selectionListener != null) {
			selectionListener.onOptionSelected(option);
		}

		viewModel.onColorSelected(option);
	}

	@Override
	public void onButtonSelected(PCFAttributeNode option) {
		if (selectionCallback != null) {
			selectionCallback.onButtonSelected(option);
		}

		viewModel.onSizeSelected(option);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (cancelListener != null) {
			cancelListener.onAttributeDialogStoreSelectorCancel();
		}
	}

	public void setSelectionListener(OptionSelectListener selectionListener) {
		this.selectionListener = selectionListener;
	}

	public void setSelectionCallback(ButtonSelectListener selectionCallback) {
		this.selectionCallback = selectionCallback;
	}

	public void setCancelListener(StoreSelectorCancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public void setSkuSelectionListener(SkuSelectionListener skuSelectionListener) {
		this.skuSelectionListener = skuSelectionListener;
	}

}
