/*
 * Supplies a DividerDecoration for the fragment's lists, built with the fragment's host activity.
 * Each get call takes the fragment from its provider and returns a new decoration, so separate
 * calls give separate instances. A null from the provider method raises an exception.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.sortandfilter.SortAndFilterFragment;

public final class SpacingDecorationFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SortAndFilterFragment> viewProvider;

  public SpacingDecorationFactory(javax.inject.Provider<SortAndFilterFragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    return createSpacingDecoration();
  }

  public DividerDecoration createSpacingDecoration() {
    return provideSpacingDecoration(viewProvider.get());
  }

  public static SpacingDecorationFactory create(javax.inject.Provider<SortAndFilterFragment> viewProvider) {
    return new SpacingDecorationFactory(viewProvider);
  }

  public static DividerDecoration provideSpacingDecoration(SortAndFilterFragment view) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SortAndFilterProviders.provideSpacingDecoration(view));
  }
}
