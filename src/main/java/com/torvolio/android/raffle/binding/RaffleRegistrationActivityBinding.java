/*
 * Binds the raffle registration screen's views to its state. Each setter stores a value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later copies only the values whose
 * bits are set onto the views and the five included layout bindings. Observable models registered
 * through updateRegistration report changes through onFieldChange, which sets the same bits. Bit
 * 0x4000 means a full refresh and is part of every check in executeBindings, so invalidateAll,
 * called at the end of construction, pushes every value once.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.R;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.BR;

import com.prolificinteractive.user.form.FormValidator;

public class RaffleRegistrationActivityBinding extends RaffleRegistrationBinding  {

    /**
     * Describes which layouts are included under which parent view, so mapBindings can put each
     * included binding in its slot of the 12-entry array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 to 5 are views in this layout, 6 to 10 are included bindings, and 11 is
        // the scroll view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 0 (the root layout) includes the forfeit policy and full-width button layouts into
        // slots 9 and 10; the next two calls do the same for the coordinator (slot 1, toolbar into
        // 6) and the entry layout (slot 2, into 7 and 8).
        sIncludes.setIncludes(
            0, new String[] {"include_raffle_payment_forfeit_policy", "include_button_full_with_loading"},
            new int[] {9, 10},
            new int[] {R.layout.include_raffle_payment_forfeit_policy, R.layout.include_button_full_with_loading});
        sIncludes.setIncludes(
            1, new String[] {"include_toolbar_binding"},
            new int[] {6},
            new int[] {R.layout.include_toolbar_binding});
        sIncludes.setIncludes(
            2, new String[]{"include_phone_verification_raffle_entry", "include_text_updates_raffle_entry"},
            new int[]{7, 8},
            new int[]{R.layout.include_phone_verification_raffle_entry, R.layout.include_text_updates_raffle_entry});
        // The scroll view is found by its id instead of a binding tag, and is stored in slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 11);
    }


    private final BaseClickBinding forfeitPolicy;
    private final TextBaseBinding fullButton;
    private final android.widget.LinearLayout rootLayout;
    private final BaseAppBarBinding toolbar;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout entryLayout;
    private final TextView labelText;
    private final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;
    private final TextView noticeText;
    /**
     * One bit per input, set by the setters and onFieldChange and cleared by executeBindings: 0x1
     * navigation, 0x8 recycler, 0x10 message, 0x20 status, 0x40 loading, 0x80 navigable, 0x100 to
     * 0x800 the listeners and validator, 0x1000 type, 0x2000 the status's checked property, 0x4000
     * full refresh. Bits from 0x8000 up are set only on the local copy inside executeBindings.
     * Starting at -1 marks everything dirty until invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;

    public RaffleRegistrationActivityBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns the views and included
        // bindings by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RaffleRegistrationActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        
                // 6 is the count of observable local field ids (0 to 5) that onFieldChange
                // handles; slots 7, 11 and 8 are handed to the superclass constructor.
                super(bindingComponent, root, 6
                ,
        (InputFieldBinding) bindings[7]
        ,
        (androidx.core.widget.NestedScrollView) bindings[11]
        ,
        (BaseSwitchRowBinding) bindings[8]
        );
        
                this.rootLayout = (android.widget.LinearLayout) bindings[0];
                // Clearing the tag that mapBindings used to find this view leaves the tag free for
                // other use; each bound view below gets the same treatment.
                this.rootLayout.setTag(null);
                this.forfeitPolicy = (BaseClickBinding) bindings[9];
                // Registers the included binding as contained in this one, so its rebind requests
                // go through this binding.
                setContainedBinding(this.forfeitPolicy);
                this.fullButton = (TextBaseBinding) bindings[10];
                setContainedBinding(this.fullButton);
                this.coordinatorLayout = (CoordinatorLayout) bindings[1];
                this.coordinatorLayout.setTag(null);
                this.toolbar = (BaseAppBarBinding) bindings[6];
                setContainedBinding(this.toolbar);
                this.entryLayout = (android.widget.LinearLayout) bindings[2];
                this.entryLayout.setTag(null);
                this.labelText = (TextView) bindings[3];
                this.labelText.setTag(null);
                this.itemsRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
                this.itemsRecyclerView.setTag(null);
                this.noticeText = (TextView) bindings[5];
                this.noticeText.setTag(null);

                // The two included bindings handed to the superclass are registered the same way.
                setContainedBinding(toolbarBinding);
                setContainedBinding(progressBinding);
                // Stores this binding on the root view so it can be looked up from that view
                // later.
                this.setRootTag(root);
                // Marks every value dirty so that the first executeBindings pushes all of them.
                invalidateAll();
            }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x4000 alone is part of every check in
                // executeBindings and makes the other bits redundant for this pass.
                mDirtyFlags = 0x4000L;
        }
        // Included bindings keep their own flags, so each one is invalidated separately.
        toolbar.invalidateAll();
        toolbarBinding.invalidateAll();
        progressBinding.invalidateAll();
        forfeitPolicy.invalidateAll();
        fullButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, under the lock; any included binding with unapplied
            // changes also makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (forfeitPolicy.hasPendingBindings()) {
            return true;
        }
        if (fullButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading value is kept in the enabled field, and through bit 0x40 it reaches only
        // fullButton.setLoading.
        this.enabled = loading;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setNavigable(boolean navigable) {
        // Through bit 0x80 this value reaches progressBinding.setChecked.
        this.navigable = navigable;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.optedIn);
        super.requestRebind();
    }

    @Override
    public void setNavigation(NavigationViewModel navigationViewModel) {
        // Observes the model under local id 0 in place of any earlier one, so a whole-object
        // change sets bit 0x1 through onChangeToolbarViewModel.
        this.updateRegistration(0, navigationViewModel);
        this.rulesHandler = navigationViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    @Override
    public void setOnToggleClick(View.OnClickListener onEntryClick) {
        // Bit 0x100 routes this listener to progressBinding.setClickListener.
        this.confirmClickHandler = onEntryClick;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onEntryClick);
        super.requestRebind();
    }

    @Override
    public void setPhoneValidator(FormValidator raffleUser) {
        // Bit 0x200 hands the validator to toolbarBinding.setUser.
        this.userHandler = raffleUser;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.raffleUser);
        super.requestRebind();
    }

    @Override
    public void setOnSubmitClick(View.OnClickListener onButtonClick) {
        // Bit 0x400 makes this the click listener of fullButton.
        this.backClickHandler = onButtonClick;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onButtonClick);
        super.requestRebind();
    }

    @Override
    public void setRecycler(RecyclerViewModel recyclerViewModel) {
        // Observed under id 3; a change sets bit 0x8, and the recycler configuration is applied
        // again.
        this.updateRegistration(3, recyclerViewModel);
        this.registrationHandler = recyclerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.recyclerViewModel);
        super.requestRebind();
    }

    @Override
    public void setMessage(MessageViewModel coordinatorViewModel) {
        // Observed under id 4; a change sets bit 0x10, which passes this model to showSnackbar on
        // the coordinator layout.
        this.updateRegistration(4, coordinatorViewModel);
        this.checkoutHandler = coordinatorViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.coordinatorViewModel);
        super.requestRebind();
    }

    @Override
    public void setOnRulesClick(View.OnClickListener onForfeitClick) {
        // Bit 0x800 makes this the click listener of the forfeit policy row.
        this.submitClickHandler = onForfeitClick;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.onForfeitClick);
        super.requestRebind();
    }

    @Override
    public void setType(String productType) {
        // Bit 0x1000 reruns the choice of label drawable in executeBindings.
        this.title = productType;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.productType);
        super.requestRebind();
    }

    @Override
    public void setStatus(com.torvolio.android.raffle.registration.RegistrationStatus registration) {
        // Observed under id 5; onChangeRegistration tells a whole-object change apart from a
        // change to only its checked property.
        this.updateRegistration(5, registration);
        this.viewModel = registration;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.registration);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id that was given to updateRegistration; returning true tells
        // the framework the change affects this binding, so a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModel((NavigationViewModel) object, fieldId);
            case 1 :
                return onChangeTextUpdatesViewModel((BaseSwitchRowBinding) object, fieldId);
            case 2 :
                return onChangePhoneVerificationViewModel((InputFieldBinding) object, fieldId);
            case 3 :
                return onChangeRecyclerViewModel((RecyclerViewModel) object, fieldId);
            case 4 :
                return onChangeCoordinatorViewModel((MessageViewModel) object, fieldId);
            case 5 :
                return onChangeRegistration((com.torvolio.android.raffle.registration.RegistrationStatus) object, fieldId);
        }
        // Unknown ids are ignored.
        return false;
    }
    private boolean onChangeToolbarViewModel(NavigationViewModel toolbarViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) counts; a notification for a single property
        // of this model returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextUpdatesViewModel(BaseSwitchRowBinding textUpdatesViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneVerificationViewModel(InputFieldBinding phoneVerificationViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerViewModel(RecyclerViewModel recyclerViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoordinatorViewModel(MessageViewModel coordinatorViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistration(com.torvolio.android.raffle.registration.RegistrationStatus registration, int fieldId) {
        // BR._all sets 0x20. A checked-only change sets 0x2000, which falls only within the 0x6020
        // mask, so only the notice text's visibility is computed again.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets
        // its bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals copy every field so the whole pass works from one set of values.
        boolean enabled = this.enabled;
        android.graphics.drawable.Drawable labelTextandroidDrawableRaffleText = null;
        com.torvolio.android.raffle.registration.RegistrationStatus registration = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxRegistrationGetShowUpdatesRegistrationIsNotNull = false;
        boolean navigable = this.navigable;
        NavigationViewModel toolbarViewModel = this.rulesHandler;
        View.OnClickListener confirmClickHandler = this.confirmClickHandler;
        FormValidator userHandler = this.userHandler;
        View.OnClickListener backClickHandler = this.backClickHandler;
        boolean androidxDatabindingDataBindingUtilEmptyStringEqualsProductType = false;
        RecyclerViewModel registrationHandler = this.registrationHandler;
        MessageViewModel checkoutHandler = this.checkoutHandler;
        View.OnClickListener submitClickHandler = this.submitClickHandler;
        String title = this.title;
        boolean title_Boolean_false_ = false;
        boolean titleEmptyJavaLangObjectToStringEqualsShoes = false;

        // Bits from 0x8000 up record which branch the label decision took, so later steps test
        // only the branch that applies. For example, "RAFFLE" sets 0x8000, fails the "shoes" test
        // and sets 0x20000, then passes equalsIgnoreCase and gets raffle_text. "Shoes" fails both
        // tests, because the shoes test is case-sensitive, and gets default_text.
        if ((dirtyFlags & 0x5000L) != 0) {
            androidxDatabindingDataBindingUtilEmptyStringEqualsProductType = title == null;
            if((dirtyFlags & 0x5000L) != 0) {
                if(androidxDatabindingDataBindingUtilEmptyStringEqualsProductType) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Runs on a full refresh, a new status object or a checked change; with a null status the
        // value stays false.
        if ((dirtyFlags & 0x6020L) != 0) {
            if (registration != null) {
                androidxDatabindingViewDataBindingSafeUnboxRegistrationGetShowUpdatesRegistrationIsNotNull = registration.getChecked();
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if (title != null) {
                titleEmptyJavaLangObjectToStringEqualsShoes = title.equals("shoes");
            }
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            if (androidxDatabindingDataBindingUtilEmptyStringEqualsProductType) {
                    // A null title skips both string tests and counts as a match.
                    titleEmptyJavaLangObjectToStringEqualsShoes = true;
            }
            if((dirtyFlags & 0x5000L) != 0) {
                if(titleEmptyJavaLangObjectToStringEqualsShoes) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        if ((dirtyFlags & 0x20000L) != 0) {
            if (title != null) {
                title_Boolean_false_ = title.equalsIgnoreCase("raffle");
            }
        }
        // A missing, "shoes" or "raffle" product type gets the raffle label drawable
        if ((dirtyFlags & 0x5000L) != 0) {
            if(titleEmptyJavaLangObjectToStringEqualsShoes) {
                    title_Boolean_false_ = true;
            }
            if((dirtyFlags & 0x5000L) != 0) {
                if(title_Boolean_false_) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // The drawable is resolved through AppCompatResources using the label's own context.
            labelTextandroidDrawableRaffleText = androidx.appcompat.content.res.AppCompatResources.getDrawable(labelText.getContext(), (title_Boolean_false_) ? R.drawable.raffle_text : R.drawable.default_text);
        }
        // Each view update below runs only when its input's bit or the full-refresh bit 0x4000 is
        // set.
        if ((dirtyFlags & 0x4800L) != 0) {
            this.forfeitPolicy.setClickListener(submitClickHandler);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            this.fullButton.setLoading(enabled);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.fullButton.setClickListener(backClickHandler);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Runs only on a full refresh, because the button text is a fixed string resource that
            // no setter changes.
            this.fullButton.setText(getRoot().getResources().getString(R.string.entry_button_text));
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // Called again whenever the message model is replaced or reports a whole-object
            // change.
            ViewBindingAdapter.showSnackbar(this.coordinatorLayout, checkoutHandler);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            this.toolbar.setModel(toolbarViewModel);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.labelText, labelTextandroidDrawableRaffleText);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.itemsRecyclerView, registrationHandler);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // Shown according to the status's checked value, which is false when no status has
            // been set.
            this.noticeText.setVisibility(ViewBindingAdapter.toVisibility(androidxDatabindingViewDataBindingSafeUnboxRegistrationGetShowUpdatesRegistrationIsNotNull));
        }
        if ((dirtyFlags & 0x4200L) != 0) {
                this.toolbarBinding.setUser(userHandler);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
                this.progressBinding.setChecked(navigable);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
                this.progressBinding.setClickListener(confirmClickHandler);
        }
        // Flushes the included bindings in this same pass, after their inputs have been set above.
        executeBindingsOn(toolbar);
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(progressBinding);
        executeBindingsOn(forfeitPolicy);
        executeBindingsOn(fullButton);
    }
}
