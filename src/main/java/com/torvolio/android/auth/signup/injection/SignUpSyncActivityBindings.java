/*
 * Declares the Dagger Android subcomponent that injects SignUpSyncActivity_, along with the
 * factory type that builds that injector. The outer abstract class holds only these nested types.
 */
package com.torvolio.android.auth.signup.injection;

import com.torvolio.android.auth.signup.SignUpSyncActivity_;

import dagger.android.AndroidInjector;

public abstract class SignUpSyncActivityBindings {

    /**
     * Injector for {@link SignUpSyncActivity_} and its factory.
     */
    public interface SignUpSyncActivitySubcomponent extends AndroidInjector<SignUpSyncActivity_> {

        /**
         * The factory type that Dagger Android uses to create the injector for a given
         * SignUpSyncActivity_ instance.
         */
        interface SignUpSyncActivitySubcomponentBuilder extends AndroidInjector.Factory<SignUpSyncActivity_> {

        }
    }

}
