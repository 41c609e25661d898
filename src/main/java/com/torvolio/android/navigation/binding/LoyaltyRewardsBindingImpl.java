/*
 * Binds a loyalty card state model and a footer flag to a rewards card layout that includes a
 * progress binding. Each setter, and each observable the model exposes, owns a bit in mDirtyFlags.
 * executeBindings re-registers the observables by index, and their change callbacks come back
 * through onFieldChange to set the matching bit. Each pass reads only the observables whose
 * dependent views are dirty and adds branch bits for values that hinge on showUpsell. It then
 * writes just the affected views before running the progress binding's own pending work.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;

public class LoyaltyRewardsBindingImpl extends LoyaltyRewardsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are nine slots: the root at 0, tagged views at 1 through 5, the included progress
    // layout at 6, and the two views found by id (points label and barrier) at 7 and 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"include_rewards_progress"}, new int[] {6}, new int[] {R.layout.include_rewards_progress});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.points_label, 7);
    sViewsWithIds.put(R.id.barrier, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bits 0x1 through 0x100 follow local fields 0 to 8, 0x200 tracks the view model, 0x400 the
   * visible flag and 0x800 a full refresh. Bits from 0x1000 up are set only inside
   * executeBindings, to record which side of the showUpsell or awards-eligibility branches was
   * taken.
   */
  private long mDirtyFlags = -1L;

  public LoyaltyRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LoyaltyRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers map to views as follows: 4 title, 5 icon, 8 barrier, 7 points label, 1 footer,
    // 6 progress, 3 detail, 2 action.
    super(bindingComponent, root, 9
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.Barrier) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (com.torvolio.android.navigation.binding.LoyaltyProgressBindingBase) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Tags are cleared only on views that were located by tag; the two views located by id are
    // left as they are.
    this.rewardsTitle.setTag(null);
    this.icon.setTag(null);
    this.footer.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.rewardsProgress);
    this.detailText.setTag(null);
    this.actionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full refresh sets only 0x800, which every mask applied to views below includes. It
        // also forces the included progress binding to refresh.
        mDirtyFlags = 0x800L;
    }
    rewardsProgress.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Bindings are pending if any bit here is set or if the progress binding has work of its own.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (rewardsProgress.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable LoyaltyCardState viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x200 is in every view-model mask, so swapping the model re-reads and re-registers all
      // of its observables on the next pass.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public void setVisible(@Nullable Boolean visible) {
    this.mVisible = visible;
    synchronized(this) {
      // Bit 0x400 reaches only the footer mask 0xc00 and is outside the view-model block mask
      // 0xbbf.
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BindingIds.visible);
    super.requestRebind();
  }

  /**
   * Handler names differ from the observables registered under each index. Going by
   * executeBindings, 0 is loyalty, 1 couponDescription, 2 awardsEligible, 3 expirationText, 4
   * showUpsell, 5 hasExpiration, 7 couponCode and 8 expirationDate, with 6 for the progress
   * binding. Each handler sets its bit only for an 'all' notification.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoyalty((androidx.databinding.ObservableField<Loyalty>) object, fieldId);
      case 1 :
        return onChangeSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeHasRewards((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeShowButton((androidx.databinding.ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeProgress((com.torvolio.android.navigation.binding.LoyaltyProgressBindingBase) object, fieldId);
      case 7 :
        return onChangeActionLabel((androidx.databinding.ObservableField<String>) object, fieldId);
      case 8 :
        return onChangePoints((androidx.databinding.ObservableField<Long>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoyalty(androidx.databinding.ObservableField<Loyalty> Loyalty, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitle(androidx.databinding.ObservableField<String> Subtitle, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(androidx.databinding.ObservableField<String> Title, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHasRewards(androidx.databinding.ObservableBoolean HasRewards, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShowButton(androidx.databinding.ObservableBoolean ShowButton, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgress(com.torvolio.android.navigation.binding.LoyaltyProgressBindingBase Progress, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeActionLabel(androidx.databinding.ObservableField<String> ActionLabel, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePoints(androidx.databinding.ObservableField<Long> Points, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits under the setters' lock means a change that arrives mid-pass
    // stays set for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoyaltyCardState viewModel = this.mViewModel;
    java.lang.Boolean visible = this.mVisible;
    int progressVisibility;
    int iconVisibility;
    boolean hasExpiration;
    Loyalty loyalty;
    androidx.databinding.ObservableField<Loyalty> loyaltyObservable;
    boolean showUpsell;
    java.lang.String rewardsTitleText;
    java.lang.String actionTextValue;
    // Mask 0xbbf covers every local field except the progress binding (0x40), plus the model and a
    // full refresh. When none of these is dirty, every derived value falls to the defaults in the
    // final else.
    if ((dirtyFlags & 0xbbfL) != 0) {
      // Loyalty is read here only for the progress binding; the points text reads it again later
      // if these bits were clean.
      if ((dirtyFlags & 0xa01L) != 0) {
        if (viewModel != null) {
          // read viewModel.loyalty
          loyaltyObservable = viewModel.loyalty;
        } else {
          loyaltyObservable = null;
        }
        // Registering null when there is no model drops any listener left on a previous model's
        // observable.
        updateRegistration(0, loyaltyObservable);
        if (loyaltyObservable != null) {
          loyalty = loyaltyObservable.get();
        } else {
          loyalty = null;
        }
      } else {
        loyaltyObservable = null;
        loyalty = null;
      }
      if ((dirtyFlags & 0xb08L) != 0) {
        androidx.databinding.ObservableField<String> expirationTextObservable;
        androidx.databinding.ObservableField<Long> expirationDateObservable;
        if (viewModel != null) {
          // read viewModel.expirationText
          expirationTextObservable = viewModel.expirationText;
          // read viewModel.expirationDate
          expirationDateObservable = viewModel.expirationDate;
        } else {
          expirationTextObservable = null;
          expirationDateObservable = null;
        }
        updateRegistration(3, expirationTextObservable);
        updateRegistration(8, expirationDateObservable);
        java.lang.String expirationText = expirationTextObservable != null ? expirationTextObservable.get() : null;
        java.lang.Long expirationDate = expirationDateObservable != null ? expirationDateObservable.get() : null;
        // The date and text go into the format string as they are, so either may be null when the
        // model or its observables are missing.
        rewardsTitleText = this.rewardsTitle.getResources().getString(R.string.rewards_title_format, expirationDate, expirationText);
      } else {
        rewardsTitleText = null;
      }
      // Mask 0xa17 is the union of every mask that needs showUpsell: detail text (0xa13), icon and
      // progress (0xa10), and title visibility (0xa14).
      if ((dirtyFlags & 0xa17L) != 0) {
        androidx.databinding.ObservableBoolean showUpsellObservable;
        if (viewModel != null) {
          // read viewModel.showUpsell
          showUpsellObservable = viewModel.showUpsell;
        } else {
          showUpsellObservable = null;
        }
        updateRegistration(4, showUpsellObservable);
        showUpsell = showUpsellObservable != null ? showUpsellObservable.get() : false;
        // This records which detail source is needed: 0x2000 for the coupon description when
        // showUpsell is true, otherwise 0x1000 for the points-to-reward text. Only that branch's
        // observable is read below.
        if ((dirtyFlags & 0xa13L) != 0) {
          if (showUpsell) {
            dirtyFlags |= 0x2000L;
          }
          else {
            dirtyFlags |= 0x1000L;
          }
        }
        if ((dirtyFlags & 0xa10L) != 0) {
          if (showUpsell) {
            dirtyFlags |= 0x8000L;
            dirtyFlags |= 0x20000L;
          }
          else {
            dirtyFlags |= 0x4000L;
            dirtyFlags |= 0x10000L;
          }
        }
        // Bit 0x80000 marks that awards eligibility must be read, which matters only when
        // showUpsell is true.
        if ((dirtyFlags & 0xa14L) != 0) {
          if (showUpsell) {
            dirtyFlags |= 0x80000L;
          }
          else {
            dirtyFlags |= 0x40000L;
          }
        }
        // The icon and progress bar are mutually exclusive, and showUpsell decides which one
        // shows.
        if ((dirtyFlags & 0xa10L) != 0) {
          // read viewModel.showUpsell ? View.GONE : View.VISIBLE
          progressVisibility = showUpsell ? View.GONE : View.VISIBLE;
          // read viewModel.showUpsell ? View.VISIBLE : View.GONE
          iconVisibility = showUpsell ? View.VISIBLE : View.GONE;
        } else {
          progressVisibility = 0;
          iconVisibility = 0;
        }
      } else {
        showUpsell = false;
        progressVisibility = 0;
        iconVisibility = 0;
      }
      if ((dirtyFlags & 0xa20L) != 0) {
        androidx.databinding.ObservableBoolean hasExpirationObservable;
        if (viewModel != null) {
          // read viewModel.hasExpiration
          hasExpirationObservable = viewModel.hasExpiration;
        } else {
          hasExpirationObservable = null;
        }
        // hasExpiration alone decides the root layout's visibility, and a missing model or
        // observable reads as false.
        updateRegistration(5, hasExpirationObservable);
        hasExpiration = hasExpirationObservable != null ? hasExpirationObservable.get() : false;
      } else {
        hasExpiration = false;
      }
      if ((dirtyFlags & 0xa80L) != 0) {
        androidx.databinding.ObservableField<String> couponCodeObservable;
        if (viewModel != null) {
          // read viewModel.couponCode
          couponCodeObservable = viewModel.couponCode;
        } else {
          couponCodeObservable = null;
        }
        // When there is no model, null is passed to the coupon code format.
        updateRegistration(7, couponCodeObservable);
        java.lang.String viewModelActionLabel = couponCodeObservable != null ? couponCodeObservable.get() : null;
        actionTextValue = this.actionText.getResources().getString(R.string.coupon_code_format, viewModelActionLabel);
      } else {
        actionTextValue = null;
      }
    } else {
      actionTextValue = null;
      rewardsTitleText = null;
      loyaltyObservable = null;
      loyalty = null;
      showUpsell = false;
      progressVisibility = 0;
      iconVisibility = 0;
      hasExpiration = false;
    }
    // safeUnbox turns a null visible flag into false.
    boolean visibleValue = (dirtyFlags & 0xc00L) != 0 ? ViewDataBinding.safeUnbox(visible) : false;
    java.lang.String pointsToRewardText;
    // Loyalty is read again here because the earlier block leaves it null when only showUpsell or
    // the description changed and 0xa01 was clean.
    if ((dirtyFlags & 0x1000L) != 0) {
      if (viewModel != null) {
        // read viewModel.loyalty
        loyaltyObservable = viewModel.loyalty;
      }
      updateRegistration(0, loyaltyObservable);
      if (loyaltyObservable != null) {
        loyalty = loyaltyObservable.get();
      }
      int loyaltyPointsBalance;
      int loyaltyAwardPointsThreshold;
      // Example: a threshold of 500 and a balance of 320 give 180. A missing loyalty gives 0 - 0 =
      // 0, and a balance above the threshold gives a negative number.
      if (loyalty != null) {
        loyaltyPointsBalance = loyalty.getPointsBalance();
        loyaltyAwardPointsThreshold = loyalty.getAwardPointsThreshold();
      } else {
        loyaltyPointsBalance = 0;
        loyaltyAwardPointsThreshold = 0;
      }
      // points still missing to the next reward
      pointsToRewardText = this.detailText.getResources().getString(R.string.points_to_reward_format, loyaltyAwardPointsThreshold - loyaltyPointsBalance);
    } else {
      pointsToRewardText = null;
    }
    java.lang.String subtitleViewModel;
    if ((dirtyFlags & 0x2000L) != 0) {
      androidx.databinding.ObservableField<String> couponDescriptionObservable;
      if (viewModel != null) {
        // read viewModel.couponDescription
        couponDescriptionObservable = viewModel.couponDescription;
      } else {
        couponDescriptionObservable = null;
      }
      updateRegistration(1, couponDescriptionObservable);
      if (couponDescriptionObservable != null) {
        subtitleViewModel = couponDescriptionObservable.get();
      } else {
        subtitleViewModel = null;
      }
    } else {
      subtitleViewModel = null;
    }
    boolean notAwardsEligible;
    // Eligibility is read only when showUpsell was true; otherwise notAwardsEligible stays false.
    if ((dirtyFlags & 0x80000L) != 0) {
      androidx.databinding.ObservableBoolean awardsEligibleObservable;
      if (viewModel != null) {
        // read viewModel.awardsEligible
        awardsEligibleObservable = viewModel.awardsEligible;
      } else {
        awardsEligibleObservable = null;
      }
      updateRegistration(2, awardsEligibleObservable);
      notAwardsEligible = !(awardsEligibleObservable != null ? awardsEligibleObservable.get() : false);
    } else {
      notAwardsEligible = false;
    }
    // Example: with showUpsell true the coupon description is shown, and with false the
    // points-to-reward text is shown. The unused branch's variable is null because its bit was
    // never set.
    java.lang.String detailTextValue = (dirtyFlags & 0xa13L) != 0 ? (showUpsell ? subtitleViewModel : pointsToRewardText) : null;
    long rewardsTitleVisibilityDirty = dirtyFlags & 0xa14L;
    int rewardsTitleVisibility;
    if (rewardsTitleVisibilityDirty != 0) {
      // The title shows only when showUpsell is true and awardsEligible is false; every other
      // combination hides it.
      if (!showUpsell) {
        notAwardsEligible = false;
      }
      if (rewardsTitleVisibilityDirty != 0) {
        if (notAwardsEligible) {
          dirtyFlags |= 0x200000L;
        }
        else {
          dirtyFlags |= 0x100000L;
        }
      }
      rewardsTitleVisibility = notAwardsEligible ? View.VISIBLE : View.GONE;
    } else {
      rewardsTitleVisibility = 0;
    }
    if ((dirtyFlags & 0xb08L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardsTitle, rewardsTitleText);
    }
    if ((dirtyFlags & 0xa14L) != 0) {
      this.rewardsTitle.setVisibility(rewardsTitleVisibility);
    }
    if ((dirtyFlags & 0xa10L) != 0) {
      this.icon.setVisibility(iconVisibility);
      this.rewardsProgress.getRoot().setVisibility(progressVisibility);
    }
    if ((dirtyFlags & 0xc00L) != 0) {
      this.footer.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(visibleValue));
    }
    if ((dirtyFlags & 0xa20L) != 0) {
      this.rootLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(hasExpiration));
    }
    if ((dirtyFlags & 0xa01L) != 0) {
      // The progress binding receives the loyalty object itself, null included, whenever loyalty,
      // the model or a full refresh is dirty.
      this.rewardsProgress.setLoyalty(loyalty);
    }
    if ((dirtyFlags & 0xa13L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detailTextValue);
    }
    if ((dirtyFlags & 0xa80L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, actionTextValue);
    }
    // The progress binding runs its pending work last, after receiving the loyalty value set
    // above.
    executeBindingsOn(this.rewardsProgress);
  }
}
