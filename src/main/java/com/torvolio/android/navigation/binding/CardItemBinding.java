/*
 * Holds direct references to the seven views of the recently-purchased card layout, so callers
 * fill the card without looking views up. A subclass hands the views to the constructor, and the
 * static inflate methods build an instance through the data binding library.
 */
package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.R;

/**
 * Base for R.layout.item_recently_purchased exposing seven views; it has no variables, so callers set card
 * content directly on these fields.
 */
public abstract class CardItemBinding extends ViewDataBinding {
    public final CardView cardView;
        public final TextView titleText;
        public final ImageView imageView;
        public final TextView subtitleText;
        public final View divider;
        public final RelativeLayout contentLayout;
        public final View indicator;
    /**
     * Each view is stored exactly as passed. A subclass must therefore pass views in this
     * parameter order, which differs from the slot order in which it finds them.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , TextView titleText
        , ImageView imageView
        , TextView subtitleText
        , View divider
        , RelativeLayout contentLayout
        , View indicator
        ) {
        super(_bindingComponent, _root, _localFieldCount
                );
        this.cardView = cardView;
        this.titleText =  titleText;
        this.imageView =  imageView;
        this.subtitleText =  subtitleText;
        this.divider =  divider;
        this.contentLayout =  contentLayout;
        this.indicator =  indicator;
    }


    /**
     * The cast succeeds only if the library resolves R.layout.item_recently_purchased to a
     * subclass of this type; otherwise it throws ClassCastException.
     */
    @Deprecated
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recently_purchased, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses whatever component is registered as the default with DataBindingUtil.
     */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
