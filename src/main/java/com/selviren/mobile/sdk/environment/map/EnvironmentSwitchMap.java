/*
 * Gives each environment constant a case number by ordinal. PRODUCTION maps to 1 and PLAYGROUND to
 * 2, and every other constant keeps the array's default 0, since the array spans values().length.
 */
package com.selviren.mobile.sdk.environment.map;

import com.selviren.mobile.sdk.api.KlarnaEnvironment;

// Ordinal lookup table used by switches over KlarnaEnvironment.
public final class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$com$klarna$mobile$sdk$api$KlarnaEnvironment = new int[KlarnaEnvironment.values().length];

    static {
        $SwitchMap$com$klarna$mobile$sdk$api$KlarnaEnvironment[KlarnaEnvironment.PRODUCTION.ordinal()] = 1;
        $SwitchMap$com$klarna$mobile$sdk$api$KlarnaEnvironment[KlarnaEnvironment.PLAYGROUND.ordinal()] = 2;
    }
}
