package com.torvolio.android.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.torvolio.android.api.StoreStatus;
import com.torvolio.android.api.entities.stores.TorvolioStore;

import java.text.NumberFormat;
import java.util.Locale;

import org.threeten.bp.ZonedDateTime;

public final class TextViewBindingAdapter {

  /**
   * Always US dollars regardless of device locale, e.g. 1234.5 gives "$1,234.50".
   */
  public static String formatCurrency(double value) {
    return NumberFormat.getCurrencyInstance(Locale.US)
        .format(value);
  }

  public static void setDiscountPercent(TextView textView,
      double regularPrice, double salePrice) {
    // Both prices must be positive, otherwise the text is left unchanged.
    if(regularPrice > 0 && salePrice > 0) {
      double discount = regularPrice - salePrice;
      // The cast truncates: regular 80, sale 60 gives 20/80*100 = "25% OFF"; 30 and 20 give 33.3,
      // shown as 33.
      textView.setText(String.format(Locale.getDefault(), "%d%% OFF", (int)((discount/regularPrice) * 100)));
    }
  }

  public static void setFormattedDate(TextView textView, ZonedDateTime isoLocalDate,
      String isoDateFormat) {
    // A null date leaves the previous text in place; formatDate below has no such check.
    if(isoLocalDate != null) {
      textView.setText(org.threeten.bp.format.DateTimeFormatter.ofPattern(isoDateFormat).format(isoLocalDate));
    }
  }

  /**
   * <p>
   * Converts a date into a new format
   * </p>
   * @param isoLocalDate
   *   the date to format
   * @param isoDateFormat
   *   the format the date should be in
   * @return
   *   the formatted date
   */
  public static String formatDate(ZonedDateTime isoLocalDate, String isoDateFormat) {
    return org.threeten.bp.format.DateTimeFormatter.ofPattern(isoDateFormat).format(isoLocalDate);
  }

  public static void setHtmlText(TextView textView, String htmlText) {
    // API 24 and up use compact mode; older devices use the single-argument overload.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      textView.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT));
    } else {
      textView.setText(Html.fromHtml(htmlText));
    }
  }

  /**
   * <p>
   * Styles a {@code TextView} to be phone number link
   * </p>
   * @param textView
   *   the {@code TextView} to be styled
   * @param phoneText
   *   the {@code String} representing the number
   */
  public static void setPhoneLink(TextView textView, String phoneText) {

    // Set underline  on text
    textView.setPaintFlags(textView.getPaintFlags()
        | Paint.UNDERLINE_TEXT_FLAG);
    textView.setText(phoneText);
    Context context = textView.getContext();
    // Without a context no click listener is attached, so the text is underlined but not
    // clickable.
    if(context != null) {
      textView.setOnClickListener(view -> dial(phoneText, context, view));
    }
  }

  private static void dial(String phoneText, Context context, View view) {
    Intent callIntent = new Intent(Intent.ACTION_DIAL);
    callIntent.setData(Uri.parse("tel: " +  phoneText));
    // Starts only if some activity can handle ACTION_DIAL, which avoids ActivityNotFoundException.
    if(callIntent.resolveActivity(context
        .getPackageManager()) != null) {
      context.startActivity(callIntent);
    }
  }

  public static void setAvailabilityText(TextView textView,
      boolean isAvailable) {
    if(isAvailable) {
      // Icons go in the end slot, which follows layout direction.
      textView.setText(textView.getResources().getString(R.string.in_stock));
      textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
          R.drawable.ic_check_green, 0);
    } else {
      textView.setText(
          textView.getResources().getString(R.string.check_stores));
      textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
          R.drawable.ic_info, 0);
    }
  }

  /**
   * <p>
   * Displays the correct open status of a store and applies coloring based on the
   * proximity to closing.
   * </p>
   * @param textView
   *   the {@code TextView} to apply the open status to
   * @param store
   *   the store to test
   */
  public static void setStoreStatus(TextView textView, TorvolioStore store) {
    Resources resources = textView.getResources();
    Context context = textView.getContext();
    // Any exception, including a null store, falls through to the catch block.
    try {
      StoreStatus status = store.storeOpenStatus();

      if(status == StoreStatus.CLOSING_SOON) {
        textView.setText(resources.getString(R.string.closing_soon));
        textView.setTextColor(androidx.core.content.ContextCompat
            .getColor(context, R.color.colorClosingSoon));
      } else if(status == StoreStatus.CLOSED) {
        textView.setText(resources.getString(R.string.closed));
        textView.setTextColor(androidx.core.content.ContextCompat
            .getColor(context, R.color.colorClosed));
      } else {
        textView.setText(resources.getString(R.string.open));
        textView.setTextColor(androidx.core.content.ContextCompat
            .getColor(context, R.color.colorOpen));
      }
    } catch(Exception e) {
      // Default to showing as an open store
      textView.setText(resources.getString(R.string.open));
      textView.setTextColor(androidx.core.content.ContextCompat
          .getColor(context, R.color.colorOpen));
    }
  }

  /**
   * <p>
   * Displays the correct open or close hours of a store
   * based on its open status.
   * </p>
   * @param textView
   *   the {@code TextView} to apply the open status to
   * @param store
   *   the store to test
   */
  public static void setStoreHours(TextView textView, TorvolioStore store) {
    Resources resources = textView.getResources();
    // On failure the error is logged and the text keeps its previous value.
    try {
      // Closed stores show when they open; every other status shows when they close.
      if(store.storeOpenStatus() == StoreStatus.CLOSED) {
        textView.setText(String.format(
            resources.getString(R.string.store_opens),
            store.openingHours()));
      } else {
        textView.setText(String.format(
            resources.getString(R.string.store_closes),
            store.closingHours()));
      }
    } catch(Exception e) {
      timber.log.Timber.e(e, "Error while getting store open or close hours");
    }
  }
}
