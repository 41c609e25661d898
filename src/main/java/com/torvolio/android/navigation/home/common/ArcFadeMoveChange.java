/*
 * Bundles the shared-element handler below with a FadeChangeHandler, which Conductor's compat
 * handler uses where framework transitions are unavailable.
 */
package com.torvolio.android.navigation.home.common;

import com.bluelinelabs.conductor.changehandler.TransitionChangeHandlerCompat;

public class ArcFadeMoveChange extends TransitionChangeHandlerCompat {
    public ArcFadeMoveChange() {
    }

    public ArcFadeMoveChange(String... shared) {
        super(new ArcFadeMoveChangeHandler(shared), new com.bluelinelabs.conductor.changehandler.FadeChangeHandler());
    }
}
