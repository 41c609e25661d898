/*
 * Declares the state shared by raffle product item bindings: a nullable image URL and a nullable
 * product, kept protected so a subclass can read them when it binds.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;

public abstract class RaffleProductBinding extends ViewDataBinding  {

    @Nullable
    protected String mImageUrl;
    @Nullable
    protected LaunchProduct mProduct;

    protected RaffleProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
