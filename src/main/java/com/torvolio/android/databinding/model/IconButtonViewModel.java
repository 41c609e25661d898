/*
 * Observable model for an icon button with an icon, title, subtitle and tooltip action. A builder
 * from createBuilder collects values, and build() copies all five into the model at once and
 * notifies every binding. The enabled flag is separate and changes only through enable and
 * disable, each of which notifies just that property.
 */
package com.torvolio.android.databinding.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torvolio.android.databinding.BR;

public final class IconButtonViewModel extends BaseObservable {
  private Drawable icon;
  private String title;
  private String subtitle;
  private String tooltip;
  private View.OnClickListener clickListener;
  /**
   * Starts false, so a newly built button stays disabled until enable() is called.
   */
  private boolean enabled;

  @Bindable
  public Drawable getIcon() {
    return icon;
  }

  @Bindable
  public String getTitle() {
    return title;
  }

  @Bindable
  public String getSubtitle() {
    return subtitle;
  }

  @Bindable
  public String getTooltip() {
    return tooltip;
  }

  @Bindable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @Bindable
  public boolean isEnabled() {
    return enabled;
  }

  public IconButtonBuilder createBuilder() {
    return new IconButtonBuilder();
  }


  private void setValues(final Drawable icon, final String title, final String subtitle, final String tooltip,
                         final View.OnClickListener clickListener) {
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.tooltip = tooltip;
    this.clickListener = clickListener;
    // notifyChange makes every bindable getter re-read, since five properties change together.
    notifyChange();
  }

  public void enable() {
    this.enabled = true;
    // BR.enabled is the generated id for isEnabled(), so only bindings on enabled refresh.
    notifyPropertyChanged(BR.enabled);
  }

  public void disable() {
    this.enabled = false;
    notifyPropertyChanged(BR.enabled);
  }

  /**
   * Each builder starts with every value null, and build() writes all of them. Fields not set on a
   * new builder therefore clear earlier values on the model, and calling build again reapplies the
   * builder's current values.
   */
  public final class IconButtonBuilder {
    private Drawable icon;
    private String title;
    private String subtitle;
    private String tooltip;
    private View.OnClickListener clickListener;

    /**
     * Private, so builders come only from createBuilder and always write into the model that
     * created them.
     */
    private IconButtonBuilder() {
    }

    public IconButtonBuilder withIcon(final Drawable icon) {
      this.icon = icon;
      return this;
    }

    public IconButtonBuilder withTitle(final String title) {
      this.title = title;
      return this;
    }

    /**
     * The same setters under the names other screens use.
     */
    public IconButtonBuilder setIcon(final Drawable icon) {
      return withIcon(icon);
    }

    public IconButtonBuilder setTitle(final String title) {
      return withTitle(title);
    }

    public IconButtonBuilder setText(final String title) {
      return withTitle(title);
    }

    public IconButtonBuilder setIconDrawable(final Drawable icon) {
      return withIcon(icon);
    }

    public IconButtonBuilder setDescription(final String subtitle) {
      return withSubtitle(subtitle);
    }

    public IconButtonBuilder setButtonText(final String title) {
      return withTitle(title);
    }

    public IconButtonBuilder setDrawable(final Drawable icon) {
      return withIcon(icon);
    }

    public IconButtonBuilder setSubtitle(final String subtitle) {
      return withSubtitle(subtitle);
    }

    public IconButtonBuilder setActionText(final String tooltip, final View.OnClickListener clickListener) {
      return withTooltip(tooltip, clickListener);
    }

    public IconButtonBuilder icon(final Drawable icon) {
      return withIcon(icon);
    }

    public IconButtonBuilder title(final String title) {
      return withTitle(title);
    }

    public IconButtonBuilder message(final String subtitle) {
      return withSubtitle(subtitle);
    }

    public IconButtonBuilder action(final String tooltip, final View.OnClickListener clickListener) {
      return withTooltip(tooltip, clickListener);
    }

    public IconButtonBuilder withSubtitle(final String subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    /**
     * Tooltip text and click listener are set as a pair, so changing one means passing the other
     * again, or it becomes whatever is given here.
     */
    public IconButtonBuilder withTooltip(final String tooltip, final View.OnClickListener clickListener) {
      this.tooltip = tooltip;
      this.clickListener = clickListener;
      return this;
    }

    public void build() {
      setValues(icon, title, subtitle, tooltip, clickListener);
    }
  }
}
