/*
 * Binds a props options panel made of a container shown unless hidden, a frame whose visibility
 * and click follow visible and the secondary listener, a primary button, and three included prop
 * layouts. highlighted is pushed into the returns include as its checked state. Two includes are
 * observed through local field slots 0 and 1, and all three are contained children. Refreshes,
 * pending checks and binding passes are forwarded to them after this binding's own dirty bits are
 * handled.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.BaseConstants;
import com.torvolio.android.base.databinding.SimpleIconBinding;
import com.torvolio.android.base.databinding.SpannableIconBinding;
import com.torvolio.android.base.databinding.ToggleBinding;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.BindingIds;

public class PropOptionsBinding extends AbstractPropOptionsBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // included layouts with their binding indexes and layout ids
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // Includes land in slots 3, 4 and 5 in the listed order: include_prop_free_shipping at 3,
        // include_prop_free_returns at 4 and include_prop_store_locations at 5.
        INCLUDES.setIncludes(0, new String[]{
                        "include_prop_free_shipping",
                        "include_prop_free_returns",
                        "include_prop_store_locations"},
                new int[]{3, 4, 5},
                new int[]{com.torvolio.android.navigation.R.layout.include_prop_free_shipping, com.torvolio.android.navigation.R.layout.include_prop_free_returns, com.torvolio.android.navigation.R.layout.include_prop_store_locations});
        VIEWS_WITH_IDS = null;
    }
    private final FrameLayout frame;
    private final Button primaryButton;

    private final LinearLayout container;
    private final SimpleIconBinding storeLocationsProp;
    private long mDirtyFlags = -1L;
    public PropOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private PropOptionsBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slot 4 becomes locationModel and slot 3 becomes returnsModel. The two local field slots
        // match the two cases in onFieldChange.
        super(bindingComponent, root, 2, (SpannableIconBinding) bindings[4],
                (ToggleBinding) bindings[3]);
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.setContainedBinding(locationModel);
        this.setContainedBinding(returnsModel);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.storeLocationsProp = (SimpleIconBinding) bindings[5];
        this.setContainedBinding(storeLocationsProp);
        this.primaryButton = (Button) bindings[1];
        this.primaryButton.setTag(null);
        this.frame = (FrameLayout) bindings[2];
        this.frame.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 location changed, 0x2 returns changed, 0x4 hidden, 0x8 visible, 0x10
            // primary listener, 0x20 highlighted, 0x40 secondary listener and 0x80 everything.
            mDirtyFlags = 0x80L;
        }
        returnsModel.invalidateAll();
        locationModel.invalidateAll();
        storeLocationsProp.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding or any of its three includes has unapplied
        // changes; its own flags are checked first, under the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (returnsModel.hasPendingBindings()) {
            return true;
        }
        if (locationModel.hasPendingBindings()) {
            return true;
        }
        if (storeLocationsProp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BindingIds.hidden);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of this value are notified under the frameVisible id.
        this.notifyPropertyChanged(BindingIds.frameVisible);
        super.requestRebind();
    }

    @Override
    public void setPrimaryClickListener(OnClickListener primaryClickListener) {
        this.primaryClickListener = primaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BindingIds.primaryClickListener);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BindingIds.highlighted);
        super.requestRebind();
    }

    @Override
    public void setSecondaryClickListener(OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(BindingIds.secondaryClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLocation((SpannableIconBinding) object, fieldId);
            // Slot 0 carries the location include and slot 1 the returns include. An
            // all-properties change sets 0x1 or 0x2 respectively, and any other field id is
            // ignored.
            case 1:
                return onChangeReturns((ToggleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLocation(SpannableIconBinding location, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReturns(ToggleBinding returns, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hidden = this.hidden;
        boolean visible = this.visible;
        OnClickListener primaryClickListener = this.primaryClickListener;
        boolean highlighted = this.highlighted;
        OnClickListener secondaryClickListener = this.secondaryClickListener;
        boolean showStore = false;
        boolean freeReturns = false;
        if ((dirtyFlags & 0x84) != 0) {

            // showStore is the negation of hidden, so with hidden true and bit 0x4 set, the
            // container gets toVisibility(false).
            showStore = !hidden;
        }
        if ((dirtyFlags & 0xa0) != 0) {
            freeReturns = highlighted;
        }
        if ((dirtyFlags & 0xa0) != 0) {
            // The checked state is written here, before executeBindingsOn(returnsModel) runs at
            // the end of this method, so the include's pass sees the new value.
            this.returnsModel.setChecked(freeReturns);
        }
        if ((dirtyFlags & 0x84) != 0) {
            this.container.setVisibility(ViewBindingAdapter.toVisibility(showStore));
        }
        if ((dirtyFlags & 0x90) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.primaryButton, primaryClickListener);
        }
        // The frame takes two independent updates: its visibility comes from visible under 0x88,
        // and its click listener from the secondary listener under 0xc0.
        if ((dirtyFlags & 0x88) != 0) {
            this.frame.setVisibility(ViewBindingAdapter.toVisibility(visible));
        }
        if ((dirtyFlags & 0xc0) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.frame, secondaryClickListener);
        }
        // Children run after this binding's views, so values pushed into them above are already
        // set when they bind.
        executeBindingsOn(this.returnsModel);
        executeBindingsOn(this.locationModel);
        executeBindingsOn(this.storeLocationsProp);
    }
}
