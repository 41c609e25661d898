/*
 * Binds a card layout with two text views, two progress containers, a button row and an included
 * child binding to a set of boolean state flags, a text and three click listeners. Each setter
 * stores a value in a superclass field, sets one dirty bit from 0x2 to 0x2000 and requests a
 * rebind; invalidateAll sets 0x4000, which every mask guarding a view or child update includes.
 * executeBindings derives visibility, weight, labels and enabled state from the snapshot, pushes
 * loading, pending, completed and the primary listener into the included binding, then runs that
 * child's own bind pass. invalidateAll and hasPendingBindings also reach into the child.
 */
package com.torvolio.android.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.databinding.R;
import com.torvolio.android.databinding.ViewBindingAdapter;

public class ConnectToBuyBinding extends ButtonPairBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 10 bound views; the view at index 1 includes
        // include_button_connect_to_buy, whose binding is stored at index 9 of the array
        // mapBindings returns.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(1, new String[] {"include_button_connect_to_buy"},
                new int[] {9},
                new int[] {R.layout.include_button_connect_to_buy}
        );
        sViewsWithIds = null;
    }

    /**
     * Creates an instance of the ConnectToBuy layout.
     * @param bindingComponent Data binding component of the parent.
     * @param view View being inflated
     */
    public ConnectToBuyBinding(DataBindingComponent bindingComponent,
                               View view) {
        this(bindingComponent,
            view,
            mapBindings(bindingComponent, view, 10, includedLayouts, sViewsWithIds)
        );
    }

    /**
     * Holds one bit per setter (0x2 to 0x2000), 0x1 for a change reported by the included binding,
     * and 0x4000 for a full refresh; higher bits are only ever set on the local copy inside
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout firstRow;
    private final CardView cardView;
    private final LinearLayout buttonRow;
    private final FrameLayout firstProgressContainer;
    private final ContentLoadingProgressBar firstProgress;
    private final FrameLayout secondProgressContainer;
    private final ContentLoadingProgressBar secondProgress;
    private ConnectToBuyBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // A local-field count of 1 reserves one observed slot, which onFieldChange handles as id
        // 0, for the included binding.
        super(bindingComponent, root, 1
                , (com.torvolio.android.databinding.layout.ClickableTextBinding) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        // Registers the included binding as a child, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(includedBinding);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.firstRow = (android.widget.LinearLayout) bindings[1];
        this.firstRow.setTag(null);
        this.buttonRow = (android.widget.LinearLayout) bindings[2];
        this.buttonRow.setTag(null);
        this.firstProgressContainer = (android.widget.FrameLayout) bindings[3];
        this.firstProgressContainer.setTag(null);
        this.firstProgress = (androidx.core.widget.ContentLoadingProgressBar) bindings[5];
        this.firstProgress.setTag(null);
        this.secondProgressContainer = (android.widget.FrameLayout) bindings[6];
        this.secondProgressContainer.setTag(null);
        this.secondProgress = (androidx.core.widget.ContentLoadingProgressBar) bindings[8];
        this.secondProgress.setTag(null);
        // firstText and secondText come from the superclass constructor; their binding tags are
        // cleared here like the views above.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // invalidate flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh also invalidates the included binding, since its values are
                // pushed in from this binding's executeBindings.
                dirtyFlags = 0x4000L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting only in the included binding also counts as pending work.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setBusy(boolean busy) {
        this.busy = busy;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.visible);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonState((com.torvolio.android.databinding.layout.ClickableTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonState(com.torvolio.android.databinding.layout.ClickableTextBinding ButtonState, int fieldId) {
        // Only a whole-object change (BR.all) of the included binding sets bit 0x1 and returns
        // true; any other field id returns false and is ignored.
        if (fieldId == com.torvolio.android.databinding.BR.all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setSecondaryVisible(boolean secondaryVisible) {
        this.secondaryVisible = secondaryVisible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.secondaryVisible);
        super.requestRebind();
    }
    @Override
    public void setPrimaryClickListener(android.view.View.OnClickListener PrimaryClickListener) {


        this.clickListener3 = PrimaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.primaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.showProgress);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {


        this.clickListener1 = OnClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.flagG);
        super.requestRebind();
    }
    @Override
    public void setEnabledFlag(boolean enabledFlag) {
        this.enabled = enabledFlag;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.text);
        super.requestRebind();
    }
    @Override
    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.loading);
        super.requestRebind();
    }
    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.active);
        super.requestRebind();
    }
    @Override
    public void setCompleted(boolean completed) {
        this.completed = completed;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.flagE);
        super.requestRebind();
    }
    @Override
    public void setPending(boolean pending) {
        this.pending = pending;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.flagF);
        super.requestRebind();
    }
    @Override
    public void setCancelClickListener(android.view.View.OnClickListener CancelClickListener) {


        this.clickListener2 = CancelClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.cancelClickListener);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean busy = this.busy;
        boolean secondaryVisible = this.secondaryVisible;
        android.view.View.OnClickListener clickListener3 = this.clickListener3;
        boolean showProgress = this.showProgress;
        // clickListener1, clickListener2 and clickListener3 hold the onClick, cancel and primary
        // listeners respectively, as stored by the matching setters.
        android.view.View.OnClickListener clickListener = this.clickListener1;
        boolean loading = this.loading;
        boolean enabled = this.enabled;
        String text = this.text;
        boolean visibleFlag = this.visibleFlag;
        boolean active = this.active;
        boolean completed = this.completed;
        boolean pending = this.pending;
        android.view.View.OnClickListener cancelClickListener = this.clickListener2;
        int singleWeight = 1;
        boolean secondProgressVisible = false;
        // notBusy feeds firstProgressContainer's visibility; mask 0x4002 is busy plus full
        // refresh.
        boolean notBusy = (dirtyFlags & 0x4002L) != 0L ? !busy : false;
        // Mask 0x4054 groups secondaryVisible (0x4), showProgress (0x10) and loading (0x40), the
        // three inputs to the second progress container and the row weight.
        long secondaryFlags = dirtyFlags & 0x4054L;
        boolean notSecondaryVisible;
        if (secondaryFlags != 0L) {
            notSecondaryVisible = !secondaryVisible;
            if (secondaryFlags != 0L) {
                dirtyFlags |= notSecondaryVisible ? 16777216L : 8388608L;
            }
        } else {
            notSecondaryVisible = false;
        }
        boolean notEnabled;
        if ((dirtyFlags & 0x4080L) != 0L) {
            notEnabled = !enabled;
        } else {
            notEnabled = false;
        }
        // Mask 0x4300 is text (0x100) and visibleFlag (0x200), the inputs to secondText's label.
        long visibleFlagFlags = dirtyFlags & 0x4300L;
        if (visibleFlagFlags != 0L && visibleFlagFlags != 0L) {
            dirtyFlags |= visibleFlag ? 67108864L : 33554432L;
        }
        long activeFlags = dirtyFlags & 0x4400L;
        String firstTextText;
        if (activeFlags != 0L) {
            if (activeFlags != 0L) {
                dirtyFlags |= active ? 1048576L : 524288L;
            }
            // firstText shows selectedLabel when active is true, otherwise unselectedLabel.
            firstTextText = firstText.getResources()
                    .getString(active ? R.string.selectedLabel : R.string.unselectedLabel);
        } else {
            firstTextText = null;
        }
        // Mask 0x5800 is completed (0x800), pending (0x1000) and full refresh; the 0x20000 marker
        // set here when completed is false is what lets the next statement read pending.
        long stateFlags = dirtyFlags & 0x5800L;
        if (stateFlags != 0L && stateFlags != 0L) {
            if (completed) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }
        // The button row shows when completed or not pending
        boolean buttonRowVisible = (dirtyFlags & 0x20000L) != 0L ? !pending : false;
        // The net result is completed || !pending: completed true shows the row whatever pending
        // is, while completed false with pending true hides it.
        if ((dirtyFlags & 0x5800L) != 0L) {
            if (completed) {
                buttonRowVisible = true;
            }
        } else {
            buttonRowVisible = false;
        }
        long showProgressFlags = dirtyFlags & 0x4054L;
        // showProgress only counts while secondaryVisible is false; for example secondaryVisible
        // true forces it to false here, whatever the setter stored.
        if (showProgressFlags != 0L) {
            if (!notSecondaryVisible) {
                showProgress = false;
            }
            if (showProgressFlags != 0L) {
                dirtyFlags |= showProgress ? 4194304L : 2097152L;
            }
        } else {
            showProgress = false;
        }
        if ((dirtyFlags & 0x4300L) != 0L) {
            // When visibleFlag is true secondText shows selectedLabel in place of the bound text.
            if (visibleFlag) {
                text = secondText.getResources().getString(R.string.selectedLabel);
            }
        } else {
            text = null;
        }
        long weightFlags = dirtyFlags & 0x4054L;
        int weightSum;
        // secondProgressVisible needs showProgress (already combined with !secondaryVisible) and
        // loading; for example secondaryVisible false, showProgress true and loading true give
        // true and a weightSum of 2, and any other combination gives 1.
        if (weightFlags != 0L) {
            if (showProgress) {
                secondProgressVisible = loading;
            }
            if (weightFlags != 0L) {
                dirtyFlags |= secondProgressVisible ? 65536L : 32768L;
            }
            weightSum = secondProgressVisible ? 2 : singleWeight;
        } else {
            weightSum = 0;
        }
        // These four calls copy state into the included binding, each guarded by the bit of the
        // value it copies: loading to flagG, pending to flagF, completed to flagE, and the primary
        // listener to its click listener.
        if ((dirtyFlags & 0x4040L) != 0L) {
            includedBinding.setFlagG(loading);
        }
        if ((0x5000L & dirtyFlags) != 0L) {
            includedBinding.setFlagF(pending);
        }
        if ((0x4800L & dirtyFlags) != 0L) {
            includedBinding.setFlagE(completed);
        }
        if ((0x4008L & dirtyFlags) != 0L) {
            includedBinding.setClickListener(clickListener3);
        }
        if ((dirtyFlags & 0x5800L) != 0L) {
            buttonRow.setVisibility(ViewBindingAdapter.toVisibility(buttonRowVisible));
        }
        // The weight sum and the second progress container share the 0x4054 mask, since both come
        // from secondProgressVisible.
        if ((dirtyFlags & 0x4054L) != 0L) {
            buttonRow.setWeightSum(weightSum);
            secondProgressContainer.setVisibility(ViewBindingAdapter.toVisibility(secondProgressVisible));
        }
        if ((dirtyFlags & 0x4002L) != 0L) {
            firstProgressContainer.setVisibility(ViewBindingAdapter.toVisibility(notBusy));
        }
        if ((0x4200L & dirtyFlags) != 0L) {
            // firstProgress follows visibleFlag alone, under mask 0x4200 without the text bit.
            firstProgress.setVisibility(ViewBindingAdapter.toVisibility(visibleFlag));
        }
        if ((dirtyFlags & 0x4400L) != 0L) {
            secondProgress.setVisibility(ViewBindingAdapter.toVisibility(active));
            TextViewBindingAdapter.setText(firstText, firstTextText);
        }
        // Both text views get the inverse of enabled, so enabled true disables them.
        if ((dirtyFlags & 0x4080L) != 0L) {
            firstText.setEnabled(notEnabled);
            secondText.setEnabled(notEnabled);
        }
        // The cancel listener goes on firstText and the onClickListener on secondText, each
        // through the ClickBinder from the binding component.
        if ((0x6000L & dirtyFlags) != 0L) {
            mBindingComponent.getClickBinder().bindClick(firstText, cancelClickListener);
        }
        if ((dirtyFlags & 0x4300L) != 0L) {
            TextViewBindingAdapter.setText(secondText, text);
        }
        if ((dirtyFlags & 0x4020L) != 0L) {
            mBindingComponent.getClickBinder().bindClick(secondText, clickListener);
        }
        // Children
        executeBindingsOn(includedBinding);
    }
}
