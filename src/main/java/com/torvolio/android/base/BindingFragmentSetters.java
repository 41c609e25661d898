/*
 * Static setters that fill BindingFragment's package-private errorConverter and logger fields from
 * outside the class, so a fragment can receive them after it is constructed; each call overwrites
 * the previous value.
 */
package com.torvolio.android.base;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.core.ErrorLogger;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class BindingFragmentSetters<B extends ViewDataBinding> {
  public static <B extends ViewDataBinding> void setErrorConverter(BindingFragment<B> fragment, Converter<ResponseBody, ApiError> errorConverter) {
    fragment.errorConverter = errorConverter;
  }

  public static <B extends ViewDataBinding> void setLogger(BindingFragment<B> fragment, ErrorLogger logger) {
    fragment.logger = logger;
  }
}
