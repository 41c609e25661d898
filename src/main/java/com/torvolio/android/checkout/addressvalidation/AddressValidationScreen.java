/*
 * Standalone host activity that places the validation fragment in its container with request code
 * 3006. The fragment therefore reports by setting this activity's result and finishing it, not
 * through a listener.
 */
package com.torvolio.android.checkout.addressvalidation;

import android.content.Context;
import android.os.Bundle;

import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.addressvalidation.module.AddressValidationModule;
import com.torvolio.android.checkout.binding.FrameBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;

public class AddressValidationScreen extends BaseActivity<FrameBinding> {

  TorvolioAddress address;

  private AddressValidationFragment fragment;

  /**
   * Launches the subclass, which reads the "address" extra before onCreate, and expects the result
   * under request code 3006.
   */
  public static void start(Context context, TorvolioAddress address) {
    AddressVerificationActivity_.createBuilder(context).withAddress(address)
        .startForResult(3006);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_address_validation;
  }

  @Override protected void setupDependencies() {
    ((CheckoutFlow) getApplication()).checkoutComponent()
        .addressValidationModule(new AddressValidationModule(this, null))
        .inject(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After recreation the fragment manager has already restored the fragment, so it is looked up
    // here instead of adding a second copy.
    if (savedInstanceState != null) {
      fragment = (AddressValidationFragment) getSupportFragmentManager()
          .findFragmentById(R.id.fragmentContainer);
    }
    if (fragment == null) {
      fragment = AddressValidationFragment.newInstance(3006, address);
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragmentContainer, fragment)
          .commit();
    }
  }
}
