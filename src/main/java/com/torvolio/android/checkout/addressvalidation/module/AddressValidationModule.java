/*
 * Supplies objects built from one screen and fragment pair: a lifecycle wrapper, a list layout
 * manager, a divider decoration, and the fragment itself as the address click listener.
 */
package com.torvolio.android.checkout.addressvalidation.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.addressvalidation.AddressValidationFragment;
import com.torvolio.android.checkout.addressvalidation.AddressValidationScreen;
import com.prolificinteractive.user.addressform.list.AddressClickListener;

public class AddressValidationModule {

  @NonNull
  private final AddressValidationScreen listener;

  @NonNull
  private final AddressValidationFragment fragment;

  public AddressValidationModule(@NonNull final AddressValidationScreen listener,
      @NonNull final AddressValidationFragment fragment) {
    this.listener = listener;
    this.fragment = fragment;
  }

  @NonNull
  LifecycleComponent provideLifecycle() {
    // The wrapper is built from the fragment's lifecycle, not the screen's.
    return new LifecycleComponent(fragment.getLifecycle());
  }

  @NonNull
  LinearLayoutManager provideLayoutManager() {
    // requireContext throws IllegalStateException when the fragment is not attached, so this
    // provider, like provideHelper, must run only after attachment.
    return new LinearLayoutManager(fragment.requireContext());
  }

  @NonNull
  DividerDecoration provideHelper() {
    return new DividerDecoration(fragment.requireContext());
  }

  @NonNull
  AddressClickListener provideUser() {
    // The fragment itself is handed out as the AddressClickListener, so address clicks reach the
    // fragment.
    return fragment;
  }
}
