/*
 * Subclass that the builder instantiates. In onCreate it reads requestCode and address from the
 * arguments and runs injection. It keeps the inflated root view for id lookups and notifies
 * registered view listeners once the view exists.
 */
package com.torvolio.android.checkout.addressvalidation;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvolio.android.api.entities.user.TorvolioAddress;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class AddressValidationFragment_ extends AddressValidationFragment implements HasViews {

  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private View rootView;

  private final Map<Class<?>, Object> objectsByClass = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only while injection and super.onCreate run, so anything
    // registering for view changes lands on this instance. The previous notifier is restored
    // afterwards.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
    this.initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, when there is no root view to
    // search.
    return ((rootView) == null?((T) null):((T) rootView.findViewById(id)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the reference lets the destroyed view be released while the fragment itself lives
    // on.
    rootView = null;
  }

  private void initInjection(Bundle savedInstanceState) {
    // Arguments are read first, so requestCode and address are set before the parent's initViews
    // injects dependencies.
    readArguments();
    initViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fired after the parent has bound its views, so listeners see a complete view.
    injector.notifyViewChanged(this);
  }

  public static AddressValidationFragmentBuilder builder() {
    return new AddressValidationFragmentBuilder();
  }

  private void readArguments() {
    Bundle args = getArguments();
    // With no arguments both fields keep their defaults, requestCode 0 and address null. A missing
    // key likewise leaves its field unchanged.
    if (args == null) {
    }
    else {
      if (args.containsKey("requestCode")) {
        requestCode = args.getInt("requestCode");
      }
      if (args.containsKey("address")) {
        address = ((TorvolioAddress) args.getParcelable("address"));
      }
    }
  }

  public static class AddressValidationFragmentBuilder
      extends FragmentBuilder<AddressValidationFragmentBuilder, AddressValidationFragment>
  {


    public AddressValidationFragment build() {
      // Building this subclass, not the parent, is what makes the argument reading and injection
      // above happen.
      AddressValidationFragment_ fragment_ = new AddressValidationFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public AddressValidationFragmentBuilder withRequestCode(int requestCode) {
      args.putInt("requestCode", requestCode);
      return this;
    }

    public AddressValidationFragmentBuilder withAddress(TorvolioAddress address) {
      args.putParcelable("address", ((Parcelable) address));
      return this;
    }

  }

}
