/*
 * Concrete binding for the code-entry screen, with an included app-bar binding. Setters store a
 * value, OR a bit into mDirtyFlags, notify BR and request a rebind. executeBindings derives the
 * title text and visibility from count, isLoading and enabled, updates only the views whose masks
 * match, and then runs the included binding. The raffle model is forwarded to the app bar, while
 * the includedToolbar message goes to a snackbar on the coordinator. Both models are observed, in
 * slots 0 and 1.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.R;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.BR;

import com.mukesh.OtpView;

public class OtpEntryBindingImpl extends OtpEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven views in total: the included toolbar layout sits in slot 4 under the root in slot
        // 0, and the scroll view and code input are id-only slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                0,
                new String[]{"include_toolbar_binding"},
                new int[]{4},
                new int[]{R.layout.include_toolbar_binding}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.otpView, 6);
    }
    /**
     * Bits: 0x1 includedToolbar, 0x2 raffle, 0x4 click listener, 0x8 count, 0x10 enabled, 0x20
     * loading, 0x40 everything. Bits 0x80 and above are only set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout coordinator;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final ContentLoadingProgressBar progressBar;
    @NonNull
    private final BaseAppBarBinding includedToolbarBinding;

    public OtpEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OtpEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (OtpView) bindings[6]
                , (NestedScrollView) bindings[5]
        );
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.includedToolbarBinding = (BaseAppBarBinding) bindings[4];
        // Registering the include as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.includedToolbarBinding);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[3];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so its views are rebound when executeBindingsOn
        // runs at the end of this binding's pass.
        includedToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because it is executed from this
        // binding.
        if (includedToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot ids match updateRegistration: 0 for includedToolbar and 1 for raffle. Only
            // whole-object notifications are handled; any single-property change returns false.
            case 0:
                return onChangeIncludedToolbar((MessageViewModel) object, fieldId);
            case 1:
                return onChangeRaffle((NavigationViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setIncludedToolbar(@Nullable MessageViewModel IncludedToolbar) {
        updateRegistration(0, IncludedToolbar);
        this.includedToolbar = IncludedToolbar;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.includedToolbar);
        super.requestRebind();
    }

    @Override
    public void setRaffle(@Nullable NavigationViewModel Raffle) {
        updateRegistration(1, Raffle);
        this.raffle = Raffle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.raffle);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setIsEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(boolean Loading) {
        this.isLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    private boolean onChangeIncludedToolbar(MessageViewModel IncludedToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRaffle(NavigationViewModel Raffle, int fieldId) {
        if (fieldId == BR._all) {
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
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.torvolio.android.databinding.model.MessageViewModel includedToolbar = this.includedToolbar;
        com.torvolio.android.databinding.model.NavigationViewModel raffle = this.raffle;
        int count = this.count;
        boolean enabled = this.enabled;
        boolean loading = this.isLoading;
        boolean titleVisible = false;
        java.lang.String titleText = null;
        boolean notLoading = false;
        boolean notLoadingAndCountBelowThree;
        boolean notEnabled = false;
        // 0x48 covers count changes and full rebinds. A count of 0 or below picks
        // codePromptInitial, and 1 or more picks codePromptRepeat; for example, count 0 gives the
        // initial prompt and count 2 the repeat prompt.
        if ((dirtyFlags & 0x48L) != 0) {
            boolean countBelowOne = count < 1;
            if ((dirtyFlags & 0x48L) != 0) {
                if (countBelowOne) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            titleText = countBelowOne
                    ? titleView.getResources().getString(R.string.codePromptInitial)
                    : titleView.getResources().getString(R.string.codePromptRepeat);
        }
        // 0x78 covers count, enabled, loading and a full rebind, which are all the inputs of the
        // title visibility; bit 0x100 records not-loading for the next step.
        if ((dirtyFlags & 0x78L) != 0) {
            notLoading = !loading;
            if ((dirtyFlags & 0x78L) != 0) {
                if (notLoading) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // True only when 0x100 was just set and count is below 3; when 0x78 is clear, the else
        // branch forces it back to false.
        notLoadingAndCountBelowThree = (dirtyFlags & 0x100L) != 0 && count < 3;
        if ((dirtyFlags & 0x78L) != 0) {
            notLoadingAndCountBelowThree = notLoading ? notLoadingAndCountBelowThree : false;
            if ((dirtyFlags & 0x78L) != 0) {
                if (notLoadingAndCountBelowThree) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            notLoadingAndCountBelowThree = false;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            notEnabled = !enabled;
        }
        // Worked case: loading false, count 2 and enabled false give not-loading, 2 < 3 and
        // notEnabled true, so the title is visible; count 3 or enabled true hides it.
        if ((dirtyFlags & 0x78L) != 0) {
            // title shows only while not loading, with count below 3 and not enabled
            titleVisible = notLoadingAndCountBelowThree ? notEnabled : false;
        }
        // The raffle model reaches the included app bar only on a raffle change or a full rebind,
        // and the snackbar is shown from includedToolbar only on its own change or a full rebind.
        if ((dirtyFlags & 0x42L) != 0) {
            this.includedToolbarBinding.setModel(raffle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindingAdapter.showSnackbar(this.coordinator, includedToolbar);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            this.titleView.setVisibility(ViewBindingAdapter.toVisibility(titleVisible));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The click listener is bound to the title through the component's ClickBinder, which
            // the constructor requires.
            mBindingComponent.getClickBinder().bindClick(this.titleView, clickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.subtitleView.setVisibility(ViewBindingAdapter.toVisibility(enabled));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.progressBar.setVisibility(ViewBindingAdapter.toVisibility(loading));
        }
        // Runs the include last so the model just handed to it is applied in this same pass.
        executeBindingsOn(includedToolbarBinding);
    }
}
