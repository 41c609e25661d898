/*
 * Declares the views and stored values of the raffle results screen binding, with one abstract
 * setter per value. A subclass passes in the three public views from its mapped array. It fills
 * the protected fields from its setters and reads them back in its binding pass.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Abstract binding for the raffle results screen (activity_raffle_results): the confetti view, the
 * flame shown until a pick-up win is confirmed, the status text, and the values the layout binds.
 */
public abstract class RaffleResultsBinding extends ViewDataBinding {
  /**
   * No binding pass in RaffleResultsActivityBinding writes to these three views; they are exposed
   * so code holding the binding can drive them directly.
   */
  public final KonfettiView confettiView;

  public final View flameLayout;

  public final TextView statusText;

  /**
   * Each field holds the last value given to its setter and stays null, or false, until then;
   * RaffleResultsActivityBinding reads them only while binding.
   */
  protected MessageViewModel mCheckoutHandler;
  protected NavigationViewModel mRulesHandler;
  protected CloseNavigationViewModel mHandler;
  protected LaunchProduct mLaunchProduct;
  protected RaffleRegistration mRaffleRegistration;
  protected TorvolioStore mStore;
  protected String mTitle;
  protected boolean mCompleted;
  protected boolean mVisible;
  protected boolean mActive;
  protected boolean mAvailable;
  protected boolean mToggled;
  /**
   * Boxed, unlike the other flags, so it can also be null.
   */
  protected Boolean mHighlighted;
  protected View.OnClickListener mClickHandler;
  protected View.OnClickListener mCloseClickHandler;
  protected View.OnClickListener mShareClickHandler;
  protected View.OnClickListener mRetryClickHandler;
  protected View.OnClickListener mSecondaryClickHandler;

  /**
   * localFieldCount is the number of observables the binding tracks; RaffleResultsActivityBinding
   * passes 0.
   */
  protected RaffleResultsBinding(Object bindingComponent, View root, int localFieldCount,
      KonfettiView confettiView, View flameLayout, TextView statusText) {
    super(bindingComponent, root, localFieldCount);
    this.confettiView = confettiView;
    this.flameLayout = flameLayout;
    this.statusText = statusText;
  }

  public abstract void setCheckoutHandler(MessageViewModel checkoutHandler);

  public abstract void setRulesHandler(NavigationViewModel rulesHandler);

  public abstract void setHandler(CloseNavigationViewModel handler);

  public abstract void setLaunchProduct(LaunchProduct launchProduct);

  public abstract void setRaffleRegistration(RaffleRegistration raffleRegistration);

  public abstract void setStore(TorvolioStore store);

  public abstract void setTitle(String title);

  /**
   * RaffleResultsActivityBinding drives the confirm and view-orders buttons from this with
   * opposite values.
   */
  public abstract void setCompleted(boolean completed);

  public abstract void setVisible(boolean visible);

  public abstract void setActive(boolean active);

  public abstract void setAvailable(boolean available);

  public abstract void setToggled(boolean toggled);

  /**
   * Accepts null, which RaffleResultsActivityBinding treats as false.
   */
  public abstract void setHighlighted(Boolean highlighted);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public abstract void setCloseClickHandler(View.OnClickListener closeClickHandler);

  public abstract void setShareClickHandler(View.OnClickListener shareClickHandler);

  public abstract void setRetryClickHandler(View.OnClickListener retryClickHandler);

  public abstract void setSecondaryClickHandler(View.OnClickListener secondaryClickHandler);
}
