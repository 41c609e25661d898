/*
 * Dagger factory for the saved items grid layout manager: each provide call takes the activity
 * from its Provider and passes it to SavedItemsModule, whose result must not be null. The static
 * method runs the same construction without needing a factory instance.
 */
package com.torvolio.android.product.saveditems;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GridLayoutManagerFactory implements Factory {
   private SavedItemsModule module;
   private Provider<SavedItemsActivity_> activityProvider;

   public GridLayoutManagerFactory(SavedItemsModule module, Provider<SavedItemsActivity_> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   @Override
   public Object get() {
      return this.provide();
   }

   public GridLayoutManager provide() {
      // The activity is fetched on every call, not cached, and the module creates a new manager
      // each time.
      return provideGridLayoutManager(this.module, this.activityProvider.get());
   }

   public static GridLayoutManager provideGridLayoutManager(SavedItemsModule instance, SavedItemsActivity_ activity) {
      GridLayoutManager provided = instance.provideGridLayoutManager(activity);
      return Preconditions.checkNotNullFromProvides(provided);
   }
}
