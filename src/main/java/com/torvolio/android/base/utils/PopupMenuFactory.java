/*
 * Creates an AppCompat PopupMenu anchored to the given view and fills it from the menu resource.
 * The caller still attaches listeners and calls show.
 */
package com.torvolio.android.base.utils;

import android.content.Context;
import android.view.View;

public final class PopupMenuFactory {
   public static androidx.appcompat.widget.PopupMenu createPopupMenu(Context context, View view, int menuRes) {
      androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(context, view);
      popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
      return popupMenu;
   }
}
