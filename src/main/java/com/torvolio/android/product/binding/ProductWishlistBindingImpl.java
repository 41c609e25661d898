/*
 * Binds the wishlist layout, whose root hosts an included clickable-text binding. Each setter
 * stores its value, sets one dirty bit, notifies observers and requests a rebind. executeBindings
 * then forwards the click listener and the three flags into the included binding, and toggles the
 * root's visibility from the liked and checked flags. The included binding is invalidated, queried
 * for pending work and executed alongside this one.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ViewBindingAdapter;

import com.torvolio.android.databinding.layout.ClickableTextBinding;
import com.torvolio.android.product.ProductBr;

public class ProductWishlistBindingImpl extends ProductWishlistBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) includes a button layout whose binding is stored in slot 1; the icon
        // and label are found by id, in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_button_connect_to_buy"}, new int[]{1},
                new int[]{R.layout.include_button_connect_to_buy});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvolio.android.product.R.id.wishlistIconView, 2);
        sViewsWithIds.put(com.torvolio.android.product.R.id.wishlistLabelView, 3);
    }

    private long dirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final ClickableTextBinding optionsBinding;

    public ProductWishlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProductWishlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3]);
        optionsBinding = (ClickableTextBinding) bindings[1];
        setContainedBinding(optionsBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 lies in every mask of executeBindings, so a full invalidation pushes all
            // four values and recomputes visibility.
            dirtyFlags = 0x10L;
        }
        optionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts.
        return optionsBinding.hasPendingBindings();
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit map: 0x1 click listener, 0x2 checked, 0x4 active, 0x8 liked, 0x10 everything.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ProductBr.clickListener);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ProductBr.isChecked);
        super.requestRebind();
    }

    @Override
    public void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ProductBr.isLiked);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean isActive) {
        this.isActive = isActive;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ProductBr.isActive);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Field count is 0, so no observable reports changes here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so bits set by setters during the pass are kept for
            // the next one.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean isChecked = this.isChecked;
        boolean isActive = this.isActive;
        boolean isLiked = this.isLiked;

        // Mask 0x1a covers liked, checked and full invalidation, which are the inputs to
        // visibility. Bit 0x40 then marks liked and 0x20 not liked, in the local copy only.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                if (isLiked) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        // the root is shown only while liked and not checked
        boolean showRoot = false;
        // Example: after setLiked(true) with isChecked false, bit 0x8 hits 0x1a, 0x40 is set,
        // notChecked becomes true, and showRoot is true. If isLiked is false, showRoot stays false
        // whatever isChecked is.
        boolean notChecked = ((dirtyFlags & 0x40L) != 0) ? !isChecked : false;
        if ((dirtyFlags & 0x1aL) != 0 && isLiked) {
            showRoot = notChecked;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // Active, checked and liked map to setFlagG, setFlagE and setFlagF of the included
            // binding. Each is sent only when its own bit or the full bit is set.
            optionsBinding.setFlagG(isActive);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.optionsBinding.setFlagE(isChecked);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            optionsBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            optionsBinding.setFlagF(isLiked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.rootLayout.setVisibility(ViewBindingAdapter.toVisibility(showRoot));
        }
        // Runs the included binding's pending work after the values above were handed to it.
        executeBindingsOn(optionsBinding);
    }
}
