package com.torvolio.android.content.adapters;

/**
 * This interface is used to provide an event that occurs when the current item in a ViewPager is swiped.
 */
public interface PageSwipeListener {
    /**
     * itemCount is the number of pages, which the carousel takes from its tab count.
     */
    void onPageSwiped(int currentPageIndex, int itemCount);
}
