package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;

/**
 * Base for layout_account_user_store_selected, the selected-store card. It exposes the buttons and
 * text views and holds the last values passed to the setters, which SelectedStoreBindingImpl reads
 * when binding.
 */
public abstract class SelectedStoreBinding extends ViewDataBinding {

  public final AppCompatButton directionsButton;

  public final AppCompatButton callButton;

  public final TextView hoursText;

  public final TextView storeInfoText;

  public final TextView storeImage;

  protected View.OnClickListener mHeaderClickListener;

  protected TorvolioStore mStore;

  protected View.OnClickListener mDirectionsClickListener;

  protected View.OnClickListener mCallClickListener;

  /**
   * SelectedStoreBindingImpl passes 0 for _localFieldCount because it observes no variables.
   * storeImage is a TextView as declared.
   */
  protected SelectedStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton directionsButton, AppCompatButton callButton, TextView hoursText,
      TextView storeInfoText, TextView storeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directionsButton = directionsButton;
    this.callButton = callButton;
    this.hoursText = hoursText;
    this.storeInfoText = storeInfoText;
    this.storeImage = storeImage;
  }

  public abstract void setHeaderClickListener(View.OnClickListener headerClickListener);

  public abstract void setStore(TorvolioStore store);

  public abstract void setDirectionsClickListener(View.OnClickListener directionsClickListener);

  public abstract void setCallClickListener(View.OnClickListener callClickListener);
}
