/*
 * Binds a WishListItem to a saved-list card. The title comes from the item's product detail link,
 * and the price comes from its sku and is pushed into an included price layout. The click listener
 * is attached to the details button through the ClickBinder of the binding component. setItem and
 * setClickListener set separate dirty bits, and invalidateAll sets a full-refresh bit and also
 * invalidates the included price binding. executeBindings writes the views and finishes by running
 * the included binding, so the price appears in the same pass.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.bropis.ProductDetailLink;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class ItemSavedListItemBinding extends WishListCardBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;

    static {
        // Six view slots; the layout in slot 1 includes include_wishlist_price, whose binding
        // object is placed in slot 4.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[]{"include_wishlist_price"},
                new int[]{4}, new int[]{R.layout.include_wishlist_price});
        sparseViewIds = new SparseIntArray();
        // The view with id image carries no binding tag, so it is found by id and stored in slot
        // 5.
        sparseViewIds.put(R.id.image, 5);
    }

    // views
    private final LinearLayout itemLayout;
    private final TextView titleView;
    private final Button detailsButton;
    // variables
    private long dirtyFlags;
    // include
    private final IncludeWishlistPriceBinding includePrice;

    public ItemSavedListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseViewIds));
    }


    private ItemSavedListItemBinding
            (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent class takes the root LinearLayout from slot 0 and the square image from slot
        // 5.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (SquareImageView) bindings[5]
        );
        this.dirtyFlags = -1L;
        // Throws when no binding component was supplied, because executeBindings needs the
        // component's ClickBinder.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);

        // container is set by the parent constructor, so its mapping tag can be cleared here.
        this.container.setTag(null);
        this.itemLayout = (LinearLayout) bindings[1];
        this.itemLayout.setTag(null);

        this.includePrice = (IncludeWishlistPriceBinding) bindings[4];
        // Registers the price binding as contained in this one before any bind runs.
        this.setContainedBinding(includePrice);

        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);

        this.detailsButton = (Button) bindings[3];
        this.detailsButton.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full refresh. The include is invalidated as well, so a full refresh of
            // the card also redraws the price.
            dirtyFlags = 8;
        }
        includePrice.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The card counts as pending while the included price binding still has work, even when
        // this binding's own bits are clear.
        return false || includePrice.hasPendingBindings();
    }


    @Override
    public void setItem(WishListItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks a new item and is covered by mask 9 in executeBindings.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 4 marks a new listener and is covered by mask 0xc in executeBindings.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        WishListItem item = this.item;
        ProductDetailLink link = null;
        PCFSku sku = null;
        double price = 0.0;
        String title = null;
        // Mask 9 is the item bit 1 plus the full-refresh bit 8. A null item, sku or link leaves
        // the price at 0.0 and the title null, and those defaults are still written to the views.
        if ((dirtyFlags & 9L) != 0L) {
            if (item != null) sku = item.getSku();
            if (item != null) link = item.getProduct_details_link();
            if (sku != null) price = sku.getPrice();
            if (link != null) title = link.getTitle();
        }
        // Mask 0xc is the listener bit 4 plus the full-refresh bit 8, so changing only the item
        // does not rebind the click.
        long callbackFlags = dirtyFlags & 0xcL;
        View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 9L) != 0L) {
            includePrice.setAmount(price);
            TextViewBindingAdapter.setText(titleView, title);
        }
        if (callbackFlags != 0L) {
            // The attachment is delegated to the ClickBinder the constructor required, and a null
            // listener is passed through unchanged.
            mBindingComponent.getClickBinder().bindClick(this.detailsButton, clickListener);
        }

        // Runs after setAmount so the include applies the new price now rather than on a later
        // frame.
        executeBindingsOn(includePrice);

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
