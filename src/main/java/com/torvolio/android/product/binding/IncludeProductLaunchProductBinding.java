/*
 * Shows or hides one card from the bound product's launchProduct flag, and checks the flag again
 * when the product is replaced or the flag changes. setProduct and invalidateAll set dirty bits
 * and request a rebind. onFieldChange sets bit 0x1 when the observed flag notifies.
 * executeBindings copies and clears the bits under the lock, moves the observer onto the current
 * product's field and sets the card's visibility.
 */
package com.torvolio.android.product.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.product.BR;
import com.torvolio.android.product.ProductViewModel;

/**
 * Binding for include_product_launch_product: the card shows only while the bound product is a
 * launch product.
 */
public class IncludeProductLaunchProductBinding extends ProductCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits start set. The constructor's invalidateAll then replaces them with the single bit
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public IncludeProductLaunchProductBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the size of the bindings array, so only the card at index 0 is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private IncludeProductLaunchProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CardView) bindings[0]
        );
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x7 mask tested in executeBindings, so a full invalidation alone
            // is enough to reapply the visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.product == variableId) {
            setProduct((ProductViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setProduct(ProductViewModel product) {
        this.mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds product.launchProduct, which executeBindings registers. A notification from
        // it marks bit 0x1.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductViewModel product = mProduct;
        boolean launchProduct = false;
        // 0x7 is 0x1 (flag changed), 0x2 (product replaced) and 0x4 (full rebind). Any one of them
        // re-reads the flag.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> productLaunchProduct = product != null ? product.launchProduct : null;
            // Moves the slot 0 listener onto the current product's field, or drops it when the
            // product is null. Later changes to that field then reach onFieldChange.
            updateRegistration(0, productLaunchProduct);
            // safeUnbox turns a null product, a null field or a null value into false. For
            // example, setProduct(null) passes false to toVisibility.
            launchProduct = safeUnbox(productLaunchProduct != null ? productLaunchProduct.get() : null);
            this.card.setVisibility(ViewBindingAdapter.toVisibility(launchProduct));
        }
    }
}
