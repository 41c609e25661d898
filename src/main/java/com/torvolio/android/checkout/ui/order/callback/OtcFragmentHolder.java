/*
 * Holds one OtcFragmentInterface reference, fixed at construction and never reassigned.
 */
package com.torvolio.android.checkout.ui.order.callback;

public final class OtcFragmentHolder {
    private final OtcFragmentInterface otcFragmentInterface;

    public OtcFragmentHolder(OtcFragmentInterface otcFragmentInterface) {
        this.otcFragmentInterface = otcFragmentInterface;
    }
}
