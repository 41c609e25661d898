/*
 * Combines three click-listener interfaces with accessors for a Context and an AndroidX Lifecycle,
 * so a single implementer can handle link, adjustment and award clicks and also supply both.
 */
package com.torvolio.android.checkout;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.prolificinteractive.user.award.adapter.AwardClickListener;
import com.prolificinteractive.user.cart.adjustment.AdjustmentClickListener;

public interface CheckoutHost extends HtmlLinkUtils.LinkActionListener, AdjustmentClickListener,
        AwardClickListener {

    Context getContext();

    Lifecycle getLifecycle();

}
