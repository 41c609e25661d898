/*
 * Links the color swatch menu to a drawing surface view. The constructor makes the
 * ColorSwatchSelector from the palette and starts with a no-op undo listener. createView builds
 * the surface, marks the controller initialized, passes it the stored undo listener, reports false
 * to that listener, and points the selector's listener at the new surface. The view field is
 * shared by setUndoListener, getPaintItem, undo and release; each checks it for null, so calls
 * before createView or after release do nothing or return null.
 */
package com.lorrovia.sdk.ubform.screenshot.annotation.tools;

import android.content.Context;
import android.view.View;

import com.lorrovia.sdk.ubform.R;
import com.lorrovia.sdk.ubform.screenshot.annotation.ActionMode;
import com.lorrovia.sdk.ubform.screenshot.annotation.AnnotationMenu;
import com.lorrovia.sdk.ubform.screenshot.annotation.AnnotationPlugin;
import com.lorrovia.sdk.ubform.screenshot.annotation.PaintItem;
import com.lorrovia.sdk.ubform.screenshot.annotation.ProfileSubcomponentImpl;
import com.lorrovia.sdk.ubform.sdk.form.theme.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Manages creating and updating a paint canvas when drawing on top of an Image.
 *
 * Shows a bottom menu of options to select a color or a stroke width.
 *
 * @property actionMode action modes available for paint controller (i.e Undo, Done)
 * @property paintOptions color swatch menu with select listener.
 * @property view paint surface view with undo and event emitting capabilities.
 * @property initialized used to verify if our [view] is created.
 * @property colors A components color palette configuration.
 */
public final class PaintToolController implements AnnotationPlugin<PaintEvent>, ProfileSubcomponentImpl {
    private final ActionMode actionMode = ActionMode.DONE_AND_UNDO;
    private final ColorSwatchSelector paintOptions;
    /**
     * Returned by getKey; its value is set in the constructor.
     */
    private final String drawingCountKey;
    /**
     * Set true in createView and never reset, not even by release, so it records that a view was
     * created at some point, not that one exists now.
     */
    private boolean initialized;
    /**
     * Kept here so a view made later by createView gets the listener set before it existed.
     */
    private Function1<? super Boolean, Unit> undoListener;
    /**
     * Null before createView and after release.
     */
    private CvvValidationActivity view;

    @Override
    public AnnotationMenu<PaintEvent> getTool() {
        return getPaintOptions();
    }

    @Override
    public int getIconResId() {
        return R.drawable.paint_tool_icon;
    }

    @Override
    public ActionMode getActionMode() {
        return this.actionMode;
    }

    public ColorSwatchSelector getPaintOptions() {
        return this.paintOptions;
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public boolean isInitialized() {
        return this.initialized;
    }

    @Override
    public String getKey() {
        return this.drawingCountKey;
    }

    public Function1<Boolean, Unit> getUndoListener() {
        return (Function1<Boolean, Unit>) this.undoListener;
    }

    @Override
    public void setUndoListener(Function1<? super Boolean, Unit> value) {
        // Stores the listener and forwards it to the current view, if any; a later createView also
        // hands the stored value to its new view.
        this.undoListener = value;
        CvvValidationActivity cvvValidationActivity = this.view;
        if (cvvValidationActivity != null) {
            cvvValidationActivity.setUndoListener(value);
        }
    }

    @Override
    public View createView(Context context) {
        this.initialized = true;
        final CvvValidationActivity cvvValidationActivity = new CvvValidationActivity(context);
        this.view = cvvValidationActivity;
        if (cvvValidationActivity != null) {
            cvvValidationActivity.setUndoListener(getUndoListener());
        }
        // Reports false to the undo listener as the starting undo state of the new surface.
        getUndoListener().invoke(false);
        // The listener captures the surface made by this call, so stroke and color events go to
        // it; another createView replaces the listener with one bound to its new surface.
        getPaintOptions().setListener(new Function1<PaintEvent, Unit>() {
            @Override
            public Unit invoke(PaintEvent obj) {
                onPaintEvent(obj);
                return Unit.INSTANCE;
            }

            public final void onPaintEvent(PaintEvent paintEvent) {
                // PaintEvent has only these two subclasses because its constructor is private, so
                // each event takes one of these branches.
                if (paintEvent instanceof PaintEvent.StrokeWidth) {
                    cvvValidationActivity.setStrokeWidth(((PaintEvent.StrokeWidth) paintEvent).getStrokeWidth());
                } else if (paintEvent instanceof PaintEvent.Color) {
                    cvvValidationActivity.setColor(((PaintEvent.Color) paintEvent).getColor());
                }
            }
        });
        return cvvValidationActivity;
    }

    @Override
    public void onViewDetached() {
    }

    @Override
    public PaintItem getPaintItem() {
        // Returns null when no view exists, before createView or after release.
        CvvValidationActivity cvvValidationActivity = this.view;
        if (cvvValidationActivity != null) {
            return cvvValidationActivity.getPaintItem();
        }
        return null;
    }

    @Override
    public void release() {
        // Clears the undo listener on the view before dropping it; the stored undoListener is kept
        // and is passed to the next view createView makes.
        CvvValidationActivity cvvValidationActivity = this.view;
        if (cvvValidationActivity != null) {
            cvvValidationActivity.setUndoListener(null);
        }
        this.view = null;
    }

    @Override
    public void undo() {
        // Does nothing without a view.
        CvvValidationActivity cvvValidationActivity = this.view;
        if (cvvValidationActivity != null) {
            cvvValidationActivity.undo();
        }
    }

    /**
     * Starts with the no-op undo listener so createView's invoke(false) has a target even if
     * setUndoListener was never called.
     */
    public PaintToolController(ColorPalette colors) {
        this.paintOptions = new ColorSwatchSelector(colors);
        this.drawingCountKey = "number_of_drawings";
        this.undoListener = PaintToolController$IgnoreUndoCallback.INSTANCE;
    }
}
