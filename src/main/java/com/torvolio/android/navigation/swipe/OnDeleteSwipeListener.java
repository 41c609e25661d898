/*
 * Callback receiving the adapter position of a row swiped to delete.
 */
package com.torvolio.android.navigation.swipe;

public interface OnDeleteSwipeListener {
    void onSwipedToDelete(int position);
}
