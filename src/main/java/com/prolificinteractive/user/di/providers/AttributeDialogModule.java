/*
 * Declares a Dagger Android subcomponent whose injector and factory both target
 * InjectedAttributeDialog, so that fragment type can be member-injected.
 */
package com.prolificinteractive.user.di.providers;

import com.prolificinteractive.user.attributes.InjectedAttributeDialog;

import dagger.android.AndroidInjector;

public abstract class AttributeDialogModule {

	public interface AttributeDialogSubcomponent extends AndroidInjector<InjectedAttributeDialog> {

		interface AttributeDialogSubcomponentBuilder extends AndroidInjector.Factory<InjectedAttributeDialog> {
		}

	}

}
