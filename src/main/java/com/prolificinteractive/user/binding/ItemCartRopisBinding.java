/*
 * Binds one RopisItem row. Each setter stores the item, one of three click listeners or the
 * editable flag in a field inherited from RopisItemBinding, sets a bit and requests a rebind.
 * executeBindings later pushes these values to the views. The item's sku supplies the attribute
 * text, availability and size, the item supplies the quantity, and its detail link supplies the
 * title. This row has no included layout and adds no intermediate bits to its mask.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.bropis.ProductDetailLink;
import com.torvolio.android.api.entities.bropis.RopisItem;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.pcf.core.models.PCFAttribute;
import com.torvolio.android.pcf.core.models.PCFColor;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding2.AttributeTextBinder;

import java.util.List;

public class ItemCartRopisBinding extends RopisItemBinding {

    /**
     * Null, because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps product_image and actions_container to slots 9 and 10; these views have ids but no
     * bound expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final LinearLayout quantityContainer;
    private final TextView quantityLabel;
    private final LinearLayout actionsContainer2;
    private final TextView incrementText;
    private final TextView detailsText;
    // Bit mask of the variables whose bindings are still pending.
    private long dirtyFlags = -1L;

    public ItemCartRopisBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 11 slots, and the private constructor casts them by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ItemCartRopisBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 3, 9, 10, 1 and 2 go to the base class fields; slot 10 is actions_container, while
        // actionsContainer2 below comes from slot 6.
        super(bindingComponent, view, 0, (TextView) bindings[3], (SquareImageView) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[1], (ImageButton) bindings[2]);
        // Fails early without a binding component, since each listener is bound through its
        // ClickBinder.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.attributesText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.quantityContainer = (LinearLayout) bindings[4];
        this.quantityContainer.setTag(null);
        this.quantityLabel = (TextView) bindings[5];
        this.quantityLabel.setTag(null);
        this.actionsContainer2 = (LinearLayout) bindings[6];
        this.actionsContainer2.setTag(null);
        this.incrementText = (TextView) bindings[7];
        this.incrementText.setTag(null);
        this.detailsText = (TextView) bindings[8];
        this.detailsText.setTag(null);
        this.titleText.setTag(null);
        this.removeButton.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is the full-invalidate bit and is part of every mask tested in
            // executeBindings; the variable bits are 1, 2, 4, 8 and 32.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding, so only this mask matters.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setRopisItem(RopisItem ropisItem) {
        // Bit 1 refreshes the attribute text, quantity, availability and title.
        this.ropisItem = ropisItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies property listeners; the views change only when executeBindings runs.
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setIncrementListener(View.OnClickListener incrementListener) {
        this.incrementListener = incrementListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.incrementClickListener);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean editable) {
        // Bit 4 switches between the read-only quantity container and the editing controls.
        this.editable = editable;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }

    @Override
    public void setDetailsClickListener(View.OnClickListener detailsClickListener) {
        this.detailsClickListener = detailsClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.detailsClickListener);
        super.requestRebind();
    }

    @Override
    public void setRemoveListener(View.OnClickListener removeListener) {
        this.removeListener = removeListener;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.removeListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is taken and zeroed under the lock, so bits set by setters during this pass
            // are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RopisItem ropisItem = this.ropisItem;
        View.OnClickListener incrementListener = this.incrementListener;
        boolean editable = this.editable;
        View.OnClickListener detailsClickListener = this.detailsClickListener;
        View.OnClickListener removeListener = this.removeListener;
        // These defaults are used when the item bits are unset; the views that read them are then
        // skipped.
        String subtitle = null;
        boolean available = false;
        List<PCFAttribute> attributes = null;
        String quantity = null;
        String title = null;
        String size = null;
        // 65 is 64|1: a full invalidate or a new item.
        if ((dirtyFlags & 65L) != 0L) {
            PCFSku sku = null;
            ProductDetailLink detailsLink = null;
            PCFColor color = null;
            int quantityValue = 0;
            // A null item leaves sku and link null and quantity 0, so quantity becomes "0" and the
            // title and attributes stay null.
            if (ropisItem != null) {
                sku = ropisItem.getSku();
                quantityValue = ropisItem.getQuantity();
                detailsLink = ropisItem.getProduct_details_link();
            }

            if (sku != null) {
                // Without a sku the item counts as unavailable, which disables incrementText.
                available = sku.isAvailable();
                color = sku.getColor();
                size = sku.getSize();
                attributes = sku.getAttributes();
            }

            quantity = Integer.toString(quantityValue);
            if (detailsLink != null) {
                title = detailsLink.getTitle();
            }

            if (color != null) {
                subtitle = color.getLabel();
            }
        }

        // These flags are dirty checks, not view states: 66, 72 and 96 pair bit 64 with the
        // increment, details and remove listener bits.
        boolean incrementEnabled = (dirtyFlags & 66L) != 0L;
        boolean quantityLabelVisible = false;
        if ((dirtyFlags & 68L) != 0L) {
            // The quantity container shows only when the row is not editable.
            quantityLabelVisible = !editable;
        }

        boolean editVisible = (dirtyFlags & 72L) != 0L;
        boolean removeVisible = (dirtyFlags & 96L) != 0L;
        if ((dirtyFlags & 65L) != 0L) {
            AttributeTextBinder.bindAttributes(this.attributesText, subtitle, size, attributes);
            // The same quantity string feeds both the read-only label and incrementText.
            TextViewBindingAdapter.setText(this.quantityLabel, quantity);
            this.incrementText.setEnabled(available);
            TextViewBindingAdapter.setText(this.incrementText, quantity);
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        if ((dirtyFlags & 68L) != 0L) {
            this.quantityContainer.setVisibility(ViewBindingAdapter.toVisibility(quantityLabelVisible));
            // Editable rows show the action container and remove button, and hide the quantity
            // container.
            this.actionsContainer2.setVisibility(ViewBindingAdapter.toVisibility(editable));
            this.removeButton.setVisibility(ViewBindingAdapter.toVisibility(editable));
        }

        if (incrementEnabled) {
            // Listeners go through the component's ClickBinder: incrementText takes the increment
            // listener and detailsText the details listener.
            this.mBindingComponent.getClickBinder().bindClick(this.incrementText, incrementListener);
        }

        if (editVisible) {
            this.mBindingComponent.getClickBinder().bindClick(this.detailsText, detailsClickListener);
        }

        if (removeVisible) {
            this.mBindingComponent.getClickBinder().bindClick(this.removeButton, removeListener);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field changes arrive here.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 9);
        sViewsWithIds.put(R.id.actions_container, 10);
    }
}
