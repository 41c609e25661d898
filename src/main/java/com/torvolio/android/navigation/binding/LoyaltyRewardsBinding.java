/*
 * Defines the binding contract for a loyalty rewards card. Eight views, including the included
 * progress binding, are fixed at construction and exposed as final fields. The card state model
 * and a nullable flag that controls the footer are held in protected fields, and the implementing
 * subclass binds them through the two abstract setters.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.loyalty.LoyaltyCardState;

public abstract class LoyaltyRewardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView rewardsTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final TextView footer;

  @NonNull
  public final LoyaltyProgressBindingBase rewardsProgress;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView actionText;

  @Nullable
  protected LoyaltyCardState mViewModel;

  /**
   * The flag is boxed, so null is allowed alongside true and false; the implementation treats null
   * as false when binding.
   */
  @Nullable
  protected Boolean mVisible;

  protected LoyaltyRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rewardsTitle, ImageView icon, Barrier barrier, TextView pointsLabel,
      TextView footer, LoyaltyProgressBindingBase rewardsProgress, TextView detailText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsTitle = rewardsTitle;
    this.icon = icon;
    this.barrier = barrier;
    this.pointsLabel = pointsLabel;
    this.footer = footer;
    this.rewardsProgress = rewardsProgress;
    this.detailText = detailText;
    this.actionText = actionText;
  }

  public abstract void setViewModel(@Nullable LoyaltyCardState viewModel);

  public abstract void setVisible(@Nullable Boolean visible);
}
