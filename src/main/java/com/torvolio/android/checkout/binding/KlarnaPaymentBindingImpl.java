/*
 * Binds a Klarna checkout layout to the values pushed through its setters, and updates only what
 * changed on the next rebind. Construction maps six binding slots: two containers, a
 * KlarnaPaymentView, and included toolbar, progress and button layouts. Each setter stores its
 * value, ORs one bit into mDirtyFlags and requests a rebind, and observed view models set the same
 * bits through onFieldChange. executeBindings takes and clears the bits under the lock, then
 * applies each output whose mask matches before running the three child bindings. invalidateAll
 * sets 0x400, which every mask contains, so a full invalidation refreshes every target.
 */
package com.torvolio.android.checkout.binding;

import com.torvolio.android.checkout.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.torvolio.android.checkout.BR;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.layout.TextBaseBinding;

import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;

public class KlarnaPaymentBindingImpl extends KlarnaPaymentBinding {

    /**
     * Include table for mapBindings: the view at slot 0 hosts the button layout placed in slot 5,
     * and the view at slot 1 hosts the toolbar and progress layouts placed in slots 3 and 4.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"include_button_full_with_loading"},
                new int[] {5}, new int[] {com.torvolio.android.databinding.R.layout.include_button_full_with_loading});
        sIncludes.setIncludes(1, new String[]{"include_toolbar_binding", "include_progress"},
                new int[] {3, 4}, new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding, com.torvolio.android.databinding.R.layout.include_progress});
    }
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout containerLayout;
    private final BaseAppBarBinding toolbarBinding;
    private final FlagBaseBinding progressBinding;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1;

    public KlarnaPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array from binding tags and the include table, and the
        // private constructor reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private KlarnaPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of locally observed fields, matching ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
                , (TextBaseBinding) bindings[5]
                , (KlarnaPaymentView) bindings[2]
        );
        // Registering each included binding as contained ties it to this binding's lifecycle.
        this.setContainedBinding(klarnaComponent);
        this.containerLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.containerLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.toolbarBinding = (BaseAppBarBinding) bindings[3];
        this.setContainedBinding(toolbarBinding);
        this.progressBinding = (FlagBaseBinding) bindings[4];
        this.setContainedBinding(progressBinding);

        this.klarnaView.setTag(null);
        this.setRootTag(root);
        // Schedules the first full binding, so all outputs get values before the first frame.
        this.invalidateAll();
    }
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means views are found only through binding tags and includes, not by ID.
        sViewsWithIds = null;
        
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 alone already selects every output in
                // executeBindings.
                mDirtyFlags = 0x400L;
        }
        toolbarBinding.invalidateAll();
        progressBinding.invalidateAll();
        klarnaComponent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked under the lock first, and then the toolbar, progress and
            // button bindings in that order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (klarnaComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

@Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setBillingInfo(com.torvolio.android.databinding.model.MessageViewModel messageViewModel) {
        // Registers the view model as observed field 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, messageViewModel);
        this.billingInfo = messageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.messageViewModel);
        super.requestRebind();
    }
    @Override
    public void setPaymentInfo(com.torvolio.android.databinding.model.NavigationViewModel navigationViewModel) {
        this.updateRegistration(1, navigationViewModel);
        this.paymentInfo = navigationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.navigationViewModel);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    @Override
    public void setMessage(String message) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads message.
        this.message = message;
    }
    @Override
    public void setRequired(boolean required) {
        this.required = required;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.required);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
        ) {
        // Ids 0 and 1 come from the updateRegistration calls in the two view model setters; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onMessageViewModelChange((com.torvolio.android.databinding.model.MessageViewModel) object, fieldId);
            case 1 :
                return onNavigationViewModelChange((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
            case 2 :
                return onTextBaseChange((com.torvolio.android.databinding.layout.TextBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onMessageViewModelChange(com.torvolio.android.databinding.model.MessageViewModel object, int fieldId) {
        // Only a whole-object notification marks the view model dirty; a single-property
        // notification returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNavigationViewModelChange(com.torvolio.android.databinding.model.NavigationViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextBaseChange(com.torvolio.android.databinding.layout.TextBaseBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 appears in no mask in executeBindings, so a button change only keeps
                // this binding pending until executeBindingsOn runs the child again.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setter called while bindings run
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = false;
        boolean active = this.active;
        String buttonText = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.torvolio.android.databinding.model.MessageViewModel billingInfo = this.billingInfo;
        com.torvolio.android.databinding.model.NavigationViewModel paymentInfo = this.paymentInfo;
        boolean expanded = this.expanded;
        android.content.res.Resources resources = null;
        float klarnaViewAlpha = 0;
        long dirtyFlagLoading = dirtyFlags & 0x600L;
        boolean editableDirty = false;
        boolean requiredDirty = false;
        long dirtyFlagsClickListener = dirtyFlags & 0x420L;
        loading = this.loading;
        long dirtyFlagsEditable = dirtyFlags & 0x410L;
        // For example, setEditable(true) sets 0x10, the mask 0x410 is non-zero, and the alpha
        // becomes 0.3f; false gives 1.
        if (dirtyFlagsEditable != 0) {
            if (dirtyFlagsEditable != 0) {
                editableDirty = this.editable;
                if (editableDirty) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if (editableDirty) {
                klarnaViewAlpha = 0.3f;
            }
            else {
                klarnaViewAlpha = 1;
            }
        }
        long dirtyFlagsRequired = dirtyFlags & 0x500L;
        // Required picks buttonTextRequired, otherwise buttonTextDefault, and both are read from
        // the root view's resources only when bit 0x100 or 0x400 is set.
        if (dirtyFlagsRequired != 0) {
            if (dirtyFlagsRequired != 0) {
                requiredDirty = this.required;
                if (requiredDirty) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if (requiredDirty) {
                resources = this.getRoot().getResources();
                buttonText = resources.getString(R.string.buttonTextRequired);
            }
            else {
                resources = this.getRoot().getResources();
                buttonText = resources.getString(R.string.buttonTextDefault);
            }
        }
        // The expanded value, dirty at 0x40, is what goes to klarnaComponent.setLoading.
        if ((dirtyFlags & 0x440L) != 0) {
            klarnaComponent.setLoading(expanded);
        }
        if ((dirtyFlagsClickListener & 0x420L) != 0) {
            klarnaComponent.setClickListener(clickListener);
        }
        // The loading value, dirty at 0x200, goes to klarnaComponent.setVisible.
        if (dirtyFlagLoading != 0) {
            klarnaComponent.setVisible(loading);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            klarnaComponent.setText(buttonText);
        }
        // Passes the coordinator layout and billingInfo to the static showSnackbar adapter
        // whenever billing info is set, notified as a whole, or fully invalidated.
        if ((dirtyFlags & 0x401L) != 0) {
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.coordinatorLayout, billingInfo);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            toolbarBinding.setModel(paymentInfo);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            progressBinding.setVisible(active);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // View.setAlpha exists only from API 11, so older platforms keep the default alpha.
            if (getBuildSdkInt() >= 11) {
                klarnaView.setAlpha(klarnaViewAlpha);
            }
        }
        // Children run after this binding has pushed values into them, so they show those values
        // in the same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(progressBinding);
        executeBindingsOn(klarnaComponent);
    }
}
