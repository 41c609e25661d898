// Stand-in for the Android support library's PagerAdapter (see ViewPager beside it): AndroidX's
// PagerAdapter under the old name, which the calendar's month pages extend.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
