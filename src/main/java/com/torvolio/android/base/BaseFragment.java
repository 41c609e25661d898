/*
 * Abstract AppCompatDialogFragment base that inflates a data-binding layout chosen by the subclass
 * and runs the subclass's dependency setup on attach. onAttach(Activity) calls setupDependencies
 * before super.onAttach, so SyncRewardsFragment's Dagger injection happens early. onCreateView
 * inflates through the overridable bindView, unattached, with a LifecycleComponent, and returns
 * the binding root, so binding can be used from onViewCreated on. logError forwards to the logger
 * set by BaseFragmentInjector when there is one and otherwise drops the throwable.
 */
package com.torvolio.android.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.core.ErrorLogger;

public abstract class BaseFragment<B extends ViewDataBinding> extends AppCompatDialogFragment
        implements ErrorLogger {

    ErrorLogger logger;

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
    public void onAttach(Activity activity) {
        setupDependencies();
        super.onAttach(activity);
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
}
