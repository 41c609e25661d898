/*
 * Base AppCompatActivity that inflates a data-binding layout chosen by the subclass and turns
 * failures into text the user can read. The package-private errorConverter, logger and keyHandler
 * fields are set from outside through BaseActivityInjector. logError tolerates a missing logger,
 * but the error helpers and onKeyUp use their fields directly, so injection must happen first. The
 * error helpers log each throwable and then choose text by its type: the API error's own message,
 * an HTTP body parsed by ApiErrors, the network error string or the generic error string.
 */
package com.torvolio.android.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.exceptions.ApiException;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ActivityKeyListener;
import com.torvolio.android.base.utils.ApiErrors;
import com.torvolio.android.core.ErrorLogger;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity
        implements ErrorLogger {

    Converter<ResponseBody, ApiError> errorConverter;
    ErrorLogger logger;
    ActivityKeyListener keyHandler;
    protected B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView inflates getLayoutId() and installs it as the content view. The
        // LifecycleComponent ties the bindings to the activity lifecycle, and binding stays null
        // until this line runs.
        binding = DataBindingUtil.setContentView(this, getLayoutId(), new LifecycleComponent(getLifecycle()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        onScreenResumed();
    }

    // Hook for subclasses, called at the end of onResume()
    protected void onScreenResumed() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar Up button (android.R.id.home) acts like Back. Returning true consumes
            // the event, so the superclass never sees it.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void logError(Throwable throwable) {
        if (logger != null) {
            logger.logError(throwable);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // keyHandler sees every key release before normal handling. The superclass result is
        // returned unchanged.
        keyHandler.onKeyEvent(this, keyCode, event);
        return super.onKeyUp(keyCode, event);
    }

    protected abstract int getLayoutId();

    protected abstract void setupDependencies();

    protected String getErrorMessage(Throwable throwable) {
        logger.logError(throwable);
        if (throwable instanceof ApiException) {
            return ((ApiException) throwable).getError().getMessage();
        } else if (throwable instanceof HttpException) {
            return ApiErrors.getErrorMessage((HttpException) throwable, getResources(), errorConverter);
        } else if (throwable instanceof IOException) {
            return getString(R.string.network_error);
        } else {
            return getString(R.string.generic_error);
        }
    }

    protected Pair<Integer, String> getErrorMessagePair(Throwable throwable) {
        logger.logError(throwable);
        if (throwable instanceof ApiException) {
            // Only HTTP errors get a code, from ApiErrors.getErrorCodeAndMessage. Every other
            // branch uses code 0.
            return Pair.create(0, ((ApiException) throwable).getError().getMessage());
        } else if (throwable instanceof HttpException) {
            return ApiErrors.getErrorCodeAndMessage((HttpException) throwable, getResources(), errorConverter);
        } else if (throwable instanceof IOException) {
            return Pair.create(0, getString(R.string.network_error));
        } else {
            return Pair.create(0, getString(R.string.generic_error));
        }
    }

    protected Pair<String, String> getErrorMessageString(Throwable throwable) {
        Pair<Integer, String> errorPair = getErrorMessagePair(throwable);
        // Turns the numeric code into a string with ApiErrors.getQuantityErrorMessage and keeps
        // the message. For example, an IOException gives code 0 together with the network error
        // text. The throwable is logged once, inside getErrorMessagePair.
        return Pair.create(ApiErrors.getQuantityErrorMessage(errorPair.first), errorPair.second);
    }
}
