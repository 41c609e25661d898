package com.torvolio.android.navigation.sms.storesearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.pcf.core.environment.ServerUrl;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** The store picker, opened with a store already chosen: its row shows; Done returns it and keeps it as the preferred store. */
@RunWith(RobolectricTestRunner.class)
public class StoreSearchActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void doneReturnsTheChosenStore() {
        TorvolioStore store = new Gson().fromJson("{\"id\":\"s100\",\"name\":\"State Street\"}", TorvolioStore.class);
        Intent intent = StoreSearchActivity_.builder(RuntimeEnvironment.getApplication())
                .selectedStores(new ArrayList<>(Collections.singletonList(store))).selectMode(true).get();
        StoreSearchActivity_ activity = Robolectric.buildActivity(StoreSearchActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The strip of chosen stores shows the store's row.
        ArrayList<View> rows = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(rows, "State Street", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rows.size());

        activity.buildLocationClient();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<TorvolioStore> chosen = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("stores_selected");
        assertEquals("s100", chosen.get(0).getId());
        assertEquals("s100", activity.productApi.getPreferredStore().getId());
    }
}
