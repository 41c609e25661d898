// Stand-in for ExoPlayer's DefaultDataSource (served only by Google's repository, not reachable
// here): only its Factory, which the lightning-round video builds; the stand-in player reads no data.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSource implements DataSource {

    public static final class Factory implements DataSource.Factory {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public DataSource createDataSource() {
            return new DefaultDataSource();
        }
    }
}
