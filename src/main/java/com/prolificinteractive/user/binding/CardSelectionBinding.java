/*
 * Binds a card picker layout (a container, four card-type labels and a selected marker) to three
 * variables: selected, active and payment. Each setter stores its value in the inherited field,
 * sets one dirty bit under the lock and asks for a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The constructor maps the views
 * before calling invalidateAll, because the first pass writes to every one of them.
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

public class CardSelectionBinding extends PaymentFlagsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // Bits 1, 2, 4: selected, active, payment changed; bit 8: full rebind; higher bits record the null check.
    private long dirtyFlags = -1;
    private final LinearLayout container;
    private final TextView visaLabel;
    private final TextView mastercardLabel;
    private final TextView amexLabel;
    private final TextView discoverLabel;
    private final TextView selectedLabel;

    public CardSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six views from the root, and the order of the returned array fixes
        // the casts below: index 0 is the container and index 5 is the selected marker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private CardSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        // Drops the layout tag that identified this view, now that the view is held in a field.
        this.container.setTag(null);
        this.visaLabel = (TextView) bindings[1];
        this.visaLabel.setTag(null);
        this.mastercardLabel = (TextView) bindings[2];
        this.mastercardLabel.setTag(null);
        this.amexLabel = (TextView) bindings[3];
        this.amexLabel.setTag(null);
        this.discoverLabel = (TextView) bindings[4];
        this.discoverLabel.setTag(null);
        this.selectedLabel = (TextView) bindings[5];
        this.selectedLabel.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view, including the
        // static card icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone already selects every view update, so
            // any pending variable bits need not be kept.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over counts as pending, including the starting -1 before the
            // constructor resets it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 1 reaches only the selected marker, because the container does not depend on
            // selected.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized (this) {
            // Bit 2 falls inside the mask 14, so it redoes the payment null check and the
            // container visibility.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }

    @Override
    public void setPayment(TorvolioPaymentObject payment) {
        this.payment = payment;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and zeroes the bits in one locked step, so a setter that runs during this pass
            // keeps its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.selected;
        boolean active = this.active;
        TorvolioPaymentObject payment = this.payment;
        boolean paymentIsNull = false;
        boolean paymentFlags = false;

        // 14 covers active, payment and full rebind. Bit 32 marks a null payment and bit 16 a
        // non-null one, and only the null branch goes on to read active.
        if ((dirtyFlags & 14) != 0) {
            paymentIsNull = (payment == null);
            if ((dirtyFlags & 14) != 0) {
                if (paymentIsNull) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        }

        if ((dirtyFlags & 32) != 0) {
            // Example: payment null and active false give paymentFlags true, so the container gets
            // toVisibility(true). A non-null payment never sets bit 32, which leaves paymentFlags
            // false and the container at toVisibility(false).
            paymentFlags = !active;
        }

        if ((dirtyFlags & 14) != 0) {
            container.setVisibility(ViewBindingAdapter.toVisibility(paymentIsNull && paymentFlags));
        }
        if ((dirtyFlags & 8) != 0) {
            // Content descriptions are written only when the build SDK level is at least 4, while
            // the icons below are bound on every level.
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
        // 9 covers selected and full rebind.
        if ((dirtyFlags & 9) != 0) {
            selectedLabel.setVisibility(ViewBindingAdapter.toVisibility(selected));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the zero local field count, so there is
        // never a change to report.
        return false;
    }
}
