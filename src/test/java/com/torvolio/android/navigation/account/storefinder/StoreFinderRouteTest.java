/*
 * Runs the store finder as a signed-in user under Robolectric, with native graphics and a Geocoder
 * shadow installed. nearHere grants location permissions and gives both location providers the
 * same last known fix. It then opens the finder from the Account tab and waits until a store near
 * that fix is listed; two tests start from it. searchMilwaukee opens the place search, types a
 * city that the DeviceGeocoder shadow resolves, and hands the search's result back to the finder
 * by hand. map builds a proxy map that records markers, while listed and shot read and capture the
 * view tree.
 */
package com.torvolio.android.navigation.account.storefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.compat.ui.PlaceAutocompleteActivity;
import com.torvolio.android.R;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.Screens;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Account tab → Store finder on a device with Play services: the finder's check passes and the stores near the device's location are listed, each with a whole Directions button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StoreFinderRouteTest.DeviceGeocoder.class)
public class StoreFinderRouteTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void findsStoresByLocation() throws Exception {
        StoreFinderActivity_ finder = nearHere();
        // The decor view is searched rather than the content view, so text anywhere in the window
        // counts.
        View content = finder.getWindow().getDecorView();
        assertTrue("stores near the device's location are listed", listed(content, "State Street"));

        // Writes a PNG of the whole window under target for inspection; the test does not read it
        // back.
        shot(finder, "target/store-finder.png");
        assertFalse("the map view no longer says Play services are missing", listed(content, "Google Play services"));
    }

    @Test
    public void aStoresDirectionsButtonIsWholeAndOpensTheMap() throws Exception {
        StoreFinderActivity_ finder = nearHere();
        // The list's first child is the first store's row, and the Directions button is looked up
        // inside that row by its label.
        View row = Screens.find(finder.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class).getChildAt(0);
        View directions = AccountRoute.shown(row, finder.getString(R.string.store_directions));
        // A button squeezed below its own minimum height fails this check, even when it is still
        // visible.
        assertTrue("Directions stands at its full height", directions.getHeight() >= directions.getMinimumHeight());

        AccountRoute.tap(directions);
        // Robolectric records started activities instead of launching them, so the tap's intent is
        // read back from the shadow and only its action is checked.
        assertEquals(android.content.Intent.ACTION_VIEW, shadowOf(finder).getNextStartedActivity().getAction());
    }

    /** Signed in on a device near State Street, Account tab → Store finder, once the stores near it are listed. */
    private static StoreFinderActivity_ nearHere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions, enabled providers and last known fixes are all set before the finder is
        // opened, so they are in place whenever the finder reads them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.88);
        here.setLongitude(-87.63);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Both providers answer with the same fix at 41.88, -87.63, so the same stores are near
        // whichever provider the finder asks.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        StoreFinderActivity_ finder = AccountRoute.signedInRow(R.string.store_finder, StoreFinderActivity_.class);
        View content = finder.getWindow().getDecorView();
        // The availability check must report SUCCESS here; the later check that the map no longer
        // mentions Play services relies on it.
        assertEquals(ConnectionResult.SUCCESS, GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(finder));
        // Stores load asynchronously, so the helper returns only once a store near the fix is
        // visible.
        AccountRoute.waitFor(() -> listed(content, "State Street"));
        return finder;
    }

    @Test
    public void findsStoresNearATypedPlace() throws Exception {
        StoreFinderActivity_ finder = AccountRoute.signedInRow(R.string.store_finder, StoreFinderActivity_.class);
        View content = finder.getWindow().getDecorView();
        searchMilwaukee(finder);

        // The search result arrives after the activity result is delivered, so the test polls for
        // the nearby store.
        AccountRoute.waitFor(() -> listed(content, "Milwaukee Downtown"));
        shot(finder, "target/store-finder-place.png");
        assertTrue("the searched place shows in the field", listed(content, "Milwaukee, WI, USA"));
        // The store nearest the place heads the list (Chicago's stores follow it).
        android.widget.TextView first = Screens.find(Screens.find(content, androidx.recyclerview.widget.RecyclerView.class)
                .getChildAt(0), android.widget.TextView.class);
        // The row's first TextView ends with the store's name; its text doubles as the failure
        // message.
        assertTrue(first.getText().toString(), first.getText().toString().endsWith("Milwaukee Downtown"));
    }

    @Test
    public void numbersEachStoreOnTheLoadedMap() throws Exception {
        StoreFinderActivity_ finder = AccountRoute.signedInRow(R.string.store_finder, StoreFinderActivity_.class);
        View content = finder.getWindow().getDecorView();
        List<MarkerOptions> markers = new java.util.ArrayList<>();
        // The finder gets a GoogleMap backed by the recording proxy before the search, so markers
        // added for the searched place land in the markers list.
        finder.onMapReady(new GoogleMap(map(IGoogleMapDelegate.class, markers)));
        searchMilwaukee(finder);
        AccountRoute.waitFor(() -> listed(content, "Milwaukee Downtown"));

        int stores = Screens.find(content, androidx.recyclerview.widget.RecyclerView.class).getAdapter().getItemCount();
        // One marker for the searched place plus one per adapter item is expected; for example, 3
        // listed stores mean 4 markers.
        assertEquals("the searched place and each listed store are marked", stores + 1, markers.size());
        // Markers at index 1 and 2 are taken as two store pins, and each icon's wrapped object is
        // unwrapped into the Bitmap it carries.
        Bitmap one = (Bitmap) ObjectWrapper.unwrap(markers.get(1).getIcon().zza());
        Bitmap two = (Bitmap) ObjectWrapper.unwrap(markers.get(2).getIcon().zza());
        // The pin must be narrower than a quarter of the window; in a 1080-px-wide window, that
        // means under 270 px.
        assertTrue("a marker is a pin, not a screen", one.getWidth() < content.getWidth() / 4);
        // sameAs compares pixels, so two stores drawn with identical icons would fail this check.
        assertFalse("each marker carries its own number", one.sameAs(two));
    }

    /** The map that Play services hands the finder once it has loaded; it keeps the markers put on it. */
    @SuppressWarnings("unchecked")
    private static <T> T map(Class<T> type, List<MarkerOptions> markers) {
        // The proxy implements the requested interface and routes every call through this handler.
        return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> answer = method.getReturnType();
            // addMarker calls are matched by name, whatever their arguments; the options are
            // recorded and null is returned.
            if (method.getName().equals("addMarker")) {
                markers.add((MarkerOptions) args[0]);
                return null;
            }
            // For a primitive return type, a one-element array of that type is created and its
            // element read, which gives the type's default: 0, false or 0.0.
            if (answer.isPrimitive() && answer != void.class) {
                return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(answer, 1), 0);
            }
            // Interface return types get another recording proxy that shares the same list, so
            // objects obtained from the map also answer. Any other type, including void, gets
            // null.
            return answer.isInterface() ? map(answer, markers) : null;
        });
    }

    /** The search field opens the place search; the user types a city and presses the keyboard's search key. */
    private static void searchMilwaukee(StoreFinderActivity_ finder) throws Exception {
        View content = finder.getWindow().getDecorView();
        List<android.widget.TextView> texts = new java.util.ArrayList<>();
        AccountRoute.collect(content, android.widget.TextView.class, texts);
        // Only text views whose hint equals the search title are kept, and the first one is
        // tapped.
        texts.removeIf(view -> !finder.getString(R.string.search_title).contentEquals(String.valueOf(view.getHint())));
        AccountRoute.tap(texts.get(0));
        PlaceAutocompleteActivity search = Screens.open(finder, PlaceAutocompleteActivity.class);
        EditText query = Screens.find(search.getWindow().getDecorView(), EditText.class);
        assertTrue(AccountRoute.isOnScreen(query));
        query.setText("Milwaukee");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A finishing search shows that the typed name resolved to a place and that a result was
        // set.
        assertTrue("the place found closes the search", search.isFinishing());
        // Robolectric does not return results between activities by itself. The intent that the
        // finder started for a result is paired with the search's result code and intent, and they
        // are delivered to the finder.
        shadowOf(finder).receiveResult(shadowOf(finder).getNextStartedActivityForResult().intent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** The device's geocoder, as a phone with a network location provider answers a city's name. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Only "Milwaukee", with any case and surrounding spaces, resolves; any other name
            // gives an empty list, and maxResults is never consulted.
            if (!"Milwaukee".equalsIgnoreCase(name.trim())) {
                return Collections.emptyList();
            }
            // A single US address is returned, with one address line and its coordinates set.
            Address city = new Address(Locale.US);
            city.setAddressLine(0, "Milwaukee, WI, USA");
            city.setLatitude(43.0389);
            city.setLongitude(-87.9065);
            return Collections.singletonList(city);
        }
    }

    /**
     * Returns true as soon as one view containing the text, in any case, is on screen, and false
     * when none is.
     */
    private static boolean listed(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (AccountRoute.isOnScreen(view)) {
                return true;
            }
        }
        return false;
    }

    static void shot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so Math.max gives a window that has not
        // been laid out a 1×1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress fails. The path is relative to the
        // working directory, so target must exist.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
