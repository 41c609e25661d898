package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for include_toolbar_bag, the bag screen's toolbar. It holds the app bar and toolbar views
 * and the title that subclasses apply when binding.
 */
public abstract class BagToolbarBinding extends ViewDataBinding {

    @NonNull
    // views
        public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
        public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
        protected String mTitle;

        public abstract void setTitle(@Nullable String model);

    protected BagToolbarBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.appbar.AppBarLayout AppBar, androidx.appcompat.widget.Toolbar Toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = AppBar;
        this.toolbar = Toolbar;
    }
    
  
}
