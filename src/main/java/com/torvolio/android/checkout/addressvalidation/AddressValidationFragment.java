/*
 * Shows an address that needs checking next to a list of suggested replacements, and returns the
 * user's choice to whoever opened it. The binding's buttonEnabled flag doubles as the choice
 * itself: true means keep the entered address, and false means use the suggestion selected in
 * addressAdapter. The addressSelected flag only records that some choice exists, and it gates the
 * deliver button. Injection in initViews and reading the arguments both fill the fields before
 * onViewCreated wires the views. When requestCode is 9008 every outcome goes to the Listener;
 * otherwise the host activity gets a result and finishes.
 */
package com.torvolio.android.checkout.addressvalidation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BindingFragment;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.addressvalidation.module.AddressValidationModule;
import com.torvolio.android.checkout.binding.AddressBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.addressform.list.AddressClickListener;
import com.prolificinteractive.user.addressform.list.SelectableAddressAdapter;

public class AddressValidationFragment
    extends BindingFragment<AddressBinding> implements AddressClickListener {

  /**
   * Filled through AddressValidationFragmentInjector when initViews runs. All of these must be set
   * before onViewCreated, which uses them without null checks.
   */
  NavigationViewModel contentBinding;
  MessageViewModel toolbarBinding;
  RecyclerViewModel recyclerBinding;
  MapViewModelFactory viewModelFactory;
  SelectableAddressAdapter addressAdapter;
  LinearLayoutManager layoutManager;
  DividerDecoration dividerDecoration;

  // 9008 means the fragment is embedded and reports through the listener instead of finishing the activity
  int requestCode;
  /**
   * Read from the "address" argument. Its suggested addresses fill the list and decide the initial
   * buttonEnabled state.
   */
  TorvolioAddress address;

  UserDataStore sessionChecker;

  private AddressValidationViewModel viewModel;
  /**
   * True once a choice exists, either because there were no suggestions or because the user tapped
   * one of the two options.
   */
  private boolean addressSelected;
  /**
   * Needed only when requestCode is 9008. Every outcome path calls it without a null check, so
   * setListener must run before the user can act.
   */
  private Listener listener;

  /**
   * Adapter items are cast to TorvolioAddress, so the adapter must hold only that type.
   */
  @Override public void onItemClick(View view, int position, TorvolioAddress item) {
    onAddressSelected(view, position, item);
  }

  /**
   * Both values go into the fragment arguments, so they are restored with the fragment and read
   * back in readArguments before initViews runs.
   */
  public static AddressValidationFragment newInstance(int requestCode, TorvolioAddress address) {
    new AddressValidationFragment_();
    return AddressValidationFragment_.builder()
        .withAddress(address)
        .withRequestCode(requestCode)
        .build();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_address_validation;
  }

  /**
   * Runs from the subclass's onCreate after the arguments are read. The module gets this fragment
   * and no activity, and the application must implement CheckoutFlow or the cast fails.
   */
  @Override protected void initViews() {
    ((CheckoutFlow) getActivity().getApplication()).checkoutComponent()
        .addressValidationModule(new AddressValidationModule(null,this))
        .inject(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    SdkInitializer.trackScreen("Address_Validation");
    ContentsquareTracker.sendScreenView("Address_Validation");

    // Scoped to this fragment, so the same view model is returned after a configuration change.
    viewModel = ViewModelProviders.of(this, viewModelFactory)
        .get(AddressValidationViewModel.class);

    contentBinding.builder()
        .title(getString(R.string.deliver))
        .withClickListener(this::onBackClick)
        .build();

    recyclerBinding.createBuilder(addressAdapter, layoutManager)
        .withItemDecoration(dividerDecoration)
        .build();

    adjustLayoutParams();

    binding.setAddress(address);
    // With no suggestions the button starts enabled, so addressSelected is true and Deliver keeps
    // the entered address at once. With, say, three suggestions it starts false, and Deliver shows
    // an error until the user chooses.
    binding.setButtonEnabled(address.getSuggestedAddresses().isEmpty());
    addressSelected = binding.isButtonEnabled();
    binding.setPaymentViewModel(contentBinding);
    binding.setAddressViewModel(toolbarBinding);
    binding.setItemsModel(recyclerBinding);
    binding.setOnRemoveClick(this::onCancelClick);
    binding.setOnSelectClick(this::onUseSuggested);
    binding.setOnNewClick(this::onDeliverClick);
    binding.setShowItems(!address.getSuggestedAddresses().isEmpty());

    // Observing with the view lifecycle owner drops these observers when the view is destroyed, so
    // a stale binding gets no updates.
    viewModel.getVerifying()
        .observe(getViewLifecycleOwner(), binding::setShowSuggestions);

    viewModel.getError().observe(getViewLifecycleOwner(), this::onError);

    addressAdapter.setAddressesAndPrimary(address.getSuggestedAddresses(), false);
  }

  private void onBackClick(View view) {
    navigateBack();
  }

  private void onCancelClick(View view) {
    finishWithResult();
  }

  /**
   * Returns to the entered address: enabling the button routes deliverSelectedAddress to its keep
   * branch, and clearing the adapter selection removes the highlighted suggestion.
   */
  private void onUseSuggested(View view) {
    binding.setButtonEnabled(true);
    addressAdapter.clearSelection();
    addressSelected = true;
  }

  private void onDeliverClick(View view) {
    // Without a choice nothing is delivered, and the prompt appears in the toolbar message model
    // instead.
    if (!addressSelected) {
      MessageViewModel.showError(toolbarBinding, getString(R.string.selectAddressMessage));
      return;
    }

    deliverSelectedAddress();
    AnalyticsEventsKt.trackCheckoutName("Checkout_Tap Deliver to Selected Address");
  }

  private void onError(Throwable throwable) {
    showError(throwable);
  }

  /**
   * The item argument is not read, because the adapter keeps the selection; a false buttonEnabled
   * tells deliverSelectedAddress to send that selection.
   */
  public void onAddressSelected(View view, int position, TorvolioAddress address) {
    addressAdapter.selectAt(position);
    binding.setButtonEnabled(false);
    addressSelected = true;
  }

  /**
   * When embedded, the listener receives the original address for editing. Otherwise only an
   * authenticated session sets RESULT_OK with the "edit" extra, and an unauthenticated one
   * finishes without setting a result here.
   */
  private void finishWithResult() {
    if (requestCode == 9008) {
      listener.onAddressEdited(address);
    } else {
      if (sessionChecker.isAuthenticated()) {
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("edit", true));
      }
      getActivity().finish();
    }
  }

  /**
   * Four outcomes follow. Embedded with a suggestion selected calls onAddressDelivered, and
   * embedded while keeping calls onAddressKept. Standalone returns the selected address as the
   * "address" extra, or a bare RESULT_OK for the kept address, then finishes.
   */
  private void deliverSelectedAddress() {
    if (requestCode == 9008) {
      if (!binding.isButtonEnabled()) {
        listener.onAddressDelivered(addressAdapter.getSelectedAddress());
      } else {
        listener.onAddressKept();
      }
    } else {
      if (!binding.isButtonEnabled()) {
        // The cast picks the Parcelable overload of putExtra, so TorvolioAddress must be
        // Parcelable.
        getActivity().setResult(Activity.RESULT_OK,
            new Intent().putExtra("address", (Parcelable) addressAdapter.getSelectedAddress()));
      } else {
        getActivity().setResult(Activity.RESULT_OK);
      }
      getActivity().finish();
    }
  }

  /**
   * Standalone mode passes the activity so the message can offer an action; embedded mode shows
   * the plain error.
   */
  private void showError(Throwable throwable) {
    if (requestCode == 9008) {
      MessageViewModel.showError(toolbarBinding, getErrorMessage(throwable));
    } else {
      toolbarBinding.showErrorWithAction(toolbarBinding, getErrorMessage(throwable), getActivity());
    }
  }

  private void adjustLayoutParams() {
    // Only the embedded layout is resized. The casts assume the app bar's parent uses
    // AppBarLayout.LayoutParams and the root sits in a FrameLayout, and each pixel value from
    // getDimension is truncated to an int.
    if (requestCode == 9008) {
      AppBarLayout.LayoutParams params =
          ((AppBarLayout.LayoutParams) binding.includedToolbar.appBar.getLayoutParams());
      params.height = (int) getResources().getDimension(R.dimen.toolbarHeight);
      params.topMargin = (int) getResources().getDimension(R.dimen.toolbarTopMargin);
      binding.includedToolbar.appBar.setLayoutParams(params);

      FrameLayout.LayoutParams contentParams =
          ((FrameLayout.LayoutParams) binding.rootLayout.getLayoutParams());
      contentParams.height = (int) getResources().getDimension(R.dimen.contentHeight);
      binding.rootLayout.setLayoutParams(contentParams);

      // requestLayout makes the new height and margin take effect in the next layout pass.
      binding.rootLayout.requestLayout();
    }
  }

  private void navigateBack() {
    // Going back while embedded counts as keeping the entered address.
    if (requestCode == 9008) {
      listener.onAddressKept();
    } else {
      getActivity().onBackPressed();
    }
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override public void onItemClick2(View view, int position, TorvolioAddress address) {}

  /**
   * In embedded mode, each user outcome calls one of these.
   */
  public interface Listener {
    void onAddressKept();

    void onAddressEdited(TorvolioAddress address);

    void onAddressDelivered(TorvolioAddress address);
  }
}
