/*
 * Interface with no methods, so implementing it adds no behaviour.
 */
package com.torvolio.android.checkout.ui.order.callback;

public interface OtcFragmentInterface {
}
