/*
 * Shows PCF navigation promotions, choosing per item between the image delegate and the video
 * delegate registered in the constructor. The image delegate takes IMAGE items and items with no
 * type, the video delegate takes VIDEO items.
 */
package com.torvolio.android.navigation.home.adapters.promotions;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.pcf.core.models.PCFNavigationItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionalAdapter extends ListDelegationAdapter {
  public PromotionalAdapter(
      PromotionalImageDelegate promotionalImageDelegate, VideoPromotionalDelegate videoPromotionalDelegate) {
    Intrinsics.checkNotNullParameter(promotionalImageDelegate, "promotionalImageDelegate");
    Intrinsics.checkNotNullParameter(videoPromotionalDelegate, "videoPromotionalDelegate");
    com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager manager = delegatesManager;
    manager.addDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate) promotionalImageDelegate);
    manager.addDelegate((com.hannesdorfmann.adapterdelegates4.AdapterDelegate) videoPromotionalDelegate);

    // Initialize items.
    setItems(CollectionsKt.emptyList());
  }

  public final void setItems(List<PCFNavigationItem> listOfPCFNavigationItem) {
    Intrinsics.checkNotNullParameter(listOfPCFNavigationItem, "listOfPCFNavigationItem");
    // The given list is stored as is and the whole list is redrawn; the constructor starts from an
    // empty list.
    items = listOfPCFNavigationItem;
    notifyDataSetChanged();
  }
}
