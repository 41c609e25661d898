/*
 * An adapter that shows payment methods, with one delegate rendering every row and holding the
 * selection. setItems sorts the given list in place so methods not marked expired come first, then
 * installs a copy of it; null gives an empty list. Selection changes go to the delegate, and only
 * the rows they affect are refreshed.
 */
package com.prolificinteractive.user.paymentmethods;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.utils.PaymentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows a list of Payment methods.
 */
public class PaymentMethodListAdapter extends ListDelegationAdapter<List<TorvolioPaymentMethod>> {

    public final PaymentMethodAdapterDelegate delegate;

    public PaymentMethodListAdapter(PaymentMethodAdapterDelegate delegate) {
        delegatesManager.addDelegate(delegate);
        this.delegate = delegate;
        // Starting with an empty list keeps items non-null before the first setItems.
        super.setItems(new ArrayList<>());
    }

    public void setItems(List<TorvolioPaymentMethod> paymentMethods) {
        if (paymentMethods != null) {
            // Place the expired ones at the bottom.
            Collections.sort(paymentMethods, (lhs, rhs) -> compareByExpiration(lhs, rhs));
            List<TorvolioPaymentMethod> sorted = new ArrayList<>(paymentMethods);
            // The old contents are cleared before the sorted copy is installed, and
            // notifyDataSetChanged below redraws every row.
            items.clear();
            super.setItems(sorted);
        } else {
            super.setItems(new ArrayList<>());
        }
        notifyDataSetChanged();
    }

    private static int compareByExpiration(TorvolioPaymentMethod lhs, TorvolioPaymentMethod rhs) {
        // A null payment object, or a null expired flag, throws NullPointerException while
        // sorting.
        return Boolean.compare(lhs.getPaymentObject().getCreditCardExpired(),
                rhs.getPaymentObject().getCreditCardExpired());
    }

    public void setSelectedPaymentMethod(TorvolioPaymentMethod paymentMethod) {
        if (paymentMethod == null) {
            clearSelection();
        } else {
            // The old selection is read before it is overwritten, so the row losing it is
            // refreshed along with the new one.
            TorvolioPaymentMethod selectedMethod = delegate.getSelectedPaymentMethod();
            delegate.setSelectedPaymentMethod(paymentMethod);
            for (int i = 0; i < items.size(); i++) {
                // Every row matching the old or the new selection is refreshed, not only the first
                // match.
                if ((selectedMethod != null && PaymentUtils.isSamePaymentMethod(selectedMethod, items.get(i)))
                    || PaymentUtils.isSamePaymentMethod(paymentMethod, items.get(i))) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public TorvolioPaymentMethod getSelectedPaymentMethod() {
        return delegate.getSelectedPaymentMethod();
    }

    public void clearSelection() {
        TorvolioPaymentMethod oldSelection = delegate.getSelectedPaymentMethod();
        delegate.setSelectedPaymentMethod(null);
        if (oldSelection != null) {
            // Only the first row matching the old selection is refreshed, because the loop stops
            // at the first match.
            for (int i = 0; i < items.size(); i++) {
                if (PaymentUtils.isSamePaymentMethod(items.get(i), oldSelection)) {
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
