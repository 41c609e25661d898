package com.torvolio.android.base.utils;

import android.content.Context;
import android.view.View;

public final class PopupMenuFactory {
   /**
    * Returns the popup with menuRes inflated into it; the popup is not shown here.
    */
   public static androidx.appcompat.widget.ah createPopupMenu(Context context, View view, int menuRes) {
      androidx.appcompat.widget.ah popupMenu = new androidx.appcompat.widget.ah(context, view);
      popupMenu.b().inflate(menuRes, popupMenu.a());
      return popupMenu;
   }
}
