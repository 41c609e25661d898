/*
 * Data binding adapters that turn layout attribute values into a TextView's text and compound
 * drawables. A boolean picks an on or off label and a toggle icon, a date becomes formatted text,
 * and a size in dp scales a fixed start drawable.
 */
package com.torvolio.android.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.torvolio.android.base.utils.LastUpdatedFormatter;

import org.threeten.bp.ZonedDateTime;

public final class TextViewBindings {

  /**
   * Both attributes must be bound. Position must be non-null, and any value other than left or
   * right (case ignored) changes only the text.
   */
  @BindingAdapter({"android:text", "bind:position"})
  public static void setTextAndDrawable(TextView textView, final boolean state, final String position) {
    if (state) {
      textView.setText(textView.getResources().getString(R.string.toggle_on));
      // Start and end are relative, so in a right-to-left layout the left icon appears on the
      // right.
      if (position.equalsIgnoreCase("left")) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_toggle_on, 0, 0, 0);
      } else if (position.equalsIgnoreCase("right")) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_toggle_on, 0);
      }
    } else {
      textView.setText(textView.getResources().getString(R.string.toggle_off));
      if (position.equalsIgnoreCase("left")) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_toggle_off, 0, 0, 0);
      } else if (position.equalsIgnoreCase("right")) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_toggle_off, 0);
      }
    }
  }

  @BindingAdapter("bind:date")
  public static void setFormattedDate(final TextView textView, final ZonedDateTime date) {
    textView.setText(LastUpdatedFormatter.formatLastUpdated(date));
  }

  // Sets the start drawable, scaled to the given size in dp
  @BindingAdapter("android:drawableSize")
  public static void setDrawableSize(final TextView textView, final int size) {
    Drawable drawable = ResourcesCompat.getDrawable(textView.getResources(), R.drawable.ic_compound_start, null);
    // Uses the system density rather than the view's own and truncates the result, so 24 dp at
    // density 1.5 gives 36 px. The relative setter below keeps these bounds and clears the other
    // three drawables.
    int px = (int) (size * Resources.getSystem().getDisplayMetrics().density);
    if (drawable != null) {
      drawable.setBounds(0, 0, px, px);
      textView.setCompoundDrawablesRelative(drawable, null, null, null);
    }
  }
}
