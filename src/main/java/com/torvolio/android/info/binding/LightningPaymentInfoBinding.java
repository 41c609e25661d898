/*
 * Binds a NavigationViewModel onto a Toolbar's navigation icon, content description and click
 * listener. Dirty bits are 0x1 for a new or wholly changed view model, 0x2 contentDescription, 0x4
 * iconRes, 0x8 clickListener and 0x10 full invalidation. onChangeViewModel turns a property
 * notification into its bit. executeBindings then reads and applies only the values whose masks
 * overlap the snapshot.
 */
package com.torvolio.android.info.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.info.BR;

public class LightningPaymentInfoBinding extends com.torvolio.android.info.binding.ActivityBinding {

    /**
     * No includes and no id-only views: mapBindings fills two slots from tags, the root in 0 and
     * the toolbar in 1.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private final androidx.appcompat.widget.Toolbar toolbar;
    private long dirtyFlags = -1;

    public LightningPaymentInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }


    private LightningPaymentInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask below, so the first pass sets all three toolbar properties.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.torvolio.android.databinding.model.NavigationViewModel viewModel) {
        // Observing slot 0 lets single-property changes on the view model reach onFieldChange and
        // be turned into the finer bits.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.torvolio.android.databinding.model.NavigationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each property id marks only its own bit, so the next pass refreshes only the matching
        // toolbar attribute.
        if (fieldId == BR.contentDescription) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.iconRes) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.clickListener) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconResViewModel = 0;
        java.lang.String contentDescriptionViewModel = null;
        com.torvolio.android.databinding.model.NavigationViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener clickListenerViewModel = null;

        // 0x1f covers every bit, so any pending change enters this block. A getter runs only when
        // its own bit, 0x1 or 0x10 is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                // With a null view model the defaults stay: icon 0, description null, listener
                // null, and they are still pushed to the toolbar below.
                if (viewModel != null) {
                    // read viewModel.iconRes
                    iconResViewModel = viewModel.getIconRes();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickListener
                    clickListenerViewModel = viewModel.getClickListener();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentDescription
                    contentDescriptionViewModel = viewModel.getContentDescription();
                }
            }
        }
        // Trace: a contentDescription change sets 0x2. 0x13 matches but 0x15 and 0x19 do not, so
        // only the description getter runs and only it is set.
        if ((dirtyFlags & 0x13L) != 0) {

            this.toolbar.setNavigationContentDescription(contentDescriptionViewModel);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // 0x15 is iconRes 0x4 together with 0x1 and 0x10, so a new view model also refreshes
            // the icon.
            this.toolbar.setNavigationIcon(iconResViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.toolbar.setNavigationOnClickListener(clickListenerViewModel);
        }
    }
}
