/*
 * Abstract binding for the item_filter_gender layout. It exposes the label text view and holds a
 * filter entry that subclasses render through setEntry. The static inflate methods build the
 * layout through the data-binding runtime and cast the result to this type.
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

public abstract class FilterEntryBinding extends ViewDataBinding {

    protected PCFFilterEntry entry;

    protected FilterEntryBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
    }

    /**
     * Implementations store the entry, which may be null, and schedule a rebind.
     */
    public abstract void setEntry(@Nullable PCFFilterEntry entry);

    @NonNull
    public static FilterEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast works only when the runtime maps item_filter_gender to a subclass of this type;
        // otherwise a ClassCastException is thrown.
        return (com.torvolio.android.category.binding.FilterEntryBinding)ViewDataBinding.inflateInternal(inflater, com.torvolio.android.category.R.layout.item_filter_gender, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public final AppCompatTextView labelText;
}
