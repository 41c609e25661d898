package com.torvolio.android.navigation.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.category.CategoryDetailsFragment;
import com.torvolio.android.category.adapter.ProductListAdapter;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.NavigationFragment;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.binding.ToolbarScreenBinding;
import com.torvolio.android.navigation.home.search.categories.suggestions.CategorySuggestionList;
import com.torvolio.android.navigation.home.search2.SearchFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the start: Home's search card opens the search; a keyword brings suggestions and results, one with no match none. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void theSearchCardOpensSearchWithSuggestionsAndResults() throws Exception {
        NavigationActivity_ shell = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Router home = ((NavigationFragment) Conductor.attachRouter(shell, shell.findViewById(com.torvolio.android.R.id.controller_container), null)
                .getBackstack().get(0).controller()).getHomeController();

        View card = Screens.field(DataBindingUtil.getBinding(home.getBackstack().get(0).controller().getView()), "shopContainer");
        tapShown(card);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(top(home) instanceof SearchFragment);
        ToolbarScreenBinding search = DataBindingUtil.getBinding(top(home).getView());

        // Typing a keyword fetches its suggestions once the field has settled (250 ms debounce).
        search.searchField.setText("shoe");
        CategorySuggestionList suggestions = Screens.field(top(home), "suggestionAdapter");
        waitFor(() -> search.getTitle() != null && suggestions.getItemCount() > 0);
        assertTrue(search.getTitle(), search.getTitle().contains("shoe"));
        assertTrue(suggestions.getItemCount() > 0);

        // The keyboard's search key opens the results for the keyword.
        search.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> top(home) instanceof CategoryDetailsFragment && results(home) > 0);
        assertTrue(results(home) > 0);
        home.popCurrentController();
        shadowOf(Looper.getMainLooper()).idle();

        // A keyword nothing matches brings no suggestion and no result.
        search.searchField.setText("zzqx");
        waitFor(() -> search.getTitle() == null && suggestions.getItemCount() == 0);
        waitFor(() -> false);
        assertNull(search.getTitle());
        assertEquals(0, suggestions.getItemCount());
        search.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> top(home) instanceof CategoryDetailsFragment);
        waitFor(() -> false);
        assertEquals(0, results(home));
    }

    private static int results(Router home) {
        RecyclerView.Adapter<?> grid = AppGraph.adapterOf(top(home).getView(), ProductListAdapter.class);
        return grid == null ? -1 : grid.getItemCount();
    }

    /** Taps a view the user sees: shown on screen and of some size. */
    static void tapShown(View view) throws InterruptedException {
        assertTrue(view + " is shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        Screens.tap(view);
    }

    private static Controller top(Router router) {
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    /** The debounce and the API answer come on other threads; the main looper runs what they post. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
