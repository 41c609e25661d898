/*
 * Reduces AppBarLayout's continuous vertical offsets to three states. The subclass hears of a
 * state only when it differs from the last one seen. The current state lives in one field, starts
 * at IDLE and is updated after every offset event.
 */
package com.torvolio.android.base.utils;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CollapsibleAppBarListener implements AppBarLayout.OnOffsetChangedListener {
   private CollapsibleAppBarListener.AppBarState state;

   public CollapsibleAppBarListener() {
      this.state = CollapsibleAppBarListener.AppBarState.IDLE;
   }

   public abstract void onStateChanged(AppBarLayout appBarLayout, CollapsibleAppBarListener.AppBarState newState);

   @Override
   public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
      CollapsibleAppBarListener.AppBarState newState;
      // An offset of 0 means fully expanded, and offsets grow negative as the bar scrolls away.
      if(verticalOffset == 0) {
         if(this.state != CollapsibleAppBarListener.AppBarState.EXPANDED) {
            this.onStateChanged(appBarLayout, CollapsibleAppBarListener.AppBarState.EXPANDED);
         }

         newState = CollapsibleAppBarListener.AppBarState.EXPANDED;
      } else if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
         if(this.state != CollapsibleAppBarListener.AppBarState.COLLAPSED) {
            this.onStateChanged(appBarLayout, CollapsibleAppBarListener.AppBarState.COLLAPSED);
         }

         newState = CollapsibleAppBarListener.AppBarState.COLLAPSED;
      } else {
         // Because state starts as IDLE, a first event at a partial offset fires no callback,
         // while a first event at 0 fires EXPANDED.
         if(this.state != CollapsibleAppBarListener.AppBarState.IDLE) {
            this.onStateChanged(appBarLayout, CollapsibleAppBarListener.AppBarState.IDLE);
         }

         newState = CollapsibleAppBarListener.AppBarState.IDLE;
      }

      this.state = newState;
   }

   public static enum AppBarState {
      EXPANDED,
      COLLAPSED,
      IDLE
   }
}
