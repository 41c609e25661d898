/*
 * Binds the action screen. The constructor maps views into a nine-slot array, links an included
 * toolbar binding and marks everything dirty. Changes are recorded as bits in dirtyFlags, and
 * executeBindings snapshots and clears them, then pushes only the affected values: the model into
 * the toolbar, three strings into text views, and two listeners through the binding component's
 * ClickBinder. The toolbar child is invalidated, checked and executed together with this binding.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.product.ProductBr;

public class ProductActionBindingImpl extends ProductActionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the coordinator, hosts the included toolbar layout, and that layout's binding is
        // stored in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"include_toolbar_binding"},
                new int[]{7}, new int[]{com.torvolio.android.databinding.R.layout.include_toolbar_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon is located by id and stored in slot 8.
        sViewsWithIds.put(com.torvolio.android.product.R.id.actionIconView, 8);
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with the single
     * full-rebind bit 0x80.
     */
    private long dirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout frameLayout;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.TextView firstText;
    private final android.widget.TextView secondText;
    private final android.widget.TextView thirdText;
    private final android.widget.Button actionButton;
    private final BaseAppBarBinding toolbarBinding;

    public ProductActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Fails early when no binding component is supplied, since executeBindings needs its
        // ClickBinder.
        this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.toolbarBinding = (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[7];
        this.setContainedBinding(this.toolbarBinding);
        this.firstText = (android.widget.TextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[3];
        this.secondText.setTag(null);
        this.thirdText = (android.widget.TextView) bindings[4];
        this.thirdText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[6];
        this.actionButton.setTag(null);
        this.actionLabel.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x80 lies in every mask of executeBindings, so the next pass rewrites all six
            // targets. The toolbar is invalidated as well so its own views refresh.
            dirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar can have pending work even when this binding has none.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionModel((com.torvolio.android.databinding.model.NavigationViewModel) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeActionModel(com.torvolio.android.databinding.model.NavigationViewModel ActionModel, int fieldId) {
        // Only the _all id, a whole-object change, sets bit 0x1; any other property id returns
        // false and triggers nothing.
        if (fieldId == ProductBr._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set by other threads during this pass are kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleText = this.mTitleText;
        java.lang.String subtitleText = this.mSubtitleText;
        android.view.View.OnClickListener onSecondaryClick = this.mOnSecondaryClick;
        com.torvolio.android.databinding.model.NavigationViewModel actionModel = this.mActionModel;
        java.lang.String labelText = this.mLabelText;
        android.view.View.OnClickListener onPrimaryClick = this.mOnPrimaryClick;

        // Bits: 0x1 model, 0x2 title, 0x8 subtitle, 0x10 secondary listener, 0x20 label, 0x40
        // primary listener, 0x80 everything. Example: a model change alone leaves only 0x1, so
        // only the toolbar receives a value.
        if ((dirtyFlags & 0x81L) != 0) {
                this.toolbarBinding.setModel(actionModel);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                // The subtitle goes to the first text view and the title to the third, so view
                // order does not follow field order.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, subtitleText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, labelText);
        }
        if ((dirtyFlags & 0x82L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, titleText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                this.mBindingComponent.getClickBinder().bindClick(this.actionButton, onPrimaryClick);
        }
        if ((dirtyFlags & 0x90L) != 0) {
                this.mBindingComponent.getClickBinder().bindClick(this.actionLabel, onSecondaryClick);
        }
            // Runs the toolbar's pending bindings after its model was set above.
            executeBindingsOn(this.toolbarBinding);
    }
}
