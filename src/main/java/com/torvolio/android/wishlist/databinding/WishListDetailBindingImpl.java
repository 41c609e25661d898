/*
 * Binds a WishList to the detail screen by copying its name, public flag, last-modified time and
 * product count into the included header binding. setWishList marks bit 2 and requests a rebind.
 * executeBindings reads the list once, pushes the values into the header's setters, then runs the
 * header's own pending bindings. invalidateAll and hasPendingBindings also cascade to the header,
 * so the two bindings refresh and report together.
 */
package com.torvolio.android.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.wishlist.BR;
import com.torvolio.android.wishlist.R;

import java.util.List;

public class WishListDetailBindingImpl extends WishListDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots; the include at root slot 0 places the header binding of
        // include_item_wishlist_header in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_item_wishlist_header"}, new int[] {1}, new int[] {R.layout.include_item_wishlist_header});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView with id wishlist_items is mapped to slot 2, which becomes itemList.
        sViewsWithIds.put(R.id.wishlist_items, 2);
    }

    private final LinearLayout root;

    /**
     * Bits: 1 header change, 2 wishList, 4 full refresh.
     */
    private long dirtyFlags = -1L;

    public WishListDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private WishListDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the header, observed as field 0.
        super(bindingComponent, root, 1
                , (WishListProductBaseBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // Registers the header as a child binding of this one.
        setContainedBinding(this.header);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the header; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((WishListProductBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(WishListProductBaseBinding Header, int fieldId) {
        // Only a change of all the header's properties marks bit 1.
        if (fieldId == BR._all) {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setWishList(WishList WishList) {
        this.mWishList = WishList;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.wishList);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WishList wishListName = mWishList;
        String wishListName1 = null;
        org.threeten.bp.ZonedDateTime lastModified = null;
        List<WishListItem> wishListProducts = null;
        boolean javaLangBooleanIsPublic = false;
        int wishListProductsIntValue0 = 0;

        // 0x6 is wishList or full refresh. With a null wishList the header gets a null title,
        // count 0, inactive and a null date.
        if ((dirtyFlags & 0x6L) != 0) {



                if (wishListName != null) {
                    // read wishList.name
                    wishListName1 = wishListName.getName();
                    // read wishList.isPublic
                    javaLangBooleanIsPublic = wishListName.isPublic();
                    // read wishList.lastModified
                    lastModified = wishListName.getLastModified();
                    // read wishList.products
                    wishListProducts = wishListName.getProducts();
                }


                // read wishList.products.size(), 0 when there are none
                if (wishListProducts != null) {
                    // A list of 3 items gives a count of 3; a null list leaves 0.
                    wishListProductsIntValue0 = wishListProducts.size();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setTitle(wishListName1);
            this.header.setCount(wishListProductsIntValue0);
            this.header.setActive(javaLangBooleanIsPublic);
            this.header.setAddedDate(lastModified);
        }
        // Runs on every pass, whatever the flags, so values just set on the header are applied now
        // rather than on a later rebind.
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
