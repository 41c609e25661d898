/*
 * Dagger injector for AccountFragment, with AndroidInjector's abstract builder nested.
 */
package com.torvolio.android.navigation.account;

import dagger.android.AndroidInjector;

public interface AccountSubcomponent extends AndroidInjector<AccountFragment> {

    abstract class Builder extends AndroidInjector.Builder<AccountFragment> {
    }
}
