/*
 * Binds a FrameLayout holding two text views and a ContentLoadingProgressBar to visible, enabled,
 * loading, text and a click listener. Each setter stores its value, sets one bit from 0x1 to 0x10
 * and requests a rebind; invalidateAll sets 0x20, which every mask in executeBindings includes.
 * The click listener also chooses which text view is shown, loading swaps both texts for a fixed
 * string resource and shows the progress bar, and enabled is applied inverted to both text views.
 */
package com.torvolio.android.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.databinding.R;
import com.torvolio.android.databinding.ViewBindingAdapter;

public class TwoTextBinding extends TextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Creates an instance of the TwoText layout.
     * @param bindingComponent Data binding component of the parent.
     * @param view View being inflated
     */
    public TwoTextBinding(DataBindingComponent bindingComponent,
                          View view) {
        // mapBindings collects four views: index 0 the root FrameLayout, 1 the inherited textView,
        // 2 primaryText, 3 the progress bar.
        this(bindingComponent,
            view,
            mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds)
        );
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x20.
     */
    private long dirtyFlags = -1L;
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.TextView primaryText;
    private final ContentLoadingProgressBar progressBar;
    private TwoTextBinding(DataBindingComponent bindingComponent,
                           View root,
                           Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        // executeBindings reaches the click binder through mBindingComponent, so a missing
        // component fails here at construction.
        ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[2];
        this.primaryText.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // invalidate flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.visible);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {


        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.text);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.loading);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps a bit set by a concurrent setter for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean visible = this.visible;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean enabled = this.enabled;
        String text = this.text;
        boolean loading = this.loading;
        boolean notEnabled = false;
        // The root FrameLayout takes the inverse of visible; visible true passes false to
        // toVisibility.
        boolean notVisible = (dirtyFlags & 0x21L) != 0L ? !visible : false;
        boolean noClickListener;
        boolean hasClickListener;
        // Mask 0x22 is the click-listener bit plus full refresh. With a listener, primaryText gets
        // toVisibility(true) and textView gets toVisibility(false); with null it is the other way
        // round, so the two views trade places.
        if ((dirtyFlags & 0x22L) != 0L) {
            noClickListener = clickListener == null;
            if (clickListener != null) {
                hasClickListener = true;
            } else {
                hasClickListener = false;
            }
        } else {
            noClickListener = false;
            hasClickListener = false;
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            notEnabled = !enabled;
        }
        // Mask 0x38 covers text (0x8), loading (0x10) and full refresh; the branch bits 0x40/0x80
        // and 256/512 are added only to the local copy.
        long loadingFlags = dirtyFlags & 0x38L;
        if (loadingFlags != 0L && loadingFlags != 0L) {
            long flagsWithBranch;
            long branchFlag;
            if (loading) {
                flagsWithBranch = dirtyFlags | 0x80L;
                branchFlag = 512L;
            } else {
                flagsWithBranch = dirtyFlags | 0x40L;
                branchFlag = 256L;
            }
            dirtyFlags = flagsWithBranch | branchFlag;
        }
        String primaryTextText = null;
        long textFlags = dirtyFlags & 0x38L;
        if (textFlags != 0L) {
            // Both text views show selectedLabel while loading and the bound text otherwise; for
            // example loading false with text "Retry" puts "Retry" in both, while loading true
            // replaces both with the resource string.
            primaryTextText = loading ? primaryText.getResources().getString(R.string.selectedLabel) : text;
            if (loading) {
                text = textView.getResources().getString(R.string.selectedLabel);
            }
        } else {
            // Outside mask 0x38 text is cleared, but the setText calls below are skipped then, so
            // the views keep their old text.
            text = null;
        }
        if ((0x21L & dirtyFlags) != 0L) {
            frameLayout.setVisibility(ViewBindingAdapter.toVisibility(notVisible));
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // Both text views get !enabled, so enabled true disables them.
            primaryText.setEnabled(notEnabled);
            textView.setEnabled(notEnabled);
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(primaryText, primaryTextText);
            TextViewBindingAdapter.setText(textView, text);
        }
        if ((0x22L & dirtyFlags) != 0L) {
            mBindingComponent.getClickBinder().bindClick(primaryText, clickListener);
            primaryText.setVisibility(ViewBindingAdapter.toVisibility(hasClickListener));
            textView.setVisibility(ViewBindingAdapter.toVisibility(noClickListener));
        }
        // The progress bar follows loading; mask 0x30 is the loading bit plus full refresh.
        if ((dirtyFlags & 0x30L) != 0L) {
            progressBar.setVisibility(ViewBindingAdapter.toVisibility(loading));
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
