// Stand-in for the PerimeterX mobile SDK, which no registry here serves: start() records the app id
// and hands the ready callback the (here empty) set of bot-defence headers; there is no PerimeterX
// service to fetch new ones from.
package com.perimeterx.msdk;

import android.content.Context;

import java.util.HashMap;

public class PXManager {
    private static final PXManager instance = new PXManager();

    private final HashMap<String, String> headers = new HashMap<>();
    private ManagerReadyCallback managerReadyCallback;
    private NewHeadersCallback newHeadersCallback;
    private boolean backButtonDisabled;
    private String appId;

    public static PXManager getInstance() {
        return instance;
    }

    public PXManager setManagerReadyCallback(ManagerReadyCallback callback) {
        managerReadyCallback = callback;
        return this;
    }

    public PXManager setNewHeadersCallback(NewHeadersCallback callback) {
        newHeadersCallback = callback;
        return this;
    }

    public PXManager setBackButtonDisabled(boolean disabled) {
        backButtonDisabled = disabled;
        return this;
    }

    public void start(Context context, String appId) {
        this.appId = appId;
        if (managerReadyCallback != null) {
            managerReadyCallback.onManagerReady(new HashMap<>(headers));
        }
    }
}
