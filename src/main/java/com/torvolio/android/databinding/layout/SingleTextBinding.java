/*
 * Binds a single TextView, inherited from ClickableTextBinding, to a click listener and three
 * flags named flagE, flagF and flagG. The setters set bits 0x1, 0x2, 0x4 and 0x8 and request a
 * rebind; invalidateAll sets 0x10, which every mask in executeBindings contains. flagG picks which
 * of two string resources the view shows, flagE and flagF together decide its visibility, and the
 * listener is attached through the binding component's ClickBinder.
 */
package com.torvolio.android.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.databinding.R;
import com.torvolio.android.databinding.ViewBindingAdapter;

public class SingleTextBinding extends ClickableTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Creates an instance of the SingleText layout.
     * @param bindingComponent Data binding component of the parent.
     * @param view View being inflated
     */
    public SingleTextBinding(DataBindingComponent bindingComponent,
                             View view) {
        this(bindingComponent,
            view,
            mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds)
        );
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x10.
     */
    private long dirtyFlags = -1L;
    private SingleTextBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        // The text view came from the superclass constructor; clearing its tag removes the binding
        // marker mapBindings used to find it.
        this.textView.setTag(null);
        setRootTag(root);
        // invalidate flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {


        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setFlagE(boolean flagE) {
        this.flagE = flagE;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.flagE);
        super.requestRebind();
    }
    @Override
    public void setFlagG(boolean flagG) {
        this.flagG = flagG;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.flagG);
        super.requestRebind();
    }
    @Override
    public void setFlagF(boolean flagF) {
        this.flagF = flagF;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.torvolio.android.databinding.BR.flagF);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps a concurrent setter's bit for the next pass
        // rather than losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String textViewText = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean flagE = this.flagE;
        boolean flagG = this.flagG;
        boolean flagF = this.flagF;
        boolean textViewVisible = false;
        // Mask 0x1a is flagE (0x2), flagF (0x8) and full refresh; the 256/128 markers are only
        // added to the local copy.
        long visibilityFlags = dirtyFlags & 0x1aL;
        boolean notFlagE;
        if (visibilityFlags != 0L) {
            notFlagE = !flagE;
            if (visibilityFlags != 0L) {
                dirtyFlags |= notFlagE ? 256L : 128L;
            }
        } else {
            notFlagE = false;
        }
        long textFlags = dirtyFlags & 0x14L;
        if (textFlags != 0L) {
            if (textFlags != 0L) {
                dirtyFlags |= flagG ? 64L : 32L;
            }
            // flagG true shows alternateLabel and false shows defaultLabel; mask 0x14 is flagG
            // plus full refresh.
            textViewText = textView.getResources()
                    .getString(flagG ? R.string.alternateLabel : R.string.defaultLabel);
        }
        long visibleFlags = 0x1aL & dirtyFlags;
        if (visibleFlags != 0L) {
            // Visible only when flagE is false and flagF is true; for example flagE false with
            // flagF true gives true, while flagE true gives false whatever flagF is.
            textViewVisible = !notFlagE ? false : flagF;
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(textView, textViewText);
        }
        // Mask 0x11 is the click-listener bit plus full refresh.
        if ((dirtyFlags & 0x11L) != 0L) {
            mBindingComponent.getClickBinder().bindClick(textView, clickListener);
        }
        if (visibleFlags != 0L) {
            textView.setVisibility(ViewBindingAdapter.toVisibility(textViewVisible));
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local count 0), so there is never a field change to
        // react to.
        return false;
    }

}
