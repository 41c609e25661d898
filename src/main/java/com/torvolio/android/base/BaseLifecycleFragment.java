/*
 * Conductor Controller base that inflates a data-binding layout and exposes an AndroidX Lifecycle
 * that the bindings observe. The lifecycle comes from a ControllerLifecycleOwner built around this
 * controller. onCreateView calls initViews, inflates getLayoutId() with a LifecycleComponent on
 * that lifecycle, calls onViewBound and returns the root view. Error text is delegated to the
 * hosting BaseActivity.
 */
package com.torvolio.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.android.base.bindings.LifecycleComponent;

public abstract class BaseLifecycleFragment<B extends ViewDataBinding> extends com.bluelinelabs.conductor.Controller
        implements LifecycleOwner {

    protected B binding;
    private boolean hasRestored;
    private final com.bluelinelabs.conductor.archlifecycle.ControllerLifecycleOwner lifecycleRegistry = new com.bluelinelabs.conductor.archlifecycle.ControllerLifecycleOwner(this);

    protected BaseLifecycleFragment() {
        super();
    }

    protected BaseLifecycleFragment(Bundle args) {
        super(args);
    }

    @Override
    protected void onChangeEnded(com.bluelinelabs.conductor.ControllerChangeHandler changeHandler, com.bluelinelabs.conductor.ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);
        // Becomes false after an enter change completes and true after an exit change. For
        // example, pushing this controller onto the screen leaves it false.
        hasRestored = !changeType.isEnter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // initViews runs before inflation, so binding is still unset there. onViewBound runs
        // afterwards and can use it.
        initViews();
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, new LifecycleComponent(getLifecycle()));
        onViewBound();
        return binding.getRoot();
    }

    protected void onViewBound() {

    }

    protected abstract void initViews();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry.getLifecycle();
    }

    protected abstract int getLayoutId();

    protected String getErrorMessage(Throwable throwable) {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        return ((BaseActivity) getActivity()).getErrorMessage(throwable);
    }

    protected Pair<String, String> getErrorMessagePair(Throwable throwable) {
        return ((BaseActivity) getActivity()).getErrorMessageString(throwable);
    }
}
