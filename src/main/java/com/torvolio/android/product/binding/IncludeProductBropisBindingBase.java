/*
 * Declares the variables of a product layout binding as abstract setters and gives each variable a
 * protected field to hold its latest value. The setter bodies and the view updates come from an
 * implementing class. Of the layout's views, only the description view is exposed as a field. The
 * constructor keeps that view and passes the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.TextViewWithSpansClickable;
import com.torvolio.android.databinding.model.StoreViewModel;

public abstract class IncludeProductBropisBindingBase extends ViewDataBinding {
    /**
     * The one view callers can reach directly, without going through a setter. Its type is the
     * project's text view with clickable spans.
     */
    public final TextViewWithSpansClickable descriptionView;

    /**
     * localFieldCount is how many observables an implementing class may register for change
     * tracking; it is passed unchanged to ViewDataBinding.
     */
    protected IncludeProductBropisBindingBase(Object bindingComponent, View root, int localFieldCount, TextViewWithSpansClickable descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionView = descriptionView;
    }

    /**
     * Each abstract setter takes one layout variable. Nothing here stores or applies the value;
     * the protected fields further down exist for an implementing class to hold them.
     */
    public abstract void setOnAddClickListener(View.OnClickListener OnClick);

    /**
     * The only setter that takes a model object rather than a flag, a title string or a click
     * listener.
     */
    public abstract void setProduct(StoreViewModel Model);

    public abstract void setTitle(String Title);

    public abstract void setInStock(boolean InStock);

    public abstract void setOnCartClickListener(View.OnClickListener OnCartClick);

    public abstract void setHasLoaded(boolean HasLoaded);

    public abstract void setOnWishlistClickListener(View.OnClickListener OnWishlistClick);

    public abstract void setShowFlag(boolean ShowFlag);

    public abstract void setOnShareClickListener(View.OnClickListener OnShareClick);

    public abstract void setShowPrice(boolean ShowPrice);

    public abstract void setOnSizeClickListener(View.OnClickListener OnSizeClick);

    public abstract void setShowDivider(boolean ShowDivider);

    public abstract void setOnColorClickListener(View.OnClickListener OnColorClick);

    public abstract void setShowRating(boolean ShowRating);

    public abstract void setOnReviewClickListener(View.OnClickListener OnReviewClick);

    public abstract void setShowSale(boolean ShowSale);

    public abstract void setShowSaleBadge(boolean ShowSaleBadge);

    public abstract void setShowShipping(boolean ShowShipping);

    public abstract void setShowPickup(boolean ShowPickup);

    public abstract void setShowDelivery(boolean ShowDelivery);

    public abstract void setShowStoreSelector(boolean ShowStoreSelector);

    public abstract void setShowLabel(boolean ShowLabel);

    public abstract void setShowOptions(boolean ShowOptions);

    public abstract void setShowBanner(boolean ShowBanner);

    public abstract void setShowWarning(boolean ShowWarning);

    public abstract void setShowRoute(boolean ShowRoute);

    public abstract void setShowImage(boolean ShowImage);

    public abstract void setShowTag(boolean ShowTag);

    public abstract void setShowCounter(boolean ShowCounter);

    /**
     * There is one field per setter, named after its variable. They keep Java defaults (false or
     * null) until a setter runs, so a binding pass before any setter sees every flag off and every
     * listener absent.
     */
    protected boolean showRoute;
    protected String title;
    protected View.OnClickListener onReviewClick;
    protected boolean showImage;
    protected boolean showTag;
    protected boolean showCounter;
    protected StoreViewModel product;
    protected boolean inStock;
    protected boolean hasLoaded;
    protected boolean showFlag;
    protected boolean showPrice;
    protected boolean showDivider;
    protected boolean showRating;
    protected View.OnClickListener onAddClick;
    protected View.OnClickListener onCartClick;
    protected View.OnClickListener onWishlistClick;
    protected View.OnClickListener onShareClick;
    protected View.OnClickListener onSizeClick;
    protected View.OnClickListener onColorClick;
    protected boolean showSale;
    protected boolean showSaleBadge;
    protected boolean showShipping;
    protected boolean showPickup;
    protected boolean showDelivery;
    protected boolean showStoreSelector;
    protected boolean showLabel;
    protected boolean showOptions;
    protected boolean showBanner;
    protected boolean showWarning;
}
