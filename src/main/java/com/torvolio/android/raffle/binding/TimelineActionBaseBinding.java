/*
 * Defines the shared shape of a timeline action row binding. A subclass constructor hands in four
 * views: a button, a title, a frame container and a label. The binding also holds the
 * RaffleStageViewModel the row shows, which a concrete subclass accepts through setAction and
 * writes into those views.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.raffle.timeline.RaffleStageViewModel;

public abstract class TimelineActionBaseBinding extends ViewDataBinding {
  public final Button button;

  public final TextView title;

  public final FrameLayout container;

  public final TextView label;

  protected RaffleStageViewModel action;

  protected TimelineActionBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button button,
        TextView title, FrameLayout container,
        TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
    this.container = container;
    // The constructor's subtitle argument is exposed under the name label.
    this.label = subtitle;
  }
  public abstract void setAction(RaffleStageViewModel action);
}
