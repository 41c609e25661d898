/*
 * Defines the shared shape of a timeline detail row binding. A subclass constructor hands in six
 * views. The binding also holds two bindable variables, a RaffleDetailsViewModel item and a
 * highlighted flag, which a concrete subclass receives through setItem and setHighlighted.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;

public abstract class TimelineDetailBaseBinding extends ViewDataBinding {
  public final TextView dayOfWeek;

  public final TextView name;

  public final TextView monthDay;

  public final Button button;

  public final TextView status;

  public final TextView description;

  protected RaffleDetailsViewModel item;

  protected boolean highlighted;

  protected TimelineDetailBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView dayOfWeek,
        TextView name, TextView monthDay, Button action,
        TextView status, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayOfWeek = dayOfWeek;
    this.name = name;
    this.monthDay = monthDay;
    // The constructor's action argument is exposed under the name button.
    this.button = action;
    this.status = status;
    this.description = description;
  }
  public abstract void setItem(RaffleDetailsViewModel item);
  public abstract void setHighlighted(boolean highlighted);

}
