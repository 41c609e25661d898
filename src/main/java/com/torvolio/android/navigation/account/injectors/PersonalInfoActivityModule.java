/*
 * Declares the Dagger Android subcomponent that injects PersonalInfoActivity_, together with the
 * nested factory interface that creates it for a given activity instance.
 */
package com.torvolio.android.navigation.account.injectors;

import com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoActivity_;

import dagger.android.AndroidInjector;

public abstract class PersonalInfoActivityModule {

    public interface PersonalInfoSubcomponent extends AndroidInjector<PersonalInfoActivity_> {
        interface PersonalInfoSubcomponentBuilder extends AndroidInjector.Factory<PersonalInfoActivity_> {
        }
    }
}
