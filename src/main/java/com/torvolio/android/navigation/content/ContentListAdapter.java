package com.torvolio.android.navigation.content;

import java.util.List;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;

/**
 * Base of the release list's video delegate: it claims the items that isItemVideo accepts.
 */
public abstract class ContentListAdapter extends BaseItemAdapter {

    protected abstract boolean isItemVideo(List<ShortLaunchProduct> items, int position);

    @Override
    protected boolean isForViewType(List<ShortLaunchProduct> items, int position) {
        return isItemVideo(items, position);
    }
}
