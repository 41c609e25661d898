/*
 * Static helpers that fill TextViews. One picks among four texts built from an optional label, an
 * optional size and a three-item attribute list, and one picks a delivery-date text. The third
 * makes a TextView scroll its own text: it pairs a scrolling movement method with a touch listener
 * that keeps the parent from intercepting touches until the gesture's masked action code is 1. The
 * methods share no state and can be called in any order.
 */
package com.prolificinteractive.user.binding2;

import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torvolio.android.api.utils.SizeFlagCheckKt;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.pcf.core.models.PCFAttribute;
import com.prolificinteractive.user.R;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class AttributeTextBinder {
  /**
   * Four cases are chosen in order. A label with a selectable size gives the combined text. A
   * label alone gives the label text, even when the size is null or not selectable. With no label
   * and no selectable size, the three-attribute text is used. With no label and a selectable size,
   * the size text is used.
   */
  public static void bindAttributes(TextView view, String label, String size, List<PCFAttribute> list) {
    // The view is made visible first because only the attribute branch hides it, so a reused view
    // that was hidden earlier shows again.
    view.setVisibility(View.VISIBLE);
    // This falls through to the combined label-and-size text only when the label is present and
    // the size is present and selectable.
    if (label == null || size == null || !SizeFlagCheckKt.isSizeSelectable(size)) {
      if (label != null) {
        view.setText(view.getResources().getString(R.string.label_format, label));
      } else if (size == null || !SizeFlagCheckKt.isSizeSelectable(size)) {
        // Only exactly three attributes are shown. A null list or any other count hides the view.
        if (list == null || list.size() != 3) {
          view.setVisibility(View.GONE);
          return;
        }
        // The result looks like "A: x/ B: y/ C: z": each name is passed through
        // StringUtils.capitalize, ": " separates it from its value label, and "/ " separates the
        // pairs.
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.capitalize(list.get(0).getName()));
        sb.append(": ");
        sb.append(list.get(0).getValue().getLabel());
        sb.append("/ ");
        sb.append(StringUtils.capitalize(list.get(1).getName()));
        sb.append(": ");
        sb.append(list.get(1).getValue().getLabel());
        sb.append("/ ");
        sb.append(StringUtils.capitalize(list.get(2).getName()));
        sb.append(": ");
        sb.append(list.get(2).getValue().getLabel());
        view.setText(sb.toString());
      } else {
        // Reached only when the label is null and the size is present and selectable.
        view.setText(view.getResources().getString(R.string.size_format, size));
      }
    } else {
      view.setText(view.getResources().getString(R.string.label_size_format, label, size));
    }
  }

  public static void bindDeliveryDate(TextView view, ZonedDateTime deliveryDate) {
    // The next-day check runs before the today check, so a date that passes both gets the next-day
    // text.
    if (DateUtils.isWithinNextDay(deliveryDate)) {
      view.setText(R.string.delivery_within_next_day);
    } else if (DateUtils.isToday(deliveryDate)) {
      view.setText(R.string.delivery_today);
    } else {
      // Any other date, past or later, is shown as its formatted day of month.
      view.setText(DateUtils.formatDayOfMonth(deliveryDate));
    }
  }

  public static void enableScrolling(TextView view) {
    view.setMovementMethod(new ScrollingMovementMethod());
    // The listener returns false, so the TextView still handles the event itself and the movement
    // method can scroll.
    view.setOnTouchListener((touchedView, event) -> interceptTouch(touchedView, event));
  }

  // Keeps the parent from taking the touch while the text is being scrolled
  private static boolean interceptTouch(View view, MotionEvent event) {
    // Every event, including the first one of a gesture, asks the parent not to steal the touch.
    view.getParent().requestDisallowInterceptTouchEvent(true);
    // Masking with 255 keeps only the low byte of the action value. When that byte equals 1, the
    // hold is released so the parent can intercept later gestures again.
    if ((event.getAction() & 255) == 1) {
      view.getParent().requestDisallowInterceptTouchEvent(false);
    }
    return false;
  }
}
