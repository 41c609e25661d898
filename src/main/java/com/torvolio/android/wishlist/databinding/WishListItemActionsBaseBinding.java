/*
 * Holds the four action icons of the wish-list item actions layout. It also holds the list and
 * listener that the concrete binding reads when an action is clicked or when it decides which
 * actions to show.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.wishlist.WishListActionListener;

public abstract class WishListItemActionsBaseBinding
  extends ViewDataBinding
{
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final ImageView thirdImage;
  public final ImageView fourthImage;
  /**
   * Receives the delete, privacy, rename and move callbacks; clicks are dropped while it is null.
   */
  protected WishListActionListener listener;
  protected WishList wishList;
  
  protected WishListItemActionsBaseBinding(Object paramObject, View paramView, int paramInt, ImageView paramFirstImage, ImageView paramSecondImage, ImageView paramThirdImage, ImageView paramFourthImage)
  {
    super(paramObject, paramView, paramInt);
    this.firstImage = paramFirstImage;
    this.secondImage = paramSecondImage;
    this.thirdImage = paramThirdImage;
    this.fourthImage = paramFourthImage;
  }
  
  public abstract void setWishList(WishList paramWishList);
  
  public abstract void setListener(WishListActionListener paramWishListActionListener);
}
