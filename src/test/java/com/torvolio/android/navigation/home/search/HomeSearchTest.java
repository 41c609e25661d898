package com.torvolio.android.navigation.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.category.CategoryDetailsFragment;
import com.torvolio.android.category.adapter.ProductListAdapter;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.home.categories.CategoryPickerAdapter;
import com.torvolio.android.navigation.home.categories.ChevronCategoryAdapter;
import com.torvolio.android.navigation.home.search.categories.suggestions.CategorySuggestionList;
import com.torvolio.android.navigation.home.search2.SearchFragment;
import com.torvolio.android.product.ProductScreenTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From the start: Home's search card opens the search; a keyword brings suggestions and results, one with no match
 * none and the results page says so; my store's categories switches between the store's categories and all of them;
 * a category's crumb stands beside "All Categories", which brings the root categories back.
 */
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
        Router home = ProductScreenTest.homeOf(shell);
        Screens.layOut(shell);

        // The search card at the top of home: the view around its hint takes the tap.
        Screens.tapShown((View) home.getBackstack().get(0).controller().getView().findViewById(R.id.launch_title).getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(top(home) instanceof SearchFragment);
        View search = top(home).getView();
        Screens.layOut(shell);
        EditText field = search.findViewById(R.id.search_field);
        assertTrue("the field is under the toolbar, at the top", field.isShown() && field.getHeight() > 0 && top(field) < 400);

        // Typing a keyword fetches its suggestions once the field has settled (250 ms debounce): the top query and
        // the suggested categories are shown.
        field.setText("shoe");
        waitFor(() -> shownSuggestion(shell, search) != null && suggestions(shell, search) > 0);
        assertTrue(shownSuggestion(shell, search).getText().toString().toLowerCase().contains("shoe"));
        assertTrue(suggestions(shell, search) > 0);

        // The keyboard's search key opens the results for the keyword.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> top(home) instanceof CategoryDetailsFragment && results(home) > 0);
        assertTrue(results(home) > 0);
        home.popCurrentController();
        shadowOf(Looper.getMainLooper()).idle();

        // A keyword nothing matches brings no suggestion and no result: the results page says there is none.
        field.setText("zzqx");
        waitFor(() -> shownSuggestion(shell, search) == null && suggestions(shell, search) == 0);
        waitFor(() -> false);
        assertNull(shownSuggestion(shell, search));
        assertEquals(0, suggestions(shell, search));
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> top(home) instanceof CategoryDetailsFragment);
        waitFor(() -> false);
        assertEquals(0, results(home));
        Screens.layOut(shell);
        View noResults = AccountRoute.shown(top(home).getView(), shell.getString(R.string.noResultsTitle));
        assertTrue("No results is shown", AccountRoute.isOnScreen(noResults));
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(top(home).getView(), shell.getString(R.string.noResultsMessage))));
    }

    @Test
    public void myStoresCategoriesTogglesBetweenTheStoresCategoriesAndAllOfThem() throws Exception {
        // The demo member's store is State Street (s100): it stocks men's, women's and accessories, no kids' or launches.
        NavigationActivity_ shell = AccountRoute.start();
        AccountRoute.logIn(shell, AccountRoute.accountTab(shell));
        AccountRoute.tap(((TabLayout) shell.findViewById(R.id.homeTabs)).getTabAt(0).view);
        View search = openSearch(shell);
        // The search opens on the store's categories under its name; the toggle turns to all five, each row shown.
        assertEquals(Arrays.asList("Men", "Women", "Accessories"), categories(shell, search));
        assertTrue(Screens.shownTexts(search).contains("State Street"));
        AccountRoute.tap(AccountRoute.shown(search, shell.getString(R.string.my_store_categories)));
        AccountRoute.waitFor(() -> categories(shell, search).size() == 5);
        assertEquals(Arrays.asList("Men", "Women", "Kids", "Accessories", "Launches"), categories(shell, search));
    }

    @Test
    public void aCategoryShowsItsCrumbBesideAllCategoriesWhichLeadsBackToTheFive() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View search = openSearch(shell);
        AccountRoute.waitFor(() -> categories(shell, search).size() == 5);

        // Men holds Shoes and Clothing: its crumb stands beside "All Categories", both within the screen.
        AccountRoute.tap(AccountRoute.shown(search, "Men"));
        Screens.layOut(shell);
        assertEquals(Arrays.asList("Shoes", "Clothing"), categories(shell, search));
        View crumbs = ProductScreenTest.listOf(search, ChevronCategoryAdapter.class);
        assertEquals(Arrays.asList("All Categories", "Men"), Screens.shownTexts(crumbs));
        View men = AccountRoute.shown(crumbs, "Men");
        int[] at = new int[2];
        men.getLocationOnScreen(at);
        assertTrue("the Men crumb is on screen", AccountRoute.isOnScreen(men) && at[0] + men.getWidth() <= 1080);

        AccountRoute.tap(AccountRoute.shown(crumbs, "All Categories"));
        assertEquals(Arrays.asList("Men", "Women", "Kids", "Accessories", "Launches"), categories(shell, search));
        assertEquals(Arrays.asList("All Categories"), Screens.shownTexts(crumbs));
    }

    @Test
    public void aCategorysNameTakesItsTextSizeWithNoTopPadding() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View search = openSearch(shell);
        AccountRoute.waitFor(() -> categories(shell, search).size() == 5);
        ArrayList<View> names = new ArrayList<>();
        ProductScreenTest.listOf(search, CategoryPickerAdapter.class).findViewsWithText(names, "Men", View.FIND_VIEWS_WITH_TEXT);
        TextView men = (TextView) names.get(0);
        assertEquals(0, men.getPaddingTop());
        assertEquals(shell.getResources().getDimension(R.dimen.category_text_size), men.getTextSize(), 0f);
    }

    /** Taps the search card at the top of home and returns the search screen's view. */
    private static View openSearch(NavigationActivity_ shell) throws Exception {
        Router home = ProductScreenTest.homeOf(shell);
        Screens.layOut(shell);
        Screens.tapShown((View) home.getBackstack().get(0).controller().getView().findViewById(R.id.launch_title).getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return top(home).getView();
    }

    /** The names of the category rows shown within the window, top to bottom. */
    private static List<String> categories(NavigationActivity_ shell, View search) {
        Screens.layOut(shell);
        RecyclerView list = ProductScreenTest.listOf(search, CategoryPickerAdapter.class);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AccountRoute.isOnScreen(row) && top(row) < 1920) {
                names.addAll(Screens.shownTexts(row));
            }
        }
        return names;
    }

    /** The shown line above the suggestions that names the keyword's top query. */
    private static TextView shownSuggestion(NavigationActivity_ shell, View search) {
        Screens.layOut(shell);
        ArrayList<View> found = new ArrayList<>();
        search.findViewsWithText(found, "shoe", View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (!(view instanceof EditText) && AccountRoute.isOnScreen(view)) {
                return (TextView) view;
            }
        }
        return null;
    }

    /** The suggested categories' rows shown under the field. */
    private static int suggestions(NavigationActivity_ shell, View search) {
        Screens.layOut(shell);
        RecyclerView list = ProductScreenTest.listOf(search, CategorySuggestionList.class);
        int shown = 0;
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            shown += AccountRoute.isOnScreen(list.getChildAt(i)) ? 1 : 0;
        }
        return shown;
    }

    private static int results(Router home) {
        RecyclerView.Adapter<?> grid = AppGraph.adapterOf(top(home).getView(), ProductListAdapter.class);
        return grid == null ? -1 : grid.getItemCount();
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static Controller top(Router router) {
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    /** The debounce and the API answer come on other threads; the main looper runs what they post. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
