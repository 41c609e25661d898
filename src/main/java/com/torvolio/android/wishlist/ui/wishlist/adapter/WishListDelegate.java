/*
 * Binds wish lists to summary rows that show an item count and a preview image. isForViewType
 * decides which rows this delegate takes, and onCreateViewHolder inflates a summary binding for
 * each new holder. onBindViewHolder sets the count and image URL on that binding before the holder
 * sets the wish list and flushes pending bindings. Row clicks go to the listener given at
 * construction.
 */
package com.torvolio.android.wishlist.ui.wishlist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.pcf.core.models.PCFImageResource;
import com.torvolio.android.wishlist.databinding.WishListSummaryBinding;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class WishListDelegate
  extends AdapterDelegate<List<WishList>>
{
  private final ItemClickListener2<WishList> listener;
  
  public WishListDelegate(ItemClickListener2<WishList> paramItemClickListener2)
  {
    this.listener = paramItemClickListener2;
  }
  
  @Override
  protected void onBindViewHolder(List<WishList> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads)
  {
    WishListItemViewHolder viewHolder = (WishListItemViewHolder)holder;
    WishList wishList = items.get(position);
    // The position is read when the click happens, so it reflects moves since binding; the wish
    // list is the one captured at bind time.
    viewHolder.itemView.setOnClickListener(view -> this.listener.onItemClick(view, viewHolder.getAdapterPosition(), wishList));
    viewHolder.getBinding().setCount(wishList.getProducts().size());
    // The summary shows the first image of the first product in the list.
    WishListItem firstItem = CollectionsKt.firstOrNull(wishList.getProducts());
    String imageUrl = null;
    String imageId;
    List<String> imageIds;
    // Example: a first product with image ids ["a","b"] and resources {"a": [r1, r2]} yields r1's
    // URL. An empty product list, missing ids, no entry for the id or an empty resource list all
    // leave the URL null.
    if (firstItem != null && (imageIds = firstItem.getImageIds()) != null) {
      imageId = CollectionsKt.firstOrNull(imageIds);
    } else {
      imageId = null;
    }
    WishListSummaryBinding binding = viewHolder.getBinding();
    if (firstItem != null) {
      Map<String, List<PCFImageResource>> imageResources = firstItem.getImageResources();
      if (imageResources != null) {
        List<PCFImageResource> resources = imageResources.get(imageId);
        if (resources != null) {
          PCFImageResource resource = CollectionsKt.firstOrNull(resources);
          if (resource != null) {
            imageUrl = resource.getUrl();
          }
        }
      }
    }
    // Null is also passed on, replacing any URL left on a recycled holder by an earlier bind.
    binding.setImageUrl(imageUrl);
    // executePendingBindings applies the count, image URL and wish list immediately instead of on
    // the next frame.
    viewHolder.bind(wishList);
  }
  
  @Override
  protected boolean isForViewType(List<WishList> paramList, int paramInt)
  {
    // Only wish lists with a non-empty name are claimed; for an empty name this delegate declines
    // the row.
    return ((CharSequence)((WishList)paramList.get(paramInt)).getName()).length() > 0;
  }
  
  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup)
  {
    // attachToParent is false because RecyclerView attaches item views itself.
    WishListSummaryBinding binding = WishListSummaryBinding.inflate(LayoutInflater.from(paramViewGroup.getContext()), paramViewGroup, false);
    return (RecyclerView.ViewHolder)new WishListItemViewHolder(binding);
  }
  
  private static final class WishListItemViewHolder
    extends RecyclerView.ViewHolder
  {
    private final WishListSummaryBinding binding;
    
    public WishListItemViewHolder(WishListSummaryBinding paramWishListSummaryBinding)
    {
      super(paramWishListSummaryBinding.getRoot());
      this.binding = paramWishListSummaryBinding;
    }
    
    public final void bind(WishList paramWishList)
    {
      WishListSummaryBinding localWishListSummaryBinding = this.binding;
      localWishListSummaryBinding.setWishList(paramWishList);
      localWishListSummaryBinding.executePendingBindings();
    }
    
    public final WishListSummaryBinding getBinding()
    {
      return this.binding;
    }
  }
}
