// Stand-in for the PerimeterX mobile SDK's ready callback, which no registry here serves: told the
// headers to send once the manager has started.
package com.perimeterx.msdk;

import java.util.HashMap;

public interface ManagerReadyCallback {
    void onManagerReady(HashMap<String, String> headers);
}
