/*
 * Binds a NavigationViewModel and two flags onto an app bar, its toolbar, a separate title text
 * view and an icon image. Setters and model callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and writes only the affected
 * views. The model supplies the navigation icon, description and click, plus the title text, which
 * is shown in the text view rather than the toolbar. flagF hides the app bar, and flagG shows the
 * icon.
 */
package com.torvolio.android.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.databinding.BR;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.NavigationViewModel;

public class AppBarTextImageBinding extends AppBarLabelBinding {
    private static final ViewDataBinding.IncludedLayouts ICON_BINDINGS;
    private static final SparseIntArray VIEW_IDS;
    static {
        ICON_BINDINGS = null;
        VIEW_IDS = null;
    }
    private final TextView titleView;
    private final ImageView iconView;
    /**
     * Bits: 0x1 model replaced, 0x2 flagF, 0x4 flagG, 0x8 content description, 0x10 icon resource,
     * 0x20 click listener, 0x40 title, 0x80 everything. The order differs from the other app bar
     * bindings, so masks cannot be copied between them.
     */
    private long dirtyFlags = -1;

    public AppBarTextImageBinding(DataBindingComponent _bindingComponent, View _root) {
        // Four tagged views in order: app bar, toolbar, title text, icon image.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, ICON_BINDINGS, VIEW_IDS));
    }
    private AppBarTextImageBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 1
            , (AppBarLayout) _bindings[0]
            , (Toolbar) _bindings[1]
            );
        this.appBar.setTag(null);
        this.titleView = (TextView) _bindings[2];
        this.titleView.setTag(null);
        this.iconView = (ImageView) _bindings[3];
        this.iconView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 sits in every mask in executeBindings, so one pass rewrites all six bound
                // view properties.
                dirtyFlags = 0x80L;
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
    public void setFlagG(boolean flagG) {
        this.flagG = flagG;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Reported as BR.iconVisible, because here flagG only drives the icon's visibility.
        notifyPropertyChanged(BR.iconVisible);
        super.requestRebind();
    }

    @Override
    public void setLabelModel(NavigationViewModel labelModel) {
        // Moves observer slot 0 to the new model; bit 0x1 makes the next pass re-read every model
        // getter.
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
     * Returns true only for the five property ids it maps to bits; any other id leaves the views
     * alone.
     */
    private boolean onChangeLabelModel(NavigationViewModel labelModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.contentDescription) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.iconRes) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.clickListener) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean flagF = this.flagF;
        boolean flagG = this.flagG;
        NavigationViewModel labelModel = this.labelModel;
        int iconResId = 0;
        // The app bar is visible exactly when flagF is false; for example, flagF true with bit 0x2
        // set gives appBarVisible false.
        boolean appBarVisible = (dirtyFlags & 0x82L) != 0 ? !flagF : false;
        String contentDescription = null;
        View.OnClickListener clkIn;
        String titleText;

        // 0xf9 joins every model-derived mask (0xa1, 0xc1, 0x89, 0x91); when none of them is set,
        // no getter runs.
        if ((dirtyFlags & 0xf9L) != 0) {
            // A null model yields a null listener and a null title, which clears them on the
            // toolbar and the text view.
            clkIn = (dirtyFlags & 0xa1L) != 0 && labelModel != null ? labelModel.getClickListener() : null;
            titleText = (dirtyFlags & 0xc1L) != 0 && labelModel != null ? labelModel.getTitle() : null;
            if ((dirtyFlags & 0x89L) != 0 && labelModel != null) {
                contentDescription = labelModel.getContentDescription();
            }
            if ((dirtyFlags & 0x91L) != 0 && labelModel != null) {
                // iconResId keeps its starting 0 when the model is null, and that 0 is what
                // setNavigationIcon receives.
                iconResId = labelModel.getIconRes();
            }
        } else {
            contentDescription = null;
            clkIn = null;
            titleText = null;
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.appBar.setVisibility(ViewBindingAdapter.toVisibility(appBarVisible));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The title goes to the separate titleView, not to toolbar.setTitle as in the other
            // app bar bindings.
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // flagG is applied directly, with no model input, so the icon's visibility changes
            // only under bit 0x4 or 0x80.
            this.iconView.setVisibility(ViewBindingAdapter.toVisibility(flagG));
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.toolbar.setNavigationContentDescription(contentDescription);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.toolbar.setNavigationIcon(iconResId);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.toolbar.setNavigationOnClickListener(clkIn);
        }
    }
}
