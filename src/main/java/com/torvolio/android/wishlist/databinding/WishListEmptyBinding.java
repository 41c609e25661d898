package com.torvolio.android.wishlist.databinding;

import android.view.View;
import android.widget.Button;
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

    protected WishListEmptyBinding(Object bindingComponent, View root, int localFieldCount, TextView countText,
            Button menuButton, Button refreshButton) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.menuButton = menuButton;
        this.refreshButton = refreshButton;
    }

    public abstract void setHasMore(boolean hasMore);

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setRefreshHandler(View.OnClickListener refreshHandler);

    public abstract void setCount(int count);
}
