/*
 * Shows an order confirmation screen built from a JSON list of items passed in when it is started.
 * The application's checkout flow is reset and the fields are injected first. Then onCreate builds
 * the toolbar and the recycler list helpers, binds them, parses the JSON into RopisItem objects
 * for the adapter, and fills three text bindings from the preferred store. It also sends
 * screen-view events to two trackers and, when parsing yields a list, an order-confirmation event.
 */
package com.torvolio.android.checkout.orderconfirmation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.api.entities.bropis.RopisItem;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.utils.ProductAttributeHelper;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.CartBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.ropis.adapter.RopisListAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.android.AndroidInjection;

public class OrderConfirmationActivity extends BaseActivity<CartBinding> {

    NavigationViewModel toolbar;

    RecyclerViewModel bindingHelper;
    RopisListAdapter adapter;
    Provider<LinearLayoutManager> layoutManagerProvider;
    Provider<DividerDecoration> utilsProvider;
    UserDataStore storeRepository;

    String itemsJson;
    List<RopisItem> ropisItems;
    TorvolioStore store;

    /**
     * Starts the screen through the intent builder of RopisOrderConfirmationActivity_, with the
     * JSON item list as the only extra it sets.
     */
    public static void start (Context context, String items) {
        RopisOrderConfirmationActivity_.createIntentBuilder(context)
                .withItemsJson(items)
                .start();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_ropis_order_confirmation;
    }

    /**
     * Resets the CheckoutFlow application before injection; the cast throws ClassCastException if
     * the application is not a CheckoutFlow.
     */
    @Override protected void setupDependencies() {

        CheckoutFlow app = (CheckoutFlow) getApplication();
        app.reset();

        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SdkInitializer.trackScreen("Order_Confirmation");
        ContentsquareTracker.sendScreenView("Order_Confirmation");

        toolbar.builder()
                .title(getString(R.string.order_confirmation_title))
                .navigationClickListener(this::onBackClicked)
                .navigationIcon(R.drawable.ic_toolbar_navigation)
                .build();

        bindingHelper.createBuilder(adapter, layoutManagerProvider.get())
                .withItemDecoration(utilsProvider.get())
                .build();

        binding.setSummary(toolbar);
        binding.setPayment(bindingHelper);

        // Gson returns null for a null JSON string. The anonymous TypeToken keeps the
        // List<RopisItem> element type, so the elements are parsed as RopisItem objects and not as
        // generic maps.
        ropisItems = (new Gson()).fromJson(itemsJson, new TypeToken<List<RopisItem>>() {}.getType());
        // An empty list leaves the item count and the adapter untouched; for example "[]" parses
        // to a list of size 0 and skips both calls.
        if (ropisItems != null && ropisItems.size() > 0) {
            binding.setItemCount(ropisItems.size());
            adapter.setItems(ropisItems);
        }

        // Without a preferred store the three store bindings are never set.
        store = storeRepository.getPreferredStore();
        if (store != null) {
            binding.setLabel(store.getName());
            binding.setPromoCode(store.getAddress().prettyFormatAddress1());
            binding.setOrderNote(store.getAddress().prettyFormatAddress2());
        }

        // Unlike the check above, this one also fires for an empty list, so "[]" still sends the
        // event, while a null parse sends nothing.
        if (ropisItems != null) {
            AnalyticsEventsKt.trackOrderConfirmation(
                    ProductAttributeHelper
                            .ropisItemsHaveAttributes(ropisItems));
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

}
