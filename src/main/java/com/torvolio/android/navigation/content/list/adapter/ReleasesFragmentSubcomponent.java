/*
 * Dagger Android injector for ReleasesFragment, with an abstract builder for creating it.
 */
package com.torvolio.android.navigation.content.list.adapter;

import dagger.android.AndroidInjector;

public abstract interface ReleasesFragmentSubcomponent
  extends AndroidInjector<ReleasesFragment>
{
  abstract class Builder
    extends AndroidInjector.Builder<ReleasesFragment>
  {}
}
