/*
 * Binds a screen of ten text and icon pairs under a root LinearLayout to two variables, visible
 * and clickListener. Each setter stores its value, raises a dirty bit under the lock, notifies
 * observers and requests a rebind; executeBindings later takes and clears the bits and reapplies
 * only what they cover. The listener goes to all twenty views through the binding component's
 * click binder, and visibility is applied to the root. The constructor ends with invalidateAll, so
 * the first pass applies both variables.
 */
package com.torvolio.android.nikeconnect.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.nikeconnect.BR;
import com.torvolio.android.nikeconnect.R;

public class ScreenBindingImpl extends NikeDropDownBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.connect_adidas, 21);
        sViewsWithIds.put(R.id.connect_adidas__title, 22);
        sViewsWithIds.put(R.id.connect_bodytrace, 23);
        sViewsWithIds.put(R.id.connect_bodytrace__title, 24);
        sViewsWithIds.put(R.id.connect_cronometer, 25);
        sViewsWithIds.put(R.id.connect_cronometer__title, 26);
        sViewsWithIds.put(R.id.connect_fitbod, 27);
        sViewsWithIds.put(R.id.connect_fitbod__title, 28);
        sViewsWithIds.put(R.id.connect_freeletics, 29);
        sViewsWithIds.put(R.id.connect_freeletics__title, 30);
        sViewsWithIds.put(R.id.connect_juno, 31);
        sViewsWithIds.put(R.id.connect_juno__title, 32);
        sViewsWithIds.put(R.id.connect_mymuscle, 33);
        sViewsWithIds.put(R.id.connect_mymuscle__title, 34);
        sViewsWithIds.put(R.id.connect_runkeeper, 35);
        sViewsWithIds.put(R.id.connect_runkeeper__title, 36);
        sViewsWithIds.put(R.id.connect_trainerize, 37);
        sViewsWithIds.put(R.id.connect_trainerize__title, 38);
        sViewsWithIds.put(R.id.connect_apple_health, 39);
        sViewsWithIds.put(R.id.connect_runtastic, 40);
    }
    // dirty flags: 0x1 visible, 0x2 click listener, 0x4 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    
    
    public ScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 41 slots that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments must match the NikeDropDownBinding constructor, and each index must
        // match the slot of that view. The 0 means no observable fields are tracked, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            );
        // executeBindings goes through mBindingComponent.getClickBinder(), so a missing component is reported
        // here at construction rather than at the first rebind.
        ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        // Each view's lookup tag has served mapBindings and is cleared.
        this.dropDownDesc1.setTag(null);
        this.dropDownDesc10.setTag(null);
        this.dropDownDesc2.setTag(null);
        this.dropDownDesc3.setTag(null);
        this.dropDownDesc4.setTag(null);
        this.dropDownDesc5.setTag(null);
        this.dropDownDesc6.setTag(null);
        this.dropDownDesc7.setTag(null);
        this.dropDownDesc8.setTag(null);
        this.dropDownDesc9.setTag(null);
        this.icDropdown1.setTag(null);
        this.icDropdown10.setTag(null);
        this.icDropdown2.setTag(null);
        this.icDropdown3.setTag(null);
        this.icDropdown4.setTag(null);
        this.icDropdown5.setTag(null);
        this.icDropdown6.setTag(null);
        this.icDropdown7.setTag(null);
        this.icDropdown8.setTag(null);
        this.icDropdown9.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: any pending visible or click bit is replaced by 0x4, which
            // both masks in executeBindings include, so nothing is lost.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setVisible(boolean Visible) {
        // The value is written before the bit is raised, so a pass that sees the bit reads the new
        // value.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the visible change separately from the rebind
        // requested next.
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, but values are read after it; a setter
            // that runs in between raises its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Visible = this.mVisible;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // 0x6 covers the click bit and the invalidate bit: after setClickListener alone the flags
        // are 0x2 and only this block runs, while 0x4 from invalidateAll runs both blocks.
        if ((dirtyFlags & 0x6L) != 0) {
            // The same listener, null included, is handed to the click binder for each of the
            // twenty views.
            this.mBindingComponent.getClickBinder().bindClick(this.dropDownDesc1, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.dropDownDesc10, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.dropDownDesc2, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.dropDownDesc3, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.dropDownDesc4, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.dropDownDesc5, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.dropDownDesc6, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.dropDownDesc7, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.dropDownDesc8, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.dropDownDesc9, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.icDropdown1, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.icDropdown10, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.icDropdown2, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.icDropdown3, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.icDropdown4, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.icDropdown5, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.icDropdown6, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.icDropdown7, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.icDropdown8, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.icDropdown9, clickListener);
        }
        // 0x5 covers the visible bit and the invalidate bit: after setVisible alone the flags are
        // 0x1, so 0x1 & 0x6 is zero and only visibility is reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setVisibility(ViewBindingAdapter.toVisibility(Visible));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so rebinding comes only from the setters and
        // invalidateAll.
        return false;
    }
}
