/*
 * Binds a layout of a container and four card-type labels to one payment variable. setPayment
 * records the value and sets bit 1, while invalidateAll sets bit 2, which the constructor relies
 * on so the first pass also fills the static card labels. executeBindings swaps the bits out under
 * the lock and sets the container visibility from whether payment is null. It binds the card icons
 * and content descriptions only on a full rebind.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.TorvolioCardType;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.binding2.CardTypeBinder;

public class CardTypeBinding extends PaymentBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // Bit 1: payment changed, bit 2: full rebind requested.
    private long dirtyFlags = -1;
    private final LinearLayout container;
    private final TextView visaLabel;
    private final TextView mastercardLabel;
    private final TextView amexLabel;
    private final TextView discoverLabel;

    public CardTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: the container at index 0 and the four labels at indexes 1 through
        // 4, in the order the casts below assume.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private CardTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        // Clears the layout tag used to find this view, now that the view is held in a field.
        this.container.setTag(null);
        this.visaLabel = (TextView) bindings[1];
        this.visaLabel.setTag(null);
        this.mastercardLabel = (TextView) bindings[2];
        this.mastercardLabel.setTag(null);
        this.amexLabel = (TextView) bindings[3];
        this.amexLabel.setTag(null);
        this.discoverLabel = (TextView) bindings[4];
        this.discoverLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because bit 2 covers the container as well as the
            // labels.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setPayment(TorvolioPaymentObject payment) {
        this.payment = payment;
        synchronized (this) {
            // Only the container reads payment, so this bit never rebinds the labels.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and reset share the lock with the setters, so a bit set in the middle
            // of a pass survives to the next pass.
            this.dirtyFlags = 0;
        }
        TorvolioPaymentObject payment = this.payment;
        // The null check counts only when payment or a full rebind is pending. Example: payment
        // null with bit 1 set gives true, so the container gets toVisibility(true), and any
        // non-null payment gives false.
        boolean paymentIsNull = (dirtyFlags & 3) != 0 && payment == null;

        if ((dirtyFlags & 3) != 0) {
            container.setVisibility(ViewBindingAdapter.toVisibility(paymentIsNull));
        }
        if ((dirtyFlags & 2) != 0) {
            // Descriptions need build SDK level 4 or higher, while the icons are set regardless.
            if (getBuildSdkInt() >= 4) {
                this.visaLabel.setContentDescription(TorvolioCardType.VISA.type);
                this.mastercardLabel.setContentDescription(TorvolioCardType.MASTERCARD.type);
                this.amexLabel.setContentDescription(TorvolioCardType.AMEX.type);
                this.discoverLabel.setContentDescription(TorvolioCardType.DISCOVER.type);
            }
            CardTypeBinder.bindCardIcon(visaLabel, TorvolioCardType.VISA);
            CardTypeBinder.bindCardIcon(mastercardLabel, TorvolioCardType.MASTERCARD);
            CardTypeBinder.bindCardIcon(amexLabel, TorvolioCardType.AMEX);
            CardTypeBinder.bindCardIcon(discoverLabel, TorvolioCardType.DISCOVER);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so no change is ever reported.
        return false;
    }
}
