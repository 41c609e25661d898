/*
 * Writes the API into the ViewModel's public api field, which getApi reads; the factory calls it
 * right after construction.
 */
package com.torvolio.android.shopsimilar;

import com.torvolio.android.api.TorvolioApi;

/**
 * @see com.torvolio.android.shopsimilar.ShopSimilarProductsViewModel
 */


public final class ShopSimilarProductsViewModel_MembersInjector {
    public static void injectApi(ShopSimilarProductsViewModel shopSimilarViewModel, TorvolioApi torvolioApi) {
        shopSimilarViewModel.api = torvolioApi;
    }
}
