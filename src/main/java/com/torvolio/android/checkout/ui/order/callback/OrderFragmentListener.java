/*
 * Single-method callback that receives a OneTapCheckoutFragment through onFragmentAttached.
 */
package com.torvolio.android.checkout.ui.order.callback;

import com.torvolio.android.checkout.onetap.OneTapCheckoutFragment;

public interface OrderFragmentListener {
    void onFragmentAttached(OneTapCheckoutFragment fragment);
}
