/*
 * Declares the shared part of a RopisItem row binding: the bound variables as protected fields,
 * the views as public final fields, an abstract setter for each variable, and an inflate helper
 * for the item_cart_ropis layout. Subclasses write the fields in their setters and read them back
 * when binding views.
 */
package com.prolificinteractive.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.bropis.RopisItem;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.prolificinteractive.user.R;

public abstract class RopisItemBinding extends ViewDataBinding {

    /**
     * Written by subclass setters and read back in their executeBindings.
     */
    protected RopisItem ropisItem;
    protected View.OnClickListener incrementListener;
    protected boolean editable;
    protected View.OnClickListener removeListener;
    protected View.OnClickListener detailsClickListener;
    /**
     * Views handed over by the subclass, which casts them out of the slots found by mapBindings.
     */
    public final TextView attributesText;
    public final SquareImageView productImage;
    public final LinearLayout actionsContainer;
    public final TextView titleText;
    public final ImageButton removeButton;

    protected RopisItemBinding(Object bindingComponent, View view, int localFieldCount,
                               TextView attributesText, SquareImageView productImage,
                               LinearLayout actionsContainer, TextView titleText, ImageButton removeButton) {
        super(bindingComponent, view, localFieldCount);
        this.attributesText = attributesText;
        this.productImage = productImage;
        this.actionsContainer = actionsContainer;
        this.titleText = titleText;
        this.removeButton = removeButton;
    }

    public abstract void setRopisItem(RopisItem ropisItem);

    public abstract void setIncrementListener(View.OnClickListener onClickListener);

    public abstract void setEditable(boolean editable);

    public abstract void setDetailsClickListener(View.OnClickListener onClickListener);

    public abstract void setRemoveListener(View.OnClickListener onClickListener);

    @Deprecated
    public static RopisItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach, Object dataBindingComponent) {
        // Inflates item_cart_ropis through the data binding runtime with the given component; the
        // cast assumes that layout's binding extends RopisItemBinding.
        return (RopisItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_ropis, root, attach, dataBindingComponent);
    }
}
