/*
 * Draws each outfit as a centre-cropped image loaded through Picasso and reports taps to the
 * listener. The adapter's items decide what is drawn, but taps hand the listener the separate
 * OutFit list built by setStyliticsOutfits. That method must therefore be called with the same
 * outfits, in the same order, for a tapped position to match its entry. Until it is called that
 * list is empty.
 */
package com.torvolio.android.navigation.home.adapters.outfits;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.entities.shop.TorvolioStyliticsOutfit;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.ItemImageBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class  StyliticsOutfitsDelegate extends AdapterDelegate<List<TorvolioStyliticsOutfit>> {
    private ArrayList<TorvolioStyliticsOutfit> styliticsOutfits;
    private final  OutfitClickListener<TorvolioStyliticsOutfit> listener;
    private final Picasso picasso;
    /**
     * OutFit entries built by setStyliticsOutfits; the listener receives this same list instance
     * on every tap.
     */
    private ArrayList<OutFit> outfits;

    public StyliticsOutfitsDelegate(Picasso picasso, OutfitClickListener<TorvolioStyliticsOutfit> listener) {
        this.picasso = picasso;
        this.listener = listener;
        this.styliticsOutfits = new ArrayList<>();
        this.outfits = new ArrayList<>();
    }

    public final ArrayList<OutFit> getOutfits() {
        return outfits;
    }


    @Override
    protected boolean isForViewType(List<TorvolioStyliticsOutfit> items, int position) {
        // True for every in-range position, so this delegate claims every row.
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ItemImageBinding inflate = ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StyliticsOutfitViewHolder(inflate);
    }
    public final class  StyliticsOutfitViewHolder extends RecyclerView.ViewHolder {
        private final ItemImageBinding binding;

        public StyliticsOutfitViewHolder(ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public final void bind(TorvolioStyliticsOutfit styliticsOutfits) {
            String outfitImageUrl = styliticsOutfits.getOutfitImageUrl();
            // A null image URL becomes "-" so Picasso always gets a non-null path, with the
            // placeholder shown while loading.
            picasso.load(outfitImageUrl == null ? "-" : outfitImageUrl).placeholder(R.drawable.image_placeholder).fit().centerCrop().into(this.binding.imageView);
        }
    }

    @Override
    protected void onBindViewHolder(List<TorvolioStyliticsOutfit> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        StyliticsOutfitViewHolder viewHolder = (StyliticsOutfitViewHolder) holder;
        viewHolder.bind(items.get(position));
        // The lambda captures the bind-time position, which is used as an index into outfits
        // rather than into the adapter's items.
        viewHolder.itemView.setOnClickListener(view -> onOutfitClicked(this, position, view));
    }

    private static final void onOutfitClicked(
            StyliticsOutfitsDelegate delegate, int position, View view) {
        delegate.listener.onOutfitClick(delegate.getOutfits(), position);
    }
    public final void setStyliticsOutfits(List<TorvolioStyliticsOutfit> styliticsOutfits) {
        this.styliticsOutfits = (ArrayList<TorvolioStyliticsOutfit>) styliticsOutfits;
        // Clears before refilling so repeated calls replace the entries rather than append to
        // them.
        this.outfits.clear();
        int styliticsOutfitIndex = 0;
        for (Object obj : styliticsOutfits) {
            int nextIndex = styliticsOutfitIndex + 1;
            // Guards against the int counter wrapping negative after Integer.MAX_VALUE items.
            if (styliticsOutfitIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            TorvolioStyliticsOutfit torvolioStyliticsOutfit = (TorvolioStyliticsOutfit) obj;
            // Each OutFit records its position in the input list; for three outfits the indices
            // are 0, 1 and 2, and tapping row 1 passes the whole list plus 1.
            getOutfits().add(new OutFit(
                    torvolioStyliticsOutfit.getId(),
                    torvolioStyliticsOutfit.getOutfitImageUrl(),
                    torvolioStyliticsOutfit.getProducts(),
                    torvolioStyliticsOutfit.getTags(),
                    styliticsOutfitIndex));
            styliticsOutfitIndex = nextIndex;
        }
    }
}
