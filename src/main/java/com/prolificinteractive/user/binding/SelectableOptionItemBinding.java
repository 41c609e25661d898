/*
 * Binds a selectable option row: the whole container takes the click listener and the visibility
 * flag, and the radio button inside shows the checked state. Setters mark bit 0x1 for checked, 0x2
 * for the listener and 0x4 for visible, and 0x8 means all. executeBindings clears the flags and
 * applies each view update whose mask meets a set bit.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.BR;

public class SelectableOptionItemBinding extends SelectableOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.RadioButton radioButton;

    @SuppressWarnings("unchecked")
    public SelectableOptionItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SelectableOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The container's listener is set through the component's ClickBinder, so the component is
        // required when the binding is built.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.radioButton = (android.widget.RadioButton) bindings[1];
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of masks 0xa, 0xc and 0x9, so the next pass reapplies the listener, the
            // visibility and the checked state.
            mDirtyFlags = 0x8L;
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
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.optionClickListener);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean checked = this.checked;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean visible = this.visible;

        // 0xa is the listener bit 0x2 plus 0x8. The listener is bound to the container, not to the
        // radio button.
        if ((dirtyFlags & 0xaL) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.container, clickListener);
        }
        // Visibility is applied to the container, so the radio button inside goes with it.
        if ((dirtyFlags & 0xcL) != 0) {
            this.container.setVisibility(ViewBindingAdapter.toVisibility(visible));
        }
        // Example: setChecked alone gives flags 0x1. 0x1 & 0x9 is non-zero while 0x1 & 0xa and 0x1
        // & 0xc are zero, so only the radio button's checked state changes.
        if ((dirtyFlags & 0x9L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, checked);
        }
    }
}
