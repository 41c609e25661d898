/*
 * Holds the product card layout's public card view and square image view plus the product
 * variable, and inflates R.layout.item_recommendation into a ProductCardBinding. No binding
 * expression in the item subclass writes to the image view, so an image has to be set through this
 * public field.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.prolificinteractive.user.R;

public abstract class ProductCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.torvolio.android.base.utils.views.SquareImageView imageView;
    // variables
    protected TorvolioShortProduct product;


    /**
     * The two views arrive already resolved from the subclass's bindings array and are kept as
     * final public fields.
     */
    protected ProductCardBinding(Object bindingComponent, View root, int localFieldCount, androidx.cardview.widget.CardView cardView, com.torvolio.android.base.utils.views.SquareImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }

    /**
     * Uses DataBindingUtil's default component. The deprecated overload takes an explicit one.
     */
    @androidx.annotation.NonNull
    public static ProductCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ProductCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
                                             @Nullable Object bindingComponent) {
        return (ProductCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_recommendation,
                root, attachToRoot, bindingComponent);
    }

    public abstract void setProduct(@Nullable TorvolioShortProduct product);

}
