/*
 * Static setters that store the injected collaborators into RaffleLostConfirmationActivity's
 * public fields, one setter per field. They must run before onCreate, because the activity's
 * getters throw when a field is still null. raffleType and launchProduct are not set here; they
 * come from the intent extras.
 */
package com.torvolio.android.raffle.lostconfirmation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.lostconfirmation.adapter.ProductAdapter;
import com.squareup.picasso.Picasso;

/**
 * Each setter overwrites its field without any check, so passing null makes the matching getter
 * throw later.
 */
public final class RaffleLostConfirmationFieldBinder {

    public static void setToolbarConfig(RaffleLostConfirmationActivity instance, NavigationViewModel value) {
        instance.toolbarConfig = value;
    }

    public static void setSnackbarConfig(RaffleLostConfirmationActivity instance, MessageViewModel value) {
        instance.snackbarConfig = value;
    }

    public static void setViewModel(RaffleLostConfirmationActivity instance, RaffleLostConfirmationViewModel value) {
        instance.viewModel = value;
    }

    public static void setRecommendationConfig(RaffleLostConfirmationActivity instance, RecyclerViewModel value) {
        instance.recommendationConfig = value;
    }

    public static void setAdapter(RaffleLostConfirmationActivity instance, ProductAdapter value) {
        instance.adapter = value;
    }

    public static void setLauncher(RaffleLostConfirmationActivity instance, ShopNavigator value) {
        instance.launcher = value;
    }

    public static void setLinearLayoutManager(RaffleLostConfirmationActivity instance, LinearLayoutManager value) {
        instance.linearLayoutManager = value;
    }

    /**
     * This Picasso instance is later handed to the similar-products pager adapter.
     */
    public static void setPicasso(RaffleLostConfirmationActivity instance, Picasso value) {
        instance.picasso = value;
    }
}
