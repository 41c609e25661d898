/*
 * Abstract base for a product list item binding. A subclass constructor passes in twelve views,
 * which are kept in final public fields, and three abstract setters declare the variables a layout
 * binds. Each parameter is stored in the field of the same name, and the variable values sit in
 * protected fields for subclasses to read when binding.
 */
package com.torvolio.android.mylaunches.binding;

import android.view.View;

import com.torvolio.android.api.entities.releases.LaunchProduct;

public abstract class LaunchProductItemBinding extends androidx.databinding.ViewDataBinding {
    protected LaunchProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatTextView productName
        , androidx.appcompat.widget.AppCompatTextView productDate
        , androidx.appcompat.widget.AppCompatTextView productPrice
        , androidx.appcompat.widget.AppCompatTextView productSize
        , androidx.appcompat.widget.AppCompatTextView productStatus
        , androidx.appcompat.widget.AppCompatTextView productSubtitle
        , androidx.appcompat.widget.AppCompatTextView productInfo
        , androidx.appcompat.widget.AppCompatTextView productLabel
        , androidx.appcompat.widget.AppCompatTextView productNote
        , androidx.appcompat.widget.AppCompatTextView productPromo
        , androidx.appcompat.widget.AppCompatTextView productTag
    ) {
        // The local field count is passed straight through; the base class sizes its observation
        // slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.productName = productName;
        this.productDate = productDate;
        this.productPrice = productPrice;
        this.productSize = productSize;
        this.productStatus = productStatus;
        this.productSubtitle = productSubtitle;
        this.productInfo = productInfo;
        this.productLabel = productLabel;
        this.productNote = productNote;
        this.productPromo = productPromo;
        this.productTag = productTag;
    }
    public abstract void setLaunchProduct(LaunchProduct Product);
    public abstract void setSubtitle(String Title);
    public abstract void setLoggedIn(Boolean Featured);

    // variables
    protected LaunchProduct product;
    protected String title;
    protected Boolean featured;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatTextView productName;
    public final androidx.appcompat.widget.AppCompatTextView productDate;
    public final androidx.appcompat.widget.AppCompatTextView productPrice;
    public final androidx.appcompat.widget.AppCompatTextView productSize;
    public final androidx.appcompat.widget.AppCompatTextView productStatus;
    public final androidx.appcompat.widget.AppCompatTextView productSubtitle;
    public final androidx.appcompat.widget.AppCompatTextView productInfo;
    public final androidx.appcompat.widget.AppCompatTextView productLabel;
    public final androidx.appcompat.widget.AppCompatTextView productNote;
    public final androidx.appcompat.widget.AppCompatTextView productPromo;
    public final androidx.appcompat.widget.AppCompatTextView productTag;
}
