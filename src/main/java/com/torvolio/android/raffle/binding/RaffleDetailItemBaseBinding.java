/*
 * Declares the binding contract for a raffle detail list item: seven protected values (product,
 * image URL, text, badge and three display flags) that subclasses store through the abstract
 * setters and read when they rebind.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;

public abstract class RaffleDetailItemBaseBinding extends ViewDataBinding  {

    @Nullable
    protected String mBadge;
    /**
     * The three booleans default to false until set; the subclass combines them to decide whether
     * the item is visible.
     */
    protected boolean mExpanded;
    protected boolean mHighlighted;
    @Nullable
    protected String mImageUrl;
    @Nullable
    protected LaunchProduct mProduct;
    protected boolean mShowDetails;
    @Nullable
    protected String mText;

    protected RaffleDetailItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setProduct(@Nullable LaunchProduct product);

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setText(@Nullable String text);

    public abstract void setShowDetails(boolean showDetails);

    public abstract void setBadge(@Nullable String badge);

    public abstract void setExpanded(boolean expanded);

}
