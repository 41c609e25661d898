/*
 * Attaches a click listener to a text label inside a LinearLayout through the binding component's
 * ClickBinder, and widens the label's touch area. setClickListener stores the listener and sets
 * bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits, rebinds
 * the listener on either bit, and expands the touch area only on 0x2.
 */
package com.torvolio.android.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.BR;
import com.torvolio.android.databinding.TouchDelegateKt;

public class ListenerTextBinding extends ListenerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView label;
    private long dirtyFlags = -1L;

    public ListenerTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private ListenerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, so onFieldChange has nothing to react to and returns
        // false for every slot.
        super(bindingComponent, root, 0
            );
        // Construction fails without a DataBindingComponent, since the label's listener is bound
        // through mBindingComponent.
        ensureBindingComponentIsNotNull(ClickBinder.class);

        // init views

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; the constructor's call sets it, so the first pass both
            // binds the listener and expands the touch area.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable OnClickListener value) {
        // The listener is stored before the bit is set, so the rebind reads the new listener.
        this.clickListener = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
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
        OnClickListener clickListener = this.clickListener;

        // 0x3 is set by a listener change (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            mBindingComponent.getClickBinder()
                .bindClick(this.label, clickListener);
        }
        // Only the full-refresh bit triggers this, so the touch area is expanded on the first pass
        // and after invalidateAll, not on every listener change.
        if ((dirtyFlags & 0x2L) != 0) {
            TouchDelegateKt.expandTouchArea(this.label, 46);
        }
    }

}
