/*
 * Base fragment for screens backed by a data-binding layout. onCreateView inflates the layout
 * named by getLayoutId through createBinding, keeps the result in binding and returns its root,
 * and each onResume calls the refreshData hook. The errorConverter and logger fields are
 * package-private and are filled in by BindingFragmentSetters. logError forwards to that logger,
 * and getErrorMessage turns a failure into text for the user.
 */
package com.torvolio.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.exceptions.ApiException;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ApiErrors;
import com.torvolio.android.core.ErrorLogger;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

public abstract class BindingFragment<B extends ViewDataBinding> extends Fragment implements ErrorLogger {
  /**
   * Only getErrorMessage reads this, to decode HttpException bodies; it is null until
   * BindingFragmentSetters.setErrorConverter runs.
   */
  Converter<ResponseBody, ApiError> errorConverter;
  ErrorLogger logger;
  /**
   * Assigned in onCreateView, so it is null before the view has been created.
   */
  protected B binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager adds the returned root itself. The
    // LifecycleComponent ties binding adapters to this fragment's view lifecycle.
    binding = createBinding(inflater, container, false, new LifecycleComponent(getViewLifecycleOwner().getLifecycle()));
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Called after super.onResume, so the fragment is already resumed when a subclass reloads its
    // data.
    refreshData();
  }

  /**
   * Empty by default; subclasses override it to reload content each time the fragment resumes, not
   * just the first time.
   */
  protected void refreshData() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void logError(Throwable error) {
    // If no logger has been injected, the error is dropped rather than thrown.
    if(logger != null) {
      logger.logError(error);
    }
  }

  /**
   * This inflation step can be overridden. The layout id comes from getLayoutId, and the component
   * is passed through so that binding adapters in that layout receive it.
   */
  protected B createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent, DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, getLayoutId(), container, attachToParent, bindingComponent);
  }

  /**
   * Must run while the fragment is attached, because getResources and getString need a context. An
   * ApiException yields its own error message, an HttpException is decoded by ApiErrors with
   * errorConverter, an IOException gets the network string, and any other type gets the generic
   * string.
   */
  protected String getErrorMessage(Throwable throwable) {
    logger.logError(throwable);
    if(throwable instanceof ApiException) {
      ApiException exception = (ApiException) throwable;
      return exception.getError().getMessage();
    } else if(throwable instanceof HttpException) {
      return ApiErrors.getErrorMessage((HttpException) throwable, getResources(), errorConverter);
    } else if(throwable instanceof IOException) {
      return getString(R.string.error_network);
    } else {
      return getString(R.string.error_generic);
    }
  }

  protected abstract int getLayoutId();
  protected abstract void initViews();
}
