package com.torvolio.android.navigation.home.olapic.grid;

import dagger.a.e_2;
import javax.a.a_2;

public final class OlapicGridAdapterFactory implements e_2<OlapicGridAdapter> {
  private a_2<OlapicGridDelegate> delegateProvider;

  @Override
  public OlapicGridAdapter get() {
    return newOlapicGalleryAdapter(delegateProvider.get());
  }

  /**
   * Static so the package-private constructor can be reached; each call builds a new adapter.
   */
  public static OlapicGridAdapter newOlapicGalleryAdapter(OlapicGridDelegate delegate) {
    return new OlapicGridAdapter(delegate);
  }
}
