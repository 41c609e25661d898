/*
 * Holds the views of a ten-row FAQ block for a data binding subclass to fill in. The constructor
 * only stores the view references it is handed. The two abstract setters let the subclass receive
 * the block's visibility and the click listener the rows share.
 */
package com.torvolio.android.nikeconnect.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The ten FAQ rows of the partner landing screen (include_faq_items): each row's answer text and its
 * chevron. The whole block follows visible, and one click listener serves every row.
 */
public abstract class NikeDropDownBinding extends ViewDataBinding {
  /**
   * The constructor assigns these fields by parameter position: first the ten answer TextViews,
   * then the ten chevron ImageViews, each group in numbered order. Passing arguments in another
   * order would wire the wrong views to these fields.
   */
  @NonNull
  public final TextView dropDownDesc1;

  @NonNull
  public final TextView dropDownDesc2;

  @NonNull
  public final TextView dropDownDesc3;

  @NonNull
  public final TextView dropDownDesc4;

  @NonNull
  public final TextView dropDownDesc5;

  @NonNull
  public final TextView dropDownDesc6;

  @NonNull
  public final TextView dropDownDesc7;

  @NonNull
  public final TextView dropDownDesc8;

  @NonNull
  public final TextView dropDownDesc9;

  @NonNull
  public final TextView dropDownDesc10;

  @NonNull
  public final ImageView icDropdown1;

  @NonNull
  public final ImageView icDropdown2;

  @NonNull
  public final ImageView icDropdown3;

  @NonNull
  public final ImageView icDropdown4;

  @NonNull
  public final ImageView icDropdown5;

  @NonNull
  public final ImageView icDropdown6;

  @NonNull
  public final ImageView icDropdown7;

  @NonNull
  public final ImageView icDropdown8;

  @NonNull
  public final ImageView icDropdown9;

  @NonNull
  public final ImageView icDropdown10;

  /**
   * Protected, for the subclass that implements setVisible. As a boolean field it starts false.
   */
  protected boolean mVisible;

  /**
   * Starts null until a listener is set through setClickListener.
   */
  protected View.OnClickListener mClickListener;

  protected NikeDropDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dropDownDesc1, TextView dropDownDesc2, TextView dropDownDesc3, TextView dropDownDesc4, TextView dropDownDesc5, TextView dropDownDesc6, TextView dropDownDesc7, TextView dropDownDesc8, TextView dropDownDesc9, TextView dropDownDesc10,
      ImageView icDropdown1, ImageView icDropdown2, ImageView icDropdown3, ImageView icDropdown4, ImageView icDropdown5, ImageView icDropdown6, ImageView icDropdown7, ImageView icDropdown8, ImageView icDropdown9, ImageView icDropdown10) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownDesc1 = dropDownDesc1;
    this.dropDownDesc2 = dropDownDesc2;
    this.dropDownDesc3 = dropDownDesc3;
    this.dropDownDesc4 = dropDownDesc4;
    this.dropDownDesc5 = dropDownDesc5;
    this.dropDownDesc6 = dropDownDesc6;
    this.dropDownDesc7 = dropDownDesc7;
    this.dropDownDesc8 = dropDownDesc8;
    this.dropDownDesc9 = dropDownDesc9;
    this.dropDownDesc10 = dropDownDesc10;
    this.icDropdown1 = icDropdown1;
    this.icDropdown2 = icDropdown2;
    this.icDropdown3 = icDropdown3;
    this.icDropdown4 = icDropdown4;
    this.icDropdown5 = icDropdown5;
    this.icDropdown6 = icDropdown6;
    this.icDropdown7 = icDropdown7;
    this.icDropdown8 = icDropdown8;
    this.icDropdown9 = icDropdown9;
    this.icDropdown10 = icDropdown10;
  }

  /**
   * Declared here so code holding only this base type can set the block's state without knowing
   * the implementing subclass.
   */
  public abstract void setVisible(boolean visible);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
