/*
 * Opens the shop-similar activity through its generated intent builder against the AuthBackend,
 * then reads the grid, chip and picker adapters from the window. open uses the same id as master
 * and product id, an image URL built from that id, a blank size and the given gender, and idles
 * the looper so the searches are done. pickerOf clicks the detail title to push the filter picker
 * over the grid and returns the picker's binding. detailOf reads the binding of the grid screen.
 * One test routes every request through a MockWebServer gateway by setting the server URL system
 * property before opening the screen.
 */
package com.torvolio.android.shopsimilar;

import static com.torvolio.android.injection.AppGraph.adapterOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bluelinelabs.conductor.Conductor;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.shopsimilar.adapters.FilterGroupAdapter;
import com.torvolio.android.shopsimilar.adapters.SimilarFilterAdapter;
import com.torvolio.android.shopsimilar.adapters.SimilarProductAdapter;
import com.torvolio.android.shopsimilar.binding.FilterValueBinding;
import com.torvolio.android.shopsimilar.binding.ShopSimilarBinding;
import com.torvolio.android.shopsimilar.binding.ShopSimilarDetailBinding;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The shop-similar screen: an image search fills the similar-product grid from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class ShopSimilarScreenTest {

    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // Picasso.get() takes its context from PicassoProvider, and Robolectric does not start
        // content providers by itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theImageSearchFillsTheSimilarProductGrid() {
        ShopSimilarBaseActivity activity = open("p200", "women");
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Conductor.attachRouter on a container that already has a router returns that router, so
        // backstack entry 0 is the screen's root controller.
        ShopSimilarProductsViewModel viewModel = ((ShopSimilarProductsFragment) Conductor.attachRouter(activity, (ViewGroup) root, null)
                .getBackstack().get(0).controller()).getViewModel();

        // Products of the first image result, which is the image the grid binds.
        int expected = viewModel.getImageResults().getValue().get(0).getProducts().size();
        assertTrue(expected > 0);
        // The grid shows the products of the first image bound, and one chip holds the chosen gender.
        assertEquals(expected, adapterOf(activity.getWindow().getDecorView(), SimilarProductAdapter.class).getItemCount());
        assertEquals(1, adapterOf(activity.getWindow().getDecorView(), SimilarFilterAdapter.class).getItemCount());

        // The filter picker opens over the grid with the search's filters and the chosen gender
        // selected; applying it unchanged returns that selection under code 7000, so the chip stays.
        pickerOf(activity);
        // One group row for each filter that came back with the search.
        assertEquals(viewModel.getFilters().size(),
                adapterOf(activity.getWindow().getDecorView(), FilterGroupAdapter.class).getItemCount());
        activity.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, viewModel.getSelectedFilters().getValue().size());
        assertEquals(1, adapterOf(activity.getWindow().getDecorView(), SimilarFilterAdapter.class).getItemCount());
    }

    @Test
    public void clearingThePickersSelectionHidesItsChips() {
        ShopSimilarBaseActivity activity = open("p200", "women");
        // firstList holds the chosen-filter chips, and it is visible because the gender was chosen
        // on open.
        View chips = pickerOf(activity).firstList;
        assertEquals(View.VISIBLE, chips.getVisibility());

        // Clicking the picker's title clears the selection, and after idling the chip list is
        // gone.
        activity.findViewById(R.id.title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, chips.getVisibility());
    }

    @Test
    public void similarProductsFoundByIdShowWithoutTheEmptyText() {
        // The boys' shoe's only similar product is a girls' one, so the image search under its
        // gender finds nothing and the grid is filled by the similar-by-id search.
        ShopSimilarBaseActivity activity = open("p300", "boy");
        assertTrue(adapterOf(activity.getWindow().getDecorView(), SimilarProductAdapter.class).getItemCount() > 0);
        assertEquals(View.GONE, detailOf(activity).emptyText.getVisibility());
    }

    @Test
    public void aGatewayTimeoutOnTheImageSearchShowsTheProductsSimilarById() throws Exception {
        // The image search times out at the gateway (up to 100 times, so that a retrying screen
        // ends); the other routes reach the stand-in.
        AtomicInteger imageSearches = new AtomicInteger();
        MockWebServer gateway = new MockWebServer();
        gateway.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                // Because of the &&, only image-search paths reach incrementAndGet, so the counter
                // counts image searches: calls 1 to 100 get a 504 and later ones pass through.
                if (request.getPath().startsWith("/ecommerce/syte/image/") && imageSearches.incrementAndGet() <= 100) {
                    return new MockResponse().setResponseCode(504);
                }
                try (Response answer = new OkHttpClient().newCall(new Request.Builder()
                        .url(backend.server.baseUrl() + request.getPath().substring(1)).build()).execute()) {
                    // Only the status code and the body are copied back, and no headers.
                    return new MockResponse().setResponseCode(answer.code()).setBody(answer.body().string());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        });
        // Set before open, so the activity created afterwards sends its requests to the gateway.
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, gateway.url("/").toString());
        ShopSimilarBaseActivity activity = open("p200", "women");
        // Exactly one image search was made: the screen did not retry after the 504, and the grid
        // was filled by the search by id.
        assertEquals(1, imageSearches.get());
        assertTrue(adapterOf(activity.getWindow().getDecorView(), SimilarProductAdapter.class).getItemCount() > 0);
        gateway.shutdown();
    }

    @Test
    public void theChipLeftFirstInThePickerHidesItsRightIcon() throws Exception {
        // A blank gender leaves the picker with no chip chosen at the start.
        ShopSimilarBaseActivity activity = open("p200", "");
        ShopSimilarBinding picker = pickerOf(activity);
        picker.secondList.scrollToPosition(1); // the brand group, below the gender group
        // Two brands chosen, then the first one taken back: the other brand's chip is now the first.
        for (String brand : new String[] {"Lumen", "Torvo", "Lumen", ""}) {
            // Lays out twice around the idle: the first pass creates the rows, the idle runs their
            // bindings, and the second pass gives the bound rows their positions so they can be
            // tapped.
            Screens.layOut(activity);
            shadowOf(Looper.getMainLooper()).idle(); // the rows' bindings
            Screens.layOut(activity);
            if (!brand.isEmpty()) {
                Screens.tapShown(Screens.row(picker.secondList, brand));
            }
        }
        // One chip is left, and it is the brand that was chosen second.
        assertEquals(1, picker.firstList.getAdapter().getItemCount());
        assertEquals(View.GONE, DataBindingUtil.<FilterValueBinding>getBinding(
                picker.firstList.findViewHolderForAdapterPosition(0).itemView).rightIcon.getVisibility());
    }

    private ShopSimilarBaseActivity open(String productId, String gender) {
        Intent intent = ShopSimilarActivity_.builder(RuntimeEnvironment.getApplication())
                .masterId(productId).productId(productId).imageUrl("https://example.com/" + productId + ".png")
                .size("").gender(gender).get();
        // setup() takes the activity through create, start and resume, and the idle that follows
        // lets the searches it started deliver their results.
        ShopSimilarBaseActivity activity = Robolectric.buildActivity(ShopSimilarActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The title opens the filter picker over the grid. */
    private static ShopSimilarBinding pickerOf(ShopSimilarBaseActivity activity) {
        detailOf(activity).titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Backstack entry 1 is the picker that the title click pushed over the grid at entry 0.
        return DataBindingUtil.getBinding(Conductor.attachRouter(activity, (ViewGroup) root, null)
                .getBackstack().get(1).controller().getView());
    }

    private static ShopSimilarDetailBinding detailOf(ShopSimilarBaseActivity activity) {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the router's container carries the grid screen's detail binding.
        return DataBindingUtil.getBinding(((ViewGroup) root).getChildAt(0));
    }
}
