/*
 * Declares the saved-list card layout's public container and square image views, plus its
 * variables, a wish-list item and a click listener. It inflates R.layout.item_saved_list_item into
 * a WishListCardBinding. Subclasses implement setItem and setClickListener to store those
 * variables and redraw.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.prolificinteractive.user.R;

public abstract class WishListCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.torvolio.android.base.utils.views.SquareImageView imageView;
    // variables
    protected WishListItem item;
    protected View.OnClickListener clickListener;


    /**
     * The views are passed in already resolved and kept as final public fields.
     */
    protected WishListCardBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout container, com.torvolio.android.base.utils.views.SquareImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.imageView = imageView;
    }

    /**
     * Casts the result of inflateInternal. The caller supplies the binding component, since this
     * class has no overload that picks the default.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static WishListCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        return (WishListCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_saved_list_item,
                root, attachToRoot, bindingComponent);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setItem(@Nullable WishListItem item);

}
