/*
 * Binds a flag label: the root row is shown or hidden from a nullable Boolean, and the label shows
 * the text. Setters OR in bit 0x1 (visible) or 0x2 (text) and request a rebind. executeBindings
 * takes and clears the bits under the lock and refreshes only the affected view, while 0x4 forces
 * both.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.raffle.BR;

public class RaffleFlagItemBinding extends RaffleFlagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView label;

    public RaffleFlagItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views, the root and the label, fill slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RaffleFlagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks tested in executeBindings, so it refreshes both
                // visibility and text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes are never handled here.
        return false;
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
                // The OR happens under the lock, so a concurrent executeBindings cannot drop the
                // bit between its read and its clear.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = mVisible;
        String text = mText;
        boolean visibleJavaLangBooleanTrue = false;

            // safeUnbox maps a null Boolean to false, so an unset visibility hides the row. For
            // example, setVisible(null) after setVisible(true) hides it again.
            if ((dirtyFlags & 0x5L) != 0) {



                    // read visible == true
                    visibleJavaLangBooleanTrue = ViewDataBinding.safeUnbox(visible);
            }
        if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView0.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(visibleJavaLangBooleanTrue));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The text is written only when it changed or on a full pass, and a null text is
                // passed straight to the adapter.
                TextViewBindingAdapter.setText(this.label, text);
        }
    }
    // dirty flags: 0x1 visible, 0x2 text, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
