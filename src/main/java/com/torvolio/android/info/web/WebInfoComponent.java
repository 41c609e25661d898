/*
 * Declares the Dagger Android injector for WebInfoFragment and the abstract builder that creates
 * it.
 */
package com.torvolio.android.info.web;

import dagger.android.AndroidInjector;

public interface WebInfoComponent extends AndroidInjector<WebInfoFragment> {

    public abstract static class Builder extends AndroidInjector.Builder<WebInfoFragment> {}
}
