/*
 * Writes the injected fields of PersonalInfoBaseActivity from outside the class, one
 * package-visible field per static setter. onCreate reads the view models, form state and factory,
 * so those setters must run first. errorResponse and tracker are read later, when an error arrives
 * or a link is tapped.
 */
package com.torvolio.android.navigation.account.settings.personalinfo;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class PersonalInfoFieldInjector {


    public static void setContentBinding(PersonalInfoBaseActivity personalInfoBaseActivity, MessageViewModel messageViewModel) {
        personalInfoBaseActivity.contentBinding = messageViewModel;
    }

    public static void setFormBinding(PersonalInfoBaseActivity personalInfoBaseActivity, NavigationViewModel navigationViewModel) {
        personalInfoBaseActivity.formBinding = navigationViewModel;
    }

    public static void setFormFields(PersonalInfoBaseActivity personalInfoBaseActivity, PersonalInfoFormState personalInfoFormState) {
        personalInfoBaseActivity.formFields = personalInfoFormState;
    }

    public static void setErrorResponse(PersonalInfoBaseActivity personalInfoBaseActivity, Converter<ResponseBody, ApiError> converter) {
        personalInfoBaseActivity.errorResponse = converter;
    }

    public static void setTracker(PersonalInfoBaseActivity personalInfoBaseActivity, ShopNavigator shopNavigator) {
        personalInfoBaseActivity.tracker = shopNavigator;
    }

    public static void setViewModelFactory(PersonalInfoBaseActivity personalInfoBaseActivity, androidx.lifecycle.ViewModelProvider.Factory factory) {
        // Without this factory, ViewModelProviders in onCreate cannot build PersonalInfoViewModel,
        // whose constructor is package-private.
        personalInfoBaseActivity.viewModelFactory = factory;
    }
}
