/*
 * Declares the view references and bound variables shared by the wish-list actions binding. The
 * concrete subclass receives the views in its constructor and implements both setters. Each setter
 * stores its variable, marks it dirty and schedules a rebind.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.wishlist.dialog2.PrivacyListener;

public abstract class WishListActionsBaseBinding
  extends ViewDataBinding
{
  public final Button primaryButton;
  public final Button secondaryButton;
  public final TextView countText;
  public final TextView titleText;
  /**
   * Read by the subclass only when the secondary button is clicked; while it is null, that click
   * does nothing.
   */
  protected PrivacyListener listener;
  protected WishList wishList;
  
  protected WishListActionsBaseBinding(Object paramObject, View paramView, int paramInt, Button paramPrimaryButton, Button paramSecondaryButton, TextView paramCountText, TextView paramTitleText)
  {
    super(paramObject, paramView, paramInt);
    this.primaryButton = paramPrimaryButton;
    this.secondaryButton = paramSecondaryButton;
    this.countText = paramCountText;
    this.titleText = paramTitleText;
  }
  
  public abstract void setWishList(WishList paramWishList);
  
  public abstract void setListener(PrivacyListener paramPrivacyListener);
}
