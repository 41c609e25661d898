/*
 * Hosts AddressFormFragment for the regular checkout flow. Each start method launches the
 * generated subclass for a result with REQUEST_ADDRESS, optionally with an address to edit and a
 * billing flag. The subclass reads these extras into the fields before this onCreate runs. Because
 * 3002 is not a one-tap code, the fragment returns the saved address as the activity result and
 * finishes.
 */
package com.torvolio.android.checkout.user.address;

import android.content.Context;
import android.os.Bundle;

import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.AbstractFrameBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.user.address.callbacks.AddressFormModule;

public class CheckoutAddressActivity extends BaseActivity<AbstractFrameBinding> {

   /**
    * Passed both as the fragment's requestCode extra and as the request code for startForResult.
    */
   static final int REQUEST_ADDRESS = 3002;

   private AddressFormFragment fragment;

   TorvolioAddress address;
   int requestCode;
   boolean isBilling;

   /**
    * Launches a form for adding a shipping address, with isBilling false and a null address. With
    * a context that is not an activity, the builder starts the activity without a result.
    */
   public static void start(Context context) {
      CheckoutAddressActivity_.intentBuilder(context)
          .withRequestCode(REQUEST_ADDRESS)
          .startForResult(REQUEST_ADDRESS);
  }

   public static void startForBilling(Context context, boolean isBilling) {
      CheckoutAddressActivity_.intentBuilder(context)
            .withRequestCode(REQUEST_ADDRESS)
            .withBilling(isBilling)
            .startForResult(REQUEST_ADDRESS);
   }

   public static void startWithAddress(Context context, TorvolioAddress address) {
      CheckoutAddressActivity_.intentBuilder(context)
              .withRequestCode(REQUEST_ADDRESS)
              .withAddress(address)
              .startForResult(REQUEST_ADDRESS);
   }

   /**
    * Edit mode: the fragment titles the screen as an edit and updates the address by its id.
    */
   public static void startWithAddressForBilling(Context context, TorvolioAddress address, boolean isBilling) {
      CheckoutAddressActivity_.intentBuilder(context)
              .withRequestCode(REQUEST_ADDRESS)
              .withAddress(address)
              .withBilling(isBilling)
              .startForResult(REQUEST_ADDRESS);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_checkout_address;
   }

   @Override
   protected void setupDependencies() {
      ((CheckoutFlow) getApplication())
            .checkoutComponent()
            .plus(new AddressFormModule(this, null))
            .inject(this);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // After recreation the restored fragment is kept; otherwise one is built from the intent
      // fields.
      if (savedInstanceState != null) {
         fragment = (AddressFormFragment) getSupportFragmentManager()
            .findFragmentById(R.id.fragment_container);
      }
      // The fragment arguments copy the intent fields, so the fragment reads the same requestCode,
      // address and isBilling.
      if (fragment == null) {
         fragment = AddressFormFragment.newInstance(requestCode, address, isBilling);
         getSupportFragmentManager().beginTransaction()
            .add(R.id.fragment_container, fragment)
            .commit();
      }
   }
}
