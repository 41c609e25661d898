/*
 * Binds four click listeners to views of an inflated layout through the ClickBinder of the
 * DataBindingComponent. The constructor maps the layout's views into an 18-slot array, stores them
 * and calls invalidateAll. Each setter stores its listener, sets one dirty bit and requests a
 * rebind. executeBindings then takes a snapshot of the bits and touches only the views whose bits
 * are set. Bit 0x10 marks a full rebind, which also widens touch areas.
 */
package com.torvolio.android.auth.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.auth.BR;
import com.torvolio.android.auth.R;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.TouchDelegateKt;

public class AuthOptionsBindingImpl extends AuthOptionsBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 5 to 17 hold views found by resource id; slots 0 to 4 hold the views read directly in
    // the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_start, 5);
    sViewsWithIds.put(R.id.guideline_end, 6);
    sViewsWithIds.put(R.id.guideline_top, 7);
    sViewsWithIds.put(R.id.left_icon, 8);
    sViewsWithIds.put(R.id.guideline_bottom, 9);
    sViewsWithIds.put(R.id.guideline_middle, 10);
    sViewsWithIds.put(R.id.right_icon, 11);
    sViewsWithIds.put(R.id.top_icon, 12);
    sViewsWithIds.put(R.id.bottom_icon, 13);
    sViewsWithIds.put(R.id.center_icon, 14);
    sViewsWithIds.put(R.id.badge_icon, 15);
    sViewsWithIds.put(R.id.guideline_inset, 16);
    sViewsWithIds.put(R.id.guideline_outer, 17);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private final LinearLayout contentLayout;
  private final Button firstButton;
  private final Button secondButton;
  private final TextView titleText;

  public AuthOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 18 is the array length, because the highest slot used is 17.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private AuthOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots means no input of this binding is observed, so only the setters mark
    // it dirty.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (androidx.constraintlayout.widget.Guideline) bindings[17]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        );
    // Throws at construction when no DataBindingComponent was supplied, since executeBindings
    // calls getClickBinder on it.
    ensureBindingComponentIsNotNull(ClickBinder.class);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.firstButton = (android.widget.Button) bindings[2];
    this.firstButton.setTag(null);
    this.secondButton = (android.widget.Button) bindings[3];
    this.secondButton.setTag(null);
    this.titleText = (android.widget.TextView) bindings[4];
    this.titleText.setTag(null);
    // Tags the root view with this binding so the binding can later be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is assigned, not OR-ed, and 0x10 alone is enough because every mask tested in
        // executeBindings includes 0x10, so all five steps run.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the full-rebind bit.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setOnSyncAccountClick(android.view.View.OnClickListener TitleClickListener) {
    this.mTitleClickListener = TitleClickListener;
    synchronized(this) {
      // Bit layout: 0x1 is the title listener, 0x2 content, 0x4 first button, 0x8 second button,
      // 0x10 full rebind. OR keeps the bits of other setters that have not been bound yet.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are told first; the view itself changes only when executeBindings
    // runs.
    notifyPropertyChanged(BR.titleClickListener);
    super.requestRebind();
  }
  @Override
  public void setOnContinueAsGuestClick(android.view.View.OnClickListener ContentClickListener) {
    this.mContentClickListener = ContentClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.contentClickListener);
    super.requestRebind();
  }
  @Override
  public void setOnSignUpClick(android.view.View.OnClickListener FirstButtonClickListener) {
    this.mFirstButtonClickListener = FirstButtonClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.firstButtonClickListener);
    super.requestRebind();
  }
  @Override
  public void setOnLogInClick(android.view.View.OnClickListener SecondButtonClickListener) {
    this.mSecondButtonClickListener = SecondButtonClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.secondButtonClickListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a setter that runs during binding sets its
    // bit for the next pass instead of having it wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listeners are copied to locals so every step of this pass sees the same values.
    android.view.View.OnClickListener TitleClickListener = mTitleClickListener;
    android.view.View.OnClickListener ContentClickListener = mContentClickListener;
    android.view.View.OnClickListener FirstButtonClickListener = mFirstButtonClickListener;
    android.view.View.OnClickListener SecondButtonClickListener = mSecondButtonClickListener;
    // Only a full rebind widens the touch areas of the content layout and the title by 22; a later
    // setter call never repeats this.
    if ((dirtyFlags & 0x10L) != 0) {
      TouchDelegateKt.expandTouchArea(this.contentLayout, 22);
      TouchDelegateKt.expandTouchArea(this.titleText, 22);
    }
    // Worked case: after setOnLogInClick alone the snapshot is 0x8. Then 0x8 & 0x12 and 0x8 & 0x14
    // and 0x8 & 0x11 are all 0, while 0x8 & 0x18 is 0x8, so only secondButton is bound again.
    if ((dirtyFlags & 0x12L) != 0) {
      this.mBindingComponent.getClickBinder().bindClick(this.contentLayout, ContentClickListener);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.mBindingComponent.getClickBinder().bindClick(this.firstButton, FirstButtonClickListener);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.mBindingComponent.getClickBinder().bindClick(this.secondButton, SecondButtonClickListener);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.mBindingComponent.getClickBinder().bindClick(this.titleText, TitleClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
