/*
 * Abstract base for a binding that shows a scrolling list with an app-bar include. It holds the
 * four views from the layout as public final fields and the bound variables as protected fields.
 * It declares one setter per variable for a subclass to implement.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class ScrollingListBindingBase extends ViewDataBinding {

    /**
     * Backing fields for the abstract setters below; this class only declares them and never
     * writes them itself.
     */
    protected RecyclerViewModel cartState;
    protected MessageViewModel progressHandler;
    protected NavigationViewModel navigationHandler;
    protected boolean isLoading;
    protected View.OnClickListener clickListener;
    protected View.OnClickListener secondaryClickListener;
    protected boolean isSelected;
    protected boolean isExpanded;

    @NonNull
    public final BaseAppBarBinding progressView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView itemList;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass may
     * register. The four views are supplied by the subclass's constructor.
     */
    protected ScrollingListBindingBase(final Object bindingComponent, @NonNull final View root, final int localFieldCount, final BaseAppBarBinding progressView, final NestedScrollView scrollView, final LinearLayout contentLayout, final RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
    }

    /**
     * Each setter is left to the subclass, which decides which fields and dirty bits it updates.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setNavigationHandler(NavigationViewModel navigationHandler);

    public abstract void setProgressHandler(MessageViewModel progressHandler);

    public abstract void setCartState(RecyclerViewModel cartState);

    public abstract void setLoading(boolean loading);

    public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

    public abstract void setSelected(boolean selected);

    public abstract void setExpanded(boolean expanded);
}
