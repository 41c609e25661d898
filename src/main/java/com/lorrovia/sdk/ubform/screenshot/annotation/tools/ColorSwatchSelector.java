/*
 * Builds the bottom paint menu: two stroke-width swatches, a spacer and a color picker in one
 * horizontal LinearLayout. A swatch click sends that swatch's fixed StrokeWidth event to the
 * current listener and marks the swatch selected. A color pick sends a Color event and retints the
 * fill layer of both swatch drawables, so the swatches preview the chosen color. The listener
 * starts as a no-op and is read at event time, so a listener set after createView still gets later
 * events. createView ends by selecting the first color and clicking the thin swatch to set a
 * starting state.
 */
package com.lorrovia.sdk.ubform.screenshot.annotation.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.lorrovia.sdk.ubform.R;
import com.lorrovia.sdk.ubform.screenshot.annotation.AnnotationMenu;
import com.lorrovia.sdk.ubform.screenshot.annotation.view.ColorPickerView;
import com.lorrovia.sdk.ubform.sdk.form.theme.ColorPalette;
import com.lorrovia.sdk.ubform.utils.ext.DrawableExtensions;
import com.lorrovia.sdk.ubform.utils.ext.ViewExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An annotation tool with its [tools] UI contributions.
 *
 * [tools] is a special component that emits whenever a new paint property is selected.
 *
 * @property position Describes where the selector will be positioned relative to other tools
 * @property listener callback that gets notified when the paint properties change.
 * @property colors A components color palette configuration.
 */
public final class ColorSwatchSelector implements AnnotationMenu<PaintEvent> {
    /**
     * Gives the accent color that tints the swatch outlines and unselected images, and the accent
     * and background colors passed to the color picker.
     */
    private final ColorPalette colors;
    /**
     * Read through getListener on every click or color pick and never captured, so replacing it
     * redirects all later events.
     */
    private Function1<? super PaintEvent, Unit> listener;
    private final AnnotationMenu.Position position;

    public ColorSwatchSelector(ColorPalette colors) {
        this.colors = colors;
        this.listener = ColorSwatchSelector$IgnoreEventCallback.INSTANCE;
        this.position = AnnotationMenu.Position.BOTTOM;
    }

    public Function1<PaintEvent, Unit> getListener() {
        return (Function1<PaintEvent, Unit>) this.listener;
    }

    public void setListener(Function1<? super PaintEvent, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(17);
        // Each layer drawable holds the fill at index 0 and the accent-tinted outline at index 1;
        // the color handler tints only index 0, so outlines keep the accent color.
        final LayerDrawable createLayerDrawable = createLayerDrawable(context, R.drawable.paint_thin_fill, R.drawable.paint_thin_outline);
        final LayerDrawable createLayerDrawable2 = createLayerDrawable(context, R.drawable.paint_thick_fill, R.drawable.paint_thick_outline);
        // Each state drawable switches between the layered image and a separate accent-tinted
        // unselected image by view state; createSwatch changes that state with setSelected.
        final Drawable createStateDrawable = createStateDrawable(context, createLayerDrawable, R.drawable.paint_thin_unselected);
        final Drawable createStateDrawable2 = createStateDrawable(context, createLayerDrawable2, R.drawable.paint_thick_unselected);
        // Padding and stroke widths are pixel sizes from dimension resources; the stroke width is
        // the value a swatch reports, widened to float by StrokeWidth.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.paint_thin_padding);
        int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(R.dimen.paint_thick_padding);
        int dimensionPixelSize3 = context.getResources().getDimensionPixelSize(R.dimen.paint_thin_stroke_width);
        int dimensionPixelSize4 = context.getResources().getDimensionPixelSize(R.dimen.paint_thick_stroke_width);
        ViewGroup viewGroup = linearLayout;
        // The layout is passed as viewGroup before the swatches are added to it; it is used only
        // at click time to clear siblings, and by then both swatches are its children.
        final ImageView createSwatch = createSwatch(viewGroup, createStateDrawable, dimensionPixelSize, new PaintEvent.StrokeWidth(dimensionPixelSize3));
        final ImageView createSwatch2 = createSwatch(viewGroup, createStateDrawable2, dimensionPixelSize2, new PaintEvent.StrokeWidth(dimensionPixelSize4));
        linearLayout.addView(createSwatch);
        linearLayout.addView(createSwatch2);
        linearLayout.addView(createSpacer(context));
        final ColorPickerView colorPickerView = new ColorPickerView(context, null, 0, this.colors.getAccentColor(), this.colors.getBackgroundColor(), 6, null);
        colorPickerView.setLayoutParams(new ViewGroup.LayoutParams(-2, -1));
        colorPickerView.setOnColorSelected(new Function1<Integer, Unit>() {
            public final void applyColor(int i) {
                // Notifies the listener first, then tints the fill layer of both layer drawables;
                // invalidate makes both swatch ImageViews redraw with the new color.
                ColorSwatchSelector.this.getListener().invoke(new PaintEvent.Color(i));
                DrawableCompat.setTint(createLayerDrawable.getDrawable(0), i);
                DrawableCompat.setTint(createLayerDrawable2.getDrawable(0), i);
                createSwatch.invalidate();
                createSwatch2.invalidate();
            }

            @Override
            public Unit invoke(Integer obj) {
                applyColor(obj.intValue());
                return Unit.INSTANCE;
            }
        });
        linearLayout.addView(colorPickerView);
        // The starting state is set only after the color handler and both swatches are wired;
        // performClick runs the thin swatch's click listener, so the current listener gets the
        // thin StrokeWidth and that swatch starts selected.
        colorPickerView.selectColorAt(0);
        createSwatch.performClick();
        return linearLayout;
    }

    private final Drawable createStateDrawable(Context context, Drawable drawable, int i) {
        // The unselected image gets the accent tint; the drawable argument is used for the other
        // state. A negative state id in a StateListDrawable matches when that state is off, so the
        // two entries never both match.
        Drawable unselected = DrawableExtensions.getTintedDrawable(context, i, this.colors.getAccentColor(), true);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{-16842913}, unselected);
        stateListDrawable.addState(new int[]{16842913}, drawable);
        return stateListDrawable;
    }

    private final LayerDrawable createLayerDrawable(Context context, int i, int i2) {
        // Layer 0 is the fill vector, loaded without a tint so the color handler can tint it;
        // layer 1 is the outline, tinted with the accent color.
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(context.getResources(), i, context.getTheme());
        Drawable tintedDrawable = DrawableExtensions.getTintedDrawable(context, i2, this.colors.getAccentColor(), true);
        return new LayerDrawable(new Drawable[]{vectorDrawable, tintedDrawable});
    }

    private final ImageView createSwatch(final ViewGroup viewGroup, Drawable drawable, int i, final PaintEvent paintEvent) {
        final ImageView imageView = new ImageView(viewGroup.getContext());
        imageView.setImageDrawable(drawable);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Sends the event bound when the swatch was made, e.g. the thin StrokeWidth for
                // the first swatch, then selects this swatch and asks unselectSiblings to clear
                // the other children of viewGroup.
                ColorSwatchSelector.this.getListener().invoke(paintEvent);
                imageView.setSelected(true);
                ViewExtensions.unselectSiblings(viewGroup, imageView);
            }
        });
        // Padding is horizontal only, which spaces the swatches apart without changing their
        // height.
        imageView.setPadding(i, 0, i, 0);
        return imageView;
    }

    private final Space createSpacer(Context context) {
        Space space = new Space(context);
        // Width comes from paint_swatch_spacing and height is one pixel; it separates the swatches
        // from the color picker.
        space.setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.paint_swatch_spacing), 1));
        return space;
    }
}
