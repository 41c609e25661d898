/*
 * Assigns CheckoutViewModel's two package-private, non-final fields after construction; the
 * factory calls the error converter setter first, then the tracker setter.
 */
package com.torvolio.android.checkout;

import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.entities.exceptions.ApiError;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class CheckoutViewModel_MembersInjector {
  public static void injectErrorConverter(
      CheckoutViewModel instance, Converter<ResponseBody, ApiError> errorConverter) {
    instance.errorConverter = errorConverter;
  }

  public static void injectTracker(CheckoutViewModel instance, SyteSearchTracker tracker) {
    instance.tracker = tracker;
  }
}
