/*
 * Combines ItemClickListener2 callbacks for ShortLaunchProduct items with a no-argument
 * onReleaseChanged callback.
 */
package com.torvolio.android.navigation.content.listener;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.base.utils.ItemClickListener2;

public interface ReleaseCallbacks extends ItemClickListener2<ShortLaunchProduct> {
    void onReleaseChanged();
}
