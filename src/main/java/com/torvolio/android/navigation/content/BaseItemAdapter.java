package com.torvolio.android.navigation.content;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;

import java.util.List;

/**
 * Base of the release list's item delegates: each one claims the items of one thumbnail type.
 */
public abstract class BaseItemAdapter extends AdapterDelegate<List<ShortLaunchProduct>> {
}
