/*
 * Draws the banner form as a rounded rectangle in a given color and sets its button text colors
 * from the form theme. Setting the background color also queues a one-shot pre-draw step. That
 * step clears the first field's own padding and margins and pads the fields container evenly, so
 * only the container padding sets the spacing. Button creation reuses the base class and only
 * changes text color.
 */
package com.lorrovia.sdk.ubform.sdk.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;

import com.lorrovia.sdk.ubform.R;
import com.lorrovia.sdk.ubform.sdk.banner.presenter.BannerPresenter;
import com.lorrovia.sdk.ubform.sdk.form.model.FormItem;

public final class BannerView extends BaseBannerView<BannerPresenter> {

    public BannerView(Context context, BannerPresenter bannerPresenter) {
        super(context, bannerPresenter);
    }

    /**
     * Height changes need no handling in this view.
     */
    @Override
    public void onDimensionChanged(int height) {

    }

    @Override
    public void applyBackgroundColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(getResources().getDimension(R.dimen.banner_corner_radius));
        background.setColor(color);
        setBackground(background);

        // Deferred to pre-draw so the fields exist when it runs; the listener removes itself
        // first, so each applyBackgroundColor call adjusts spacing once.
        getFieldsContainer().getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        getFieldsContainer().getViewTreeObserver().removeOnPreDrawListener(this);
                        // Clear the first field's own spacing so only the container padding applies
                        View firstChild = getFieldsContainer().getChildAt(0);
                        if (firstChild != null) {
                            firstChild.setPadding(0, 0, 0, 0);
                            ViewGroup.LayoutParams layoutParams = firstChild.getLayoutParams();
                            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
                            }
                        }
                        // The same banner_padding value goes on all four sides of the fields
                        // container.
                        int spacing = getResources().getDimensionPixelSize(R.dimen.banner_padding);
                        getFieldsContainer().setPadding(spacing, spacing, spacing, spacing);
                        // Returning true lets the current frame go on drawing.
                        return true;
                    }
                });
    }

    @Override
    public Button createPrimaryButton(String text, FormItem theme) {
        Button primaryButton = super.createPrimaryButton(text, theme);
        // The base button is kept and only its text color is set, from the theme's primary-button
        // color.
        primaryButton.setTextColor(theme.getColors().getPrimaryButtonTextColor());
        return primaryButton;
    }

    @Override
    public Button createSecondaryButton(String text, FormItem theme) {
        Button primaryButton = super.createSecondaryButton(text, theme);
        // Uses the theme's secondary-button text color.
        primaryButton.setTextColor(theme.getColors().getSecondaryButtonTextColor());
        return primaryButton;
    }
}
