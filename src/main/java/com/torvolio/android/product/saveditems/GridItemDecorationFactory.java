/*
 * Dagger factory for the grid spacing decoration: get and provide both lead to the static method,
 * which asks SavedItemsModule for the decoration and rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.torvolio.android.product.saveditems;

import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GridItemDecorationFactory implements Factory {
   private SavedItemsModule module;

   public GridItemDecorationFactory(SavedItemsModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      return this.provide();
   }

   public GridSpacingDecoration provide() {
      return provideGridItemDecoration(this.module);
   }

   public static GridSpacingDecoration provideGridItemDecoration(SavedItemsModule instance) {
      GridSpacingDecoration provided = instance.provideGridItemDecoration();
      return Preconditions.checkNotNullFromProvides(provided);
   }
}
