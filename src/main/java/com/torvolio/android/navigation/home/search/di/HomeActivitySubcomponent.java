package com.torvolio.android.navigation.home.search.di;

import com.torvolio.android.navigation.home.search2.SearchFragment;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link SearchFragment}
 */
public interface HomeActivitySubcomponent
    extends AndroidInjector<SearchFragment> {

  /**
   * {@link AndroidInjector.Builder Builder} for {@link HomeActivitySubcomponent}.
   */
  abstract class Builder
      extends AndroidInjector.Builder<SearchFragment> {

  }
}
