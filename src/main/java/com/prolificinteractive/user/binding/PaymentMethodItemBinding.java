/*
 * Renders one payment method row: a radio button for selection, the card number with a card-type
 * icon, an optional secondary text, and either a delete button or a spacer in that slot. Five
 * setters each store a variable and set one bit in mDirtyFlags: 0x1 method, 0x2 secondary
 * visibility, 0x4 radio visibility, 0x8 selected and 0x10 listener. Bit 0x20 stands for
 * everything. executeBindings snapshots and clears those bits and derives the card data and
 * visibilities. It then touches each view only when that view's mask includes a set bit, so
 * changing one variable leaves the other views alone.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.TorvolioCardType;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding2.CardTypeBinder;

public class PaymentMethodItemBinding extends PaymentMethodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts as all ones, so the row counts as pending until the constructor's invalidateAll sets
     * the flags to 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.RadioButton selectRadio;
    @NonNull
    private final TextView cardInfoText;
    @NonNull
    private final TextView secondaryText;
    @NonNull
    private final android.widget.Space spacer;
    @NonNull
    private final android.widget.ImageButton deleteButton;

    @SuppressWarnings("unchecked")
    public PaymentMethodItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentMethodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The delete button's listener goes through mBindingComponent.getClickBinder(), so a
        // missing component is caught here, at construction.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.selectRadio = (android.widget.RadioButton) bindings[1];
        this.selectRadio.setTag(null);
        this.cardInfoText = (TextView) bindings[2];
        this.cardInfoText.setTag(null);
        this.secondaryText = (TextView) bindings[3];
        this.secondaryText.setTag(null);
        this.spacer = (android.widget.Space) bindings[4];
        this.spacer.setTag(null);
        this.deleteButton = (android.widget.ImageButton) bindings[5];
        this.deleteButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies in every mask used by executeBindings (0x21, 0x22, 0x24, 0x28, 0x30), so
            // the next pass refreshes every view.
            mDirtyFlags = 0x20L;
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
    public void setPaymentMethod(@Nullable com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The payment method is announced as BR.item and the listener below as
        // BR.deleteClickListener. Observers need those ids, not ones matching the setter names.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setSecondaryVisible(boolean secondaryVisible) {
        this.secondaryVisible = secondaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryVisible);
        super.requestRebind();
    }
    @Override
    public void setRadioVisible(boolean radioVisible) {
        this.radioVisible = radioVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.radioVisible);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.deleteClickListener);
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

        com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod paymentMethod = this.paymentMethod;
        boolean secondaryVisible = this.secondaryVisible;
        boolean radioVisible = this.radioVisible;
        boolean selected = this.selected;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // field paymentMethod.PaymentObject
        com.torvolio.android.api.entities.commerce.TorvolioPaymentObject paymentObject = null;
        // field paymentMethod.PaymentObject.CardType
        String cardType = null;
        // field paymentMethod.PaymentObject.Number
        String paymentObjectNumber = null;
        // field TorvolioCardType.from(paymentMethod.PaymentObject.CardType)
        com.torvolio.android.api.entities.TorvolioCardType cardTypeFrom = null;
        String paymentObjectCardText = null;
        boolean deleteIsVisible = false;
        boolean spacerIsVisible = false;
        // field clickListener != null
        boolean clickListenerNotNull = false;
        // Card data is recomputed only when the method changed or everything is invalidated. Calls
        // to the other setters skip the getters and the resource lookup.
        if ((dirtyFlags & 0x21L) != 0) {
            if (paymentMethod != null) {
                // read paymentMethod.PaymentObject
                paymentObject = paymentMethod.getPaymentObject();
            }
            // A null method or payment object leaves card type and number null.
            // TorvolioCardType.from and the card_number format still run with those nulls.
            if (paymentObject != null) {
                // read paymentMethod.PaymentObject.CardType
                cardType = paymentObject.getCardType();
                // read paymentMethod.PaymentObject.Number
                paymentObjectNumber = paymentObject.getNumber();
            }
            // read TorvolioCardType.from(paymentMethod.PaymentObject.CardType)
            cardTypeFrom = TorvolioCardType.from(cardType);
            // read @string/card_number
            paymentObjectCardText = cardInfoText.getResources().getString(R.string.card_number, paymentObjectNumber);
        }
        // Whenever these two flags are computed they are opposite. A non-null listener shows the
        // delete button and hides the spacer, and a null one does the reverse, so only one of them
        // occupies that slot.
        if ((dirtyFlags & 0x30L) != 0) {
            // read clickListener != null
            clickListenerNotNull = (clickListener) != (null);
            // read clickListener != null ? View.VISIBLE : View.GONE
            deleteIsVisible = ((clickListenerNotNull) ? (true) : (false));
            // read clickListener != null ? View.GONE : View.VISIBLE
            spacerIsVisible = ((clickListenerNotNull) ? (false) : (true));
        }
        // Example: after setSelected(true) alone the flags are 0x8. 0x8 & 0x28 is non-zero, so the
        // radio button is checked. 0x8 & 0x21 and 0x8 & 0x30 are zero, so the card text and the
        // delete button are untouched.
        if ((dirtyFlags & 0x28L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectRadio, selected);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.selectRadio.setVisibility(ViewBindingAdapter.toVisibility(radioVisible));
        }
        // The icon is bound before the text, and both use the values derived in the 0x21 block.
        // With no payment object they receive the results for a null card type and a null number.
        if ((dirtyFlags & 0x21L) != 0) {
            CardTypeBinder.bindCardIcon(this.cardInfoText, cardTypeFrom);
            TextViewBindingAdapter.setText(this.cardInfoText, paymentObjectCardText);
        }
        // Only the secondary text's visibility is bound here; its content is not set by this
        // class.
        if ((dirtyFlags & 0x22L) != 0) {
            this.secondaryText.setVisibility(ViewBindingAdapter.toVisibility(secondaryVisible));
        }
        // Spacer visibility, the delete listener and the delete button's visibility all come from
        // the same listener. All three therefore follow the listener bit 0x10 or a full
        // invalidate.
        if ((dirtyFlags & 0x30L) != 0) {
            this.spacer.setVisibility(ViewBindingAdapter.toVisibility(spacerIsVisible));
            mBindingComponent.getClickBinder().bindClick(this.deleteButton, clickListener);
            this.deleteButton.setVisibility(ViewBindingAdapter.toVisibility(deleteIsVisible));
        }
    }
}
