/*
 * Builds a PhoneVerificationViewModel in two steps: newInstance calls the constructor with the API
 * and the UserDataStore, then createInstance sets errorConverter through the members injector. get
 * and createInstance read all three providers again on each call and return a new view model, so
 * nothing is cached. create is a static shortcut for the constructor.
 */
package com.torvolio.android.raffle.registration.phoneverification;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.session.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class PhoneVerificationViewModel_Factory implements Factory {
    private final Provider<TorvolioApi> apiProvider;

    private final Provider<UserDataStore> authProvider;

    private final Provider<Converter<ResponseBody, ApiError>> errorConverterProvider;

    public PhoneVerificationViewModel_Factory(
        Provider<TorvolioApi> apiProvider, Provider<UserDataStore> authProvider,
        Provider<Converter<ResponseBody, ApiError>> errorConverterProvider) {
        this.apiProvider = apiProvider;
        this.authProvider = authProvider;
        this.errorConverterProvider = errorConverterProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public static PhoneVerificationViewModel_Factory create(
            Provider<TorvolioApi> apiProvider, Provider<UserDataStore> authProvider,
            Provider<Converter<ResponseBody, ApiError>> errorConverterProvider) {
        return new PhoneVerificationViewModel_Factory(apiProvider, authProvider, errorConverterProvider);
    }

    public static PhoneVerificationViewModel newInstance(TorvolioApi api, UserDataStore authProvider) {
        return new PhoneVerificationViewModel(api, authProvider);
    }

    public PhoneVerificationViewModel createInstance() {
        PhoneVerificationViewModel instance = newInstance(apiProvider.get(), authProvider.get());
        // The converter is a field rather than a constructor argument, so it is injected after
        // construction; without this step handleError would have no converter to read error bodies
        // with.
        PhoneVerificationViewModel_MembersInjector.injectErrorConverter(instance, errorConverterProvider.get());
        return instance;
    }
}
