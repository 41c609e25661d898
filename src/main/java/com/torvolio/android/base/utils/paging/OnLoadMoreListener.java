package com.torvolio.android.base.utils.paging;

/**
 * Listener for dispatching load more events.
 */
public interface OnLoadMoreListener {

    /**
     * Called when more data is needed.
     */
    void onLoadMore();
}
