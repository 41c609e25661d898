// Stand-in for ExoPlayer's DataSource (served only by Google's repository, not reachable here).
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
