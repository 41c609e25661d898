/*
 * Observable model for one store row: visibility, selection, title, click and directions
 * listeners, and the store whose address supplies a formatted phone number. StoreBuilder sets only
 * the two listeners, and its build() resets visible and selected to false and title and store to
 * null. update() then supplies the row's data without touching the listeners, so build must come
 * before update.
 */
package com.torvolio.android.databinding.model;

import android.telephony.PhoneNumberUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torvolio.android.api.entities.stores.TorvolioStore;

import javax.inject.Inject;

public class StoreViewModel extends BaseObservable {
  private boolean visible;
  private boolean selected;
  private String title;
  private View.OnClickListener clickListener;
  private View.OnClickListener directionsListener;
  private TorvolioStore store;
  private String formattedPhone = "";

  @Inject
  protected StoreViewModel() {
  }

  @Bindable
  public boolean isVisible() { return visible;  }

  @Bindable
  public boolean isSelected() { return selected;  }

  @Bindable
  public String getTitle() { return title; }

  @Bindable
  public View.OnClickListener getClickListener() { return clickListener;  }

  @Bindable
  public View.OnClickListener getDirectionsListener() { return directionsListener;  }

  /**
   * Reformats on every read when store, phone and country are all set; otherwise returns the last
   * result since the last update(), or "" if there is none. store.getAddress() must be non-null
   * whenever store is set.
   */
  @Bindable
  public String getFormattedPhone() {
    if (store != null && store.getAddress().getPhone() != null && store.getAddress().getCountry() != null) {
      formattedPhone = PhoneNumberUtils.formatNumber(store.getAddress().getPhone(), store.getAddress().getCountry());
    }

    return formattedPhone;
  }

  public StoreBuilder createBuilder() {
    return new StoreBuilder();
  }

  private void setValues(final boolean visible, final boolean selected, final String title,
                         final View.OnClickListener clickListener,
                         final View.OnClickListener directionsListener, final TorvolioStore store) {
    this.visible = visible;
    this.selected = selected;
    this.title = title;
    this.clickListener = clickListener;
    this.directionsListener = directionsListener;
    this.store = store;
    // Unlike update(), this leaves formattedPhone as it was, so after a build with a null store
    // the getter returns the last formatted number.
    notifyChange();
  }

  /**
   * notifyChange refreshes every property, not only selected.
   */
  public void setSelected(final boolean selected) {
    this.selected = selected;
    notifyChange();
  }

  /**
   * Sets the row data in one notification, and the listeners from build stay.
   */
  public void update(final boolean visible, final boolean selected, final TorvolioStore store, final String title) {
    this.visible = visible;
    this.selected = selected;
    this.store = store;
    // Without this reset, a new store lacking a phone or country would still show the previous
    // store's number.
    this.formattedPhone = "";
    this.title = title;
    notifyChange();
  }

  /**
   * Inner class, so build writes into the model that created it. It is protected, so other
   * packages get one through createBuilder.
   */
  public class StoreBuilder {
    private boolean visible = false;
    private boolean selected = false;
    private String title = null;
    private View.OnClickListener clickListener;
    private View.OnClickListener directionsListener;
    private TorvolioStore store;

    protected StoreBuilder() {

    }

    public StoreBuilder withClickListener(final View.OnClickListener theclickListener) {
      this.clickListener = theclickListener;
      return this;
    }

    public StoreBuilder withDirectionsListener(final View.OnClickListener thedirectionsListener) {
      this.directionsListener = thedirectionsListener;
      return this;
    }

    /**
     * Calling this after update() clears the store and title that update set.
     */
    public void build() {
      setValues(visible, selected, title, clickListener, directionsListener, store);
    }
  }
}
