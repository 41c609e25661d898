package com.torvolio.android.product.saveditems;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.a.e_2;
import dagger.a.h;
import javax.a.a_2;

/**
 * Each get takes the activity from activityProvider and builds a fresh GridLayoutManager with the
 * resource span count.
 */
public final class GridLayoutManagerFactory implements e_2 {
   private SavedItemsModule module;
   private a_2<SavedItemsActivity_> activityProvider;

   @Override
   public Object get() {
      return this.provide();
   }

   public GridLayoutManager provide() {
      return provideGridLayoutManager(this.module, (SavedItemsActivity_)this.activityProvider.get());
   }

   public static GridLayoutManager provideGridLayoutManager(SavedItemsModule instance, SavedItemsActivity_ activity) {
      GridLayoutManager provided = instance.provideGridLayoutManager(activity);
      return (GridLayoutManager)h.b(provided);
   }
}
