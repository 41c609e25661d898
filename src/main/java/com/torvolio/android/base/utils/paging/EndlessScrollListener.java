package com.torvolio.android.base.utils.paging;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that detects when the user has reached the bottom/end of the RecyclerView.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final OnLoadMoreListener loadMoreListener;
    private final PagingState pagingState;

    private final int visibleThreshold;

    public EndlessScrollListener(
            OnLoadMoreListener loadMoreListener,
            PagingState pagingState
    ) {
        // A threshold of 1 triggers once firstVisibleItem + visibleItemCount reaches
        // totalItemCount.
        this(loadMoreListener, pagingState, 1);
    }

    public EndlessScrollListener(
            OnLoadMoreListener loadMoreListener,
            PagingState pagingState,
            int visibleThreshold
    ) {
        this.loadMoreListener = loadMoreListener;
        this.pagingState = pagingState;

        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(
            @NonNull RecyclerView recyclerView,
            int dx,
            int dy
    ) {
        super.onScrolled(recyclerView, dx, dy);

        // Only works with a LinearLayoutManager; any other layout manager makes this cast throw.
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // Example: 5 visible, threshold 2, first item 12 gives 5 × 2 + 12 = 22 ≥ 20 items, so it
        // counts as at the end.
        boolean atEndOfList = (visibleItemCount
                * visibleThreshold
                + firstVisibleItem)
                >= totalItemCount;

        // Skip while items are loading or the end of the list is not reached.
        if (pagingState.isLoading() || !atEndOfList) return;

        // Do not retrieve more items if the last page has been reached.
        if (pagingState.isLastPage()) return;

        // Request more items.
        loadMoreListener.onLoadMore();
    }
}
