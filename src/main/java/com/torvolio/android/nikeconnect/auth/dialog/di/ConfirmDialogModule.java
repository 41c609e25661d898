/*
 * Declares the Dagger Android injector and its factory for ConfirmDialogInjected, the runtime type
 * that the dialog's setupDependencies passes to AndroidSupportInjection.inject.
 */
package com.torvolio.android.nikeconnect.auth.dialog.di;

import com.torvolio.android.nikeconnect.auth.dialog.ConfirmDialogInjected;

import dagger.android.AndroidInjector;

public abstract class ConfirmDialogModule {

    public ConfirmDialogModule() {
    }

    public interface ConfirmDialogSubcomponent extends AndroidInjector<ConfirmDialogInjected> {
        interface Builder extends AndroidInjector.Factory<ConfirmDialogInjected> {
        }
    }
}
