package com.torvolio.android.shopsimilar;

import com.torvolio.android.api.TorvolioApi;

/**
 * @see com.torvolio.android.shopsimilar.ShopSimilarViewModel2
 */


public final class ShopSimilarViewModel_MembersInjector {
    /**
     * Writes the public api field directly; getApi throws until this has run.
     */
    public static void injectApi(ShopSimilarViewModel2 shopSimilarViewModel, TorvolioApi torvolioApi) {
        shopSimilarViewModel.api = torvolioApi;
    }
}
