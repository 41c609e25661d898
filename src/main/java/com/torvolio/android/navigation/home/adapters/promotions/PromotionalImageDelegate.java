/*
 * Binds image promotions: each row receives the url of the item's first image resource through its
 * data binding, and a click on the row hands the item to the PCFNavigationItemListener. It claims
 * in-range items whose type maps to IMAGE or is null, so items without a type appear as images.
 */
package com.torvolio.android.navigation.home.adapters.promotions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.navigation.binding.PromotionalImageBinding;
import com.torvolio.android.navigation.home.common.PCFNavigationItemListener;
import com.torvolio.android.pcf.core.models.PCFImageResource;
import com.torvolio.android.pcf.core.models.PCFNavigationItem;
import com.torvolio.android.pcf.core.models.PromotionType;
import com.torvolio.android.pcf.core.models.PromotionUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionalImageDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<PCFNavigationItem>> {
  private final PCFNavigationItemListener listener;

  public PromotionalImageDelegate(PCFNavigationItemListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
  }

  @Override
  protected boolean isForViewType(List<PCFNavigationItem> items, int k) {
    Intrinsics.checkNotNullParameter(items, "items");
    // An item with a null type is accepted here whatever getPromotionType returns for it.
    return k < items.size() && (PromotionUtils.getPromotionType(items.get(k).getType()) == PromotionType.IMAGE || items.get(k).getType() == null);
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    PromotionalImageBinding binding = PromotionalImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
    return new PromotionalImageViewHolder(binding);
  }

  @Override
  protected void onBindViewHolder(List<PCFNavigationItem> items, int k, RecyclerView.ViewHolder holder, List<Object> payloads) {
    Intrinsics.checkNotNullParameter(items, "items");
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    PromotionalImageViewHolder viewHolder = (PromotionalImageViewHolder) holder;
    PCFNavigationItem item = items.get(k);
    // If the list, the chosen resource or its url is null, the image url stays cleared for this bind.
    viewHolder.binding.setImageUrl(null);
    List<PCFImageResource> images = item.getImages();
    if (images != null) {
      // Only the first image is used; an empty list gives null from firstOrNull.
      PCFImageResource image = CollectionsKt.firstOrNull(images);
      if (image != null) {
        String url = image.getUrl();
        if (url != null) {
          viewHolder.setImageUrl(url);
        }
      }
    }
    // Set on every bind so the click reports the item currently shown by this holder.
    viewHolder.itemView.setOnClickListener((view) -> {
      dispatchItemClick(this, item, view);
    });
  }

  private static final void dispatchItemClick(PromotionalImageDelegate delegate,
      PCFNavigationItem item, View view) {
    Intrinsics.checkNotNullParameter(delegate, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    // Only the item is passed on; the view and position are not.
    delegate.listener.onItemClick(item);
  }

  /**
   * Holds the inflated promotional image binding; the delegate reads its binding field directly to
   * clear the url.
   */
  public final class PromotionalImageViewHolder extends RecyclerView.ViewHolder {
    private final PromotionalImageBinding binding;

    public PromotionalImageViewHolder(PromotionalImageBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(PromotionalImageDelegate.this, "this$0");
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final void setImageUrl(String imageUrl) {
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      binding.setImageUrl(imageUrl);
    }
  }
}
