/*
 * Holds the outside dependencies and the base CVV activity passed to its constructor, and declares
 * no methods that supply either one.
 */
package com.torvolio.android.checkout.cvvvalidation.di;

import com.torvolio.android.checkout.cvvvalidation.CvvValidationBaseActivity;

public final class CvvValidationModule {

    private final CvvValidationDependencies dependencies;
    private final CvvValidationBaseActivity activity;

    public CvvValidationModule(CvvValidationDependencies dependencies, CvvValidationBaseActivity activity) {
        this.dependencies = dependencies;
        this.activity = activity;
    }

}
