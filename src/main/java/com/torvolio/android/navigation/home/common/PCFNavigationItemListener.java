/*
 * Single-method callback that receives the PCFNavigationItem whose click is reported.
 */
package com.torvolio.android.navigation.home.common;

import com.torvolio.android.pcf.core.models.PCFNavigationItem;

public interface PCFNavigationItemListener {
    void onItemClick(PCFNavigationItem navigationItem);
}
