/*
 * Keeps a list of shipping options in a RecyclerView and tracks one selected option, whose id
 * lives in the shared delegate that draws each row checked or unchecked. A selection change
 * rebinds only the rows for the old and new ids. Replacing the list rebinds every row and keeps
 * the stored id.
 */
package com.torvolio.android.checkout.methods.shipping;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.pcf.core.models.PCFShippingOption;

import java.util.ArrayList;
import java.util.List;

public class ShippingOptionAdapter extends ListDelegationAdapter<List<PCFShippingOption>> {
    private final ShippingOptionDelegate delegate;

    public ShippingOptionAdapter(ShippingOptionDelegate delegate) {
        super();

        delegatesManager.addDelegate(delegate);

        this.delegate = delegate;

        // Starting with an empty list means items is never null, so the loops below work before
        // setOptions is first called.
        setItems(new ArrayList<>());
    }

    public void setOptions(List<PCFShippingOption> items) {
        if (items != null) {
            setItems(items);
        } else {
            setItems(new ArrayList<>());
        }
        notifyDataSetChanged();
    }

    public void selectAt(int pos) {
        // Throws IndexOutOfBoundsException when pos is outside the current list.
        setSelectedOption(items.get(pos));
    }

    public void setSelectedOption(PCFShippingOption option) {
        if (option == null) {
            clearSelection();
        } else {
            String oldSelect = delegate.getSelectedId();
            String newSelect = option.getId();

            delegate.setSelectedId(newSelect);

            for (int i = 0; i < items.size(); i++) {
                PCFShippingOption opt = items.get(i);
                if (opt.getId().equals(newSelect) || opt.getId().equals(oldSelect)) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public void clearSelection() {
        String oldSelect = delegate.getSelectedId();

        delegate.setSelectedId(null);

        for (int i = 0; i < items.size(); i++) {
            PCFShippingOption opt = items.get(i);
            if (opt.getId().equals(oldSelect)) {
                notifyItemChanged(i);
                break;
            }
        }
    }
}
