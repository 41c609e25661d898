/*
 * Static setters through which the checkout component fills the fragment's package-private fields.
 * Each one assigns its argument with no checks, and they must run during initViews, before
 * onViewCreated reads the fields.
 */
package com.torvolio.android.checkout.addressvalidation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.addressform.list.SelectableAddressAdapter;

public final class AddressValidationFragmentInjector {

  /**
   * A null argument is stored as is and fails only later, when onViewCreated builds the title bar
   * from it.
   */
  public static void injectContentBinding(AddressValidationFragment target, NavigationViewModel contentBinding) {
    target.contentBinding = contentBinding;
  }

  public static void injectToolbarBinding(AddressValidationFragment target, MessageViewModel toolbarBinding) {
    target.toolbarBinding = toolbarBinding;
  }

  public static void injectRecyclerBinding(AddressValidationFragment target, RecyclerViewModel recyclerBinding) {
    target.recyclerBinding = recyclerBinding;
  }

  /**
   * Sets viewModelFactory, which onViewCreated passes to ViewModelProviders to build
   * AddressValidationViewModel.
   */
  public static void injectAddressAdapterDependency(AddressValidationFragment target, MapViewModelFactory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }

  public static void injectAddressAdapter(AddressValidationFragment target, SelectableAddressAdapter addressAdapter) {
    target.addressAdapter = addressAdapter;
  }

  public static void injectLayoutManager(AddressValidationFragment target, LinearLayoutManager layoutManager) {
    target.layoutManager = layoutManager;
  }

  public static void injectDividerDecoration(AddressValidationFragment target, DividerDecoration dividerDecoration) {
    target.dividerDecoration = dividerDecoration;
  }

  /**
   * The session checker decides in finishWithResult whether a standalone edit returns RESULT_OK.
   */
  public static void injectSessionChecker(AddressValidationFragment target, UserDataStore sessionChecker) {
    target.sessionChecker = sessionChecker;
  }
}
