/*
 * Numbers the theme constants by ordinal as LIGHT 1, DARK 2 and AUTOMATIC 3; any other constant of
 * the enum keeps the default 0 in the array sized by values().length.
 */
package com.selviren.mobile.sdk.osm;

import com.selviren.mobile.sdk.api.KlarnaTheme;

// Ordinal lookup table used by switches over KlarnaTheme.
public final class OsmSwitchMap {
    public static final int[] $SwitchMap$com$klarna$mobile$sdk$api$KlarnaTheme = new int[KlarnaTheme.values().length];

    static {
        $SwitchMap$com$klarna$mobile$sdk$api$KlarnaTheme[KlarnaTheme.LIGHT.ordinal()] = 1;
        $SwitchMap$com$klarna$mobile$sdk$api$KlarnaTheme[KlarnaTheme.DARK.ordinal()] = 2;
        $SwitchMap$com$klarna$mobile$sdk$api$KlarnaTheme[KlarnaTheme.AUTOMATIC.ordinal()] = 3;
    }
}
