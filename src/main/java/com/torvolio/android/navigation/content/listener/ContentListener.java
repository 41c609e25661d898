/*
 * Receives the product whose video surface was tapped in ReleaseVideoAdapter.
 */
package com.torvolio.android.navigation.content.listener;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;

public interface ContentListener {
    void onItemSelected(ShortLaunchProduct product);
}
