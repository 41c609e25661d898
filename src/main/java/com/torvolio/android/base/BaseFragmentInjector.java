/*
 * Static setter, in BaseFragment's package, that writes its package-private logger field directly.
 */
package com.torvolio.android.base;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.core.ErrorLogger;

public final class BaseFragmentInjector<B extends ViewDataBinding> {

  public static <B extends ViewDataBinding> void setLogger(BaseFragment<B> instance,
      ErrorLogger logger) {
    instance.logger = logger;
  }
}
