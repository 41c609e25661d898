/*
 * Base binding for a trending product item. It holds the image and the container view, which it
 * exposes as productCard, and declares product and position variables whose setters a subclass
 * writes and reads during binding.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.shop.TrendingProduct;
import com.torvolio.android.base.utils.views.SquareImageView;

abstract public class TrendingProductBinding extends ViewDataBinding {

    @Nullable
    protected TrendingProduct product;

    protected int position;

    public abstract void setProduct(@Nullable TrendingProduct product);

    public abstract void setPosition(int position);

    public final SquareImageView image;

    public final LinearLayout productCard;

    protected TrendingProductBinding(Object component, View root, int fields, SquareImageView image, LinearLayout container) {
        super(component, root, fields);
        this.image = image;
        this.productCard = container;
    }
}
