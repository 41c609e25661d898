/*
 * Binds a NavigationViewModel onto an app bar's toolbar: its title, navigation icon, navigation
 * description and navigation click. setLabelModel and the model's property callbacks record
 * changed inputs as bits in dirtyFlags and request a rebind. executeBindings copies and clears
 * those bits under the lock, calls only the getters whose bits are set and writes the matching
 * toolbar properties. The app bar view only has its tag cleared and gets no bound property.
 */
package com.torvolio.android.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.databinding.BR;
import com.torvolio.android.databinding.model.NavigationViewModel;

public class AppBarTitleBinding extends AppBarPlainBinding {
    private static final ViewDataBinding.IncludedLayouts ID_BINDINGS;
    private static final SparseIntArray VIEW_IDS;
    static {
        ID_BINDINGS = null;
        VIEW_IDS = null;
    }
    /**
     * Bits: 0x1 model replaced, 0x2 title, 0x4 content description, 0x8 icon resource, 0x10 click
     * listener, 0x20 everything; the constructor's invalidateAll overwrites the -1 start value.
     */
    private long dirtyFlags = -1;

    public AppBarTitleBinding(DataBindingComponent _bindingComponent, View _root) {
        // Two tagged views: the app bar, then the toolbar.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, ID_BINDINGS, VIEW_IDS));
    }
    private AppBarTitleBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // One observed local field, slot 0, for labelModel.
        super(_bindingComponent, _root, 1
            , (AppBarLayout) _bindings[0]
            , (Toolbar) _bindings[1]
            );
        this.appBar.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in each toolbar mask in executeBindings, so a full invalidation rewrites
                // all four properties.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLabelModel(NavigationViewModel labelModel) {
        // Observer slot 0 moves to the new model, so its later property changes reach
        // onChangeLabelModel.
        updateRegistration(0, labelModel);
        this.labelModel = labelModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabelModel((NavigationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets just its own bit, and BR._all acts like a model swap (0x1).
     * Unknown ids return false, so no rebind is requested.
     */
    private boolean onChangeLabelModel(NavigationViewModel labelModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.contentDescription) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.iconRes) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.clickListener) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means bits set during this pass survive
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NavigationViewModel labelModel = this.labelModel;
        int iconResId = 0;
        String contentDescription = null;
        View.OnClickListener clkIn;
        String title;

        // 0x3f covers every bit; when none is set, no toolbar write below fires either.
        if ((dirtyFlags & 0x3fL) != 0) {
            clkIn = (dirtyFlags & 0x31L) != 0 && labelModel != null ? labelModel.getClickListener() : null;
            // Example: a title change alone sets 0x2, so 0x23 fires while 0x31, 0x25 and 0x29 do
            // not; only getTitle runs, and only setTitle is called.
            title = (dirtyFlags & 0x23L) != 0 && labelModel != null ? labelModel.getTitle() : null;
            if ((dirtyFlags & 0x25L) != 0 && labelModel != null) {
                contentDescription = labelModel.getContentDescription();
            }
            if ((dirtyFlags & 0x29L) != 0 && labelModel != null) {
                // With a null model, iconResId stays 0 and is passed to setNavigationIcon when
                // 0x29 fires.
                iconResId = labelModel.getIconRes();
            }
        } else {
            contentDescription = null;
            clkIn = null;
            title = null;
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.toolbar.setNavigationContentDescription(contentDescription);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.toolbar.setNavigationIcon(iconResId);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.toolbar.setNavigationOnClickListener(clkIn);
        }
    }
}
