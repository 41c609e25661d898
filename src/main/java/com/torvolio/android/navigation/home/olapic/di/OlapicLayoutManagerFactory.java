package com.torvolio.android.navigation.home.olapic.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.navigation.home.olapic.OlapicFragment;

import dagger.a.e_2;
import dagger.a.h;
import javax.a.a_2;

/**
 * Resolves the fragment on every get() and builds a new layout manager from OlapicModule.
 */
public final class OlapicLayoutManagerFactory implements e_2<LinearLayoutManager> {
  private final a_2<OlapicFragment> fragmentProvider;

  public OlapicLayoutManagerFactory(a_2<OlapicFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager(fragmentProvider.get());
  }

  public static OlapicLayoutManagerFactory create(a_2<OlapicFragment> fragmentProvider) {
    return new OlapicLayoutManagerFactory(fragmentProvider);
  }

  /**
   * Static so a caller that already holds the fragment can skip the provider.
   */
  public static LinearLayoutManager provideLayoutManager(OlapicFragment fragment) {
    return h.b(OlapicModule.provideLayoutManager(fragment));
  }
}
