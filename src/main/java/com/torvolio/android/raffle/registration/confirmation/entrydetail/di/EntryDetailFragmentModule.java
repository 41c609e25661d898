/*
 * Declares an AndroidInjector subcomponent and its factory for InjectedEntryDetailFragment, nested
 * inside an abstract holder class that has no members of its own.
 */
package com.torvolio.android.raffle.registration.confirmation.entrydetail.di;

import com.torvolio.android.raffle.registration.confirmation.entrydetail.InjectedEntryDetailFragment;

import dagger.android.AndroidInjector;

public abstract class EntryDetailFragmentModule {
    public interface Subcomponent extends AndroidInjector<InjectedEntryDetailFragment> {
                interface SubcomponentFactory extends
                AndroidInjector.Factory<InjectedEntryDetailFragment> { }
    }
}
