/*
 * Base for two-listener bindings: it holds the listener fields and declares their setters. Its
 * inflate helper inflates R.layout.dialog_session_error without a parent and casts the resulting
 * binding to this type.
 */
package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.R;

public abstract class DualClickBinding extends ViewDataBinding {

    protected View.OnClickListener firstClickListener;
    protected View.OnClickListener secondClickListener;

    protected DualClickBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Deprecated
    public static DualClickBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The null parent and false leave the inflated root unattached, so the caller must add it
        // to a view hierarchy.
        return (DualClickBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_session_error, null, false, bindingComponent);
    }

    public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

    public abstract void setSecondClickListener(View.OnClickListener secondClickListener);
}
