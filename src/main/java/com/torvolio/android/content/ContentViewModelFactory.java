/*
 * Builds a ContentViewModel with its api set. get creates a bare instance, pulls a TorvolioApi
 * from the provider and injects it, so each get returns a new model.
 */
package com.torvolio.android.content;

import com.torvolio.android.api.TorvolioApi;

public final class ContentViewModelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<TorvolioApi> apiProvider;

  public ContentViewModelFactory(javax.inject.Provider<TorvolioApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContentViewModel get() {
    // newInstance leaves api null, so using the model before injectApi would make getApi throw.
    ContentViewModel instance = newInstance();
    ContentViewModelMembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static ContentViewModelFactory create(javax.inject.Provider<TorvolioApi> apiProvider) {
    return new ContentViewModelFactory(apiProvider);
  }

  public static ContentViewModel newInstance() {
    return new ContentViewModel();
  }
}
