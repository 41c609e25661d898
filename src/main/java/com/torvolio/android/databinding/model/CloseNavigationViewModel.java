package com.torvolio.android.databinding.model;

import android.view.View;

import androidx.databinding.Bindable;

import javax.inject.Inject;

/**
 * Navigation model that adds a separate close listener to the base values.
 */
public class CloseNavigationViewModel extends NavigationViewModel {
  private View.OnClickListener closeClickListener;

  @Override
  public NavigationBuilder builder() {
    return createBuilder();
  }

  @Inject
  protected CloseNavigationViewModel() {
  }

  @Bindable
  public View.OnClickListener getCloseClickListener() { return closeClickListener;  }

  public View.OnClickListener getCloseListener() { return closeClickListener;  }

  public View.OnClickListener getNavigationListener() { return getClickListener();  }

  public CloseNavigationBuilder createBuilder() {
    return new CloseNavigationBuilder();
  }

  private void setClickListener(final View.OnClickListener clickListener) {
    closeClickListener = clickListener;
  }

  public final class CloseNavigationBuilder extends NavigationViewModel.NavigationBuilder {

    public CloseNavigationBuilder() {
      super();
    }

    /**
     * Stores the listener on the model at once, without notifying; bound views see it after
     * build(). Returns the base type, so chain close-specific calls first.
     */
    public NavigationViewModel.NavigationBuilder withCloseClickListener(final View.OnClickListener clickListener) {
      setClickListener(clickListener);
      return this;
    }

    public CloseNavigationBuilder shareListener(final View.OnClickListener clickListener) {
      withClickListener(clickListener);
      return this;
    }

    public CloseNavigationBuilder closeListener(final View.OnClickListener clickListener) {
      withCloseClickListener(clickListener);
      return this;
    }

    /**
     * The same setters under the names the raffle detail screen uses. Its app bar shows the close
     * listener on the action icon and the base listener on the toolbar's navigation (back) button.
     */
    public CloseNavigationBuilder setOnPrimaryClickListener(final View.OnClickListener clickListener) {
      return closeListener(clickListener);
    }

    public CloseNavigationBuilder setOnNavigationClickListener(final View.OnClickListener clickListener) {
      return shareListener(clickListener);
    }

    /**
     * withCloseClickListener calls this name, and the re-raffle and content screens give it their share
     * action: the close listener, apart from the navigation click.
     */
    @Override
    public NavigationViewModel.NavigationBuilder setClickListener(final View.OnClickListener clickListener) {
      closeClickListener = clickListener;
      return this;
    }

    public CloseNavigationBuilder setPrimaryButton(final String title) {
      withTitle(title);
      return this;
    }

    /**
     * The close listener is written to this model immediately, before the base fields are copied
     * into the builder.
     */
    public NavigationViewModel.NavigationBuilder copyFromClose(final CloseNavigationViewModel other) {
      this.withCloseClickListener(other.closeClickListener);
      return super.copyFrom(other);
    }
  }
}
