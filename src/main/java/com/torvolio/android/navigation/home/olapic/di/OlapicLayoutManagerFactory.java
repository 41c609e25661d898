/*
 * Provides the vertical LinearLayoutManager for the Olapic fragment. get() pulls the fragment from
 * its provider and calls the static provideLayoutManager, which delegates to OlapicModule and
 * throws if the module returns null.
 */
package com.torvolio.android.navigation.home.olapic.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.navigation.home.olapic.OlapicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OlapicLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final Provider<OlapicFragment> fragmentProvider;

  public OlapicLayoutManagerFactory(Provider<OlapicFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager(fragmentProvider.get());
  }

  /**
   * Static creator so generated code can build the factory without the constructor; each get() on
   * the result builds a new layout manager.
   */
  public static OlapicLayoutManagerFactory create(Provider<OlapicFragment> fragmentProvider) {
    return new OlapicLayoutManagerFactory(fragmentProvider);
  }

  public static LinearLayoutManager provideLayoutManager(OlapicFragment fragment) {
    return Preconditions.checkNotNullFromProvides(OlapicModule.provideLayoutManager(fragment));
  }
}
