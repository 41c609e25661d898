/*
 * Declares the Dagger Android subcomponent that injects SignUpActivity_, along with the factory
 * type that builds that injector. The outer abstract class holds only these nested types.
 */
package com.torvolio.android.auth.signup.injection;

import com.torvolio.android.auth.signup.SignUpActivity_;

import dagger.android.AndroidInjector;

public abstract class SignUpActivityBindings {

    /**
     * Injector for {@link SignUpActivity_} and its factory.
     */
    public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity_> {

        /**
         * The factory type that Dagger Android uses to create the injector for a given
         * SignUpActivity_ instance.
         */
        interface SignUpActivitySubcomponentBuilder extends AndroidInjector.Factory<SignUpActivity_> {

        }
    }

}
