/*
 * Declares the saved-list layout's public square image view and title text, plus its item and
 * click-listener variables. It inflates R.layout.item_saved_list into a WishListItemBinding. The
 * implementing subclass supplies the setters and decides which views each variable drives.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.prolificinteractive.user.R;

public abstract class WishListItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.torvolio.android.base.utils.views.SquareImageView imageView;
    @NonNull
    public final TextView titleText;
    // variables
    protected WishListItem item;
    protected View.OnClickListener clickListener;


    /**
     * Subclasses pass the image and title views from their resolved bindings array. Both are final
     * and public, so callers can reach them directly.
     */
    protected WishListItemBinding(Object bindingComponent, View root, int localFieldCount, com.torvolio.android.base.utils.views.SquareImageView imageView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }

    /**
     * Inflates with an explicit binding component and casts the result to this type.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static WishListItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        return (WishListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_saved_list,
                root, attachToRoot, bindingComponent);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setItem(@Nullable WishListItem item);

}
