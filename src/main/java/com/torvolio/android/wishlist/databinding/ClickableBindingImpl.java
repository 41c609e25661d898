/*
 * Binds a visibility flag and a click listener onto one LinearLayoutCompat root. Each setter
 * stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits and applies only the parts whose bits are set. The listener is attached
 * through the binding component's ClickBinder, so the component passed in must supply one.
 */
package com.torvolio.android.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.wishlist.BR;

public class ClickableBindingImpl extends ClickableBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayoutCompat root;

    /**
     * Bit 1 marks visible, bit 2 the click listener and bit 4 a full refresh; -1 holds until the
     * constructor's invalidateAll sets 4.
     */
    private long dirtyFlags = -1L;

    public ClickableBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ClickableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Checked at construction because executeBindings calls getClickBinder on the component.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.root = (LinearLayoutCompat) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is in both masks used by executeBindings, so the next pass reapplies both the
            // listener and the visibility.
            dirtyFlags = 4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks a new bit for the next pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean javaLangBooleanVisible = mVisible;
        View.OnClickListener javaLangObjectClickListener = mClickListener;

        // 0x6 is the listener or full-refresh bit; after only setVisible the flags are 1, and 1 &
        // 6 is 0, so the listener is not rebound.
        if ((dirtyFlags & 0x6L) != 0) {


            this.mBindingComponent.getClickBinder().bindClick(this.root, javaLangObjectClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {


            this.root.setVisibility(ViewBindingAdapter.toVisibility(javaLangBooleanVisible));
        }
    }
}
