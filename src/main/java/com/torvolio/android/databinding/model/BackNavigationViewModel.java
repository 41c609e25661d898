/*
 * Navigation toolbar model that adds a second, separate back click listener to the base title,
 * icon and navigation listener. builder() returns the subclass builder, so the base builder's
 * setters still chain on it.
 */
package com.torvolio.android.databinding.model;

import android.view.View;

import androidx.databinding.Bindable;

import javax.inject.Inject;

public class BackNavigationViewModel extends NavigationViewModel {
  private View.OnClickListener backClickListener;

  @Override
  public NavigationBuilder builder() {
    return createBuilder();
  }

  @Inject
  protected BackNavigationViewModel() {
  }

  @Bindable
  public View.OnClickListener getBackClickListener() { return backClickListener;  }

  public BackNavigationBuilder createBuilder() {
    return new BackNavigationBuilder();
  }


  private void setClickListener(final View.OnClickListener listener) {
    backClickListener = listener;
  }

  public final class BackNavigationBuilder extends NavigationViewModel.NavigationBuilder {

    public BackNavigationBuilder() {
      super();
    }

    /**
     * Sets the listener on the model at once rather than at build time. Bindings re-read it only
     * when build() fires its change notification.
     */
    public NavigationViewModel.NavigationBuilder withBackClickListener(final View.OnClickListener listener) {
      setClickListener(listener);
      return this;
    }

    /**
     * The name the wish-list screen gives withBackClickListener, which calls it too: the toolbar's action
     * icon, apart from the navigation click.
     */
    @Override
    public NavigationViewModel.NavigationBuilder setClickListener(final View.OnClickListener listener) {
      // Because of this override, setClickListener on this builder no longer sets the base
      // navigation listener.
      backClickListener = listener;
      return this;
    }

  }
}
