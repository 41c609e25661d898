/*
 * Drives a frame, two buttons and a progress bar from four inputs: enabled, text, click listener
 * and loading. Each setter stores its value, sets one dirty bit and requests a rebind; the bits
 * are 0x1 enabled, 0x2 text, 0x4 click listener and 0x8 loading, with 0x10 for a full refresh.
 * executeBindings takes and clears the bits, derives the display values, and writes each view only
 * when one of its inputs changed. While loading, both buttons show the loading string in place of
 * the text, and the listener decides which button's visibility gets true.
 */
package com.torvolio.android.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.BR;
import com.torvolio.android.databinding.R;
import com.torvolio.android.databinding.ViewBindingAdapter;

public class LoadingButtonBinding extends ButtonBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views

    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final Button button2;
    @NonNull
    private final ContentLoadingProgressBar progressBar;
    private long dirtyFlags = -1L;

    public LoadingButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with a count of 4 fills slots 0 to 3, which the constructor reads as the
        // frame, button, button2 and progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private LoadingButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields; every input arrives through a setter.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            );
        // Construction fails without a DataBindingComponent, because button2's listener is bound
        // through mBindingComponent.
        ensureBindingComponentIsNotNull(ClickBinder.class);

        // init views

        this.button.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.button2 = (Button) bindings[2];
        this.button2.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[3];
        this.progressBar.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask below, so a full refresh rewrites every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEnabled(boolean value) {
        // Each setter writes its field before flagging its bit, so the pass that follows reads the
        // new value.
        this.enabled = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String value) {
        this.text = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean value) {
        this.loading = value;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        String text = this.text;
        OnClickListener clickListener = this.clickListener;
        boolean loading = this.loading;
        // Defaults stand for inputs whose bits are clear; the writes below use the same masks, so
        // these defaults never reach a view.
        boolean booleanEnabledBooleanFalse = false;
        boolean booleanClickListenerBooleanFalse = false;
        boolean clickListenerNotNull = false;
        String stringLoadingTextC1Text = null;
        String dataBindingIdsString = null;

        // 0x11 is enabled or full refresh; the frame's visibility is fed the inverse of enabled.
        if ((dirtyFlags & 0x11L) != 0) {
            // read !enabled
            booleanEnabledBooleanFalse = (enabled)?(false):(true);
        }
        // 0x14 is listener or full refresh. The two flags are complements: button's visibility
        // gets true from a null listener, and button2's gets true from a non-null one.
        if ((dirtyFlags & 0x14L) != 0) {
            // read clickListener == null
            booleanClickListenerBooleanFalse = (clickListener == null);
            // read clickListener != null
            clickListenerNotNull = (clickListener != null);
        }
        // 0x1a is text, loading or full refresh, since both button labels depend on text and
        // loading.
        if ((dirtyFlags & 0x1aL) != 0) {

            if ((dirtyFlags & 0x1aL) != 0) {
                if (loading) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


            // Example: setLoading(true) alone leaves 0x8. Since 0x8 & 0x1a is nonzero, both labels
            // become the loading string, and 0x8 & 0x18 updates the progress bar, while the 0x11
            // and 0x14 writes are skipped.
            if (loading) {
                // read loading ? @string/loading : text
                stringLoadingTextC1Text = button2.getResources().getString(R.string.loading);
            }
            else {
                // read loading ? @string/loading : text
                stringLoadingTextC1Text = text;
            }
            // Same choice as above, resolved against button's resources for the first button.
            if (loading) {
                // read loading ? @string/loading : text
                dataBindingIdsString = button.getResources().getString(R.string.loading);
            }
            else {
                // read loading ? @string/loading : text
                dataBindingIdsString = text;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.button, dataBindingIdsString);
            TextViewBindingAdapter.setText(this.button2, stringLoadingTextC1Text);
        }
        // The listener is bound to button2 only; button gets only its visibility here.
        if ((dirtyFlags & 0x14L) != 0) {
            this.button.setVisibility(ViewBindingAdapter.toVisibility(booleanClickListenerBooleanFalse));
            mBindingComponent.getClickBinder()
                .bindClick(this.button2, clickListener);
            this.button2.setVisibility(ViewBindingAdapter.toVisibility(clickListenerNotNull));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.frameLayout.setVisibility(ViewBindingAdapter.toVisibility(booleanEnabledBooleanFalse));
        }
        // 0x18 is loading or full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            this.progressBar.setVisibility(ViewBindingAdapter.toVisibility(loading));
        }
    }

}
