/*
 * Holds the soft and hard flags and writes them into the dialog's views. Each setter stores its
 * value, sets a bit in dirtyFlags and asks for a rebind; executeBindings then reads and clears the
 * flags under the lock and updates only the views whose inputs changed. Bit 0x1 is soft, 0x2 is
 * hard, and 0x4, set by invalidateAll, forces everything. hard picks the icon and three texts,
 * while soft alone drives the confirm button's visibility.
 */
package com.torvolio.android.experian.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.experian.BindingIds;
import com.torvolio.android.experian.R;

/**
 * {@link DialogExperianBinding}
 */
public class DialogExperianBindingImpl extends DialogExperianBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Extra views that are found by id rather than by binding tag, mapped to their slots in the
   * bindings array; here these are slots 5 and 6.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  private final ConstraintLayout containerLayout;

  private final SquareImageView iconImage;

  /**
   * Starts nonzero so the binding counts as pending until the first invalidateAll replaces the
   * value with 0x4.
   */
  private long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.messageText, 5);
    viewsWithIds.put(R.id.guideline, 6);
  }

  public DialogExperianBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills seven slots: slot 0 is the root layout, slots 1 to 4 are the tagged views,
    // and slots 5 and 6 are the views listed in viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private DialogExperianBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Guideline) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
    );
    // Clears the binding tags once the views are captured; setRootTag below then ties the root
    // view to this binding.
    this.confirmButton.setTag(null);
    this.containerLayout = (ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.iconImage = (SquareImageView) bindings[4];
    this.iconImage.setTag(null);
    this.subtitleText.setTag(null);
    this.dismissButton.setTag(null);

    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x4 alone already matches both the 0x5 and 0x6 masks, so
      // every view is refreshed.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setSoft(Boolean soft) {
    this.soft = soft;
    synchronized (this) {
      // Example: setSoft(true) on a bound dialog leaves 0x1, which matches the 0x5 mask but not
      // 0x6, so only the confirm button's visibility is recomputed.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.softId);
    super.requestRebind();
  }

  @Override
  public void setHard(Boolean hard) {
    this.hard = hard;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.hardId);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and reset together under the lock, so a setter racing with this pass
      // leaves its bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Drawable iconImageAndroidDrawableHardIconiconImageAndroidDrawableSoftIcon = null;
        Boolean soft = this.soft;
    Boolean hard = this.hard;
    int softViewGONEVISIBLE = 0;
    String confirmButtonAndroidStringShortBodySoftconfirmButtonAndroidStringShortBodyHard = null;
        String dismissButtonAndroidStringBillingSubtitledismissButtonAndroidStringShippingSubtitle = null;
        String subtitleTextAndroidStringShippingMessagesubtitleTextAndroidStringBillingMessage = null;

    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox turns a null soft into false before the visibility is computed.
      softViewGONEVISIBLE = ViewBindingAdapter.toVisibility(
          ViewDataBinding.safeUnbox(soft)
      );
    }

    if ((dirtyFlags & 0x6L) != 0) {

      // A null hard also unboxes to false, so an unset hard takes every else branch below.
      boolean isHard =
          ViewDataBinding.safeUnbox(hard)
      ;

      if ((dirtyFlags & 0x6L) != 0) {
        if (isHard) {
          dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L;
        } else {
          dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
        }
      }
      if (isHard) {

        // Loaded through the icon view's own context so that AppCompatResources resolves the
        // drawable for that view.
        iconImageAndroidDrawableHardIconiconImageAndroidDrawableSoftIcon =
            androidx.appcompat.content.res.AppCompatResources
                .getDrawable(geticonImageAndroidContext(), R.drawable.hardIcon);
      } else {

        iconImageAndroidDrawableHardIconiconImageAndroidDrawableSoftIcon =
            androidx.appcompat.content.res.AppCompatResources
                .getDrawable(geticonImageAndroidContext(), R.drawable.softIcon);
      }

      if (isHard) {

        confirmButtonAndroidStringShortBodySoftconfirmButtonAndroidStringShortBodyHard =
            getStringFromResource(confirmButton
                , R.string.shortBodySoft);
      } else {

        confirmButtonAndroidStringShortBodySoftconfirmButtonAndroidStringShortBodyHard =
            getStringFromResource(confirmButton
                , R.string.shortBodyHard);
      }

      if (isHard) {

        dismissButtonAndroidStringBillingSubtitledismissButtonAndroidStringShippingSubtitle =
            getStringFromResource(dismissButton
                , R.string.billingSubtitle);
      } else {

        dismissButtonAndroidStringBillingSubtitledismissButtonAndroidStringShippingSubtitle =
            getStringFromResource(dismissButton
                , R.string.shippingSubtitle);
      }

      if (isHard) {

        subtitleTextAndroidStringShippingMessagesubtitleTextAndroidStringBillingMessage =
            getStringFromResource(subtitleText
                , R.string.billingMessage);
      } else {

        subtitleTextAndroidStringShippingMessagesubtitleTextAndroidStringBillingMessage =
            getStringFromResource(subtitleText
                , R.string.shippingMessage);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

      // Runs only when hard or a full invalidate is dirty; otherwise the locals stay null and the
      // views keep their current text and icon.
      TextViewBindingAdapter.setText(this.confirmButton, confirmButtonAndroidStringShortBodySoftconfirmButtonAndroidStringShortBodyHard);
      ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImageAndroidDrawableHardIconiconImageAndroidDrawableSoftIcon);
      TextViewBindingAdapter.setText(this.subtitleText, subtitleTextAndroidStringShippingMessagesubtitleTextAndroidStringBillingMessage);
      TextViewBindingAdapter.setText(this.dismissButton, dismissButtonAndroidStringBillingSubtitledismissButtonAndroidStringShippingSubtitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Only soft or a full invalidate reaches this, so changing hard never alters the confirm
      // button's visibility.
      this.confirmButton.setVisibility(softViewGONEVISIBLE);
    }
  }

  private static String getStringFromResource(View view, int resourceId) {

    return view.getResources().getString(
        resourceId);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Neither variable is observable, so a field change never asks for a rebind; only the setters
    // and invalidateAll do.
    return false;
  }

  private android.content.Context geticonImageAndroidContext() {
    return iconImage.getContext();
  }
}
