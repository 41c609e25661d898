/*
 * Builds the About us screen as a full-screen dialog whose layout is inflated through data
 * binding. Each link row gets a click listener from open that starts the web view activity with a
 * fixed page address and a localized title. The listeners are gathered in a WebLinks object and
 * bound as the account model. The toolbar's navigation icon and the back listener both dismiss the
 * dialog.
 */
package com.torvolio.android.navigation.account.aboutus;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.NavigationViewModelFactory;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.account.links.WebLinks;
import com.torvolio.android.navigation.binding.AccountDetailBinding;
import com.torvolio.android.webview.WebViewActivity;

/**
 * The account tab's "About us" entry: the activity_about_us screen over the tab, its title in the
 * toolbar, one row per link, each opening its page in the app's web view as the tab's other web
 * rows do.
 */
public final class AboutUsView {

    /**
     * Only the static methods are used; no instances are made.
     */
    private AboutUsView() {
    }

    public static void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar);
        // The cast means show needs an AppCompatActivity, and any other Activity throws
        // ClassCastException here; its lifecycle goes to the binding component.
        AccountDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_about_us,
                null, false, new LifecycleComponent(((AppCompatActivity) activity).getLifecycle()));
        WebLinks links = new WebLinks();
        // Every row follows the same pattern: a page address carrying the same source query, and
        // the string resource shown as the web view's title.
        links.timeline = open(activity, "https://www.retailer.example/launch-timeline?sourcepath=consumerapp", R.string.about_us_timeline);
        links.blog = open(activity, "https://www.retailer.example/blog?sourcepath=consumerapp", R.string.about_us_blog);
        links.giveAway = open(activity, "https://www.retailer.example/giveaways?sourcepath=consumerapp", R.string.about_us_give_away);
        links.forgotPassword = open(activity, "https://www.retailer.example/reset-password?sourcepath=consumerapp", R.string.about_us_forgot_password);
        links.raffle = open(activity, "https://www.retailer.example/raffle-rules?sourcepath=consumerapp", R.string.about_us_raffle);
        links.privacy = open(activity, "https://www.retailer.example/privacy?sourcepath=consumerapp", R.string.about_us_privacy);
        links.allTerms = open(activity, "https://www.retailer.example/terms?sourcepath=consumerapp", R.string.about_us_all_terms);
        links.caPrivacy = open(activity, "https://www.retailer.example/ca-privacy?sourcepath=consumerapp", R.string.about_us_ca_privacy);
        links.caSupplyacts = open(activity, "https://www.retailer.example/ca-supply-chains-act?sourcepath=consumerapp", R.string.about_us_ca_supply_acts);
        // WebLinks has plain fields with no change notification, so all of them are filled before
        // the model is handed to the binding.
        binding.setAccountModel(links);
        NavigationViewModel toolbar = NavigationViewModelFactory.newInstance();
        // Both the toolbar's navigation icon and the back listener below close the dialog the same
        // way.
        toolbar.builder().setTitle(activity.getString(R.string.about_us)).setNavigationListener(view -> dialog.dismiss()).build();
        binding.setViewModel(toolbar);
        binding.setBackClickListener(view -> dialog.dismiss());
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * The title string is looked up when a row is tapped, not when the listener is made.
     */
    static View.OnClickListener open(Activity activity, String url, int title) {
        return view -> WebViewActivity.start(activity, url, activity.getString(title));
    }
}
