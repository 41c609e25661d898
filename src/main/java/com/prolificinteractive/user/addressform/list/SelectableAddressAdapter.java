/*
 * Shows a list of addresses through a single AddressDelegate and tracks which one is selected. The
 * selected address lives in the delegate, while this adapter keeps the matching row's id in
 * selectedId and redraws only the rows whose selected state changes. Replacing the list leaves the
 * selection untouched.
 */
package com.prolificinteractive.user.addressform.list;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.utils.AddressUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectableAddressAdapter extends ListDelegationAdapter<List<TorvolioAddress>> {
    private final AddressDelegate delegate;
    private String selectedId;

    public SelectableAddressAdapter(AddressDelegate delegate) {
        super();
        // registers the address delegate with the adapter
        delegatesManager.addDelegate(delegate);
        this.delegate = delegate;
        // Assigned before setAddresses runs, because setAddresses calls items.clear() on it.
        items = new ArrayList<>();
        setAddresses(new ArrayList<>());
    }

    public void setAddresses(List<TorvolioAddress> addresses) {
        if (addresses != null) {
            items.clear();
            setItems(addresses);
        } else {
            // A null list becomes an empty one through a recursive call, which notifies on its
            // own; the outer call then notifies again.
            setAddresses(new ArrayList<>());
        }

        notifyDataSetChanged();
    }

    public void setAddressesAndPrimary(List<TorvolioAddress> addresses, boolean primaryAddressLoaded) {
        // Clickability is set on the delegate before the full refresh below, so the rebound rows
        // pick it up.
        delegate.setClickable(primaryAddressLoaded);
        if (addresses != null) {
            items.clear();
            setItems(addresses);
        } else {
            setAddresses(new ArrayList<>());
        }

        notifyDataSetChanged();
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void selectAt(int position) {
        // Throws IndexOutOfBoundsException when the position is outside the current list.
        selectAddress(getItems().get(position));
    }

    public TorvolioAddress getSelectedAddress() {
        return delegate.getSelectedAddress();
    }

    /**
     * If no row matches the new address, the delegate still holds it, but selectedId keeps its
     * previous value. Example: old selection on row 2, new on row 5: both rows are redrawn and
     * selectedId becomes row 5's id.
     */
    public void selectAddress(TorvolioAddress address) {
        if (address == null) {
            clearSelection();
        } else {
            TorvolioAddress selected = delegate.getSelectedAddress();
            delegate.setSelectedAddress(address);
            for (int i = 0; i < items.size(); i++) {
                if ((selected != null && AddressUtils.isSameAddress(selected, items.get(i))) || AddressUtils.isSameAddress(address, items.get(i))) {
                    // Runs for rows matching either address. selectedId is taken only from rows
                    // matching the new address.
                    if (AddressUtils.isSameAddress(address, items.get(i))) {
                        selectedId = items.get(i).getId();
                    }
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Refreshes only the first row matching the old selection. selectedId is reset to null.
     */
    public void clearSelection() {
        TorvolioAddress selected = delegate.getSelectedAddress();
        delegate.setSelectedAddress(null);
        selectedId = null;

        if (selected != null) {
            for (int i = 0; i < items.size(); i++) {
                if (AddressUtils.isSameAddress(items.get(i), selected)) {
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
