/*
 * Hosts the billing fragment during checkout. The static starters launch the activity for a
 * result, passing a Klarna flag, an optional request code and an optional error message as extras.
 * The generated subclass copies these extras into the package-private fields before onCreate runs.
 * onCreate either reuses the fragment restored by the fragment manager or adds a new one built
 * from those fields. Activity results are forwarded to that fragment.
 */
package com.torvolio.android.checkout.user.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.CheckoutFrameBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.user.billing.dagger.providers.CheckoutProviders;

/**
 * Entry point for billing flow
 */
public class BillingActivity extends BaseActivity<CheckoutFrameBinding> {

  private BillingFragment billingFragment;

  boolean klarnaPaymentAvailable;
  String errorMessage;
  int requestCode;

  public static void start(Context context, boolean klarnaPaymentAvailable) {
    BillingActivity_.intentBuilder(context)
        .klarnaPaymentAvailable(klarnaPaymentAvailable)
        .startForResult(3001);
  }

  public static void startForResult(int requestCode, Context context, boolean klarnaPaymentAvailable) {
    BillingActivity_.intentBuilder(context)
        .klarnaPaymentAvailable(klarnaPaymentAvailable)
        .requestCode(requestCode)
        .startForResult(requestCode);
  }

  public static void startWithError(Context context, boolean klarnaPaymentAvailable, String errorMessage) {
    BillingActivity_.intentBuilder(context)
        .klarnaPaymentAvailable(klarnaPaymentAvailable)
        .errorMessage(errorMessage)
        .startForResult(3001);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_billing;
  }

  @Override protected void setupDependencies() {
    CheckoutFlow application = (CheckoutFlow) getApplication();
    // Runs from the generated subclass's initialize, before super.onCreate, so injected members
    // are ready when the fragment is created.
    application.checkoutComponent().withModule(new CheckoutProviders(this, null)).inject(this);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After recreation the fragment manager has already restored the fragment. Adding another one
    // here would put a duplicate in the container.
    if (savedInstanceState != null) {
      billingFragment = (BillingFragment) getSupportFragmentManager()
          .findFragmentById(R.id.fragmentContainer);
    }
    if (billingFragment == null) {
      billingFragment = BillingFragment.newInstance(requestCode, klarnaPaymentAvailable, errorMessage);
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.fragmentContainer, billingFragment)
          .commit();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (billingFragment != null) {
      billingFragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

}
