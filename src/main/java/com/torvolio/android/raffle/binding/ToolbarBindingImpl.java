/*
 * Binds a NavigationViewModel to a layout made of an app bar, a toolbar and a title text. The view
 * model is observed as local field 0, and its property change events arrive through onFieldChange,
 * which maps each property id to a dirty bit. executeBindings then reads only the properties whose
 * own bit or the whole-model bit is set. It pushes them to the title text and to the toolbar's
 * navigation content description, icon and click listener.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.BR;

public class ToolbarBindingImpl extends AppBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView titleText;

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are located: 0 is the AppBarLayout and 1 the Toolbar, both passed to
        // AppBarBinding, and 2 is the private title text. The local field count of 1 reserves one
        // observed slot for the view model.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[0]
            , (Toolbar) bindings[1]
            );
        this.appBar.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask in executeBindings, so it alone rebinds all four
                // view properties.
                mDirtyFlags = 0x20L;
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
        // Local field 0 is the view model slot, and other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((NavigationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(NavigationViewModel ViewModel, int fieldId) {
        // BR._all means the whole model changed, so it sets bit 0x1, which every read mask
        // includes, and all four properties refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each recognised property sets its own bit so that only its view is updated. Returning
        // true tells the framework a rebind is needed.
        if (fieldId == BR.contentDescription) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.iconRes) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.clickListener) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        View.OnClickListener viewModelClickListener = null;
        String viewModelContentDescription = null;
        NavigationViewModel viewModel = this.viewModel;
        int viewModelIconRes = 0;

        // Mask 0x3f covers every bit. Each inner mask combines one property bit with the
        // whole-model bit 0x1 and invalidate-all 0x20; for example, 0x29 = 0x20 | 0x8 | 0x1 for
        // the click listener.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (((dirtyFlags & 0x29L) != 0)) {

                        // A null view model leaves each value at its default, null or 0, and that
                        // default is written to the matching view.
                        if (viewModel != null) {
                            // read viewModel.clickListener
                            viewModelClickListener = viewModel.getClickListener();
                        }
                }
                if (((dirtyFlags & 0x31L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                }
                if (((dirtyFlags & 0x23L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.contentDescription
                            viewModelContentDescription = viewModel.getContentDescription();
                        }
                }
                if (((dirtyFlags & 0x25L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.iconRes
                            viewModelIconRes = viewModel.getIconRes();
                        }
                }
        }
        // Example: a title change sets only 0x10, so 0x31 matches here while 0x23, 0x25 and 0x29
        // do not, and only the title text is rewritten.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.toolbar.setNavigationContentDescription(viewModelContentDescription);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Without a view model, the icon resource passed is 0.
            this.toolbar.setNavigationIcon(viewModelIconRes);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.toolbar.setNavigationOnClickListener(viewModelClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.contentDescription
        0x4L: viewModel.iconRes
        0x8L: viewModel.clickListener
        0x10L: viewModel.title
        0x20L: invalidate all
    flag mapping end*/
}
