/*
 * Sets the package-private errorConverter field of a PhoneVerificationViewModel, which the view
 * model's constructor does not take.
 */
package com.torvolio.android.raffle.registration.phoneverification;

import com.torvolio.android.api.entities.exceptions.ApiError;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class PhoneVerificationViewModel_MembersInjector {
    public static void injectErrorConverter(
        PhoneVerificationViewModel instance, Converter<ResponseBody, ApiError> errorConverter) {
        instance.errorConverter = errorConverter;
    }
}
