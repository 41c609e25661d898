/*
 * Static setters in BaseDialogFragment's package that write its package-private errorConverter and
 * logger fields directly, one setter per field. Arguments are stored without any check.
 */
package com.torvolio.android.base;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.core.ErrorLogger;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class BaseDialogFragmentInjector<B extends ViewDataBinding> {

  public static <B extends ViewDataBinding> void setErrorConverter(BaseDialogFragment<B> instance,
      Converter<ResponseBody, ApiError> errorConverter) {
    instance.errorConverter = errorConverter;
  }

  public static <B extends ViewDataBinding> void setLogger(BaseDialogFragment<B> instance,
      ErrorLogger logger) {
    instance.logger = logger;
  }
}
