/*
 * Attaches two click listeners to the two buttons inside a LinearLayout through the component's
 * ClickBinder. Setters store a listener, mark its bit and schedule a rebind. executeBindings then
 * consumes the bits and rebinds only the affected button.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.navigation.BindingIds;

public class DualButtonBinding extends DualClickBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no view is looked up by id: all three views come from tagged slots 0 to 2 of
     * the mapBindings array.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout buttonContainer;
    private final Button primaryButton;
    private final Button secondaryButton;

    /**
     * Bits: 1 is the second listener, 2 the first listener and 4 a full rebind. The -1 start value
     * is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public DualButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 3, includes, viewsWithIds)
        );
    }

    private DualButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);

        // Fails early without a binding component, which executeBindings needs for
        // getClickBinder().
        ensureBindingComponentIsNotNull(ClickBinder.class);

        buttonContainer = (LinearLayout) objects[0];
        buttonContainer.setTag(null);
        primaryButton = (Button) objects[1];
        primaryButton.setTag(null);
        secondaryButton = (Button) objects[2];
        secondaryButton.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.secondButtonClickListener);
        super.requestRebind();
    }

    @Override
    public void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.firstButtonClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a concurrent setter's bit for the
            // following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener2 = this.secondClickListener;
        View.OnClickListener clickListener3 = this.firstClickListener;
        // Mask 6 is bit 2 (first listener) or 4, so the first listener goes to primaryButton.
        // After setSecondClickListener alone the flags are 1, and 1 & 6 is 0, so only the
        // secondary button is rebound, under mask 5.
        if ((dirtyFlags & 6) != 0) {
            mBindingComponent.getClickBinder().bindClick(primaryButton, clickListener3);
        }
        if ((dirtyFlags & 5) != 0) {
            mBindingComponent.getClickBinder().bindClick(secondaryButton, clickListener2);
        }
    }
}
