/*
 * Binds one Olapic media item per list row. The item at the adapter position is set on the data
 * binding, its image is loaded through Picasso with a placeholder, and taps on the image go to the
 * injected ItemTapListener. Binding errors are logged with Timber rather than thrown.
 */
package com.torvolio.android.navigation.home.olapic.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.OlapicItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OlapicListDelegate extends AdapterDelegate<List<OlapicMedia>> {

  private final ItemTapListener<OlapicMedia> itemTapListener;

  private final Picasso picasso;

  OlapicListDelegate(
      ItemTapListener<OlapicMedia> itemTapListener, Picasso picasso) {
    this.itemTapListener = itemTapListener;
    this.picasso = picasso;
  }

  @Override
  protected boolean isForViewType(List<OlapicMedia> items, int position) {
    // Accepts every position once the list is non-empty, so it handles all rows of the list
    // adapter.
    return !items.isEmpty();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new OlapicListViewHolder(
        OlapicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  protected void onBindViewHolder(
      List<OlapicMedia> items,
      int position,
      RecyclerView.ViewHolder holder,
      List<Object> payloads) {
    final OlapicListViewHolder vh = (OlapicListViewHolder) holder;
    try {
      // Payload-only rebinds are skipped, leaving the row's earlier binding in place.
      if (payloads.isEmpty()) {
        final OlapicMedia item = items.get(position);
        vh.bind(item);
        // The click listener is replaced on every full bind, so a recycled holder reports the item
        // from its latest bind.
        vh.binding.image.setOnClickListener(v -> this.onItemClick(vh, holder, item, v));

        // A null mobile URL takes the else branch, which loads a fixed path with the same
        // placeholder and scaling.
        if (item.getImages().getMobile() != null){
          picasso.load(item.getImages().getMobile())
              .placeholder(R.drawable.olapic_placeholder)
              .fit()
              .centerCrop()
              .into(vh.binding.image);
        } else {
          picasso.load("-")
                  .placeholder(R.drawable.olapic_placeholder)
                  .fit()
                  .centerCrop()
                  .into(vh.binding.image);
        }

      }
    } catch (Exception e) {
      timber.log.Timber.e(e, "Error binding home olapic gallery view.");
    }
  }

  private void onItemClick(OlapicListViewHolder vh, RecyclerView.ViewHolder holder, OlapicMedia item, View v) {
    // The position is read when tapped rather than captured at bind time, so it follows the row if
    // items move; the view passed is always the image.
    itemTapListener.onItemTap(vh.binding.image, holder.getAdapterPosition(), item);
  }

  private class OlapicListViewHolder extends RecyclerView.ViewHolder {
    private final OlapicItemBinding binding;

    OlapicListViewHolder(OlapicItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(OlapicMedia item) {
      binding.setMedia(item);
      binding.executePendingBindings();
    }
  }
}
