/*
 * Shop-view state holder with three shared instances for failure, loading and success. The private
 * constructor stops code outside this class from building other instances.
 */
package com.torvolio.android.api.entities.shop;

import com.torvolio.android.api.RequestState;
import com.torvolio.android.api.entities.BaseViewState;

public class CategoryResultViewState extends BaseViewState<TorvolioShopView> {
    /**
     * Holds no data and a fresh Throwable with no message, while SUCCESS_STATE holds a new
     * default-constructed TorvolioShopView.
     */
    public static CategoryResultViewState ERROR_STATE = new CategoryResultViewState(null, RequestState.FAILED, new Throwable());
    public static CategoryResultViewState LOADING_STATE = new CategoryResultViewState(null, RequestState.LOADING, null);
    public static CategoryResultViewState SUCCESS_STATE = new CategoryResultViewState(new TorvolioShopView(), RequestState.SUCCESS, null);

    private CategoryResultViewState(TorvolioShopView data, RequestState currentState, Throwable error) {
        this.data = data;
        this.currentState = currentState;
        this.error = error;
    }
}
