/*
 * Holds a section's title and RecyclerViewModel for a subclass to bind during its binding pass;
 * both fields start null.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class BaseSectionBinding extends ViewDataBinding {
    protected String title;
    protected RecyclerViewModel model;

    protected BaseSectionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
