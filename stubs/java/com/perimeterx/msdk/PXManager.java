// Stand-in for the PerimeterX mobile SDK, which no registry here serves: start() hands the ready
// callback the (here empty) set of bot-defence headers; there is no PerimeterX service to fetch new
// ones from, so the new-headers callback is never called.
package com.perimeterx.msdk;

import android.content.Context;

import java.util.HashMap;

public class PXManager {
    private static final PXManager instance = new PXManager();

    private ManagerReadyCallback managerReadyCallback;

    public static PXManager getInstance() {
        return instance;
    }

    public PXManager setManagerReadyCallback(ManagerReadyCallback callback) {
        managerReadyCallback = callback;
        return this;
    }

    public PXManager setNewHeadersCallback(NewHeadersCallback callback) {
        return this;
    }

    public PXManager setBackButtonDisabled(boolean disabled) {
        return this;
    }

    public void start(Context context, String appId) {
        if (managerReadyCallback != null) {
            managerReadyCallback.onManagerReady(new HashMap<>());
        }
    }
}
