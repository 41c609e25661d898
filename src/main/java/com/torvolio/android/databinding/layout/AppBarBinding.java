/*
 * Binds a NavigationViewModel to an app bar layout and its toolbar. Setters and model
 * notifications record what changed as bits in mDirtyFlags under the object lock, and
 * requestRebind schedules a pass. executeBindings then takes and clears those bits and reads only
 * the model getters the bits call for. It pushes the results into the toolbar title, navigation
 * description, icon and click listener, and derives the app bar's visibility from the inherited
 * expanded flag.
 */
package com.torvolio.android.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.BR;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.NavigationViewModel;

public class AppBarBinding extends BaseAppBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: model, 0x2: expanded, 0x4-0x20: model properties, 0x40: invalidate all
    private long mDirtyFlags = -1L;
    public AppBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 2 views of the layout: index 0 is the AppBarLayout and index 1 the
        // Toolbar, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: id 0 is the model, registered in setModel and dispatched in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views; setRootTag then ties the root
        // view to this binding.
        appBar.setTag(null);
        toolbar.setTag(null);


        setRootTag(root);
        // Starts with everything dirty so the first pass fills every view.
        invalidateAll();}

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone matches every mask in
                // executeBindings, so any other bit would add nothing.
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable NavigationViewModel model) {
        // Moves the property-change listener to the new model, or drops it for null, so later
        // model notifications reach onFieldChange with local id 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((NavigationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(NavigationViewModel Model, int fieldId) {
        // BR._all sets the same bit as replacing the model, so every model-driven value is re-read.
        // Each other id re-reads one value: BR.title the title, BR.contentDescription the description, BR.iconRes the icon
        // and BR.clickListener the navigation listener.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.contentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.iconRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.clickListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the pending bits and clearing them under the lock means a change that arrives
        // while views are being updated sets a fresh bit and gets its own next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        com.torvolio.android.databinding.model.NavigationViewModel Model = this.model;
        boolean expandedBooleanFalse = false;
        android.view.View.OnClickListener modelGetClickListener = null;
        java.lang.String modelGetTitle = null;
        java.lang.String modelGetContentDescription = null;
        int modelGetIconRes = 0;

            // Recomputed only when expanded 0x2 or invalidate-all 0x40 is pending; otherwise it
            // stays false and the visibility update below is skipped as well.
            expandedBooleanFalse = (((dirtyFlags & 0x42L) != 0) && (!expanded));

        // 0x7d is every model-related bit, all except expanded 0x2. Example: a BR.title
        // notification leaves only 0x4, so only the 0x45 blocks run: getTitle is read and setTitle
        // called, while the description, icon and listener keep their current values.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x61 is model 0x1, BR.clickListener 0x20 and invalidate-all 0x40. The masks below follow the
            // same pattern with 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x61L) != 0) {

                // With a null model each getter is skipped, so the toolbar gets a null title,
                // description, listener and icon.
                if (Model != null) {
                    // read Model.getClickListener()
                    modelGetClickListener = Model.getClickListener();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (Model != null) {
                    // read Model.getTitle()
                    modelGetTitle = Model.getTitle();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (Model != null) {
                    // read Model.getContentDescription()
                    modelGetContentDescription = Model.getContentDescription();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (Model != null) {
                    // read Model.getIconRes()
                    modelGetIconRes = Model.getIconRes();
                }
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.appBar.setVisibility(ViewBindingAdapter.toVisibility(expandedBooleanFalse));
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.toolbar.setTitle(modelGetTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.toolbar.setNavigationContentDescription(modelGetContentDescription);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Resource id 0 (no model bound yet) clears the icon instead of being looked up.
            if (modelGetIconRes != 0) {
                this.toolbar.setNavigationIcon(modelGetIconRes);
            } else {
                this.toolbar.setNavigationIcon((android.graphics.drawable.Drawable) null);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.toolbar.setNavigationOnClickListener(modelGetClickListener);
        }
    }
}
