// Stand-in for the third-party library initializer that TorvolioApp runs first in onCreate
// (package com.library.init), which no registry here serves. Its one caller passes the
// application and reads nothing back, so init has nothing to set up on this host.
package com.library.init;

import android.content.Context;

public final class LibraryInitializer {

    private LibraryInitializer() {
    }

    public static void init(Context context) {
    }
}
