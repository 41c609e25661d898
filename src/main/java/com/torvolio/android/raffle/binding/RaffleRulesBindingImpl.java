/*
 * Binds the raffle rules layout by mapping five views, with an included app bar at index 3, and
 * filling two text views from a Rules value. Each text view is shown only when its rules string is
 * non-null. Two setters feed a three-bit mask: 0x1 for the observed navigation model, 0x2 for the
 * rules and 0x4 for full invalidation. executeBindings clears the mask under the lock, updates
 * whichever groups are marked and then runs the included binding.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.releases.Rules;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.AppBarPlainBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

public class RaffleRulesBindingImpl extends RaffleRulesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 5 matches the mapBindings count; the root at index 0 includes the sliding toolbar, whose
        // binding lands at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_sliding_binding"},
                new int[]{3}, new int[]{com.torvolio.android.databinding.R.layout.include_toolbar_sliding_binding});
        sViewsWithIds = new SparseIntArray();
        // rules_title has no binding expression, so it is found by id at index 4.
        sViewsWithIds.put(R.id.rules_title, 4);
    }

    // views
    private final CoordinatorLayout rootLayout;
    private final TextView inStoreRulesText;
    private final TextView onlineRulesText;
    private final AppBarPlainBinding toolbarBinding;
    private long mDirtyFlags = -1L;

    public RaffleRulesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RaffleRulesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable field, the navigation model at local id 0. bindings[4] is the
        // rules_title view, so the base class's rulesText is that title, not either of the rules
        // bodies.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
        );

        toolbarBinding = (AppBarPlainBinding) bindings[3];
        setContainedBinding(this.toolbarBinding);
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        inStoreRulesText = (TextView) bindings[1];
        inStoreRulesText.setTag(null);
        onlineRulesText = (TextView) bindings[2];
        onlineRulesText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit that is part of both masks in executeBindings.
            mDirtyFlags = 4L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local id 0 exists, and setRulesHandler registers it.
                return onChangeRulesHandler((NavigationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRulesHandler(NavigationViewModel rulesHandler, int fieldId) {
        // Only whole-object changes mark the toolbar bit; other field ids return false.
        if (fieldId == BR._all) {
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
        Rules rules = this.rules;
        NavigationViewModel rulesHandler = this.rulesHandler;
        java.lang.String inStoreRules = null;
        java.lang.String onlineRules = null;
        boolean inStoreRulesVisible = false;
        java.lang.String inStoreRulesText = null;
        boolean onlineRulesVisible = false;
        java.lang.String onlineRulesText = null;
        // 0x6 covers rules or full invalidation, and 0x5 covers the navigation model or full
        // invalidation. For example, after setRules alone the mask is 0x2, so only the rules texts
        // update and the toolbar model is left alone.
        long rulesFlags = dirtyFlags & 0x6L;
        long toolbarFlags = dirtyFlags & 0x5L;
        if (rulesFlags != 0) {
            // A null Rules leaves both strings null, so both views are hidden, yet their text is
            // still set from the format resource.
            if (rules != null) {
                inStoreRules = rules.getInStoreRaffleRules();
                onlineRules = rules.getOnlineRaffleRules();
            }
            inStoreRulesVisible = inStoreRules != null;
            // Both views belong to one inflated layout, so taking Resources from either view
            // yields the same string.
            inStoreRulesText = this.onlineRulesText.getResources().getString(R.string.rules_format, inStoreRules);
            onlineRulesText = this.inStoreRulesText.getResources().getString(R.string.rules_format, onlineRules);
            onlineRulesVisible = onlineRules != null;
        }
        if (toolbarFlags != 0) {
            this.toolbarBinding.setLabelModel(rulesHandler);
        }
        if (rulesFlags != 0) {
            // The view inStoreRulesText receives text built from getInStoreRaffleRules and shows
            // when that value is non-null. The view onlineRulesText receives the online text and
            // visibility.
            TextViewBindingAdapter.setText(this.inStoreRulesText, inStoreRulesText);
            this.inStoreRulesText.setVisibility(ViewBindingAdapter.toVisibility(inStoreRulesVisible));
            TextViewBindingAdapter.setText(this.onlineRulesText, onlineRulesText);
            this.onlineRulesText.setVisibility(ViewBindingAdapter.toVisibility(onlineRulesVisible));
        }
        // The included toolbar binding runs last so that the label model set above applies in this
        // pass.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void setRules(Rules rules) {
        // Rules is not observed, so changes inside the same Rules object show only after setRules
        // is called again.
        this.rules = rules;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rules);
        super.requestRebind();
    }

    @Override
    public void setRulesHandler(NavigationViewModel rulesHandler) {
        // Registering under local id 0 first moves the observer to the new model, so later changes
        // on the old model no longer rebind this view.
        updateRegistration(0, rulesHandler);
        this.rulesHandler = rulesHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rulesHandler);
        super.requestRebind();
    }

}
