// Stand-in for Huawei's install-referrer API, which no registry here serves. The Branch SDK's
// Huawei referrer code names this callback type; Branch uses the Huawei client only when
// InstallReferrerClient exists, so the callback type alone lets Branch's classes load.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
