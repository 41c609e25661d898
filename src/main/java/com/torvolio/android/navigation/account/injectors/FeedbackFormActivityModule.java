/*
 * Declares the Dagger Android subcomponent that injects FeedbackFormActivity_, together with the
 * nested factory interface that creates it for a given activity instance.
 */
package com.torvolio.android.navigation.account.injectors;

import com.torvolio.android.navigation.account.customersupport.FeedbackFormActivity_;

import dagger.android.AndroidInjector;

public abstract class FeedbackFormActivityModule {

    public interface FeedbackFormSubcomponent extends AndroidInjector<FeedbackFormActivity_> {
        interface FeedbackFormSubcomponentBuilder extends AndroidInjector.Factory<FeedbackFormActivity_> {
        }
    }
}
