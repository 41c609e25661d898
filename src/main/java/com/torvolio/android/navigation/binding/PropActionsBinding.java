/*
 * Binds a props panel whose root includes three prop layouts, plus a button, a frame and a
 * container whose visibility follows the enabled flag. The three included bindings are registered
 * as children, so invalidateAll, hasPendingBindings and executeBindings each forward to them after
 * handling this binding's own dirty bits. Setters store a value, set its bit and request a rebind;
 * executeBindings applies the listeners through the ClickBinder and then runs the children's
 * pending bindings.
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
import com.torvolio.android.base.databinding.TitleIconBinding;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.BindingIds;

public class PropActionsBinding extends AbstractPropBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // included layouts with their binding indexes and layout ids
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // Index 0 is the view containing the includes, and the three layouts land in binding slots
        // 3, 4 and 5 in the listed order. The array size 6 matches the slot count given to
        // mapBindings.
        INCLUDES.setIncludes(0, new String[]{
                        "include_prop_free_reservation",
                        "include_prop_store_locations",
                        "include_prop_free_returns"},
                new int[]{3, 4, 5},
                new int[]{com.torvolio.android.navigation.R.layout.include_prop_free_reservation, com.torvolio.android.navigation.R.layout.include_prop_store_locations, com.torvolio.android.navigation.R.layout.include_prop_free_returns});
        VIEWS_WITH_IDS = null;
    }
    private final Button button;
    private final LinearLayout container;
    private final FrameLayout frame;
    private final TitleIconBinding freeReservationProp;
    private final SimpleIconBinding storeLocationsProp;
    private long mDirtyFlags = -1L;
    public PropActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private PropActionsBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slot 5, the free-returns include, becomes model. Slot 3 (free reservation) is taken as a
        // TitleIconBinding and slot 4 (store locations) as a SimpleIconBinding.
        super(bindingComponent, root, 1, (SpannableIconBinding) bindings[5]);
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        // Marking each include as a contained binding routes its rebind requests through this
        // binding.
        this.setContainedBinding(model);
        this.freeReservationProp = (TitleIconBinding) bindings[3];
        this.setContainedBinding(freeReservationProp);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.storeLocationsProp = (SimpleIconBinding) bindings[4];
        this.setContainedBinding(storeLocationsProp);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        this.frame = (FrameLayout) bindings[2];
        this.frame.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 model changed, 0x2 enabled, 0x4 primary listener, 0x8 secondary listener
            // and 0x10 everything. The includes are invalidated too, because each keeps its own
            // flags.
            mDirtyFlags = 0x10L;
        }
        freeReservationProp.invalidateAll();
        storeLocationsProp.invalidateAll();
        model.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts, since executeBindings runs their bindings as part of
        // this pass.
        if (freeReservationProp.hasPendingBindings()) {
            return true;
        }
        if (storeLocationsProp.hasPendingBindings()) {
            return true;
        }
        if (model.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.enabled);
        super.requestRebind();
    }

    @Override
    public void setPrimaryClickListener(OnClickListener primaryClickListener) {
        this.primaryClickListener = primaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BindingIds.primaryClickListener);
        super.requestRebind();
    }

    @Override
    public void setSecondaryClickListener(OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BindingIds.secondaryClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((SpannableIconBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(SpannableIconBinding model, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        boolean enabled = this.enabled;
        OnClickListener primaryClickListener = this.primaryClickListener;
        boolean showStore = false;
        OnClickListener secondaryClickListener = this.secondaryClickListener;
        if ((dirtyFlags & 0x12) != 0) {

            // showStore is the negation of enabled. For example, setEnabled(true) sets 0x2, and
            // the next pass passes false to toVisibility for the container.
            showStore = !enabled;
        }
        if ((dirtyFlags & 0x12) != 0) {
            this.container.setVisibility(ViewBindingAdapter.toVisibility(showStore));
        }
        if ((dirtyFlags & 0x14) != 0) {
            // 0x14 and 0x18 pair each listener bit with the full-refresh bit 0x10; the primary
            // listener goes on the button and the secondary on the frame.
            mBindingComponent.getClickBinder().bindClick(this.button, primaryClickListener);
        }
        if ((dirtyFlags & 0x18) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.frame, secondaryClickListener);
        }
        // Includes are bound after this binding's own views, in the same order in which they are
        // invalidated and checked above.
        executeBindingsOn(this.freeReservationProp);
        executeBindingsOn(this.storeLocationsProp);
        executeBindingsOn(this.model);
    }
}
