/*
 * Declares the views of the wish-list sort sheet: title and description texts, the newest and
 * oldest radio buttons inside a radio group, and the name, price and empty texts. It also declares
 * the header, sort option, default-selection and loading variables. The concrete binding uses
 * these to show a snackbar, drive a progress bar and check a radio button.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.wishlist.privacy.PrivacySettingsViewModel;

public abstract class WishListSortBaseBinding
  extends ViewDataBinding
{
  public final TextView titleText;
  public final TextView descriptionText;
  public final AppCompatRadioButton newestButton;
  public final TextView nameText;
  public final TextView priceText;
  public final AppCompatRadioButton oldestButton;
  public final TextView emptyText;
  public final RadioGroup sortGroup;
  protected Boolean defaultSelected;
  /**
   * Boxed, so it can be null; the concrete binding unboxes null as false.
   */
  protected Boolean loading;
  protected MessageViewModel header;
  /**
   * Typed as the privacy settings model; the concrete binding passes it to PrivacyRadioBindings to
   * select a button in sortGroup.
   */
  protected PrivacySettingsViewModel sortOption;
  
  protected WishListSortBaseBinding(Object paramObject, View paramView, int paramInt, TextView paramTitleText, TextView paramDescriptionText, AppCompatRadioButton paramNewestButton, TextView paramNameText, TextView paramPriceText, AppCompatRadioButton paramOldestButton, TextView paramEmptyText, RadioGroup paramRadioGroup)
  {
    super(paramObject, paramView, paramInt);
    this.titleText = paramTitleText;
    this.descriptionText = paramDescriptionText;
    this.newestButton = paramNewestButton;
    this.nameText = paramNameText;
    this.priceText = paramPriceText;
    this.oldestButton = paramOldestButton;
    this.emptyText = paramEmptyText;
    this.sortGroup = paramRadioGroup;
  }
  
  public abstract void setHeader(MessageViewModel paramMessageViewModel);
  
  public abstract void setSortOption(PrivacySettingsViewModel paramPrivacySettingsViewModel);
  
  public abstract void setDefaultSelected(Boolean paramBoolean);
  
  public abstract void setLoading(Boolean paramBoolean);
}
