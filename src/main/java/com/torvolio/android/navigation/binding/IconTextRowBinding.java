/*
 * Wraps a row of two icons and two labels that has no bound expressions, so the binding only maps
 * views and keeps a single dirty bit. mapBindings fills five slots, with the root at 0 and the
 * four ids at 1 to 4, and the constructor hands the four child views to AbstractIconTextBinding.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.R;

public class IconTextRowBinding extends AbstractIconTextBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.icon_start, 1);
        VIEWS_WITH_IDS.put(R.id.icon_end, 2);
        VIEWS_WITH_IDS.put(R.id.label_end, 3);
        VIEWS_WITH_IDS.put(R.id.label_start, 4);
    }
    private final ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public IconTextRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private IconTextRowBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slot order is not parameter order for the labels: label_start sits in slot 4 and
        // label_end in slot 3. They are swapped here to match the start-then-end order of the
        // parent constructor.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags. hasPendingBindings reports true from
        // construction until this runs.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
