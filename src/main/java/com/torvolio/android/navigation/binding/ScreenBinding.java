/*
 * Declares the binding for a screen that combines header, toolbar, navigation and footer includes
 * with a pull-to-refresh RecyclerView, each exposed as a final field. Its bindable inputs are
 * click listeners for screen actions, a title, page and tab counters, list and message models, a
 * form validator and two flags. A concrete subclass implements the setters and turns changes into
 * view updates.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.form.FormValidator;

public abstract class ScreenBinding extends ViewDataBinding {
    @NonNull
    public final AbstractPropBinding header;
    @NonNull
    public final FullButtonBinding navigation;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextSpansBinding toolbar;
    @NonNull
    public final ClickableTextBinding footer;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @Bindable
    protected View.OnClickListener backClickListener;
    @Bindable
    protected RecyclerViewModel bannerModel;
    @Bindable
    protected View.OnClickListener searchClickListener;
    @Bindable
    protected View.OnClickListener cartClickListener;
    @Bindable
    protected View.OnClickListener menuClickListener;
    /**
     * The only bindable field annotated nullable; the int and boolean inputs hold 0 and false
     * until something sets them.
     */
    @Nullable
    @Bindable
    protected String title;
    @Bindable
    protected int pageIndex;
    @Bindable
    protected int tabCount;
    @Bindable
    protected View.OnClickListener filterClickListener;
    @Bindable
    protected FormValidator userModel;
    @Bindable
    protected MessageViewModel productModel;
    @Bindable
    protected boolean refreshing;
    @Bindable
    protected boolean loggedIn;
    @Bindable
    protected View.OnClickListener shareClickListener;

    /**
     * The include bindings are taken in header, toolbar, navigation order, not the order the
     * fields are declared, and a subclass must pass them in this order.
     */
    protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AbstractPropBinding header, TextSpansBinding toolbar, FullButtonBinding navigation,
        RecyclerView recyclerView, ClickableTextBinding footer,
        SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.toolbar = toolbar;
        this.navigation = navigation;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    public abstract void setBannerModel(@Nullable RecyclerViewModel bannerModel);

    public abstract void setSearchClickListener(@Nullable View.OnClickListener searchClickListener);

    public abstract void setCartClickListener(@Nullable View.OnClickListener cartClickListener);

    public abstract void setMenuClickListener(@Nullable View.OnClickListener menuClickListener);

    public abstract void setTitle(@Nullable String title);

    public abstract void setPageIndex(int pageIndex);

    public abstract void setTabCount(int tabCount);

    public abstract void setFilterClickListener(@Nullable View.OnClickListener filterClickListener);

    public abstract void setUserModel(@Nullable FormValidator userModel);

    public abstract void setProductModel(@Nullable MessageViewModel productModel);

    public abstract void setRefreshing(boolean refreshing);

    /**
     * Returns the field as last stored, which is false before anything sets it.
     */
    public boolean getLoggedIn() {
        return loggedIn;
    }

    public abstract void setLoggedIn(boolean loggedIn);
}
