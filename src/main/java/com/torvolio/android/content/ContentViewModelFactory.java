package com.torvolio.android.content;

import com.torvolio.android.api.TorvolioApi;

/**
 * Each get() yields a fresh ContentViewModel with api taken from the provider at that moment.
 */
public final class ContentViewModelFactory implements dagger.a.e_2 {
  private final javax.a.a_2<TorvolioApi> apiProvider;

  public ContentViewModelFactory(javax.a.a_2<TorvolioApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContentViewModel get() {
    ContentViewModel instance = newInstance();
    ContentViewModelMembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static ContentViewModelFactory create(javax.a.a_2<TorvolioApi> apiProvider) {
    return new ContentViewModelFactory(apiProvider);
  }

  /**
   * Leaves api unset; callers must run ContentViewModelMembersInjector.injectApi before getApi is
   * used.
   */
  public static ContentViewModel newInstance() {
    return new ContentViewModel();
  }
}
