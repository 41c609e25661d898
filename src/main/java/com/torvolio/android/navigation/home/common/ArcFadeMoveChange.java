package com.torvolio.android.navigation.home.common;

import com.a.a.b.g;

public class ArcFadeMoveChange extends g {
    public ArcFadeMoveChange() {
    }

    /**
     * Shared names go only to the first handler; the no-argument constructor passes neither
     * handler.
     */
    public ArcFadeMoveChange(String... shared) {
        super(new ArcFadeMoveChangeHandler(shared), new com.a.a.b.b_2());
    }
}
