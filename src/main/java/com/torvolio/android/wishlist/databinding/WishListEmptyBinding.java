package com.torvolio.android.wishlist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the menu header of the wish-list detail screen: the item count, the action that
 * opens the list's menu and the refresh action.
 */
public abstract class WishListEmptyBinding extends ViewDataBinding {

    public final TextView countText;
    public final Button menuButton;
    public final Button refreshButton;
    /** The share actions shown once the list's link has been copied, in place of removeIcon. */
    public final View actionsLayout;
    public final ImageView removeIcon;

    protected WishListEmptyBinding(Object bindingComponent, View root, int localFieldCount, TextView countText,
            Button menuButton, Button refreshButton, View actionsLayout, ImageView removeIcon) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.menuButton = menuButton;
        this.refreshButton = refreshButton;
        this.actionsLayout = actionsLayout;
        this.removeIcon = removeIcon;
    }

    public abstract void setHasMore(boolean hasMore);

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setRefreshHandler(View.OnClickListener refreshHandler);

    public abstract void setCount(int count);
}
