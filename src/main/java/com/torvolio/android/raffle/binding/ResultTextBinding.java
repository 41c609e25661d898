/*
 * Shows three String variables in a container with two TextViews. firstView gets a string resource
 * formatted with the first and second texts, and secondView shows the third text. Each setter
 * marks one dirty bit and requests a rebind, and executeBindings works out the visibility of the
 * container and of secondView from which texts are null. No observables are tracked, so the views
 * change only through the setters.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

public class ResultTextBinding extends com.torvolio.android.raffle.binding.TextValuesBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.TextView firstView;
    private final android.widget.TextView secondView;
    public ResultTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three tagged views: container at 0, firstView at 1 and secondView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ResultTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstView = (android.widget.TextView) bindings[1];
        this.firstView.setTag(null);
        this.secondView = (android.widget.TextView) bindings[2];
        this.secondView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 first, 0x2 second, 0x4 third, 0x8 full rebind. The bits 0x10 to 0x80
                // are set only inside executeBindings, to record which branch of the null tests
                // was taken.
                mDirtyFlags = 0x8L;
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
    public void setFirstText(String FirstText) {
        this.firstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstText);
        super.requestRebind();
    }

    @Override
    public void setSecondText(String SecondText) {
        this.secondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondText);
        super.requestRebind();
    }

    @Override
    public void setThirdText(String ThirdText) {
        this.thirdText = ThirdText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.thirdText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // formatted text of firstText and secondText
        java.lang.String firstViewFormattedText = null;
        java.lang.String firstText = ResultTextBinding.this.firstText;
        java.lang.String secondText = ResultTextBinding.this.secondText;
        java.lang.String third = ResultTextBinding.this.thirdText;
        // firstText != null
        boolean firstTextJavaLangObjectNull = false;
        // third != null
        boolean thirdTextJavaLangObjectNull = false;
        // firstText != null ? secondText != null : false
        boolean firstAndSecondTextNotNull = false;
        // container is shown only when all three texts are set
        boolean viewVisibleVisible = false;

        // Example: first "A", second "B", third null on the first pass (0x8). The first text is
        // non-null, so 0x20 is set; the format is applied; the third test gives false; the second
        // text is non-null, so 0x80 is set; visibility ends false, so the container and secondView
        // are both hidden.
        if ((dirtyFlags & 0xfL) != 0) {
            firstTextJavaLangObjectNull = (firstText) != (null);
            if (firstTextJavaLangObjectNull) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null first or second text goes into the format as is; the format is rebuilt when
            // either text changes or on a full rebind (0xb).
            firstViewFormattedText = firstView.getResources().getString(R.string.result_text_format, firstText, secondText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            thirdTextJavaLangObjectNull = (third) != (null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            firstAndSecondTextNotNull = (secondText) != (null);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if (!firstTextJavaLangObjectNull) {
                firstAndSecondTextNotNull = false;
            }
            if (firstAndSecondTextNotNull) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        // Rechecks the third text once the first two are set, because a call that changed only the
        // first or second text skips the 0xc read above and would otherwise leave it false.
        if ((dirtyFlags & 0x80L) != 0) {
            thirdTextJavaLangObjectNull = (third) != (null);
        }
        if ((dirtyFlags & 0xfL) != 0 && firstAndSecondTextNotNull) {
            viewVisibleVisible = thirdTextJavaLangObjectNull;
        }
        // Recomputed on any of the four input bits, since the container's visibility depends on
        // all three texts.
        if ((dirtyFlags & 0xfL) != 0) {

            this.container.setVisibility(ViewBindingAdapter.toVisibility(viewVisibleVisible));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.firstView, firstViewFormattedText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.secondView, third);
            // secondView hides itself when the third text is null, independent of the container.
            this.secondView.setVisibility(ViewBindingAdapter.toVisibility(thirdTextJavaLangObjectNull));
        }
    }
}
