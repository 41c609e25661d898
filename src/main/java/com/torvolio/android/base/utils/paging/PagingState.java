package com.torvolio.android.base.utils.paging;

/**
 * Interface that provides general state for paged data.
 *
 * Used by {@link EndlessScrollListener}.
 */
public interface PagingState {

    /**
     * If the last page of data has been reached.
     */
    boolean isLastPage();

    /**
     * If data is loading.
     */
    boolean isLoading();

    /**
     * EndlessScrollListener consults only isLoading and isLastPage; its threshold comes from its
     * own constructor.
     */
    boolean isRefreshing();

    int getVisibleThreshold();
}
