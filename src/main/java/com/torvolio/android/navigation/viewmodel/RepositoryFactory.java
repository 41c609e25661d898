/*
 * Dagger factory for RopisItemClickListener. Each get call takes a fresh PickupFragment from the
 * provider and passes it to PickupModule.bindUserListener, which supplies the listener.
 */
package com.torvolio.android.navigation.viewmodel;

import com.prolificinteractive.user.ropis.adapter.RopisItemClickListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<RopisItemClickListener> {

  private Provider<PickupFragment> viewModelProvider;

  private PickupModule repository;

  public RepositoryFactory(PickupModule repository, Provider<PickupFragment> viewModelProvider) {
    this.repository = repository;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public RopisItemClickListener get() {
    return createRepository(repository, viewModelProvider.get());
  }

  /**
   * Static form used without a factory instance; the result is whatever the module's
   * bindUserListener returns.
   */
  public static RopisItemClickListener createRepository(PickupModule module, PickupFragment context) {
    return module.bindUserListener(context);
  }
}
