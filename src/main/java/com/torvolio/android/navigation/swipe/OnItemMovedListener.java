/*
 * Callback reporting an item's move from source to target position.
 */
package com.torvolio.android.navigation.swipe;

public interface OnItemMovedListener {

    void onItemMoved(int sourcePosition, int targetPosition);
}
