/*
 * Declares the Dagger injector type and its factory type for InjectedUserDialogFragment, nested in
 * an abstract holder that has no members.
 */
package com.prolificinteractive.user.dialog.di;

import com.prolificinteractive.user.dialog.InjectedUserDialogFragment;

import dagger.android.AndroidInjector;

public abstract class UserDialogSubcomponents {

    public interface Builder extends AndroidInjector<InjectedUserDialogFragment> {
        interface BuilderFactory extends AndroidInjector.Factory<InjectedUserDialogFragment> {
        }
    }
}
