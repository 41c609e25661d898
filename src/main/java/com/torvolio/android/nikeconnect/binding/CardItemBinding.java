/*
 * Binds the card_item layout to typed fields: inflate inflates it, optionally adds it to a parent,
 * and hands the root to bind, which looks up four child views and fails on the first missing one.
 */
package com.torvolio.android.nikeconnect.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvolio.android.nikeconnect.R;

/**
 * View binding for the card_item layout.
 */
public final class CardItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final TextView detailText;

  private CardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull androidx.cardview.widget.CardView cardView, @NonNull TextView titleText,
      @NonNull android.widget.ImageView imageView, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.detailText = detailText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so the returned root is the card layout itself
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so breaking out of this block leaves it naming the
    // missing view; lookups run in field order, card_view first.
    missingId: {
      id = R.id.card_view;
      androidx.cardview.widget.CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.imageView;
      android.widget.ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast fails.
      return new CardItemBinding((ConstraintLayout) rootView, cardView, titleText,
          imageView, detailText);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
