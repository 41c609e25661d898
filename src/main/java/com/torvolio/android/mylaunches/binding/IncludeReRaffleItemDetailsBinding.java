/*
 * Fills the re-raffle item detail views from a launch product and a subtitle. Each setter stores
 * its value in a parent field, sets a dirty bit under the object's lock and requests a rebind.
 * executeBindings later copies and clears the bits and writes only the text views whose bits are
 * set. invalidateAll, run from the constructor, makes the first pass write both texts.
 */
package com.torvolio.android.mylaunches.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.mylaunches.BindingVariables;

/**
 * Binds the re-raffle item details include: the product name and the subtitle. Dirty bits: 0x1
 * launchProduct, 0x2 subtitle, 0x4 loggedIn, 0x8 rebind everything. All twelve views are tagged.
 */
public class IncludeReRaffleItemDetailsBinding extends LaunchProductItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts as -1 so every bit is set until the constructor's invalidateAll narrows it to the
     * full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public IncludeReRaffleItemDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, 0 to 11, all located by their binding tags, since there are no includes
        // and no id-only views; slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private IncludeReRaffleItemDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
        );
        // The tags mapBindings used to locate each view are cleared after mapping, and setRootTag
        // then records this binding on the root view.
        this.root.setTag(null);
        this.productName.setTag(null);
        this.productDate.setTag(null);
        this.productPrice.setTag(null);
        this.productSize.setTag(null);
        this.productStatus.setTag(null);
        this.productSubtitle.setTag(null);
        this.productInfo.setTag(null);
        this.productLabel.setTag(null);
        this.productNote.setTag(null);
        this.productPromo.setTag(null);
        this.productTag.setTag(null);
        setRootTag(root);
        // rebind _all_ view listeners and callbacks
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter call until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLaunchProduct(LaunchProduct Product) {
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.launchProduct);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.title = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.subtitle);
        super.requestRebind();
    }

    @Override
    public void setLoggedIn(Boolean LoggedIn) {
        this.featured = LoggedIn;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.loggedIn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs mid-pass sets a fresh
            // bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        LaunchProduct Product = this.product;
        String Subtitle = this.title;

        // 0x9 is launchProduct (0x1) or full rebind (0x8). Example: after only setSubtitle the
        // flags are 0x2, so 0x2 & 0x9 is 0 and the name is left alone, while 0x2 & 0xA is 0x2 and
        // the subtitle is written. A null product writes null text.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.productName, Product != null ? Product.getName() : null);
        }
        if ((dirtyFlags & 0xAL) != 0) {
            TextViewBindingAdapter.setText(this.productSubtitle, Subtitle);
        }
    }
}
