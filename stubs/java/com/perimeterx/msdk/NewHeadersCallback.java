// Stand-in for the PerimeterX mobile SDK's new-headers callback, which no registry here serves:
// told the headers whenever they change.
package com.perimeterx.msdk;

import java.util.HashMap;

public interface NewHeadersCallback {
    void onNewHeadersReceived(HashMap<String, String> headers);
}
