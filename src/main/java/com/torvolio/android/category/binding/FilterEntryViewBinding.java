/*
 * Abstract binding for the item_filter_size layout. It exposes the label text view and keeps a
 * filter entry that concrete row bindings draw through setEntry. Both static inflate methods
 * create the layout through the data-binding runtime and cast the result to this type.
 */
package com.torvolio.android.category.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.pcf.core.models.PCFFilterEntry;

public abstract class FilterEntryViewBinding extends ViewDataBinding {

    protected PCFFilterEntry entry;

    protected FilterEntryViewBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
    }

    /**
     * Subclasses keep the entry, null included, and then request a rebind.
     */
    public abstract void setEntry(@Nullable PCFFilterEntry entry);

    @NonNull
    public static FilterEntryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterEntryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If the runtime's binding for item_filter_size does not extend this type, this cast
        // throws a ClassCastException.
        return (com.torvolio.android.category.binding.FilterEntryViewBinding)ViewDataBinding.inflateInternal(inflater, com.torvolio.android.category.R.layout.item_filter_size, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public final AppCompatTextView labelText;
}
