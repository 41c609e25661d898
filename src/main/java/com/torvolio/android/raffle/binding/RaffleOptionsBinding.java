/*
 * Binds the raffle options screen. Four setters store raffle, isChecked, result and clickListener,
 * each marking one bit from 1 to 8, and executeBindings pushes their values into eight included
 * bindings. isChecked switches between two states: the pickup form with the last three
 * instructions, or the first two instructions. The instruction and button texts are constant and
 * are set only on the full-rebind bit 16. Only the raffle model is observed, in slot 0.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.result.PickUpForm;

public class RaffleOptionsBinding extends RadioChoiceBinding {

    /**
     * Created in its own initializer, which runs before the static block below in textual order,
     * so that block can fill it. 15 is the size of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
    /**
     * Places the radio group and both radio buttons at slots 12 to 14 for the superclass.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 raffle, 2 isChecked, 4 result, 8 clickListener, 16 full rebind. Accessed under
     * synchronized(this).
     */
    private long dirtyFlags;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    /**
     * Included pickup form, shown and enabled only when isChecked is true.
     */
    private final ResultFormBaseBinding mboundView5;
    /**
     * The first of five included instruction rows. The first two show when unchecked and the last
     * three when checked.
     */
    private final RaffleFlagBinding mboundView6;
    private final RaffleFlagBinding mboundView7;
    private final RaffleFlagBinding mboundView8;
    private final RaffleFlagBinding mboundView9;
    private final RaffleFlagBinding mboundView10;
    /**
     * Included full-width button that gets the submit text and the click listener.
     */
    private final TextBaseBinding mboundView11;
    private final RelativeLayout rootLayout;
    private final BaseAppBarBinding toolbar;
    static {
        // Slot 1 holds the toolbar, slot 2 holds the pickup info and five instruction rows (5 to
        // 10), and slot 3 holds the button (11).
        includes.setIncludes(1, new String[]{"include_toolbar_binding"}, new int[]{4}, new int[]{R.layout.include_toolbar_binding});
        includes.setIncludes(2, new String[]{"include_proxy_pickup_info", "include_raffle_instruction", "include_raffle_instruction", "include_raffle_instruction", "include_raffle_instruction", "include_raffle_instruction"}, new int[]{5, 6, 7, 8, 9, 10}, new int[]{R.layout.include_proxy_pickup_info, R.layout.include_raffle_instruction, R.layout.include_raffle_instruction, R.layout.include_raffle_instruction, R.layout.include_raffle_instruction, R.layout.include_raffle_instruction});
        includes.setIncludes(3, new String[]{"include_button_full_with_loading"}, new int[]{11}, new int[]{R.layout.include_button_full_with_loading});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.radioGroup, 12);
        viewsWithIds.put(R.id.radioButtonSecond, 13);
        viewsWithIds.put(R.id.radioButtonFirst, 14);
    }

    public RaffleOptionsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view once and returns the 15-slot array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, includes, viewsWithIds));
    }

    private RaffleOptionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observer slot, for the raffle model. The radio views come from the id table at 14,
        // 13 and 12.
        super(bindingComponent, view, 1, (RadioButton) bindings[14], (RadioButton) bindings[13], (RadioGroup) bindings[12]);
        // Everything counts as dirty until invalidateAll narrows this to bit 16.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        this.toolbar = (BaseAppBarBinding) bindings[4];
        setContainedBinding(this.toolbar);
        mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        this.mboundView5 = (ResultFormBaseBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (RaffleFlagBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (RaffleFlagBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (RaffleFlagBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (RaffleFlagBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (RaffleFlagBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        mboundView3 = (LinearLayout) bindings[3];
        mboundView3.setTag(null);
        this.mboundView11 = (TextBaseBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.toolbar.invalidateAll();
        this.mboundView5.invalidateAll();
        this.mboundView6.invalidateAll();
        this.mboundView7.invalidateAll();
        this.mboundView8.invalidateAll();
        this.mboundView9.invalidateAll();
        this.mboundView10.invalidateAll();
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView6.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView7.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView8.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView9.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView10.hasPendingBindings()) {
            return true;
        }
        return this.mboundView11.hasPendingBindings();
    }

    @Override
    public void setRaffle(NavigationViewModel navigationViewModel) {
        updateRegistration(0, navigationViewModel);
        this.raffle = navigationViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.raffle);
        super.requestRebind();
    }

    @Override
    public void setIsChecked(boolean checked) {
        this.isChecked = checked;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.isChecked);
        super.requestRebind();
    }

    @Override
    public void setResult(PickUpForm pickUpForm) {
        this.result = pickUpForm;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.result);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(com.torvolio.android.raffle.BR.clickListener);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeRaffleStatus((NavigationViewModel) object, fieldId);
    }

    private boolean onChangeRaffleStatus(NavigationViewModel navigationViewModel, int fieldId) {
        // Only BR._all, a whole-object change, marks bit 1.
        if (fieldId != com.torvolio.android.raffle.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        boolean notChecked;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NavigationViewModel navigationViewModel = this.raffle;
        boolean checked = this.isChecked;
        PickUpForm pickUpForm = this.result;
        View.OnClickListener onClickListener = this.clickListener;
        long toolbarFlags = flags & 17;
        long checkedFlags = flags & 18;
        if (checkedFlags != 0) {
            // Example: isChecked false gives notChecked true, so mboundView5 is hidden and
            // disabled, rows 6 and 7 show, and rows 8 to 10 hide.
            notChecked = !checked;
        } else {
            notChecked = false;
        }
        long resultFlags = flags & 20;
        long clickFlags = flags & 24;
        if (toolbarFlags != 0) {
            this.toolbar.setModel(navigationViewModel);
        }
        if (checkedFlags != 0) {
            // The first two instructions show when unchecked, the last three when checked
            this.mboundView5.setVisible(checked);
            this.mboundView5.setEnabled(checked);
            this.mboundView6.setVisible(Boolean.valueOf(notChecked));
            this.mboundView7.setVisible(Boolean.valueOf(notChecked));
            this.mboundView8.setVisible(Boolean.valueOf(checked));
            this.mboundView9.setVisible(Boolean.valueOf(checked));
            this.mboundView10.setVisible(Boolean.valueOf(checked));
        }
        if (resultFlags != 0) {
            this.mboundView5.setModel(pickUpForm);
        }
        if ((flags & 16) != 0) {
            // Instruction and button texts come from fixed string resources, so only the
            // full-rebind bit reloads them.
            this.mboundView6.setText(getRoot().getResources().getString(R.string.raffle_instruction_1));
            this.mboundView7.setText(getRoot().getResources().getString(R.string.raffle_instruction_2));
            this.mboundView8.setText(getRoot().getResources().getString(R.string.raffle_instruction_3));
            this.mboundView9.setText(getRoot().getResources().getString(R.string.raffle_instruction_4));
            this.mboundView10.setText(getRoot().getResources().getString(R.string.raffle_instruction_5));
            this.mboundView11.setText(getRoot().getResources().getString(R.string.raffle_submit_entry));
        }
        if (clickFlags != 0) {
            this.mboundView11.setClickListener(onClickListener);
        }
        // Children bind after they receive their values, so this pass shows those values.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.mboundView6);
        executeBindingsOn(this.mboundView7);
        executeBindingsOn(this.mboundView8);
        executeBindingsOn(this.mboundView9);
        executeBindingsOn(this.mboundView10);
        executeBindingsOn(this.mboundView11);
    }
}
