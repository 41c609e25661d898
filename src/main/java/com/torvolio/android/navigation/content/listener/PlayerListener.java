/*
 * Receives the bound adapter position whenever that item's player changes play-when-ready state.
 */
package com.torvolio.android.navigation.content.listener;

public interface PlayerListener {
    void onPlayerPositionChanged(int position);
}
