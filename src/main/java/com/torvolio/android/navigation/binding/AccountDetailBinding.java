/*
 * Binds an account screen made of an included toolbar layout, a title view, a subtitle view, a
 * retry text view and eight row views, with each row wired to one click listener taken from the
 * account model. Every setter stores its value, sets one bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose mask matches. Bit 0x20 stands for a full rebind and is part of every mask, and the toolbar
 * binding is invalidated and flushed together with this one.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.torvolio.android.navigation.BR;
import com.torvolio.android.navigation.R;

public class AccountDetailBinding extends NavigationDataBinding {
    /**
     * Describes the one include: the root view at index 0 hosts include_toolbar_binding, whose
     * binding lands in slot 12 of the 13-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
            new ViewDataBinding.IncludedLayouts(13)  ;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static
    {
        INCLUDED_LAYOUTS.setIncludes(0, new String[] {"include_toolbar_binding"},
                new int[] {12},
                new int[] {R.layout.include_toolbar_binding});
        // A null map is passed to mapBindings, so no extra id-to-slot lookups are made.
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout container;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView retryTextView;
    @NonNull
    private final TextView firstRowView;
    @NonNull
    private final TextView secondRowView;
    @NonNull
    private final TextView thirdRowView;
    @NonNull
    private final TextView fourthRowView;
    @NonNull
    private final TextView fifthRowView;
    @NonNull
    private final TextView sixthRowView;
    @NonNull
    private final TextView seventhRowView;
    @NonNull
    private final TextView eighthRowView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20. Bits:
     * 0x1 viewModel, 0x2 title, 0x4 searchClickListener, 0x8 accountModel, 0x10 backClickListener,
     * 0x20 full rebind.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final com.torvolio.android.databinding.layout.BaseAppBarBinding toolbarBinding;

    public AccountDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Array slots: 0 container, 1 titleView, 2 to 9 the eight row views in order, 10
        // subtitleView, 11 retryTextView, 12 the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private AccountDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is reserved; slot 0 is registered by setViewModel and its events come
        // back through onFieldChange.
        super(bindingComponent, root, 1
        );
        // Fails at construction if no component is supplied, since executeBindings routes every
        // click through mBindingComponent.getClickBinder().
        this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.toolbarBinding = (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[12];
        // Marks the toolbar binding as contained in this one, so its rebinds are driven from here.
        this.setContainedBinding(toolbarBinding);
        this.container = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field; the tag only served to
        // locate the view while mapping.
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[10];
        this.subtitleView.setTag(null);
        this.retryTextView = (TextView) bindings[11];
        this.retryTextView.setTag(null);
        this.firstRowView = (TextView) bindings[2];
        this.firstRowView.setTag(null);
        this.secondRowView = (TextView) bindings[3];
        this.secondRowView.setTag(null);
        this.thirdRowView = (TextView) bindings[4];
        this.thirdRowView.setTag(null);
        this.fourthRowView = (TextView) bindings[5];
        this.fourthRowView.setTag(null);
        this.fifthRowView = (TextView) bindings[6];
        this.fifthRowView.setTag(null);
        this.sixthRowView = (TextView) bindings[7];
        this.sixthRowView.setTag(null);
        this.seventhRowView = (TextView) bindings[8];
        this.seventhRowView.setTag(null);
        this.eighthRowView = (TextView) bindings[9];
        this.eighthRowView.setTag(null);
        this.setRootTag(root);
        // Runs last because invalidateAll calls into toolbarBinding, which must already be
        // assigned.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone matches every mask in executeBindings, so
                // any other bit would add nothing.
                dirtyFlags = 0x20L;
        }
        // The included toolbar is invalidated too, so a full rebind also refreshes it.
        toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first and then the toolbar's, so pending work in
            // either one counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            // Bit 0x2 reaches only the formatted retryTextView text (mask 0x22).
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.accountTitle);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvolio.android.databinding.model.NavigationViewModel viewModel) {
        // Registers the model in observed slot 0 so its change events reach onFieldChange; passing
        // null drops the observation.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 only drives toolbarBinding.setModel (mask 0x21).
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.navigationModel);
        super.requestRebind();
    }
    @Override
    public void setSearchClickListener(@Nullable android.view.View.OnClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
        synchronized(this) {
            // Bit 0x4 only rebinds the retryTextView click (mask 0x24).
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchClickListener);
        super.requestRebind();
    }
    @Override
    public void setAccountModel(@Nullable com.torvolio.android.navigation.account.links.WebLinks accountModel) {
        this.accountModel = accountModel;
        synchronized(this) {
            // Bit 0x8 re-reads all nine account links and rebinds every row click (mask 0x28).
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.accountModel);
        super.requestRebind();
    }
    @Override
    public void setBackClickListener(@Nullable android.view.View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        synchronized(this) {
            // Bit 0x10 only rebinds the subtitleView click (mask 0x30).
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvolio.android.databinding.model.NavigationViewModel ViewModel, int fieldId) {
        // Only a whole-object change marks the model dirty; single-property events return false
        // and trigger no rebind, since this binding reads no property of the model and only hands
        // it to the toolbar.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter called while binding runs sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Update raw data objects (cache pointer for usage later)
        java.lang.String title = this.title;
        // Fields are read once into locals so the whole pass works from one consistent set of
        // values.
        com.torvolio.android.databinding.model.NavigationViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener searchClickListener = this.searchClickListener;
        com.torvolio.android.navigation.account.links.WebLinks accountModel = this.accountModel;
        android.view.View.OnClickListener backClickListener = this.backClickListener;

        // computed data
        java.lang.String titleTitleString1 = null;
        android.view.View.OnClickListener accountModelForgotPassword = null;
        android.view.View.OnClickListener accountModelTimeline = null;
        android.view.View.OnClickListener accountModelAllTerms = null;
        android.view.View.OnClickListener accountModelCaPrivacy = null;
        android.view.View.OnClickListener accountModelGiveAway = null;
        android.view.View.OnClickListener accountModelBlog = null;
        android.view.View.OnClickListener accountModelRaffle = null;
        android.view.View.OnClickListener accountModelPrivacy = null;
        android.view.View.OnClickListener accountModelCaSupplyacts = null;

        // Example: after setTitle("Home") dirtyFlags is 0x2; 0x2 & 0x22 is non-zero, so the string
        // is formatted here and set on retryTextView below, while the 0x28, 0x21, 0x30 and 0x24
        // steps are skipped.
        if ((dirtyFlags & 0x22L) != 0) {

                // read retryTextView.getResources().getString(R.string.title_format, title)
                titleTitleString1 = retryTextView.getResources().getString(R.string.title_format, title);
        }
        // With a null accountModel every listener stays null, so each row below is bound with a
        // null listener.
        if ((dirtyFlags & 0x28L) != 0) {

                // read accountModel.forgotPassword
                accountModelForgotPassword = ((accountModel != null) ? (accountModel.forgotPassword) : (null));
                // read accountModel.caSupplyacts
                accountModelCaSupplyacts = ((accountModel != null) ? (accountModel.caSupplyacts) : (null));
                // read accountModel.blog
                accountModelBlog = ((accountModel != null) ? (accountModel.blog) : (null));
                // read accountModel.allTerms
                accountModelAllTerms = ((accountModel != null) ? (accountModel.allTerms) : (null));
                // read accountModel.caPrivacy
                accountModelCaPrivacy = ((accountModel != null) ? (accountModel.caPrivacy) : (null));
                // read accountModel.giveAway
                accountModelGiveAway = ((accountModel != null) ? (accountModel.giveAway) : (null));
                // read accountModel.raffle
                accountModelRaffle = ((accountModel != null) ? (accountModel.raffle) : (null));
                // read accountModel.privacy
                accountModelPrivacy = ((accountModel != null) ? (accountModel.privacy) : (null));
                // read accountModel.timeline
                accountModelTimeline = ((accountModel != null) ? (accountModel.timeline) : (null));
        }
        // The toolbar only receives the model here; its views change when executeBindingsOn runs
        // at the end.
        if ((dirtyFlags & 0x21L) != 0) {
            this.toolbarBinding.setModel(viewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // All clicks go through the component's ClickBinder, which is why the constructor
                // requires a component holding one.
                this.mBindingComponent.getClickBinder().bindClick(this.titleView, accountModelTimeline);
                this.mBindingComponent.getClickBinder().bindClick(this.firstRowView, accountModelBlog);
                this.mBindingComponent.getClickBinder().bindClick(this.secondRowView, accountModelGiveAway);
                this.mBindingComponent.getClickBinder().bindClick(this.thirdRowView, accountModelForgotPassword);
                this.mBindingComponent.getClickBinder().bindClick(this.fourthRowView, accountModelRaffle);
                this.mBindingComponent.getClickBinder().bindClick(this.fifthRowView, accountModelPrivacy);
                this.mBindingComponent.getClickBinder().bindClick(this.sixthRowView, accountModelAllTerms);
                this.mBindingComponent.getClickBinder().bindClick(this.seventhRowView, accountModelCaPrivacy);
                this.mBindingComponent.getClickBinder().bindClick(this.eighthRowView, accountModelCaSupplyacts);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.mBindingComponent.getClickBinder().bindClick(this.subtitleView, backClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retryTextView, titleTitleString1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                this.mBindingComponent.getClickBinder().bindClick(this.retryTextView, searchClickListener);
        }
        // Flushes the toolbar's pending work after this pass, including the model set above.
        this.executeBindingsOn(this.toolbarBinding);
    }
}
