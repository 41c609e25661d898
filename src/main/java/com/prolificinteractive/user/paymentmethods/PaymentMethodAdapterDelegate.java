/*
 * Binds each payment method row, keeps the selected method, and sends taps to two optional
 * listeners. A null click listener hides the radio and turns off row selection. A null action
 * listener leaves the row without a menu handler. The selection is only held here and is compared
 * with PaymentUtils.isSamePaymentMethod. Setting it here redraws nothing, so the list adapter
 * changes it and then refreshes the affected rows. A row tap is reported only for a method other
 * than the current selection. The popup menu reports its one action item through the action
 * listener.
 */
package com.prolificinteractive.user.paymentmethods;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.api.utils.PaymentUtils;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.PaymentMethodBinding;

import java.util.List;

/**
 * Adapter delegate responsible for rendering the items for a list of payment methods ({@code List<TorvolioPaymentMethod>}).
 */

public class PaymentMethodAdapterDelegate extends AdapterDelegate<List<TorvolioPaymentMethod>> {
    private final PaymentMethodClickListener clickListener;
    private final PaymentMethodActionListener actionListener;
    private final LifecycleComponent lifecycleComponent;
    /**
     * Changed through the package-private setter by the list adapter, which also refreshes the
     * affected rows.
     */
    private TorvolioPaymentMethod selectedPaymentMethod;

    PaymentMethodAdapterDelegate(PaymentMethodClickListener clickListener, PaymentMethodActionListener actionListener, LifecycleComponent lifecycleComponent) {
        this.clickListener = clickListener;
        this.actionListener = actionListener;
        this.lifecycleComponent = lifecycleComponent;
    }

    @Override
    protected boolean isForViewType(List<TorvolioPaymentMethod> items, int position) {
        // Accepts every position inside the list, so this delegate renders all rows.
        return position < items.size();
    }

    @Override
    protected void onBindViewHolder(List<TorvolioPaymentMethod> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final PaymentMethodViewHolder viewHolder = (PaymentMethodViewHolder) holder;
        final TorvolioPaymentMethod paymentMethod = items.get(position);
        // The selection is read at bind time, so a row shows a new selection only after it is
        // rebound.
        boolean isSelected = selectedPaymentMethod != null && PaymentUtils.isSamePaymentMethod(paymentMethod, selectedPaymentMethod);
        boolean isRadioVisible = (clickListener != null);
        // Without an action listener the row gets a null handler, so no popup can open.
        View.OnClickListener menuOnClickListener = (actionListener != null) ? view -> onItemClicked(viewHolder, paymentMethod, view) : null;
        viewHolder.bind(paymentMethod, isSelected, isRadioVisible, menuOnClickListener);

        if (clickListener != null) {
            viewHolder.itemView.setOnClickListener(view -> onItemSelected(paymentMethod, viewHolder, view));
        }
    }

    private void onItemClicked(PaymentMethodViewHolder holder, TorvolioPaymentMethod paymentMethod, View view) {
        showPopupMenu(holder, paymentMethod, view);
    }

    private void onItemSelected(TorvolioPaymentMethod paymentMethod, PaymentMethodViewHolder holder, View view) {
        // Tapping the already selected method does nothing, and the selection itself never changes
        // here.
        if (selectedPaymentMethod == null || !PaymentUtils.isSamePaymentMethod(paymentMethod, selectedPaymentMethod)) {
            // The position is read at tap time and can be RecyclerView.NO_POSITION (-1) if the
            // item is being removed.
            clickListener.onPaymentMethodClick(view, holder.getAdapterPosition(), paymentMethod);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        final PaymentMethodBinding binding = PaymentMethodBinding.inflate(inflater, parent, false, lifecycleComponent);
        return new PaymentMethodViewHolder(binding);
    }

    public TorvolioPaymentMethod getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    void setSelectedPaymentMethod(TorvolioPaymentMethod paymentMethod) {
        this.selectedPaymentMethod = paymentMethod;
    }

    private void showPopupMenu(RecyclerView.ViewHolder holder, TorvolioPaymentMethod paymentMethod, View view) {
        final PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.payment_method_menu, popupMenu.getMenu());
        // The holder is captured, so its position is read when the menu item is chosen rather than
        // when the menu opened.
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemClicked(view, holder, paymentMethod, item));
        popupMenu.show();
    }

    private boolean onMenuItemClicked(View view, RecyclerView.ViewHolder holder, TorvolioPaymentMethod paymentMethod, MenuItem item) {
        if (actionListener != null) {
            if (item.getItemId() == R.id.action_payment_method) {
                actionListener.onPaymentMethodAction(view, holder.getAdapterPosition(), paymentMethod);
            }
        }
        // Returns true for every item, marking the click as handled even for ids other than the
        // action item.
        return true;
    }

    private static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        private final PaymentMethodBinding binding;

        PaymentMethodViewHolder(PaymentMethodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TorvolioPaymentMethod paymentMethod, boolean isSelected, boolean isRadioVisible, View.OnClickListener menuOnClickListener) {
            binding.setPaymentMethod(paymentMethod);
            binding.setSelected(isSelected);
            binding.setRadioVisible(isRadioVisible);
            binding.setClickListener(menuOnClickListener);

            final TorvolioPaymentObject paymentObject = paymentMethod.getPaymentObject();
            // The expired flag is a Boolean that may be null, and checking it first keeps the
            // unboxing below from throwing.
            if (paymentObject != null && paymentObject.getCreditCardExpired() != null) {
                // When the flag is null the indicator is hidden.
                binding.setSecondaryVisible(paymentObject.getCreditCardExpired());
            } else {
                // A missing payment object also hides the indicator, so a recycled row never keeps
                // an earlier row's state.
                binding.setSecondaryVisible(false);
            }
            // Applies the bindings at once, so the row draws with this method's data rather than a
            // recycled row's.
            binding.executePendingBindings();
        }
    }
}
