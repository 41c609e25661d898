/*
 * Static setters that write dependencies directly into the package-visible fields of
 * SyncRewardsBaseActivity, one setter per field. They only assign, so each field holds whatever
 * the caller passes until the activity reads it in onCreate.
 */
package com.torvolio.android.auth.sync;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

public final class SyncRewardsActivityInjector {

    public static void setToolbar(SyncRewardsBaseActivity activity, FieldConfig toolbar) {
        activity.toolbar = toolbar;
    }

    public static void setErrorBinding(SyncRewardsBaseActivity activity, MessageViewModel messageViewModel) {
        activity.errorBinding = messageViewModel;
    }

    public static void setPhoneValidator(SyncRewardsBaseActivity activity, FieldValidationViewModel phoneValidator) {
        activity.phoneValidator = phoneValidator;
    }

    public static void setPinValidator(SyncRewardsBaseActivity activity, FieldValidationViewModel pinValidator) {
        activity.pinValidator = pinValidator;
    }

    /**
     * SyncRewardsBaseActivity.onCreate passes this factory to ViewModelProviders to obtain its
     * SyncRewardsViewModel, so it must be set before then.
     */
    public static void setViewModelFactory(SyncRewardsBaseActivity activity, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;

    }

    /**
     * The activity uses the navigator to open the find-reward-number page, HTML link targets and
     * the account login.
     */
    public static void setNavigator(SyncRewardsBaseActivity activity, ShopNavigator navigator) {
        activity.navigator = navigator;

    }
}
