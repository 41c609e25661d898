package com.torvolio.android.navigation.home.olapic.list;

import dagger.a.e_2;
import javax.a.a_2;

public final class OlapicListAdapterFactory implements e_2<OlapicListAdapter> {
  private a_2<OlapicListDelegate> delegateProvider;

  @Override
  public OlapicListAdapter get() {
    return newOlapicListAdapter(delegateProvider.get());
  }

  /**
   * Static so the package-private adapter constructor can be reached from this package without a
   * provider; each call builds a new adapter.
   */
  public static OlapicListAdapter newOlapicListAdapter(OlapicListDelegate delegate) {
    return new OlapicListAdapter(delegate);
  }
}
