// Stand-in for ExoPlayer's DefaultDataSourceFactory (served only by Google's repository, not
// reachable here): the stand-in player reads no data, so its sources are empty.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;

    public DefaultDataSourceFactory(Context context) {
        this.context = context;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
        };
    }
}
