package com.torvolio.android.base;

/**
 * Constants shared by the app's screens.
 */
public final class BaseConstants {

    private BaseConstants() {
    }

    public static final class ToolbarStyles {
        /** The theme dialogs of the app's own screens use. */
        public static final int DIALOG_THEME = R.style.DEFAULT;

        private ToolbarStyles() {
        }
    }
}
