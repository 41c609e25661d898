/*
 * Binds a three-view layout (a FrameLayout root, a Button and a ContentLoadingProgressBar) to an
 * enabled flag, a text and a click listener. Each setter stores its value, ORs its own bit into
 * dirtyFlags and requests a rebind. executeBindings later copies and clears those bits under the
 * same lock and only touches the views whose bits were set. Bit 0x8 is the full-refresh bit set by
 * invalidateAll, and every mask in executeBindings includes it, so the first pass after
 * construction writes all views.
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

public class ButtonProgressBinding extends ActionBaseBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Creates an instance of the ButtonProgress layout.
     * @param bindingComponent Data binding component of the parent.
     * @param view View being inflated
     */
    public ButtonProgressBinding(DataBindingComponent bindingComponent,
                                 View view) {
        // mapBindings walks the inflated view tree and collects the three tagged views into an
        // array indexed as the private constructor expects: 0 the root, 1 the button, 2 the
        // progress bar.
        this(bindingComponent,
            view,
            mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds)
        );
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x8 before
     * any bind pass runs.
     */
    private long dirtyFlags = -1L;
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.Button actionButton;
    private final ContentLoadingProgressBar progressBarContainer;
    private ButtonProgressBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Fails at construction if no binding component was supplied, since executeBindings
        // reaches the click binder through mBindingComponent.
        ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.progressBarContainer = (ContentLoadingProgressBar) bindings[2];
        this.progressBarContainer.setTag(null);
        this.actionButton = (android.widget.Button) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // invalidate flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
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
    public void setClickListener(android.view.View.OnClickListener ClickListener
) {


        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.buttonText);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.loading);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // is not lost: its bit either lands in this snapshot or stays set for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String actionButtonText = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        String text = this.text;
        boolean enabled = this.enabled;
        long textFlags = dirtyFlags & 0xeL;
        if (textFlags != 0L && textFlags != 0L) {
            dirtyFlags |= enabled ? 32L : 16L;
        }
        long buttonTextFlags = 0xeL & dirtyFlags;
        if (buttonTextFlags != 0L) {
            // Mask 0xe covers text (0x2), enabled (0x4) and full refresh. When enabled is true the
            // button shows the selectedLabel string resource instead of the bound text; for
            // example enabled false with text "Buy" shows "Buy".
            actionButtonText = enabled ? actionButton.getResources().getString(R.string.selectedLabel) : text;
        }
        // Mask 9 is the click-listener bit 0x1 plus the full-refresh bit 0x8.
        if ((9L & dirtyFlags) != 0L) {
            mBindingComponent.getClickBinder().bindClick(actionButton, clickListener);
        }
        if (buttonTextFlags != 0L) {
            TextViewBindingAdapter.setText(actionButton, actionButtonText);
        }
        // The progress bar's visibility follows enabled (bit 0x4), so it changes together with the
        // selectedLabel text above.
        if ((dirtyFlags & 0xcL) != 0L) {
            progressBarContainer.setVisibility(ViewBindingAdapter.toVisibility(enabled));
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
