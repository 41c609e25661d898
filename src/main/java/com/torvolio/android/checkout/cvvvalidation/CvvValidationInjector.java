/*
 * Each static method assigns one dependency to one field of a CvvValidationBaseFragment without
 * any checks, so a null argument is stored as null and a second call overwrites the first value.
 * Nothing here orders the calls, so callers must run them before the fragment reads those fields.
 * Because the writes are direct, those fields must be visible from this package.
 */
package com.torvolio.android.checkout.cvvvalidation;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.AddressViewModel;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

/**
 * Static setters that write fields of CvvValidationBaseFragment directly. Parameter names differ
 * from their targets: baseHelper goes to oneTapInteractor, binding to toolbarConfig, dataBinding
 * to cvvConfig, binder to snackbarConfig and checkoutInteractor to interactor.
 */
public final class CvvValidationInjector {
    public static void injectNavigator(CvvValidationBaseFragment injectable, ShopNavigator navigator) {
        injectable.shopNavigator = navigator;
    }
    public static void injectViewModel(CvvValidationBaseFragment injectable, CvvValidationViewModel viewModel) {
        injectable.viewModel = viewModel;
    }
    public static void injectBaseHelper(CvvValidationBaseFragment injectable, AddressViewModel baseHelper) {
        // The AddressViewModel is stored in the field named oneTapInteractor, so search for that
        // field name, not the parameter name, when tracing how it is used.
        injectable.oneTapInteractor = baseHelper;
    }
    public static void injectBinding(CvvValidationBaseFragment injectable, NavigationViewModel binding) {
        injectable.toolbarConfig = binding;
    }
    public static void injectDataBinding(CvvValidationBaseFragment injectable, FieldValidationViewModel dataBinding) {
        injectable.cvvConfig = dataBinding;
    }
    public static void injectBinder(CvvValidationBaseFragment injectable, MessageViewModel binder) {
        injectable.snackbarConfig = binder;
    }
    public static void injectCheckoutInteractor(CvvValidationBaseFragment injectable, CheckoutViewModel checkoutInteractor) {
        injectable.interactor = checkoutInteractor;
    }
}
