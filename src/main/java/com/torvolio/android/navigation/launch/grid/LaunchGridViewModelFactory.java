package com.torvolio.android.navigation.launch.grid;

import com.torvolio.android.api.TorvolioApi;

import dagger.a.e_2;
import javax.a.a_2;

public final class LaunchGridViewModelFactory implements e_2 {
    private a_2<TorvolioApi> serviceProvider;

    @Override
    public Object get() {
        return provideViewModel();
    }

    /**
     * Creating the view model immediately starts its first-page request.
     */
    public static LaunchGridViewModel newViewModel(TorvolioApi service) {
        return new LaunchGridViewModel(service);
    }

    public LaunchGridViewModel provideViewModel() {
        return newViewModel(serviceProvider.get());
    }
}
