/*
 * Static setters that each assign one package-private dependency field of LoginActivityBase. All
 * of them have to run before its onCreate, which reads sessionManager, authRepository, both
 * inputs, errorDialogs, preferences and connectivity at once. The rest are used later, during
 * login and error handling.
 */
package com.torvolio.android.auth.login;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.base.biometric.BiometricChecker;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.viewmodel.MapViewModelFactory;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

import com.prolificinteractive.prefs.BooleanPreference;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class LoginActivityFieldInjector {


    /**
     * The session manager becomes the factory that ViewModelProviders uses to build
     * LoginViewModel.
     */
    public static void injectSessionManager(LoginActivityBase instance, MapViewModelFactory sessionManager) {
        instance.sessionManager = sessionManager;
    }


    public static void injectAuthRepository(LoginActivityBase instance, FieldConfig authRepository) {
        instance.authRepository = authRepository;
    }


    public static void injectErrorDialogs(LoginActivityBase instance, MessageViewModel errorDialogs) {
        instance.errorDialogs = errorDialogs;
    }


    public static void injectEmailInput(LoginActivityBase instance, FieldValidationViewModel emailInput) {
        instance.emailInput = emailInput;
    }


    public static void injectConnectivity(LoginActivityBase instance, BiometricChecker connectivity) {
        instance.connectivity = connectivity;
    }


    public static void injectPasswordInput(LoginActivityBase instance, FieldValidationViewModel passwordInput) {
        instance.passwordInput = passwordInput;
    }


    public static void injectNavigator(LoginActivityBase instance, ShopNavigator navigator) {
        instance.navigator = navigator;
    }


    public static void injectPreferences(LoginActivityBase instance, UserDataStore preferences) {
        instance.preferences = preferences;
    }


    public static void injectLoggedInState(LoginActivityBase instance, BooleanPreference loggedInState) {
        instance.loggedInState = loggedInState;
    }


    /**
     * The value is stored in errorConverter2, the field onError uses to turn an HTTP error body
     * into ApiError.
     */
    public static void injectErrorConverter(LoginActivityBase instance, Converter<ResponseBody, ApiError> errorConverter) {
        instance.errorConverter2 = errorConverter;
    }
}
