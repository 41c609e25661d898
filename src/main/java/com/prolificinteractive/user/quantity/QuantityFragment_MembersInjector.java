/*
 * Static setters that write injected dependencies straight into QuantityFragment's package-private
 * fields. The injected binding goes into binding2, along with the adapter, the layout manager and
 * the spacing decoration. All of them must run before onViewCreated, which reads each of these
 * fields. The class is in the same package because the fields are not public.
 */
package com.prolificinteractive.user.quantity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.quantity.adapter.QuantityAdapter;

public final class QuantityFragment_MembersInjector {

    public static void setBinding(QuantityFragment instance, RecyclerViewModel binding) {
        instance.binding2 = binding;
    }

    public static void setAdapter(QuantityFragment instance, QuantityAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void setLayoutManager(QuantityFragment instance, LinearLayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void setSpacingDecoration(QuantityFragment instance,
                                            SpacingDecoration spacingDecoration) {
        instance.spacingDecoration = spacingDecoration;
    }
}
