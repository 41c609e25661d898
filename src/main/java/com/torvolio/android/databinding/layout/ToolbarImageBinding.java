/*
 * Binds a BackNavigationViewModel to an app bar, its toolbar and a separate back image. It follows
 * the app bar binding's dirty-bit scheme, with one more model property, the back click listener at
 * 0x40, and invalidate-all moved to 0x80. The back image's click handling goes through the
 * ClickBinder of the binding component. The image is shown only when the model supplies that
 * listener.
 */
package com.torvolio.android.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.BR;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.BackNavigationViewModel;

public class ToolbarImageBinding extends BaseToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView backButton;
    // 0x1: model, 0x2: expanded, 0x4-0x40: model properties, 0x80: invalidate all
    private long mDirtyFlags = -1L;
    public ToolbarImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views are mapped: index 0 is the AppBarLayout, 1 the Toolbar and 2 the back ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // executeBindings calls mBindingComponent.getClickBinder(), so construction fails here
        // when no binding component is given, instead of at the first bind.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.appBar.setTag(null);
        this.backButton = (ImageView) bindings[2];
        this.backButton.setTag(null);
        this.toolbar.setTag(null);


        setRootTag(root);
        invalidateAll();}

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so it alone forces a full rebind.
                mDirtyFlags = 128L;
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
    public void setModel(@Nullable BackNavigationViewModel model) {
        // Re-points the listener for local id 0 to the new model, so its notifications arrive in
        // onFieldChange.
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
                return onChangeModel((BackNavigationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(BackNavigationViewModel Model, int fieldId) {
        // BR._all counts as a whole-model change (0x1). BR.backClickListener marks only 0x40, which rebinds the back
        // image alone. BR.title, BR.contentDescription, BR.iconRes and BR.clickListener map to the title, description, icon and
        // navigation listener.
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
        else if (fieldId == BR.backClickListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set by notifications during this pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        com.torvolio.android.databinding.model.BackNavigationViewModel Model = this.model;
        android.view.View.OnClickListener modelGetActionClickListener = null;
        android.view.View.OnClickListener modelGetClickListener = null;
        java.lang.String modelGetTitle = null;
        java.lang.String modelGetContentDescription = null;
        int modelGetIconRes = 0;
        boolean modelGetActionClickListenerNotNull = false;
        boolean expandedBooleanFalse = false;

            // Evaluated only when expanded 0x2 or invalidate-all 0x80 is pending; the app bar's
            // visibility is derived from !expanded.
            expandedBooleanFalse = (((dirtyFlags & 0x82L) != 0) && (!expanded));

        // 0xfd covers every model-related bit, leaving out only expanded 0x2. Example: a
        // BR.backClickListener notification sets 0x40, which only the 0xc1 checks match, so
        // getBackClickListener is read and the back image rebound, while the title, description,
        // icon and navigation listener are untouched.
        if ((dirtyFlags & 0xfdL) != 0) {


            if ((dirtyFlags & 0x89L) != 0) {

                if (Model != null) {
                    // read Model.getContentDescription()
                    modelGetContentDescription = Model.getContentDescription();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                if (Model != null) {
                    // read Model.getClickListener()
                    modelGetClickListener = Model.getClickListener();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                if (Model != null) {
                    // read Model.getTitle()
                    modelGetTitle = Model.getTitle();
                }
            }
            // 0xc1 is model 0x1, BR.backClickListener 0x40 and invalidate-all 0x80. Without a model the listener
            // stays null, so the back image is hidden and bound to a null listener.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (Model != null) {
                    // read Model.getActionClickListener()
                    modelGetActionClickListener = Model.getBackClickListener();
                }

                modelGetActionClickListenerNotNull = (modelGetActionClickListener) != (null);
            }
            if ((dirtyFlags & 0x91L) != 0) {

                if (Model != null) {
                    // read Model.getIconRes()
                    modelGetIconRes = Model.getIconRes();
                }
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.appBar.setVisibility(ViewBindingAdapter.toVisibility(expandedBooleanFalse));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // the image is only shown when the model provides a click listener
            this.mBindingComponent.getClickBinder().bindClick(this.backButton, modelGetActionClickListener);
            this.backButton.setVisibility(ViewBindingAdapter.toVisibility(modelGetActionClickListenerNotNull));
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.toolbar.setTitle(modelGetTitle);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.toolbar.setNavigationContentDescription(modelGetContentDescription);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.toolbar.setNavigationIcon(modelGetIconRes);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.toolbar.setNavigationOnClickListener(modelGetClickListener);
        }
    }
}
