/*
 * Static setters that write BaseActivity's package-private errorConverter, logger and keyHandler
 * fields, one setter per field. Sharing BaseActivity's package lets them assign the fields
 * directly. They perform no checks, so a null argument is stored as null.
 */
package com.torvolio.android.base;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.base.utils.ActivityKeyListener;
import com.torvolio.android.core.ErrorLogger;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class BaseActivityInjector<B extends ViewDataBinding> {

  public static <B extends ViewDataBinding> void setErrorConverter(BaseActivity<B> instance,
      Converter<ResponseBody, ApiError> errorConverter) {
    instance.errorConverter = errorConverter;
  }

  public static <B extends ViewDataBinding> void setLogger(BaseActivity<B> instance,
      ErrorLogger logger) {
    instance.logger = logger;
  }

  public static <B extends ViewDataBinding> void setKeyHandler(BaseActivity<B> instance,
      ActivityKeyListener keyHandler) {
    instance.keyHandler = keyHandler;
  }
}
