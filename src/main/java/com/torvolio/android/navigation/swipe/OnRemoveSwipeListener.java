/*
 * Callback receiving the adapter position of a row swiped to remove.
 */
package com.torvolio.android.navigation.swipe;

public interface OnRemoveSwipeListener {
    void onSwipedToRemove(int position);
}
