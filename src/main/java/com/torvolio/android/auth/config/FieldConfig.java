package com.torvolio.android.auth.config;

import android.view.View;

import com.torvolio.android.databinding.model.NavigationViewModel;

/**
 * Adds the submit-button text and listener to the navigation fields. getClickListener2 returns
 * this listener, which is separate from the inherited getClickListener.
 */
public class FieldConfig extends NavigationViewModel {
  private String text;
  
  private View.OnClickListener clickListener;
  
  @Override
  public NavigationViewModel.NavigationBuilder builder() {
    return newBuilder();
  }
  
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
  
  private void assign(String text, View.OnClickListener clickListener) {
    this.text = text;
    this.clickListener = clickListener;
  }
  
  /**
   * setValues writes into the FieldConfig that created this builder, not into a new instance.
   */
  public final class Builder extends NavigationViewModel.NavigationBuilder {
    public Builder() {}
    
    public NavigationViewModel.NavigationBuilder setValues(String text, View.OnClickListener clickListener) {
      FieldConfig.this.assign(text, clickListener);
      return this;
    }
  }
}
