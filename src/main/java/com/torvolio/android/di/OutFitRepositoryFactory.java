/*
 * Supplies the OutFitRepository that ServiceModule.provideOutFitRepository builds from the
 * TorvolioApi this factory's provider returns, so scoping is left to the component that uses it.
 */
package com.torvolio.android.di;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.outfit.OutFitRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() resolves the TorvolioApi provider and returns what ServiceModule.provideOutFitRepository
 * builds from it. Nothing is cached.
 */
public final class OutFitRepositoryFactory implements Factory<OutFitRepository> {
    private final Provider<TorvolioApi> apiProvider;

    public OutFitRepositoryFactory(Provider<TorvolioApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public OutFitRepository get() {
        return provideOutFitRepository(apiProvider.get());
    }

    public static OutFitRepositoryFactory create(Provider<TorvolioApi> apiProvider) {
        return new OutFitRepositoryFactory(apiProvider);
    }

    /**
     * Static, so a caller that already holds an API can build a repository without a factory.
     */
    public static OutFitRepository provideOutFitRepository(TorvolioApi api) {
        // A null repository from ServiceModule fails here with NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNullFromProvides(ServiceModule.provideOutFitRepository(api));
    }
}
