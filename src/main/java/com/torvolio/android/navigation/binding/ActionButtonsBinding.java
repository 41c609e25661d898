/*
 * Attaches two click listeners to the primary and secondary buttons of an action-buttons layout
 * through the binding component's ClickBinder. Each setter stores its listener, sets one dirty bit
 * and schedules a rebind. executeBindings later takes and clears the bits under the object lock
 * and rebinds only the buttons whose own bit, or the full-rebind bit, is set. The icon, title and
 * subtitle views are only located and passed to the base class.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class ActionButtonsBinding extends BaseActionButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon, 3);
        viewsWithIds.put(R.id.subtitle, 4);
        viewsWithIds.put(R.id.title, 5);
    }

    private final ConstraintLayout constraintLayout;

    /**
     * Bits: 1 is the first listener, 2 the second listener and 4 a full rebind. The -1 start value
     * is replaced by invalidateAll at the end of the constructor, so the first pass sees only 4.
     */
    private long dirtyFlags = -1;

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View view) {
        // The array has six slots: 0 to 2 hold the root and the two buttons, found through their
        // tags, and 3 to 5 hold the id-bearing views mapped in viewsWithIds.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 6, includes, viewsWithIds)
        );
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0,
                (AppCompatButton) objects[1],
                (Button) objects[2],
                (AppCompatTextView) objects[5],
                (AppCompatImageView) objects[3],
                (AppCompatTextView) objects[4]
        );

        // Fails at construction when no binding component is supplied, because executeBindings
        // calls mBindingComponent.getClickBinder().
        ensureBindingComponentIsNotNull(ClickBinder.class);

        primaryButton.setTag(null);
        secondaryButton.setTag(null);

        constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);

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
    public void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.primaryClickListener);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.secondaryClickListener);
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
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener2 = this.firstClickListener;
        View.OnClickListener clickListener3 = this.secondClickListener;
        // Mask 5 is bit 1 or bit 4. After only setSecondClickListener the flags are 2, and 2 & 5
        // is 0, so the primary button is skipped. Meanwhile 2 & 6 is 2, so the secondary button is
        // rebound.
        if ((dirtyFlags & 5) != 0) {
            mBindingComponent.getClickBinder().bindClick(primaryButton, clickListener2);
        }
        if ((dirtyFlags & 6) != 0) {
            mBindingComponent.getClickBinder().bindClick(secondaryButton, clickListener3);
        }
    }
}
