/*
 * Thin view model that hands the fragment the same loading and error LiveData objects held by the
 * shared CheckoutViewModel, untransformed.
 */
package com.torvolio.android.checkout.addressvalidation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.checkout.payment.CheckoutViewModel;

public final class AddressValidationViewModel extends ViewModel {

  private final CheckoutViewModel repository;

  AddressValidationViewModel(CheckoutViewModel repository) {
    this.repository = repository;
  }

  LiveData<Boolean> getVerifying() {
    return repository.getLoading();
  }

  LiveData<Throwable> getError() {
    return repository.getErrors();
  }
}
