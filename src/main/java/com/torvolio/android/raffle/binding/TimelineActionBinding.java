/*
 * Binds one RaffleStageViewModel to a seven-view action row and keeps the views in step with it.
 * Setters and property callbacks only set bits in dirtyFlags under a lock and request a rebind;
 * executeBindings later takes and clears those bits and writes only the view groups they cover.
 * Bit 0x1 means the action was replaced or all its properties changed, 0x2 means its activated
 * property changed, and 0x4 is the full-invalidate bit. Any of the three refreshes the activated
 * states and container visibility, while the button, row and label text need 0x1 or 0x4.
 */
package com.torvolio.android.raffle.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

import com.torvolio.android.raffle.timeline.RaffleStageViewModel;

public class TimelineActionBinding extends TimelineActionBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includes =
      null;

  private static final SparseIntArray viewsWithIds =
      null;

  private final LinearLayout row;

  private final ImageView icon;

  /**
   * Shadows the inherited public label: inside this class label is the view at index 6, while the
   * base class field holds the view at index 3.
   */
  private final TextView label;

  /**
   * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x4.
   */
  private long dirtyFlags = -1;
  public TimelineActionBinding(DataBindingComponent bindingComponent,
      View root) {
    // Finds the seven views of the layout and returns them in an array whose indices the private
    // constructor casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  private TimelineActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, id 0, is reserved for the action; setAction registers into it and
    // onFieldChange case 0 handles it.
    super(bindingComponent, root, 1
        , (Button) bindings[5]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[4]
        , (TextView) bindings[3]
        );
    // Clears the tags of the mapped views once they have been collected.
    this.button.setTag(null);
    this.title.setTag(null);
    this.container.setTag(null);
    this.row = (LinearLayout) bindings[0];
    this.row.setTag(null);
    this.icon = (ImageView) bindings[1];
    this.icon.setTag(null);
    this.label = (TextView) bindings[6];
    this.label.setTag(null);
    this.label.setTag(null);
    // Attaches this binding to the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside both the 0x5 and 0x7 masks, so the next pass rewrites every view.
      dirtyFlags = 4l;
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
  public void setAction(RaffleStageViewModel action) {
    // Observes the new action in slot 0 so that its property notifications reach onChangeAction.
    updateRegistration(0, action);
    this.action = action;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(BR.action);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAction((RaffleStageViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Marks bit 0x1 for an all-properties notification and 0x2 for activated, returning true so a
   * rebind follows; any other property id returns false and is ignored.
   */
  private boolean onChangeAction(RaffleStageViewModel action, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1l;
      }
      return true;
    }
    else if (fieldId == BR.activated) {
      synchronized(this) {
        dirtyFlags |= 0x2l;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the pending bits and resets them under the lock, so a change that arrives during this
    // pass sets fresh bits for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RaffleStageViewModel action = this.action;
    java.lang.String actionLabelText = null;
    boolean actionIsEnabled = false;
    java.lang.Boolean actionEnabled = null;
    boolean actionIsPreRaffle = false;
    boolean actionOpen = false;
    boolean buttonEnabled = false;
    Drawable actionIsEnabledBgRadiusDrawableButtonPrimaryAcLabel = null;

    if ((dirtyFlags & 0x7l) != 0) {


      // Runs only when the action was replaced or everything was invalidated. With a null action,
      // enabled unboxes to false and open stays false, so the row is shown, the button is enabled
      // and the label gets the disabled text with no end drawable.
      if ((dirtyFlags & 0x5l) != 0) {

          if (action != null) {
            // read action.enabled
            actionEnabled = action.enabled;
            // read action.open
            actionOpen = action.open;
          }


          // read ViewDataBinding.safeUnbox(action.enabled)
          actionIsEnabled = ViewDataBinding.safeUnbox(actionEnabled);
          // read !action.open
          actionOpen = !actionOpen;
        if((dirtyFlags & 0x5l) != 0) {
          if(actionIsEnabled) {
              dirtyFlags |= 0x10l;
                  dirtyFlags |= 0x40l;
          }
          else {
              dirtyFlags |= 0x8l;
                  dirtyFlags |= 0x20l;
          }
        }


          // read !ViewDataBinding.safeUnbox(action.enabled)
          buttonEnabled = !actionIsEnabled;

          // Only an enabled action gets the end drawable; otherwise it stays null, which clears
          // any drawable set by an earlier pass.
          if(actionIsEnabled) {
            actionIsEnabledBgRadiusDrawableButtonPrimaryAcLabel = AppCompatResources.getDrawable(label.getContext(), R.drawable.actionLabelIcon);
          }

          if(actionIsEnabled) {
            actionLabelText = label.getResources().getString(R.string.actionLabelEnabled);
          }
          else {
            actionLabelText = label.getResources().getString(R.string.actionLabelDisabled);
          }
      }
      // Read for any of the three bits, so an activated change alone refreshes it; a null action
      // leaves it false, which hides the container and clears the activated states.
      if (action != null) {
        // read action.isPreRaffle
        actionIsPreRaffle = action.isPreRaffle();
      }
    }
    if ((dirtyFlags & 0x5l) != 0) {

      // The button is enabled only when the action is not. actionOpen holds the negation of
      // action.open here, so the row shows only while the action is not open.
      this.button.setEnabled(buttonEnabled);
      this.row.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(actionOpen));
      TextViewBindingAdapter.setDrawableEnd(this.label, actionIsEnabledBgRadiusDrawableButtonPrimaryAcLabel);
      TextViewBindingAdapter.setText(this.label, actionLabelText);
    }
    if ((dirtyFlags & 0x7l) != 0) {

      // setActivated is only called from API level 11 upward.
      if (getBuildSdkInt() >= 11) {

        this.title.setActivated(actionIsPreRaffle);
        this.icon.setActivated(actionIsPreRaffle);
        this.label.setActivated(actionIsPreRaffle);
      }
      this.container.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(actionIsPreRaffle));
    }
  }
}
