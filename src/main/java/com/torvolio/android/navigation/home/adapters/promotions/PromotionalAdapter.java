package com.torvolio.android.navigation.home.adapters.promotions;

import com.c.a.d_2;
import com.torvolio.android.pcf.core.models.PCFNavigationItem;

import java.util.List;

import kotlin.a.m;
import kotlin.f.b.l;

public final class PromotionalAdapter extends d_2 {
  public PromotionalAdapter(
      PromotionalImageDelegate promotionalImageDelegate, VideoPromotionalDelegate videoPromotionalDelegate) {
    l.d(promotionalImageDelegate, "promotionalImageDelegate");
    l.d(videoPromotionalDelegate, "videoPromotionalDelegate");
    // Both promotion delegates are registered here. The image delegate also takes items with no
    // type, so only VIDEO-typed items reach the video delegate.
    com.c.a.c_2 manager = a;
    manager.a((com.c.a.b_2) promotionalImageDelegate);
    manager.a((com.c.a.b_2) videoPromotionalDelegate);

    // Initialize items.
    a((Object) m.a());
  }

  public final void setItems(List<PCFNavigationItem> listOfPCFNavigationItem) {
    l.d(listOfPCFNavigationItem, "listOfPCFNavigationItem");
    // The given list is kept itself rather than copied, then every row is redrawn.
    b = listOfPCFNavigationItem;
    notifyDataSetChanged();
  }
}
