/*
 * Binds a RaffleDetailsViewModel, held as timelineHeader, to a four-view header. The enabled flag
 * drives the activated state of the title, icon and subtitle, the enterable flag drives container
 * visibility, and the subtitle text comes from an HTML string resource. Bits in dirtyFlags are 0x1
 * for a replaced header or all-property change, 0x2 for enterable, 0x4 for activated and 0x8 for a
 * full invalidate. executeBindings takes and clears them and updates only the matching groups.
 */
package com.torvolio.android.raffle.binding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;

public class TimelineSelectedBinding extends TimelineHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts includes =
      null;

  private static final SparseIntArray viewsWithIds =
      null;

  private final LinearLayout container;

  private final ImageView icon;

  private long dirtyFlags = -1;
  public TimelineSelectedBinding(DataBindingComponent bindingComponent,
      View root) {
    // Collects four views: indices 2 and 3 become the inherited title and subtitle, and 0 and 1
    // the container and icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private TimelineSelectedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.title.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.icon = (ImageView) bindings[1];
    this.icon.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 falls inside every mask and is the only bit that sets the subtitle text.
      dirtyFlags = 8l;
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
  public void setTimelineHeader(RaffleDetailsViewModel timelineHeader) {
    // Observes the new header in slot 0; the change is announced under the BR.item id.
    updateRegistration(0, timelineHeader);
    this.timelineHeader = timelineHeader;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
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
   * enterable sets 0x2 and activated sets 0x4; other ids return false and cause no rebind.
   */
  private boolean onChangeItem(RaffleDetailsViewModel item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1l;
      }
      return true;
    }
    else if (fieldId == BR.enterable) {
      synchronized(this) {
        dirtyFlags |= 0x2l;
      }
      return true;
    }
    else if (fieldId == BR.activated) {
      synchronized(this) {
        dirtyFlags |= 0x4l;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits under the lock, so changes that arrive mid-pass wait for
    // the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RaffleDetailsViewModel timelineHeader = this.timelineHeader;
    boolean timelineHeaderIsEnabled = false;
    boolean timelineHeaderIsEnterable = false;

    if ((dirtyFlags & 0xfl) != 0) {


      // 0xd covers a new header, activated and invalidate; a null header leaves isEnabled false
      // and clears the activated states.
      if ((dirtyFlags & 0xdl) != 0) {

          if (timelineHeader != null) {
            // read timelineHeader.isEnabled
            timelineHeaderIsEnabled = timelineHeader.isEnabled();
          }
      }
      // 0xb covers a new header, enterable and invalidate; a null header hides the container.
      if ((dirtyFlags & 0xbl) != 0) {

          if (timelineHeader != null) {
            // read timelineHeader.isEnterable
            timelineHeaderIsEnterable = timelineHeader.isEnterable();
          }
      }
    }
    if ((dirtyFlags & 0xdl) != 0) {

      if (getBuildSdkInt() >= 11) {

        this.title.setActivated(timelineHeaderIsEnabled);
        this.icon.setActivated(timelineHeaderIsEnabled);
        this.subtitle.setActivated(timelineHeaderIsEnabled);
      }
    }
    if ((dirtyFlags & 0xbl) != 0) {

      this.container.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(timelineHeaderIsEnterable));
    }
    // Set only on a full invalidate, because the text comes from a resource and not from the
    // header; the string is parsed as HTML into styled text.
    if ((dirtyFlags & 0x8l) != 0) {

      TextViewBindingAdapter.setText(this.subtitle, Html.fromHtml(subtitle.getResources().getString(R.string.timelineHeaderSubtitle)));
    }
  }
}
