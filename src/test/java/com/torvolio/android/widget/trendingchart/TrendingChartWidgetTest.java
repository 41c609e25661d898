/*
 * Drives the trending-chart home-screen widget end to end. It binds a widget id in the shadow
 * AppWidgetManager, sends the provider an update broadcast, builds the RemoteViewsService's
 * factory by hand, and compares its rows with the charts fetched from the api in the app graph.
 * After each category or refresh broadcast, the test calls onDataSetChanged itself, as a widget
 * host would. The first row's fill-in intent is merged into the list's PendingIntent template, and
 * launching that intent must lead NavigationActivity_ to start ProductActivity_ for the row's
 * product. The Rx main-thread and io schedulers are replaced by trampoline for each test and reset
 * afterwards.
 */
package com.torvolio.android.widget.trendingchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.shop.TorvolioTrendingProduct;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.product.ProductActivity_;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The trending widget: its rows come from the backend, and a tapped row opens that product's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class TrendingChartWidgetTest {
    /**
     * As a JUnit rule, the backend is set up before each test and torn down after it.
     */
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        // Trampoline runs scheduled work on the calling thread, so each fetch has finished by the
        // time onReceive or onDataSetChanged returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so later tests do not inherit trampoline.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void rowsComeFromTheBackendAndATapOpensTheProduct() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int widgetId = 1;
        // Binds id 1 to the provider's component, so getViewFor(1) returns the views the provider
        // applies.
        shadowOf(manager).bindAppWidgetId(widgetId, new ComponentName(app, TrendingChartWidgetProvider.class));

        // The provider, injected from the app graph, lays the widget out with its tap template;
        // the service builds the rows.
        TrendingChartWidgetProvider provider = new TrendingChartWidgetProvider();
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
        // The list's click template is read from the plain tag of the applied list view.
        PendingIntent template = (PendingIntent) shadowOf(manager).getViewFor(widgetId).findViewById(R.id.lvStackView).getTag();

        // The same api the widget resolves from the app graph, so the expected charts match what
        // the service loads.
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        List<TorvolioTrendingProduct> charts = api.getTrendingProducts().blockingGet();
        TrendingChartWidgetService service = Robolectric.buildService(TrendingChartWidgetService.class).create().get();
        RemoteViewsService.RemoteViewsFactory rows = service.onGetViewFactory(
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        // The factory must be created before any data is loaded or any row is requested.
        rows.onCreate();
        // Each category button, then the refresh (back to sneakers), shows that chart's rows.
        TorvolioTrendingProduct chart = null;
        // Three category broadcasts and then a refresh, each followed by a reload of the rows.
        for (String action : new String[] {"for-you", "men-clothing", "womens-clothing", "action_refresh_widget"}) {
            provider.onReceive(app, new Intent(action));
            rows.onDataSetChanged();
            // Any action starting with "action" maps to the sneakers chart; for example
            // "men-clothing" stays "men-clothing", and "action_refresh_widget" becomes "sneakers".
            String id = action.startsWith("action") ? "sneakers" : action;
            // Optional.get() throws if the api returned no chart with that id; after the loop this
            // holds the sneakers chart.
            chart = charts.stream().filter(c -> id.equals(c.getId())).findFirst().get();
            assertEquals(chart.getProducts().get(0).getName(), rowName(app, rows.getViewAt(0)));
        }

        // The chosen chart's products, a list of five cut to four.
        int size = chart.getProducts().size();
        assertTrue(size > 0);
        // Three products give three rows, while five give four.
        assertEquals(size == 5 ? 4 : size, rows.getCount());
        View rowView = rowView(app, rows.getViewAt(0));

        // The fill-in response is stored under an internal framework id that is not in the public
        // R class, so it is looked up by reflection.
        int fillInTag = Class.forName("com.android.internal.R$id").getField("fillInIntent").getInt(null);
        // Copies the template's saved intent so fillIn below does not change the one the shadow
        // holds.
        Intent tap = new Intent(shadowOf(template).getSavedIntent());
        Object response = rowView.findViewById(R.id.trending_chart_item).getTag(fillInTag);
        // RemoteResponse keeps its fill-in intent in a private field, which is read by reflection.
        Field fillIn = RemoteViews.RemoteResponse.class.getDeclaredField("mFillIntent");
        fillIn.setAccessible(true);
        // Merges the row's intent into the template, as the launcher does on a tap; the flags of 0
        // fill in only what the template leaves unset.
        tap.fillIn((Intent) fillIn.get(response), 0);
        // The template targets the navigation shell, which then routes on to the product.
        assertEquals(NavigationActivity_.class.getName(), tap.getComponent().getClassName());

        Robolectric.setupContentProvider(PicassoProvider.class);
        NavigationActivity_ activity = Robolectric.buildActivity(NavigationActivity_.class, tap).setup().get();
        Intent product = shadowOf(activity).getNextStartedActivity();
        // Skips any other activities the shell starts; if none is ProductActivity_, product ends
        // up null and the check below throws.
        while (product != null && !ProductActivity_.class.getName().equals(product.getComponent().getClassName())) {
            product = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(chart.getProducts().get(0).getId(), product.getStringExtra("productId"));
    }

    @Test
    public void eachPlacedWidgetsButtonsCarryItsOwnId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ComponentName widget = new ComponentName(app, TrendingChartWidgetProvider.class);
        // Two ids are bound to the same provider, so one update must produce a separate layout for
        // each.
        shadowOf(manager).bindAppWidgetId(1, widget);
        shadowOf(manager).bindAppWidgetId(2, widget);
        new TrendingChartWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {1, 2}));

        // A category tap on the first widget reloads the first widget's list, not the last one's.
        int tag = Class.forName("com.android.internal.R$id").getField("pending_intent_tag").getInt(null);
        PendingIntent tap = (PendingIntent) shadowOf(manager).getViewFor(1).findViewById(R.id.sneakers).getTag(tag);
        // A default of 0 makes a missing extra fail the test, as would the id of the other widget,
        // 2.
        assertEquals(1, shadowOf(tap).getSavedIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    /**
     * Turns a factory row into a real view so the test can search it for text and tags.
     */
    private static View rowView(Application app, RemoteViews row) throws Exception {
        // The host marks the factory's rows as collection children before it lays them out.
        RemoteViews.class.getMethod("addFlags", int.class).invoke(row, 2);
        // Inflates the row into a throwaway FrameLayout parent.
        return row.apply(app, new FrameLayout(app));
    }

    private static String rowName(Application app, RemoteViews row) throws Exception {
        // Assumes the row's name is in the view with id android.R.id.text1.
        return ((TextView) rowView(app, row).findViewById(android.R.id.text1)).getText().toString();
    }
}
