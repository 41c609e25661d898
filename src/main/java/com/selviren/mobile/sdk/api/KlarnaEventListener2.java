package com.selviren.mobile.sdk.api;

import com.selviren.mobile.sdk.KlarnaMobileSDKError;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface to be implemented if the SDK user wants to receive callbacks from the Mobile SDK.
 *
 */
public interface KlarnaEventListener2 {

    /**
     * Called when an event is generated from the Mobile SDK.
     *
     * @param sdkConfiguration the SDK configuration the event belongs to
     * @param event contains the content of the event.
     */
    void onProductEvent(@NotNull SdkConfiguration sdkConfiguration, @NotNull KlarnaProductEvent event);

    /**
     * Called when an error is thrown from the Mobile SDK.
     *
     * @param sdkConfiguration the SDK configuration the error belongs to
     * @param error contains the content of the error thrown from the Mobile SDK
     */
    void onError(@Nullable SdkConfiguration sdkConfiguration, @NotNull KlarnaMobileSDKError error);
}
