/*
 * Static setters that each store one dependency into a package-private field of the given
 * OrderConfirmationActivity. Each setter writes a separate field and checks nothing, so they can
 * run in any order and a null parameter is stored as null.
 */
package com.torvolio.android.checkout.orderconfirmation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.ropis.adapter.RopisListAdapter;

import javax.inject.Provider;

/**
 * Assigns each injected member directly. This writes package-private fields, so those fields must
 * stay non-private and this class must stay in the same package.
 */
public final class RopisOrderConfirmationInjector {

    public static void setToolbar (OrderConfirmationActivity object, NavigationViewModel parameter) {
        object.toolbar = parameter;
    }

    public static void setBindingHelper (OrderConfirmationActivity object, RecyclerViewModel parameter) {
        object.bindingHelper = parameter;
    }

    public static void setAdapter (OrderConfirmationActivity object, RopisListAdapter parameter) {
        object.adapter = parameter;
    }

    /**
     * A Provider is stored rather than a LinearLayoutManager, so the activity can call get()
     * whenever it needs a layout manager; whether each call returns a new object depends on the
     * provider passed in.
     */
    public static void setLayoutManagerProvider (OrderConfirmationActivity object, Provider<LinearLayoutManager> parameter) {
        object.layoutManagerProvider = parameter;
    }

    public static void setUtilsProvider (OrderConfirmationActivity object, Provider<DividerDecoration> parameter) {
        object.utilsProvider = parameter;
    }

    /**
     * The UserDataStore instance is stored as given, with no wrapping.
     */
    public static void setStoreRepository (OrderConfirmationActivity object, UserDataStore parameter) {
        object.storeRepository = parameter;
    }

}
