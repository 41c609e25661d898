/*
 * Static setters that let dependency injection assign the fragment's package-private
 * fieldViewModel and viewModelFactory fields from outside the class.
 */
package com.prolificinteractive.user.coupon;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.databinding.model.FieldValidationViewModel;

public final class CouponCodeFragmentInjector {

    public static void injectViewState(CouponCodeFragment fragment, FieldValidationViewModel value) {

        fragment.fieldViewModel = value;
    }

    public static void injectViewModelFactory(CouponCodeFragment fragment, ViewModelProvider.Factory value) {

        fragment.viewModelFactory = value;
    }
}
