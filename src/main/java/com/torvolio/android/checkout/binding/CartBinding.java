/*
 * Abstract data binding for the cart layout, holding six bound variables that the subclass pushes
 * into views. Each abstract setter is paired with the protected field below it. The subclass
 * stores the value in that field, marks it dirty and schedules a rebind.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class CartBinding extends ViewDataBinding {

  public abstract void setPayment(@NonNull RecyclerViewModel payment);

  @NonNull
  protected RecyclerViewModel payment;

  public abstract void setSummary(@NonNull NavigationViewModel summary);

  @NonNull
  protected NavigationViewModel summary;

  public abstract void setLabel(@Nullable String label);

  @Nullable
  protected String label;

  public abstract void setPromoCode(@Nullable String promoCode);

  @Nullable
  protected String promoCode;

  public abstract void setItemCount(int itemCount);

  /**
   * A primitive, so it reads 0 until setItemCount is called.
   */
  protected int itemCount;

  public abstract void setOrderNote(@Nullable String orderNote);

  @Nullable
  protected String orderNote;

  protected CartBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

}
