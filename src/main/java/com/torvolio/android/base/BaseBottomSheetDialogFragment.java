/*
 * Abstract dialog fragment that shows a data-binding layout, chosen by the subclass, inside a
 * Material BottomSheetDialog. onCreateView inflates through bindView with a LifecycleComponent on
 * the fragment lifecycle and returns the binding root. Subclasses may override bindView to change
 * how the layout is inflated. onCreateDialog builds the bottom sheet with the fragment's theme.
 * Here logError discards the throwable, and onAttach and onDestroyView only delegate to the
 * superclass.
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
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.core.ErrorLogger;

public abstract class BaseBottomSheetDialogFragment<B extends ViewDataBinding> extends AppCompatDialogFragment
        implements ErrorLogger {

    protected B binding;

    @Override
    public void logError(Throwable throwable) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment machinery adds the returned view itself, so
        // attaching it here would add it twice.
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
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected abstract int getLayoutId();
}
