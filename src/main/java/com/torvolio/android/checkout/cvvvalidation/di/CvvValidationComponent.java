/*
 * Declares the two injection targets of this feature: field injection into the base CVV activity
 * or into the base CVV fragment.
 */
package com.torvolio.android.checkout.cvvvalidation.di;

import com.torvolio.android.checkout.cvvvalidation.CvvValidationBaseActivity;
import com.torvolio.android.checkout.cvvvalidation.CvvValidationBaseFragment;

public interface CvvValidationComponent {

    void inject(CvvValidationBaseActivity activity);
    void inject(CvvValidationBaseFragment fragment);
}
