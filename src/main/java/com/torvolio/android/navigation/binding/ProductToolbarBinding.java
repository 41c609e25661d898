/*
 * Binds a toolbar layout to two observed models and a click listener. Model change callbacks in
 * onFieldChange record each changed property as a bit in mDirtyFlags. executeBindings takes a
 * snapshot of those bits, clears them, and writes only the matching values into the views. The
 * constructor's invalidateAll forces the first pass: its bit 0x80 is part of every mask, so each
 * view is written once.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.navigation.BR;
import com.torvolio.android.navigation.R;

public class ProductToolbarBinding extends BaseToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the app bar is looked up by id, and it goes to slot 4 of the five-slot array.
     * mapBindings fills the other slots from the layout.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.appBar, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The private constructor casts the array by index: 0 is the coordinator root, 1 the toolbar,
     * 2 the image, 3 the recycler and 4 the app bar.
     */
    public ProductToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ProductToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields. It matches ids 0 and 1, which onFieldChange
        // handles.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // executeBindings calls mBindingComponent.getClickBinder(), so a missing component fails here at
        // construction rather than on the first rebind.
        ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No property sits behind bit 0x80, but every mask in executeBindings contains it.
                // Setting it alone therefore makes every branch run.
                mDirtyFlags = 0x80L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((com.torvolio.android.databinding.model.RecyclerViewModel) object, fieldId);
            case 1 :
                return onChangeCartBinding((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(com.torvolio.android.databinding.model.RecyclerViewModel HeaderBinding, int fieldId) {
        // Only a whole-object change (BR.all) of the header model is tracked. Any other property
        // id returns false and schedules nothing.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartBinding(com.torvolio.android.databinding.model.NavigationViewModel CartBinding, int fieldId) {
        // Each tracked cart property has its own bit, so one toolbar value can be refreshed alone.
        // For example, BR.title sets 0x8.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.contentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.iconRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.clickListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cartBindingIconRes = 0;
        com.torvolio.android.databinding.model.RecyclerViewModel headerBinding = this.headerBinding;
        java.lang.String cartBindingContentDescription = null;
        com.torvolio.android.databinding.model.NavigationViewModel cartBinding = this.cartBinding;
        android.view.View.OnClickListener cartBindingClickListener = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String cartBindingTitle = null;

        // 0xfa gathers every bit that needs a cart property: 0x2, 0x8, 0x10, 0x20, 0x40 and 0x80.
        if ((dirtyFlags & 0xfaL) != 0) {
                // Each read mask is the property's own bit plus 0x2 and 0x80; for example, 0xa2 =
                // 0x80 | 0x20 | 0x2. A null cartBinding gives 0 for the icon and null for the
                // other values.
                if ((dirtyFlags & 0xa2L) != 0) {
                    // read cartBinding.iconRes
                    cartBindingIconRes = ((cartBinding != null) ? cartBinding.getIconRes() : 0);
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    // read cartBinding.clickListener
                    cartBindingClickListener = ((cartBinding != null) ? cartBinding.getClickListener() : null);
                }
                if ((dirtyFlags & 0x8aL) != 0) {
                    // read cartBinding.title
                    cartBindingTitle = ((cartBinding != null) ? cartBinding.getTitle() : null);
                }
                if ((dirtyFlags & 0x92L) != 0) {
                    // read cartBinding.contentDescription
                    cartBindingContentDescription = ((cartBinding != null) ? cartBinding.getContentDescription() : null);
                }
        }
        // 0x84 covers the clickListener bit 0x4 and the first pass. The click binder comes from
        // the component that the constructor checked.
        if ((dirtyFlags & 0x84L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.imageView, clickListener);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, headerBinding);
        }
        // Example: a title change leaves only 0x8 set. 0x8 & 0x8a is non-zero, so the title is
        // written. 0x8 & 0xa2, 0x8 & 0x92 and 0x8 & 0xc2 are all zero, so the icon, description
        // and navigation listener stay as they are.
        if ((dirtyFlags & 0x8aL) != 0) {
            this.toolbar.setTitle(cartBindingTitle);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.toolbar.setNavigationContentDescription(cartBindingContentDescription);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.toolbar.setNavigationIcon(cartBindingIconRes);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.toolbar.setNavigationOnClickListener(cartBindingClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): cartBinding
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): cartBinding.title
        flag 4 (0x10L): cartBinding.contentDescription
        flag 5 (0x20L): cartBinding.iconRes
        flag 6 (0x40L): cartBinding.clickListener
        flag 7 (0x80L): null
    flag mapping end*/
}
