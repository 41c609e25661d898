/*
 * Abstract dialog fragment that shows a data-binding layout, chosen by the subclass, in a Material
 * BottomSheetDialog and maps failures to error text. Injected fields such as logger and
 * errorConverter are set through BaseDialogFragmentInjector. onCreateView inflates through the
 * overridable bindView with a LifecycleComponent and returns the binding root. getErrorMessage
 * logs the throwable and picks text by type in the same order as BaseActivity.
 */
package com.torvolio.android.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.exceptions.ApiException;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ApiErrors;
import com.torvolio.android.core.ErrorLogger;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

public abstract class BaseDialogFragment<B extends ViewDataBinding> extends AppCompatDialogFragment
        implements ErrorLogger {

    ErrorLogger logger;
    Converter<ResponseBody, ApiError> errorConverter;
    protected B binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = bindView(inflater, container, false, new LifecycleComponent(getLifecycle()));
        return binding.getRoot();
    }

    protected B bindView(LayoutInflater inflater, ViewGroup container,
                         boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, getLayoutId(), container, attachToRoot, bindingComponent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme());
    }

    @Override
    public void onAttach(Context context) {
        // Runs before super.onAttach, so dependencies are injected ahead of the attach callbacks
        // and any view creation.
        setupDependencies();
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void logError(Throwable throwable) {
        if (logger != null) {
            logger.logError(throwable);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void setupDependencies();

    protected String getErrorMessage(Throwable throwable) {
        // Unlike logError, this uses logger directly, so injection must already have happened.
        logger.logError(throwable);
        if (throwable instanceof ApiException) {
            // ApiException is checked first because it carries its own ApiError, whose message is
            // returned unchanged.
            return ((ApiException) throwable).getError().getMessage();
        } else if (throwable instanceof HttpException) {
            // ApiErrors parses HttpException bodies with errorConverter. IOException covers
            // connection failures, and anything else falls back to the generic string.
            return ApiErrors.getErrorMessage((HttpException) throwable, getResources(), errorConverter);
        } else if (throwable instanceof IOException) {
            return getString(R.string.network_error);
        } else {
            return getString(R.string.generic_error);
        }
    }
}
