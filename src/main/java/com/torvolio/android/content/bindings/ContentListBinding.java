/*
 * Abstract data binding for the content list page that exposes its four views as final fields and
 * declares setters for five variables. Instances are built through a subclass constructor, which
 * hands over the views it has already located. The subclass implements the setters and turns the
 * stored values into view state when it binds.
 */
package com.torvolio.android.content.bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

/**
 * Binding of the content page controller: toolbar with share action, the content list, a progress
 * indicator and the snackbar.
 */
public abstract class ContentListBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final ImageButton shareButton;
    public final RecyclerView recyclerView;
    public final ProgressBar progress;

    /**
     * These protected fields hold the last values passed to the setters, and the subclass reads
     * them when it binds. Each starts as null until its setter is called.
     */
    protected RecyclerViewModel listModel;
    protected CloseNavigationViewModel toolbarModel;
    protected MessageViewModel snackbarModel;
    protected Boolean hasMore;
    protected Boolean loading;

    protected ContentListBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
            ImageButton shareButton, RecyclerView recyclerView, ProgressBar progress) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.shareButton = shareButton;
        this.recyclerView = recyclerView;
        this.progress = progress;
    }

    /**
     * The three model setters share the name setValues and are overloaded by parameter type, so a
     * call passing a bare null literal is ambiguous and needs a cast to pick the overload.
     */
    public abstract void setValues(RecyclerViewModel listModel);

    public abstract void setValues(CloseNavigationViewModel toolbarModel);

    public abstract void setValues(MessageViewModel snackbarModel);

    /**
     * A Boolean rather than a boolean is used, so null can be passed and stored.
     */
    public abstract void setHasMore(Boolean hasMore);

    public abstract void setLoading(Boolean loading);
}
