/*
 * Declares the views of a wish-list product row: title, price, date and count texts plus a square
 * menu image. It also declares abstract setters for the title, added date, active flag and count,
 * which a concrete binding implements.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.SquareImageView;

public abstract class WishListProductBaseBinding
  extends ViewDataBinding
{
  public final TextView titleText;
  public final TextView priceText;
  public final TextView dateText;
  public final SquareImageView menu;
  public final TextView countText;
  protected String title;
  protected int count;
  protected boolean active;
  /**
   * Uses the ThreeTen backport date type, so callers pass an org.threeten.bp value rather than a
   * java.time one.
   */
  protected org.threeten.bp.ZonedDateTime addedDate;
  
  protected WishListProductBaseBinding(Object paramObject, View paramView, int paramInt, TextView paramTitleText, TextView paramPriceText, TextView paramDateText, SquareImageView paramSquareImageView, TextView paramCountText)
  {
    super(paramObject, paramView, paramInt);
    this.titleText = paramTitleText;
    this.priceText = paramPriceText;
    this.dateText = paramDateText;
    this.menu = paramSquareImageView;
    this.countText = paramCountText;
  }
  
  public abstract void setTitle(String paramString);
  
  public abstract void setAddedDate(org.threeten.bp.ZonedDateTime paramDate);
  
  public abstract void setActive(boolean paramBoolean);
  
  public abstract void setCount(int paramInt);
}
