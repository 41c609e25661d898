/*
 * Base type for a list header binding, holding the title text view reference and a header model
 * that the implementation hands to the list's configuration adapter.
 */
package com.torvolio.android.product.binding;

public abstract class ProductTitleBinding extends androidx.databinding.ViewDataBinding {

    protected ProductTitleBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
    public final android.widget.TextView titleView;
    protected com.torvolio.android.databinding.model.RecyclerViewModel mHeaderModel;
}
