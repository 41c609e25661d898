/*
 * Shows a radio-button list of the stores whose re-raffle flag is set, taken from the list passed
 * to filterReRaffleStores. The adapter keeps its own copy of those stores and one selected
 * position. Tapping a row moves the selection, redraws all rows so only that row is checked, and
 * passes the row's view, position and store to the injected listener.
 */
package com.torvolio.android.mylaunches.reraffle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;
import com.torvolio.android.api.entities.stores.TorvolioStoreAddress;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.mylaunches.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The stores of a registration that take part in the re-raffle. A tap selects one store and
 * hands it to the listener.
 */
public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreViewHolder> {

    private final ItemClickListener2<TorvolioRaffleRegisteredStore> listener;
    private final List<TorvolioRaffleRegisteredStore> stores = new ArrayList<>();
    /**
     * Adapter position of the checked row, or NO_POSITION when none is checked.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    @Inject
    public StoreListAdapter(ItemClickListener2<TorvolioRaffleRegisteredStore> listener) {
        this.listener = listener;
    }

    /**
     * Keeps only the stores marked for the re-raffle and clears the selection.
     */
    public void filterReRaffleStores(List<TorvolioRaffleRegisteredStore> registeredStores) {
        stores.clear();
        for (TorvolioRaffleRegisteredStore store : registeredStores) {
            if (store.getReraffle()) {
                stores.add(store);
            }
        }
        // A kept position would point into the old list, so the selection always starts empty
        // after a new list; an empty input gives an empty list.
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store_location, parent, false));
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        TorvolioRaffleRegisteredStore store = stores.get(position);
        holder.name.setText(store.getName());
        TorvolioStoreAddress address = store.getAddress();
        // A store with no address shows an empty address line instead of failing.
        holder.address.setText(address == null ? null : address.getAddress1());
        holder.selected.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(view -> {
            // Read at click time rather than captured from position, since the row may have moved
            // since it was bound; NO_POSITION means the row is being removed or the data changed,
            // so the click is ignored.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = clicked;
            // Rebinds every row so the previously checked radio button is cleared, not only the
            // new one set.
            notifyDataSetChanged();
            listener.onItemClick(view, clicked, stores.get(clicked));
        });
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    static class StoreViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final RadioButton selected;

        StoreViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.store_location_name);
            address = itemView.findViewById(R.id.store_location_address);
            selected = itemView.findViewById(R.id.store_location_selected);
        }
    }
}
