package com.torvolio.android.navigation.launch;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;

import java.util.List;

/**
 * Bind Launch product objects to views when the data type matches their respective delegate adapter.
 */
public abstract class LaunchListDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ShortLaunchProduct>> {
}
