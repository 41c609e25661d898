/*
 * Makes BillingFragment constructible from a Bundle. The builder stores the request code, the
 * Klarna flag and the error message as arguments. onCreate reads them back and runs initViews
 * before the superclass's onCreate, then onViewCreated notifies view listeners. The root view is
 * kept between onCreateView and onDestroyView for view lookups.
 */
package com.torvolio.android.checkout.user.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class BillingFragmentWithArgs extends BillingFragment implements HasViews {

  private View rootView;
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> componentMap = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs this fragment's notifier for the duration of injection and restores the previous
    // one afterwards.
    OnViewChangedNotifier previousInstance = OnViewChangedNotifier.replaceNotifier(injector);
    inject(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInstance);
  }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the window between onCreateView and onDestroyView.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    private void inject(Bundle savedInstanceState) {
    readArguments();
    initViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injector.notifyViewChanged(this);
  }

  public static BillingFragmentBuilder builder() {
    return new BillingFragmentBuilder();
  }

  /**
   * Keys missing from the Bundle leave the field defaults untouched, for example 0, false or null.
   */
  private void readArguments() {
    Bundle args_ = getArguments();
    if (args_ == null) {
      return;
    }
    if (args_.containsKey("requestCode")) {
      requestCode = args_.getInt("requestCode");
    }
    if (args_.containsKey("isKlarnaPaymentAvailable")) {
      klarnaAvailable = args_.getBoolean("isKlarnaPaymentAvailable");
    }
    if (args_.containsKey("errorMessage")) {
      errorMessage = args_.getString("errorMessage");
    }
  }

  public static class BillingFragmentBuilder extends FragmentBuilder<BillingFragmentBuilder, BillingFragment> {

    @Override
    public BillingFragment build() {
      // Every fragment built here is this subclass, so arguments are always read back in onCreate.
      BillingFragment fragment_ = new BillingFragmentWithArgs();
      fragment_.setArguments(args);
      return fragment_;
    }

    public BillingFragmentBuilder setRequestCode(int requestCode) {
      args.putInt("requestCode", requestCode);
      return this;
    }

    public BillingFragmentBuilder setKlarnaPaymentAvailable(
        boolean isKlarnaPaymentAvailable) {
      args.putBoolean("isKlarnaPaymentAvailable", isKlarnaPaymentAvailable);
      return this;
    }

    public BillingFragmentBuilder setErrorMessage(String errorMessage) {
      args.putString("errorMessage", errorMessage);
      return this;
    }
  }
}
