// Stand-in for the Syte SDK's configuration (the SDK's sources here lack it, and no registry serves
// the SDK): the account, signature and locale a Syte client is made from.
package com.lantalio.ai.android_sdk;

import android.content.Context;

public class SyteConfiguration {
    private final Context context;
    private final String accountId;
    private final String signature;
    private String locale;

    public SyteConfiguration(Context context, String accountId, String signature) {
        this.context = context;
        this.accountId = accountId;
        this.signature = signature;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getLocale() {
        return locale;
    }
}
