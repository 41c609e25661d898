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

public abstract class BaseLifecycleFragment<B extends ViewDataBinding> extends com.a.a.d_2
        implements LifecycleOwner {

    protected B binding;
    private boolean hasRestored;
    private final com.a.a.a.a_2 lifecycleRegistry = new com.a.a.a.a_2(this);

    protected BaseLifecycleFragment() {
        super();
    }

    protected BaseLifecycleFragment(Bundle args) {
        super(args);
    }

    /**
     * Records the flag from every change so hasRestored follows the latest one.
     */
    @Override
    protected void b(com.a.a.e_2 changeHandler, com.a.a.f_2 changeType) {
        super.b(changeHandler, changeType);
        hasRestored = !changeType.f;
    }

    @Override
    public void n() {
        super.n();
    }


    @Override
    protected View a(LayoutInflater inflater, ViewGroup container) {
        // initViews runs before inflation, so binding is not yet set for it.
        initViews();
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, new LifecycleComponent(getLifecycle()));
        // onViewBound runs once binding is set and before the root view is returned.
        onViewBound();
        return binding.getRoot();
    }

    protected void onViewBound() {

    }

    protected abstract void initViews();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry.a();
    }

    protected abstract int getLayoutId();

    protected String getErrorMessage(Throwable throwable) {
        // The value from f() must be a BaseActivity, or this cast throws.
        return ((BaseActivity) f()).getErrorMessage(throwable);
    }

    protected Pair<String, String> getErrorMessagePair(Throwable throwable) {
        // Gives the code as a string and the message, both taken from the activity.
        return ((BaseActivity) f()).getErrorMessageString(throwable);
    }
}
