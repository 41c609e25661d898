/*
 * Declares a Dagger Android injector for ForgotPasswordActivity_, with a nested factory interface
 * Builder, inside an abstract holder class that has no members of its own.
 */
package com.torvolio.android.auth.forgotpassword.component;

import com.torvolio.android.auth.forgotpassword.ForgotPasswordActivity_;

import dagger.android.AndroidInjector;

/**
 * Used for dependency injection for {@link ForgotPasswordActivity_}
 */
public abstract class ForgotPasswordComponent {

    public interface ForgotPasswordActivityComponent extends AndroidInjector<ForgotPasswordActivity_> {

        interface Builder extends AndroidInjector.Factory<ForgotPasswordActivity_> {
        }
    }
}
