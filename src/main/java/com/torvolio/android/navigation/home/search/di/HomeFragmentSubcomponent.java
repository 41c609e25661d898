package com.torvolio.android.navigation.home.search.di;

import com.torvolio.android.navigation.home.search.SearchFragment;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link SearchFragment}
 */
public interface HomeFragmentSubcomponent
    extends AndroidInjector<SearchFragment> {

  /**
   * {@link AndroidInjector.Builder Builder} for {@link HomeFragmentSubcomponent}.
   */
  abstract class Builder
      extends AndroidInjector.Builder<SearchFragment> {

  }
}
