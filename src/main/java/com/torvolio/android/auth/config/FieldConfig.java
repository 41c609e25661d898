/*
 * Toolbar configuration that adds an action label and its listener to the navigation data
 * inherited from NavigationViewModel. Builder is a non-static inner class, so each builder belongs
 * to the FieldConfig that created it, and withAction writes the label and listener straight into
 * that instance. The other builder methods are aliases that forward to the parent builder's
 * withTitle, withClickListener, withIconRes or withContentDescription.
 */
package com.torvolio.android.auth.config;

import android.view.View;

import com.torvolio.android.databinding.model.NavigationViewModel;

public class FieldConfig extends NavigationViewModel {
  private String text;
  
  private View.OnClickListener clickListener;
  
  @Override
  public NavigationViewModel.NavigationBuilder builder() {
    // Returns a Builder bound to this instance even when called through the NavigationViewModel
    // type.
    return newBuilder();
  }
  
  /**
   * Protected, so instances come from FieldConfigProvider in the same package.
   */
  protected FieldConfig() {}
  
  public String getText() {
    return this.text;
  }
  
  public View.OnClickListener getClickListener2() {
    return this.clickListener;
  }
  
  public Builder newBuilder() {
    return new Builder();
  }
  
  /**
   * Reachable only through Builder.withAction; it replaces both values together, so passing null
   * for either clears it.
   */
  private void assign(String text, View.OnClickListener clickListener) {
    this.text = text;
    this.clickListener = clickListener;
  }
  
  public final class Builder extends NavigationViewModel.NavigationBuilder {
    public Builder() {}
    
    public Builder withAction(String text, View.OnClickListener clickListener) {
      FieldConfig.this.assign(text, clickListener);
      return this;
    }

    /**
     * The navigation setters under the names the auth screens use; each returns this builder.
     */
    @Override
    public Builder withTitle(String title) {
      super.withTitle(title);
      return this;
    }

    public Builder withNavigationClick(View.OnClickListener clickListener) {
      withClickListener(clickListener);
      return this;
    }

    public Builder withNavigationIcon(int iconRes) {
      withIconRes(iconRes);
      return this;
    }

    /**
     * setText and text forward to withTitle, so they change the title, not the value getText
     * returns.
     */
    public Builder setText(String title) {
      return withTitle(title);
    }

    public Builder setClickListener(View.OnClickListener clickListener) {
      return withNavigationClick(clickListener);
    }

    public Builder setIconRes(int iconRes) {
      return withNavigationIcon(iconRes);
    }

    public Builder assign(String text, View.OnClickListener clickListener) {
      return withAction(text, clickListener);
    }

    @Override
    public Builder title(String title) {
      return withTitle(title);
    }

    public Builder text(String title) {
      return withTitle(title);
    }

    public Builder backText(String contentDescription) {
      withContentDescription(contentDescription);
      return this;
    }

    public Builder backListener(View.OnClickListener clickListener) {
      return withNavigationClick(clickListener);
    }

    public Builder clickListener(View.OnClickListener clickListener) {
      return withNavigationClick(clickListener);
    }

    public Builder icon(int iconRes) {
      return withNavigationIcon(iconRes);
    }
  }
}
