/*
 * Creates a PersonalInfoViewModel from a repository provider. get and provideInstance fetch the
 * repository on each call and build a new view model, which starts loading user info in its
 * constructor. create is a static shortcut to the constructor.
 */
package com.torvolio.android.navigation.account.settings.personalinfo;

import com.torvolio.android.base.repository.CartViewModel;

import javax.inject.Provider;

public final class PersonalInfoViewModelFactory implements dagger.internal.Factory {
    private final Provider<CartViewModel> repositoryProvider;

    @Override
    public PersonalInfoViewModel get() {
        return provideInstance();
    }

    public PersonalInfoViewModelFactory(Provider<CartViewModel> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public PersonalInfoViewModel provideInstance() {
        return provide(repositoryProvider.get());
    }

    public static PersonalInfoViewModelFactory create(Provider<CartViewModel> repositoryProvider) {
        return new PersonalInfoViewModelFactory(repositoryProvider);
    }

    public static PersonalInfoViewModel provide(CartViewModel cartRepository) {
        return new PersonalInfoViewModel(cartRepository);
    }
}
