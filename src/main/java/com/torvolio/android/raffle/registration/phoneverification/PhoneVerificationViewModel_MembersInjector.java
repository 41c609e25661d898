package com.torvolio.android.raffle.registration.phoneverification;

import com.torvolio.android.api.entities.exceptions.ApiError;

import okhttp3.ae;

import retrofit2.f_2;

/**
 * Writes the package-private errorConverter field after the view model is built.
 */
public final class PhoneVerificationViewModel_MembersInjector {
    public static void injectErrorConverter(
        PhoneVerificationViewModel instance, f_2<ae, ApiError> errorConverter) {
        instance.errorConverter = errorConverter;
    }
}
