/*
 * Observable model for a toolbar's navigation title, icon, content description and click listener.
 * Values go through a NavigationBuilder from builder(), which subclasses override to return their
 * own builder. build() or apply() copies the builder's values into the model in one step and
 * notifies every binding. Until the first build, the getters return null or 0.
 */
package com.torvolio.android.databinding.model;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torvolio.android.databinding.R;

import javax.inject.Inject;

public class NavigationViewModel extends BaseObservable {
  private String title;
  private View.OnClickListener clickListener;
  private int iconRes;
  private String contentDescription;

  @Inject
  protected NavigationViewModel() {
  }

  @Bindable
  public String getTitle() { return title; }

  @Bindable
  public View.OnClickListener getClickListener() { return clickListener;  }

  @DrawableRes
  @Bindable
  public int getIconRes() {
    return iconRes;
  }

  /**
   * Default: "back"
   */
  @Bindable
  public String getContentDescription() { return contentDescription; }

  public NavigationBuilder builder() {
    return new NavigationBuilder();
  }

  /**
   * Sets the description first; setValues then writes the rest and fires a single notifyChange, so
   * bindings see all four values together.
   */
  private void setValuesWithDescription(final String title, final View.OnClickListener clickListener,
                                        @DrawableRes final int iconRes,
                                        final String contentDescription) {

    this.contentDescription = contentDescription;
    setValues(title, clickListener, iconRes);
  }

  private void setValues(final String title, final View.OnClickListener clickListener,
                         @DrawableRes final int iconRes) {
    this.title = title;
    this.clickListener = clickListener;
    this.iconRes = iconRes;
    notifyChange();
  }

  /**
   * Inner class, so build writes into the model that created the builder. The defaults (empty
   * title, back icon, description back, no listener) are applied even when only the icon changes,
   * so a non-back icon keeps the back description unless withContentDescription is called.
   */
  public class NavigationBuilder {
    private View.OnClickListener clickListener;
    private String title = "";
    @DrawableRes private int iconRes = R.drawable.ic_back;
    private String contentDescription = "back";

    /**
     * Builders are made through builder() or a subclass builder rather than created directly from
     * other packages.
     */
    protected NavigationBuilder() {
    }

    public NavigationBuilder withTitle(final String title) {
      this.title = title;
      return this;
    }

    public NavigationBuilder withIconRes(@DrawableRes final int iconRes) {
      this.iconRes = iconRes;
      return this;
    }

    /**
     * Copies all four current values from another model, overwriting anything set so far; setters
     * called afterwards override the copied values. Example: copyFrom(a).withTitle(t) keeps a's
     * icon, description and listener, with title t.
     */
    public NavigationBuilder copyFrom(final NavigationViewModel other) {
      this.title = other.title;
      this.iconRes = other.iconRes;
      this.contentDescription = other.contentDescription;
      this.clickListener = other.clickListener;

      return this;
    }

    public NavigationBuilder withClickListener(final View.OnClickListener clickListener) {
      this.clickListener = clickListener;
      return this;
    }

    public NavigationBuilder withContentDescription(String contentDescription) {
      this.contentDescription = contentDescription;
      return this;
    }

    /**
     * The same setters under the names other screens use.
     */
    public NavigationBuilder title(final String title) {
      return withTitle(title);
    }

    public NavigationBuilder navigationIcon(@DrawableRes final int iconRes) {
      return withIconRes(iconRes);
    }

    public NavigationBuilder navigationClickListener(final View.OnClickListener clickListener) {
      return withClickListener(clickListener);
    }

    public NavigationBuilder setNavigationClickListener(final View.OnClickListener clickListener) {
      return withClickListener(clickListener);
    }

    public NavigationBuilder setOnBackClickListener(final View.OnClickListener clickListener) {
      return withClickListener(clickListener);
    }

    public NavigationBuilder setBackListener(final View.OnClickListener clickListener) {
      return withClickListener(clickListener);
    }

    public NavigationBuilder navigationClick(final View.OnClickListener clickListener) {
      return withClickListener(clickListener);
    }

    public NavigationBuilder setNavigationIcon(@DrawableRes final int iconRes) {
      return withIconRes(iconRes);
    }

    public NavigationBuilder setBackClickListener(final View.OnClickListener clickListener) {
      return withClickListener(clickListener);
    }

    public NavigationBuilder setTitle(final String title) {
      return withTitle(title);
    }

    public NavigationBuilder setIcon(@DrawableRes final int iconRes) {
      return withIconRes(iconRes);
    }

    /**
     * The Back and Close builders override this name to set their own extra listener instead of
     * the navigation one.
     */
    public NavigationBuilder setClickListener(final View.OnClickListener clickListener) {
      return withClickListener(clickListener);
    }

    public NavigationBuilder setIconClickListener(final View.OnClickListener clickListener) {
      return withClickListener(clickListener);
    }

    public NavigationBuilder setNavigationListener(final View.OnClickListener clickListener) {
      return withClickListener(clickListener);
    }

    public NavigationBuilder onNavigationClick(final View.OnClickListener clickListener) {
      return withClickListener(clickListener);
    }

    /**
     * Same as build(). Either can be called more than once, each time reapplying the builder's
     * current values.
     */
    public void apply() {
      build();
    }

    public void build() {
      setValuesWithDescription(title, clickListener, iconRes, contentDescription);
    }
  }
}
