/*
 * Concrete binding for the personal-info screen, wiring the views and four included layouts that
 * mapBindings finds and tracking changed variables as bits in mDirtyFlags. Setters and
 * whole-object change callbacks OR bits into the mask under the object lock and request a rebind.
 * executeBindings snapshots and clears the mask, pushes only the changed values into the toolbar,
 * snackbar, progress, button and text-field bindings, then flushes each child. invalidateAll sets
 * the single bit 0x100, which every mask in executeBindings includes, so a full invalidation
 * rebinds everything.
 */
package com.torvolio.android.navigation.binding;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoFormState;

public class PersonalInfoBinding extends PersonalInfoBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @androidx.annotation.NonNull
    private final com.torvolio.android.databinding.layout.FlagBaseBinding progress;
    private final android.widget.LinearLayout mboundView1;
    @androidx.annotation.NonNull
    private final com.torvolio.android.databinding.layout.BaseAppBarBinding mboundView2;
    @androidx.annotation.NonNull
    private final com.torvolio.android.databinding.layout.ButtonBaseBinding buttonWithLoading;
    /**
     * The bits are 0x1 message model, 0x2 navigation model, 0x4 click handler, 0x10 form state,
     * 0x20 loading, 0x80 saving and 0x100 full invalidation. Starting at -1 (all bits set) keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces the mask.
     */
    private long mDirtyFlags = -1L;

    static {
        // Layout index 0, the coordinator root, includes the toolbar and progress layouts at
        // binding slots 2 and 5. Index 1, the LinearLayout, includes the personal-info fields and
        // the loading button at slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_binding", "include_progress"},
                new int[]{2, 5},
                new int[]{R.layout.include_toolbar_binding, R.layout.include_progress});

        sIncludes.setIncludes(1, new String[]{"include_personal_info", "include_button_with_loading"},
                new int[]{3, 4},
                new int[]{R.layout.include_personal_info, com.torvolio.android.navigation.R.layout.include_button_with_loading});

        sViewsWithIds = new android.util.SparseIntArray();
        // message_view is found by id and placed in slot 6, the last of the seven slots
        // mapBindings fills.
        sViewsWithIds.put(R.id.message_view, 6);
    }

    @android.annotation.SuppressLint({"RestrictedApi"})
    public PersonalInfoBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PersonalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 2 reserves observable slots 0 and 1, which setItem and
        // setItemInfo use through updateRegistration. Slots 3 and 6 become the text-fields binding
        // and message view that the base class exposes.
        super(bindingComponent, root, 2, (TextFieldsBinding) bindings[3], (TextView) bindings[6]);
        this.mboundView2 = (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[2];
        // setContainedBinding makes this binding the child's container, so a rebind the child
        // requests is routed through this one.
        this.setContainedBinding(this.mboundView2);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress = (com.torvolio.android.databinding.layout.FlagBaseBinding) bindings[5];
        this.setContainedBinding(this.progress);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.buttonWithLoading = (com.torvolio.android.databinding.layout.ButtonBaseBinding) bindings[4];
        this.setContainedBinding(this.buttonWithLoading);
        this.setContainedBinding(this.personalInfoBinding);
        this.setRootTag(root);
        // Replaces the initial -1 mask with 0x100 and schedules the first full bind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // Children are invalidated too, so their own expressions rebind in the same pass.
        mboundView2.invalidateAll();
        personalInfoBinding.invalidateAll();
        buttonWithLoading.invalidateAll();
        progress.invalidateAll();
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (personalInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonWithLoading.hasPendingBindings()) {
            return true;
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        // Every setter follows one pattern: store the value, OR its bit under the lock, notify the
        // property id, then schedule a rebind. The bit here is 0x4.
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BindingIds.buttonClickHandler);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable MessageViewModel item) {
        // updateRegistration(0, …) moves the slot-0 observer to this model, so a later
        // whole-object change on it arrives in onFieldChange.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void setItemInfo(@Nullable NavigationViewModel itemInfo) {
        this.updateRegistration(1, itemInfo);
        // The navigation model is kept in personalItem, which executeBindings hands to the toolbar
        // binding.
        this.personalItem = itemInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.itemInfo);
        super.requestRebind();
    }

    @Override
    public void setPersonalInfo(@Nullable PersonalInfoFormState personalInfo) {
        this.personalInfo = personalInfo;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BindingIds.personalInfo);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BindingIds.loading);
        super.requestRebind();
    }

    @Override
    public void setSaving(boolean saving) {
        this.saving = saving;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Saving is announced under the inProgress id and sets bit 0x80, which drives the button's
        // loading state.
        this.notifyPropertyChanged(BindingIds.inProgress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the message model and 1 for
        // the navigation model. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeItem((MessageViewModel) object, fieldId);
            case 1:
                return onChangeItemInfo((NavigationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(MessageViewModel item, int fieldId) {
        // Only a whole-object change (BindingIds._all) marks the bit. A single-property change
        // returns false and schedules no rebind.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemInfo(NavigationViewModel itemInfo, int fieldId) {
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

        // The mask is taken and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.view.View.OnClickListener clickHandler = this.clickHandler;
        MessageViewModel item = this.item;
        NavigationViewModel personalItem = this.personalItem;
        PersonalInfoFormState personalInfo = this.personalInfo;
        boolean loading = this.loading;
        boolean saving = this.saving;

        // Each mask pairs a variable's bit with 0x100. For example, after setLoading alone the
        // mask is 0x20, so loadingFlags is 0x20 and the progress visibility updates. itemFlags
        // (0x20 & 0x101) is 0, so no snackbar is shown.
        long clickHandlerFlags = dirtyFlags & 0x104L;
        long itemFlags = dirtyFlags & 0x101L;
        long personalInfoFlags = dirtyFlags & 0x110L;
        long loadingFlags = dirtyFlags & 0x120L;
        long savingFlags = dirtyFlags & 0x180L;
        long buttonFlags = dirtyFlags & 0x100L;

        // 0x102 means the toolbar model is reset on a navigation-model change or a full
        // invalidation.
        if ((dirtyFlags & 0x102L) != 0) {
            this.mboundView2.setModel(personalItem);
        }


        if (itemFlags != 0) {
            com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.mboundView0, item);
        }
        if (loadingFlags != 0) {
            this.progress.setVisible(loading);
        }
        // The button label is a fixed string resource, so it is set only on a full invalidation.
        if (buttonFlags != 0) {
            this.buttonWithLoading.setText(getRoot().getResources().getString(R.string.personal_info_button_text));
        }
        if (savingFlags != 0) {
            this.buttonWithLoading.setLoading(saving);
        }
        if (clickHandlerFlags != 0) {
            this.buttonWithLoading.setClickListener(clickHandler);
        }
        if (personalInfoFlags != 0) {
            this.personalInfoBinding.setViewModel(personalInfo);
        }

        // Children are flushed after their inputs are set, so their views reflect this pass right
        // away.
        executeBindingsOn(mboundView2);
        executeBindingsOn(personalInfoBinding);
        executeBindingsOn(buttonWithLoading);
        executeBindingsOn(progress);
    }
}
