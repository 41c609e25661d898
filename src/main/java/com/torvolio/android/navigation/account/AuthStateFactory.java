/*
 * Factory for the OnItemClickListener binding. Each get() resolves the fragment from hostProvider
 * and asks the stored AccountModule for the listener, which that module returns as the fragment
 * itself.
 */
package com.torvolio.android.navigation.account;

import com.prolificinteractive.user.wishlist.list.OnItemClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthStateFactory implements Factory<OnItemClickListener> {
  private AccountModule accountModule;

  private Provider<AccountFragment> hostProvider;

  public AuthStateFactory(AccountModule accountModule, Provider<AccountFragment> hostProvider) {
    this.accountModule = accountModule;
    this.hostProvider = hostProvider;
  }

  @Override
  public OnItemClickListener get() {
    return createAuthState();
  }

  public OnItemClickListener createAuthState() {
    return provideAuthState(accountModule, hostProvider.get());
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
   * method never returns null.
   */
  public static OnItemClickListener provideAuthState(
      AccountModule instance, AccountFragment host) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthState(host));
  }
}
