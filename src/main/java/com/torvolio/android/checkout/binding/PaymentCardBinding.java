/*
 * Binds a stored payment into a card-number text view with a card icon, and binds a visibility
 * flag onto a separate action text view. Each setter records its value, sets a dirty bit and
 * schedules a rebind. executeBindings snapshots and clears the bits, then updates only what those
 * bits cover. Bit 0x1 is visible, 0x2 is payment and 0x4 is a full invalidation. Only a full
 * invalidation also loads the action view's end arrow drawable.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.TorvolioCardType;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.binding2.CardTypeBinder;

public class PaymentCardBinding extends PaymentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView numberText;
    private final TextView actionText;

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x4. It is
     * accessed only inside synchronized blocks.
     */
    private long dirtyFlags = -1L;

    public PaymentCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaymentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numberText = (TextView) bindings[1];
        this.numberText.setTag(null);
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setPayment(TorvolioPaymentObject payment) {
        this.payment = payment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter that runs during binding raises
        // its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible = this.visible;
        com.torvolio.android.api.entities.commerce.TorvolioPaymentObject payment = this.payment;
        TorvolioCardType cardType = null;
        java.lang.String numberTextResourcesGetStringPaymentItemStringIdsNumberString1Number = null;
        java.lang.String cardTypeType = null;
        java.lang.String paymentCardType = null;
        boolean paymentNull = false;
        java.lang.String paymentNumber = null;

        // Runs for a new payment or a full pass. When payment is null, the card type string and
        // the number stay null. The type lookup and the string formatting still run, and null is
        // passed for both.
        if ((dirtyFlags & 0x6L) != 0) {



                if (payment != null) {
                    // read payment.cardType
                    paymentCardType = payment.getCardType();
                    // read payment.number
                    paymentNumber = payment.getNumber();
                }


                // read payment != null
                paymentNull = (payment) != (null);


                // read TorvolioCardType.from(payment.cardType)
                cardType = TorvolioCardType.from(paymentCardType);
            // read numberText.getResources()
            android.content.res.Resources numberTextResources = numberText.getResources();
            // read numberText.getResources().getString(R.string.cardNumber, payment.number)
            numberTextResourcesGetStringPaymentItemStringIdsNumberString1Number = numberTextResources.getString(R.string.cardNumber, paymentNumber);
        }
        // Applies the payment-derived values to numberText. Example: a payment with number 1234
        // gets the cardNumber string formatted with 1234, and its visibility comes from true. A
        // null payment gets its visibility from false instead.
        if ((dirtyFlags & 0x6L) != 0) {



                // This guard is needed because cardType may be null. In that case cardTypeType
                // stays null, and the content description is set to null.
                if (cardType != null) {
                    // read cardType.type
                    cardTypeType = cardType.type;
                }
            // setContentDescription exists only from API level 4, so builds below that skip this
            // call.
            if (getBuildSdkInt() >= 4) {
                this.numberText.setContentDescription(cardTypeType);
            }
            // The resolved card type is passed to CardTypeBinder.bindCardIcon even when it is
            // null.
            CardTypeBinder.bindCardIcon(this.numberText, cardType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, numberTextResourcesGetStringPaymentItemStringIdsNumberString1Number);
            this.numberText.setVisibility(ViewBindingAdapter.toVisibility(paymentNull));
        }
        // Only the full-invalidation bit reloads the end arrow drawable. Payment and visibility
        // updates keep the drawable that is already set.
        if ((dirtyFlags & 0x4L) != 0) {

            android.graphics.drawable.Drawable actionTextDrawableEndRCIDrawableCheckoutArrowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(actionText.getContext(), R.drawable.checkout_arrow);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.actionText, actionTextDrawableEndRCIDrawableCheckoutArrowDrawable);
        }
        // The visible flag drives only the action text, not the root layout or the number text.
        // After setVisible alone (bit 0x1), execution reaches just this block.
        if ((dirtyFlags & 0x5L) != 0) {

            this.actionText.setVisibility(ViewBindingAdapter.toVisibility(visible));
        }
    }
}
