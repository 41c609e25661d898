// Stand-in for the Android support library's SparseArrayCompat (see android.support.v4.view.ViewPager):
// AndroidX's SparseArrayCompat under the old name, the calendar's cache of day views.
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
