/*
 * Shows an award's amount, id and short-formatted expiration date, labels the action button by
 * selection, and switches between the action button and a placeholder depending on whether a click
 * handler is set. Setters mark bit 0x1 (selected), bit 0x2 (award) and bit 0x4 (click handler),
 * and bit 0x8 forces a full refresh. executeBindings takes and clears these bits under the lock
 * before recomputing only the affected views. Bits 0x10 and 0x20 live only within one pass and
 * record the selection branch.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.user.Award;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class AwardItemBindingImpl extends AwardItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView amountView;
  @NonNull
  private final TextView placeholderView;
  @NonNull
  private final TextView actionButton;
  @NonNull
  private final TextView titleView;
  @NonNull
  private final TextView expirationView;

  // dirty flag
  private long mDirtyFlags = -1;

  public AwardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six tagged views: root at 0, title at 1, amount at 2, expiration at 3, action button at 4
    // and placeholder at 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AwardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
    );
    // Throws without a DataBindingComponent, because the action button's click is bound through
    // its ClickBinder.
    this.ensureBindingComponentIsNotNull(ClickBinder.class);
    this.amountView = (TextView) bindings[2];
    this.amountView.setTag(null);
    this.placeholderView = (TextView) bindings[5];
    this.placeholderView.setTag(null);
    this.actionButton = (TextView) bindings[4];
    this.actionButton.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.expirationView = (TextView) bindings[3];
    this.expirationView.setTag(null);
    this.root.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A full refresh sets only bit 0x8, which masks 0x9, 0xa and 0xc all include.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Change notifications use the ids awardSelected, award and awardClickHandler.
    notifyPropertyChanged(BR.awardSelected);
    super.requestRebind();
  }
  @Override
  public void setAward(@Nullable Award Award) {
    this.mAward = Award;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.award);
    super.requestRebind();
  }
  @Override
  public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.awardClickHandler);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean selected = mSelected;
    com.torvolio.android.api.entities.user.Award award = mAward;
    android.view.View.OnClickListener clickHandler = mClickHandler;
    java.lang.String actionButtonResourcesGetStringSelectedActionButtonResourcesGetString1string = null;
    java.lang.String awardId = null;
    java.lang.String awardAmount = null;
    java.lang.String amountViewResourcesGetString = null;
    java.lang.String amountViewResourcesGetStringViewString = null;
    org.threeten.bp.ZonedDateTime awardExpirationDate = null;
    java.lang.String awardExpirationDateToLocalDate = null;
    boolean clickHandlerNull = false;
    boolean clickHandlerNull2 = false;
    java.lang.String expirationViewResourcesGetStringViewStringInsteadOfCancelExpirationViewResourcesGetString1string = null;

    if ((dirtyFlags & 0x9L) != 0) {
      // Selected true records bit 0x20 and picks R.string.award_action_selected. False records
      // 0x10 and picks award_action_unselected.
      if ((dirtyFlags & 0x9L) != 0) {
          if(selected) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
      }
      // read selected ? R.string.award_action_selected : R.string.award_action_unselected
      actionButtonResourcesGetStringSelectedActionButtonResourcesGetString1string = selected? actionButton.getResources().getString(R.string.award_action_selected): actionButton.getResources().getString(R.string.award_action_unselected);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // A null award leaves amount, id and date null, and those nulls are still fed to the format
      // strings and to formatShortDate.
      if (award != null) {
        // read award.getAmount()
        awardAmount = award.getAmount();
        // read award.getId()
        awardId = award.getId();
        // read award.getExpirationDate()
        awardExpirationDate = award.getExpirationDate();
      }


      // read titleView.getResources().getString(R.string.award_amount_format, award.getAmount())
      amountViewResourcesGetStringViewString = titleView.getResources().getString(R.string.award_amount_format, awardAmount);
      // read amountView.getResources().getString(R.string.award_id_format, award.getId())
      amountViewResourcesGetString = amountView.getResources().getString(R.string.award_id_format, awardId);
      // read com.torvolio.android.base.utils.DateUtils.formatShortDate(award.getExpirationDate())
      awardExpirationDateToLocalDate = com.torvolio.android.base.utils.DateUtils.formatShortDate(awardExpirationDate);
      // read expirationView.getResources().getString(R.string.award_expiration_format, DateUtils.formatShortDate(award.getExpirationDate()))
      expirationViewResourcesGetStringViewStringInsteadOfCancelExpirationViewResourcesGetString1string = expirationView.getResources().getString(R.string.award_expiration_format, awardExpirationDateToLocalDate);
    }
    // The two flags are complements, so exactly one of the action button and the placeholder gets
    // the visibility for true.
    if ((dirtyFlags & 0xcL) != 0) {
      // read (clickHandler) != (null)
      clickHandlerNull = (clickHandler) != (null);
      // read (clickHandler) == (null)
      clickHandlerNull2 = (clickHandler) == (null);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, amountViewResourcesGetStringViewString);
      // The amount view receives the formatted award id, while the title view above shows the
      // formatted amount.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, amountViewResourcesGetString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationView, expirationViewResourcesGetStringViewStringInsteadOfCancelExpirationViewResourcesGetString1string);
    }
    if((dirtyFlags & 0xcL) != 0) {
      // api target 1

      this.mBindingComponent.getClickBinder().bindClick(this.actionButton, clickHandler);
      this.actionButton.setVisibility(ViewBindingAdapter.toVisibility(clickHandlerNull));
      this.placeholderView.setVisibility(ViewBindingAdapter.toVisibility(clickHandlerNull2));
    }
    // The button text is applied after its click binding and under its own mask 0x9, so a
    // selection change alone rewrites only this label.
    if ((dirtyFlags & 0x9L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonResourcesGetStringSelectedActionButtonResourcesGetString1string);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes are never handled.
    return false;
  }
}
