/*
 * Dialog that lets the user pick a size and a weight for a product and reports the resulting SKU
 * id to an optional listener. Its recycler binders, adapters, layout-manager and decoration
 * providers, and view model are filled in by the injection in setupDependencies. onViewCreated
 * wires each adapter into its list, hands the product and color id to the view model, and observes
 * the size list, the weight list and the selected SKU. Taps come in through the option and button
 * callbacks and are forwarded to the view model. The view model's LiveData updates then flow back
 * into the adapters and titles.
 */
package com.prolificinteractive.user.product.attributes;

import android.app.Dialog;
import android.content.Context;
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
import com.prolificinteractive.user.binding.ListLayoutBinding;
import com.prolificinteractive.user.attributes.ButtonAttributeAdapter;
import com.prolificinteractive.user.attributes.ButtonSelectListener;
import com.prolificinteractive.user.attributes.OptionAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionSelectListener;

import java.util.List;

import javax.inject.Provider;

import dagger.android.support.AndroidSupportInjection;

public class ProductAttributesFragment extends BaseDialogFragment<ListLayoutBinding>
    implements
    OptionSelectListener,
    ButtonSelectListener {

  /**
   * Filled from the arguments by the args subclass during onCreate. colorId is "" when the
   * one-argument newInstance is used, and the view model then picks a default color on its own.
   */
  TorvolioProduct product;
  String colorId;

  RecyclerViewModel sizeRecyclerBinder;
  RecyclerViewModel weightRecyclerBinder;
  OptionAttributeAdapter sizeAdapter;
  ButtonAttributeAdapter weightAdapter;
  Provider<LinearLayoutManager> layoutManagerProvider;
  Provider<SpacingDecoration> itemDecorationProvider;

  ProductAttributesViewModel viewModel;

  private WishListAttributeListener wishListAttributeListener;

  public static ProductAttributesFragment newInstance(TorvolioProduct product, String colorId) {
    return ProductAttributesArgsFragment.builder().withProduct(product).withColorId(colorId).build();
  }

  public static ProductAttributesFragment newInstance(TorvolioProduct product) {
    // Passes an empty color id so that the view model selects the first color that has a size with
    // an available weight.
    return ProductAttributesArgsFragment.builder().withProduct(product).withColorId("").build();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_attributes;
  }

  @Override
  protected void setupDependencies() {
    AndroidSupportInjection.inject(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Keeps this fragment instance, with its injected fields and view model, across configuration
    // changes instead of building a new one.
    setRetainInstance(true);
    return super.onCreateDialog(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Each list gets its own get() call because a LinearLayoutManager can serve only one
    // RecyclerView.
    sizeRecyclerBinder.createBuilder(sizeAdapter, layoutManagerProvider.get())
        .withItemDecoration(itemDecorationProvider.get())
        .build();

    weightRecyclerBinder.createBuilder(weightAdapter, layoutManagerProvider.get())
        .withItemDecoration(itemDecorationProvider.get())
        .build();

    binding.setShowFirst(true);
    binding.setShowSecond(true);
    binding.setFirstViewModel(sizeRecyclerBinder);
    binding.setSecondViewModel(weightRecyclerBinder);

    // Must run after the binders are set up and before the observers are added. LiveData hands its
    // latest value to a new observer, so the lists built here reach the adapters straight away.
    viewModel.setProduct(product, colorId);

    viewModel.getSizeAttributeNodes().observe(getViewLifecycleOwner(), this::updateSizes);

    viewModel.getWeightAttributeNodes().observe(getViewLifecycleOwner(), this::updateWeights);

    // Also receives null whenever a new size clears the weight choice;
    // notifyWishListAttributeSelected ignores those values.
    viewModel.getSelectedSku().observe(getViewLifecycleOwner(), this::notifyWishListAttributeSelected);
  }

  private void updateSizes(List<PCFAttributeNode> nodes) {
    sizeAdapter.setItems(nodes);

    // Expects at least one node. Every size node carries the size attribute's name, so the first
    // node's name serves as the section title.
    binding.title.setText(StringUtils.capitalize(nodes.get(0).getName()));
  }

  private void updateWeights(List<PCFAttributeNode> nodes) {
    weightAdapter.setItems(nodes);

    // Same approach as updateSizes: the weight attribute's name, taken from the first node,
    // becomes the footer title.
    binding.footerTitle.setText(StringUtils.capitalize(nodes.get(0).getName()));
  }

  private void notifyWishListAttributeSelected(PCFSku sku) {
    // Both checks are needed: the listener is optional, and the SKU is reset to null each time a
    // different size is chosen.
    if (wishListAttributeListener != null && sku != null) {
      wishListAttributeListener.onWishListAttributeSelected(sku.getId());
    }
  }

  @Override
  public void onOptionSelected(PCFAttributeNode node) {
    viewModel.selectSize(node);
  }

  @Override
  public void onButtonSelected(PCFAttributeNode item) {
    viewModel.selectWeight(item);
  }

  /**
   * Only SKU changes that happen after this call reach the listener; earlier selections are not
   * replayed.
   */
  public void setWishListAttributeListener(WishListAttributeListener listener) {
    this.wishListAttributeListener = listener;
  }
}
