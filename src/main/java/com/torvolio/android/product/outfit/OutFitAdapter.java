/*
 * RecyclerView adapter for outfits. It hands view creation and binding to a single registered
 * OutFitAdapterDelegate and keeps its items in a list that callers replace as a whole.
 */
package com.torvolio.android.product.outfit;

import com.torvolio.android.api.entities.commerce.OutFit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OutFitAdapter
    extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
{

    public OutFitAdapter(final OutFitAdapterDelegate delegate) {
        super();
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        delegatesManager.addDelegate(delegate);
        // Starts with an empty list so the adapter holds a non-null list before the first setItems
        // call.
        this.setItems(new ArrayList<OutFit>());
    }

    public final void setItems(final List<OutFit> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Keeps the caller's list reference rather than a copy, then redraws every row. Later
        // changes to that list appear only after another notify.
        this.items = items;
        notifyDataSetChanged();
    }

    public final List<OutFit> getItems() {
        return (List<OutFit>) this.items;
    }

}
