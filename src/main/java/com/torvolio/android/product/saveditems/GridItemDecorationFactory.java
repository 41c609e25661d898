package com.torvolio.android.product.saveditems;

import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;

import dagger.a.e_2;
import dagger.a.h;

/**
 * Each get builds a new GridSpacingDecoration from the module; nothing is cached between calls.
 */
public final class GridItemDecorationFactory implements e_2 {
   private SavedItemsModule module;

   @Override
   public Object get() {
      return this.provide();
   }

   public GridSpacingDecoration provide() {
      return provideGridItemDecoration(this.module);
   }

   public static GridSpacingDecoration provideGridItemDecoration(SavedItemsModule instance) {
      GridSpacingDecoration provided = instance.provideGridItemDecoration();
      return (GridSpacingDecoration)h.b(provided);
   }
}
