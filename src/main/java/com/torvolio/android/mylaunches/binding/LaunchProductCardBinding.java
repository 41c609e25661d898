/*
 * Abstract base for the product card binding: it holds eleven views handed in by a subclass
 * constructor and five variables that the subclass stores and binds. Several constructor
 * parameters land in fields with other names, such as productName in title, productPrice in
 * priceLabel and productDetails in subtitle, so code using the views must go by the field names.
 */
package com.torvolio.android.mylaunches.binding;

import android.view.View;

import com.torvolio.android.api.entities.releases.LaunchProduct;

public abstract class LaunchProductCardBinding extends androidx.databinding.ViewDataBinding {
    protected LaunchProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.torvolio.android.base.utils.views.SquareImageView productImage
        , androidx.appcompat.widget.AppCompatTextView productName
        , androidx.appcompat.widget.AppCompatTextView productPrice
        , androidx.appcompat.widget.AppCompatTextView productSize
        , androidx.appcompat.widget.AppCompatTextView raffleId
        , androidx.appcompat.widget.AppCompatTextView productLabel
        , androidx.appcompat.widget.AppCompatTextView productNote
        , androidx.appcompat.widget.AppCompatTextView productTag
        , androidx.appcompat.widget.AppCompatTextView productDetails
        , android.view.View divider
    ) {
        // Each view is stored once in a final field, so an instance stays attached to one inflated
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.productImage = productImage;
        this.title = productName;
        this.priceLabel = productPrice;
        this.productSize = productSize;
        this.raffleId = raffleId;
        this.badge = productLabel;
        this.note = productNote;
        this.productTag = productTag;
        this.subtitle = productDetails;
        this.divider = divider;
    }
    /**
     * In LaunchProductCardBindingImpl the parameter names do not match the fields filled:
     * setLaunchProduct fills product, setTitle fills name, setLoggedIn fills featured,
     * setShareLink fills date and setProductCode fills size.
     */
    public abstract void setLaunchProduct(LaunchProduct Product);
    public abstract void setTitle(String Name);
    public abstract void setLoggedIn(Boolean Featured);
    public abstract void setShareLink(String Date);
    public abstract void setProductCode(String Size);

    // variables
    protected LaunchProduct product;
    protected String name;
    protected Boolean featured;
    protected String date;
    protected String size;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.torvolio.android.base.utils.views.SquareImageView productImage;
    public final androidx.appcompat.widget.AppCompatTextView title;
    public final androidx.appcompat.widget.AppCompatTextView priceLabel;
    public final androidx.appcompat.widget.AppCompatTextView productSize;
    public final androidx.appcompat.widget.AppCompatTextView raffleId;
    public final androidx.appcompat.widget.AppCompatTextView badge;
    public final androidx.appcompat.widget.AppCompatTextView note;
    public final androidx.appcompat.widget.AppCompatTextView productTag;
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    public final android.view.View divider;
}
