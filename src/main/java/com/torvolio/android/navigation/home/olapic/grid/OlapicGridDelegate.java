/*
 * Binds one grid row of five Olapic photos. The adapter's row index is multiplied by five to reach
 * the first media item, and each of the five image views then gets its picture, click handler and
 * numbered description. Taps go to the injected ItemTapListener with the photo's index in the full
 * list, and binding failures are logged with Timber rather than thrown.
 */
package com.torvolio.android.navigation.home.olapic.grid;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.OlapicGridBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OlapicGridDelegate extends AdapterDelegate<List<OlapicMedia>> {

  private final ItemTapListener<OlapicMedia> itemTapListener;

  private final Picasso picasso;

  /**
   * Used only to build each photo's accessibility description.
   */
  private Resources resources;

  OlapicGridDelegate(
      ItemTapListener<OlapicMedia> itemTapListener, Picasso picasso, Resources resources) {
    this.itemTapListener = itemTapListener;
    this.picasso = picasso;
    this.resources = resources;
  }

  @Override
  protected boolean isForViewType(List<OlapicMedia> items, int position) {
    // True for every position whenever the list has items, so this delegate handles all rows.
    return !items.isEmpty();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new OlapicGridViewHolder(
        OlapicGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  protected void onBindViewHolder(
      List<OlapicMedia> items,
      int position,
      RecyclerView.ViewHolder holder,
      List<Object> payloads) {
    final OlapicGridViewHolder vh = (OlapicGridViewHolder) holder;
    try {
      // A non-empty payload means a partial update, which this delegate ignores, leaving the row
      // as last bound.
      if (payloads.isEmpty()) {

        // Index of the first of the row's five photos.
        position *= 5;

        // For row 2, position becomes 10 and the row shows items 10 through 14; vh.bind puts only
        // the first of them on the binding.
        final OlapicMedia item = items.get(position);
        vh.bind(item);

        bindPhoto(holder, vh.binding.firstPhoto, item, item.getImages().getMobile(), position);
        bindPhoto(holder, vh.binding.secondPhoto,
            items.get(position+1), items.get(position+1).getImages().getMobile(), position+1);
        bindPhoto(holder, vh.binding.thirdPhoto,
            items.get(position+2), items.get(position+2).getImages().getMobile(), position+2);
        bindPhoto(holder, vh.binding.fourthPhoto,
            items.get(position+3), items.get(position+3).getImages().getMobile(), position+3);
        bindPhoto(holder, vh.binding.fifthPhoto,
            items.get(position+4), items.get(position+4).getImages().getMobile(), position+4);
      }
    } catch (Exception e) {
      timber.log.Timber.e(e, "Error binding home olapic gallery view.");
    }
  }

  private void onPhotoClick(int position, OlapicMedia item, View v) {
    itemTapListener.onItemTap(v, position, item);
  }

  private class OlapicGridViewHolder extends RecyclerView.ViewHolder {
    private final OlapicGridBinding binding;

    OlapicGridViewHolder(OlapicGridBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(OlapicMedia item) {
      binding.setMedia(item);
      binding.executePendingBindings();
    }
  }

  /**
   * Each photo has its own try block, so one failing image view does not stop the rest of the row
   * from binding.
   */
  private void bindPhoto(RecyclerView.ViewHolder holder, ImageView binding, OlapicMedia item, String url, int position) {
    try {
      // The lambda captures the absolute item index from bind time, so the listener gets the
      // position in the full media list, not the row number.
      binding.setOnClickListener(v -> this.onPhotoClick(position, item, v));

      // A null URL takes the second branch, which loads a fixed path with the same placeholder,
      // fit and center crop.
      if (url != null)
        picasso.load(url)
            .placeholder(R.drawable.olapic_placeholder)
            .fit()
            .centerCrop()
            .into(binding);
      else
        picasso.load("-")
            .placeholder(R.drawable.olapic_placeholder)
            .fit()
            .centerCrop()
            .into(binding);

      // The number shown is one-based: the item at index 7 is described as photo 8.
      binding.setContentDescription(resources.getString(R.string.olapic_photo_description, position + 1));
    } catch (Exception e) {
      timber.log.Timber.e(e, "Error binding home olapic gallery view.");
    }
  }
}
