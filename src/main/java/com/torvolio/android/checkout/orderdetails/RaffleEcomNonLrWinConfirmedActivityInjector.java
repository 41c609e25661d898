/*
 * Static setters that write injected dependencies into the package-private fields of
 * RaffleEcomNonLrWinConfirmedActivity, one field per setter. The class has to sit in the same
 * package because those fields have no access modifier. Each setter overwrites its field
 * unconditionally, including with null.
 */
package com.torvolio.android.checkout.orderdetails;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.squareup.picasso.Picasso;

public final class RaffleEcomNonLrWinConfirmedActivityInjector {

    public static void setPicasso (RaffleEcomNonLrWinConfirmedActivity object, Picasso parameter) {
        object.picasso = parameter;
    }

    public static void setViewModelFactory (RaffleEcomNonLrWinConfirmedActivity object, ViewModelProvider.Factory parameter) {
        object.viewModelFactory = parameter;
    }

    /**
     * The MessageViewModel set here is bound as the cost summary model and also receives the view
     * model's errors.
     */
    public static void setImageLoader (RaffleEcomNonLrWinConfirmedActivity object, MessageViewModel parameter) {
        object.imageLoader = parameter;
    }

    public static void setAnalytics (RaffleEcomNonLrWinConfirmedActivity object, ShopNavigator parameter) {
        object.analytics = parameter;
    }

    public static void setDataBinding (RaffleEcomNonLrWinConfirmedActivity object, CloseNavigationViewModel parameter) {
        object.dataBinding = parameter;
    }

    public static void setCacheHelper (RaffleEcomNonLrWinConfirmedActivity object, CheckoutState parameter) {
        object.cacheHelper = parameter;
    }

    /**
     * The CartViewModel set here writes the share image files that the activity waits for.
     */
    public static void setShareSaver (RaffleEcomNonLrWinConfirmedActivity object, CartViewModel parameter) {
        object.shareSaver = parameter;
    }

}
