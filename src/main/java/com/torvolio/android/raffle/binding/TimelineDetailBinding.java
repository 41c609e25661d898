/*
 * Binds a RaffleDetailsViewModel to a nine-view timeline detail row covering dates, texts, a
 * status line with winner styling and an action button. Setters and property callbacks only OR
 * bits into dirtyFlags under a lock: 0x1 for a replaced item or all-property change, 0x4 through
 * 0x400 for single properties, and 0x800 for a full invalidate. executeBindings takes and clears
 * the bits and reads only the properties whose mask is hit. It adds branch bits above 0x800 to
 * choose dependent reads, then updates each view group whose mask matches.
 */
package com.torvolio.android.raffle.binding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;

public class TimelineDetailBinding extends TimelineDetailBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includes =
      null;

  private static final SparseIntArray viewsWithIds =
      null;

  private final LinearLayout rowContainer;

  private final LinearLayout subtitleContainer;

  /**
   * Shown only while the winner is not shown and the item's description-visible flag is true.
   */
  private final TextView label;

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 0x800.
   */
  private long dirtyFlags = -1;
  public TimelineDetailBinding(DataBindingComponent bindingComponent,
      View root) {
    // Collects nine views, whose indices the private constructor casts to concrete types below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }
  private TimelineDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (Button) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        );
    this.dayOfWeek.setTag(null);
    this.name.setTag(null);
    this.rowContainer = (LinearLayout) bindings[0];
    this.rowContainer.setTag(null);
    this.subtitleContainer = (LinearLayout) bindings[6];
    this.subtitleContainer.setTag(null);
    this.label = (TextView) bindings[8];
    this.label.setTag(null);
    this.monthDay.setTag(null);
    this.button.setTag(null);
    this.status.setTag(null);
    this.description.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x800 is part of every read and write mask, so the next pass refreshes all views.
      dirtyFlags = 0x800l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setItem(RaffleDetailsViewModel item) {
    // Observes the new item in slot 0 so that its property changes reach onChangeItem.
    updateRegistration(0, item);
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setHighlighted(boolean Highlighted) {
    this.highlighted = Highlighted;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((RaffleDetailsViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each known property id to one bit from 0x4 to 0x400 and returns true to trigger a rebind;
   * unknown ids return false.
   */
  private boolean onChangeItem(RaffleDetailsViewModel item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1l;
      }
      return true;
    }
    else if (fieldId == BR.activated) {
      synchronized(this) {
        dirtyFlags |= 0x4l;
      }
      return true;
    }
    else if (fieldId == BR.endDate) {
      synchronized(this) {
        dirtyFlags |= 0x8l;
      }
      return true;
    }
    else if (fieldId == BR.dateText) {
      synchronized(this) {
        dirtyFlags |= 0x10l;
      }
      return true;
    }
    else if (fieldId == BR.description) {
      synchronized(this) {
        dirtyFlags |= 0x20l;
      }
      return true;
    }
    else if (fieldId == BR.pendingEntry) {
      synchronized(this) {
        dirtyFlags |= 0x40l;
      }
      return true;
    }
    else if (fieldId == BR.actionVisible) {
      synchronized(this) {
        dirtyFlags |= 0x80l;
      }
      return true;
    }
    else if (fieldId == BR.footerText) {
      synchronized(this) {
        dirtyFlags |= 0x100l;
      }
      return true;
    }
    else if (fieldId == BR.winnerShown) {
      synchronized(this) {
        dirtyFlags |= 0x200l;
      }
      return true;
    }
    else if (fieldId == BR.descriptionText) {
      synchronized(this) {
        dirtyFlags |= 0x400l;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits under the lock, so changes that arrive mid-pass are kept
    // for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RaffleDetailsViewModel item = this.item;
    java.lang.String cardDateText = null;
    Spanned raffleDescription = null;
    boolean itemIsWinnerShown = false;
    boolean winnerHidden = false;
    java.lang.String itemFooterText = null;
    boolean footerVisible = false;
    boolean itemEnabled = false;
    org.threeten.bp.ZonedDateTime itemEndDate = null;
    boolean itemIsPendingEntry = false;
    boolean actionVisible = false;
    boolean actionButtonVisible = false;
    boolean hasDescriptionText = false;
    int statusTextColor = 0;
    Drawable statusBackground = null;
    Drawable statusDrawable = null;

    // 0xffd covers bit 0x1 and bits 0x4 through 0x800.
    if ((dirtyFlags & 0xffdl) != 0) {


      if ((dirtyFlags & 0x811l) != 0) {

          if (item != null) {
            // read item.dateText
            cardDateText = item.getDateText();
          }
      }
      if ((dirtyFlags & 0x821l) != 0) {

          if (item != null) {
            // read item.description
            raffleDescription = item.getDescription();
          }
      }
      // 0xe01 reacts to a new item, winnerShown, descriptionText or invalidate. The branch bits
      // record the winner state: 0x1000, 0x10000 and 0x200000 when the winner is not shown, and
      // 0x2000, 0x20000 and 0x100000 when it is.
      if ((dirtyFlags & 0xe01l) != 0) {

          if (item != null) {
            // read item.isWinnerShown
            itemIsWinnerShown = item.isWinnerShown();
          }
        if((dirtyFlags & 0xe01l) != 0) {
          if(itemIsWinnerShown) {
                  dirtyFlags |= 0x2000l;
                  dirtyFlags |= 0x20000l;
          }
          else {
                  dirtyFlags |= 0x1000l;
                  dirtyFlags |= 0x10000l;
          }
        }


          // read !item.isWinnerShown
          winnerHidden = !itemIsWinnerShown;
        if((dirtyFlags & 0xe01l) != 0) {
          if(winnerHidden) {
              dirtyFlags |= 0x200000l;
          }
          else {
              dirtyFlags |= 0x100000l;
          }
        }
      }
      // The footer row is visible exactly when footerText is non-null, so a null item hides it.
      if ((dirtyFlags & 0x901l) != 0) {

          if (item != null) {
            // read item.footerText
            itemFooterText = item.getFooterText();
          }


          // read item.footerText != null
          footerVisible = (itemFooterText) != (null);
      }
      if ((dirtyFlags & 0x805l) != 0) {

          if (item != null) {
            // read item.enabled
            itemEnabled = item.isEnabled();
          }
      }
      if ((dirtyFlags & 0x809l) != 0) {

          if (item != null) {
            // read item.endDate
            itemEndDate = item.getEndDate();
          }
      }
      // Sets bit 0x4000 when the item is not a pending entry and 0x8000 when it is; the next block
      // reads actionVisible only in the first case.
      if ((dirtyFlags & 0x8c1l) != 0) {

          if (item != null) {
            // read item.isPendingEntry
            itemIsPendingEntry = item.isPendingEntry();
          }
        if((dirtyFlags & 0x8c1l) != 0) {
          if(itemIsPendingEntry) {
              dirtyFlags |= 0x8000l;
          }
          else {
              dirtyFlags |= 0x4000l;
          }
        }
      }
    }
    // Reads actionVisible only for a non-pending entry, since a pending entry shows the button
    // regardless.
    if ((dirtyFlags & 0x4000l) != 0) {

        if (item != null) {
          // read item.actionVisible
          actionVisible = item.isActionVisible();
        }
    }
    // 0x211000 is hit only when the winner is not shown, because all three bits come from that
    // branch. Example: with the description visible, the status gets the highlighted text color
    // and background; with it not visible, it gets the default pair.
    if ((dirtyFlags & 0x211000l) != 0) {

        if (item != null) {
          // read item.descriptionText
          hasDescriptionText = item.isDescriptionVisible();
        }
      if((dirtyFlags & 0x10000l) != 0) {
        if(hasDescriptionText) {
                dirtyFlags |= 0x80000l;
        }
        else {
                dirtyFlags |= 0x40000l;
        }
      }
      if((dirtyFlags & 0x1000l) != 0) {
        if(hasDescriptionText) {
                dirtyFlags |= 0x800000l;
        }
        else {
                dirtyFlags |= 0x400000l;
        }
      }

      if((dirtyFlags & 0x10000l) != 0) {
        statusTextColor = getColorFromResource(this.status, hasDescriptionText ? R.color.statusTextHighlighted : R.color.statusTextDefault);
      }
      if((dirtyFlags & 0x1000l) != 0) {
        statusBackground = AppCompatResources.getDrawable(this.status.getContext(), hasDescriptionText ? R.drawable.statusBackgroundHighlighted : R.drawable.statusBackgroundDefault);
      }
    }
    if ((dirtyFlags & 0xe01l) != 0) {

        // A shown winner sets the winner drawable and winner text color; otherwise the background
        // and color chosen above are used.
        statusDrawable = itemIsWinnerShown ? AppCompatResources.getDrawable(this.status.getContext(), R.drawable.statusBackgroundWinner) : statusBackground;
        if (itemIsWinnerShown) {
          statusTextColor = getColorFromResource(this.status, R.color.statusTextWinner);
        }
        // the label is only shown while the winner is hidden
        if (!winnerHidden) {
          hasDescriptionText = false;
        }
    }
    // A pending entry always shows the button; otherwise actionVisible decides, and with a null
    // item both are false, so the button is hidden.
    if ((dirtyFlags & 0x8c1l) != 0) {

        // read item.isPendingEntry ? true : item.actionVisible
        actionButtonVisible = itemIsPendingEntry ? true : actionVisible;
    }
    // The activated state follows item.isEnabled, which is re-read when the activated property
    // changes.
    if ((dirtyFlags & 0x805l) != 0) {

      if (getBuildSdkInt() >= 11) {

        this.dayOfWeek.setActivated(itemEnabled);
        this.name.setActivated(itemEnabled);
        this.monthDay.setActivated(itemEnabled);
        this.description.setActivated(itemEnabled);
      }
    }
    // Formats the end date twice: EEE gives the short weekday name for dayOfWeek, and MMM dd gives
    // the short month and two-digit day, such as Mar 05, for monthDay.
    if ((dirtyFlags & 0x809l) != 0) {

      com.torvolio.android.databinding.TextViewBindingAdapter.setFormattedDate(this.dayOfWeek, itemEndDate, "EEE");
      com.torvolio.android.databinding.TextViewBindingAdapter.setFormattedDate(this.monthDay, itemEndDate, "MMM dd");
    }
    if ((dirtyFlags & 0x811l) != 0) {

      // The name view shows the item's dateText.
      TextViewBindingAdapter.setText(this.name, cardDateText);
    }
    if ((dirtyFlags & 0x901l) != 0) {

      // The status view carries the footer text inside the subtitle container.
      this.subtitleContainer.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(footerVisible));
      TextViewBindingAdapter.setText(this.status, itemFooterText);
    }
    if ((dirtyFlags & 0xe01l) != 0) {

      this.label.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(hasDescriptionText));
      // The chosen status drawable is placed at the end of the status text, not behind it.
      TextViewBindingAdapter.setDrawableEnd(this.status, statusDrawable);
      this.status.setTextColor(statusTextColor);
    }
    if ((dirtyFlags & 0x8c1l) != 0) {

      this.button.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(actionButtonVisible));
    }
    if ((dirtyFlags & 0x821l) != 0) {

      TextViewBindingAdapter.setText(this.description, raffleDescription);
    }
  }
}
