package com.torvolio.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Steps the screen tests share: follow a started screen, read its binding and what the screen handed it, tap. */
public final class Screens {
    private Screens() {
    }

    /** Opens the screen the given one started last. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return activity;
    }

    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** A listener the screen handed its binding, read where the layout's view would call it. */
    public static View.OnClickListener listener(Object binding, String name) throws Exception {
        return field(binding, name);
    }

    /** What the screen handed its binding under that name. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object binding, String name) throws Exception {
        for (Class<?> type = binding.getClass(); ; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(binding);
            } catch (NoSuchFieldException e) {
                // the abstract binding holds it
            }
        }
    }

    public static void tap(View view) throws InterruptedException {
        view.performClick();
        Thread.sleep(400); // the clicks are debounced in real time
        ShadowLooper.idleMainLooper();
    }

    /** The first view of that type under root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view the way a user can: it must be shown and have a size. */
    public static void tapShown(View view) throws InterruptedException {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError("not shown: " + view + " " + view.getWidth() + "x" + view.getHeight());
        }
        tap(view);
    }

    /** Lays the window out on a 1080x1920 screen, as a device shows it. */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The shown row (the nearest tappable view) that holds a shown text. */
    public static View row(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            for (View v = view; v != null && view.isShown(); v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v;
                }
            }
        }
        throw new AssertionError("no shown row with " + text + " in " + found);
    }

    /** What a user reads under root: the texts of the shown text views that have a size, in layout order. */
    public static ArrayList<String> shownTexts(View root) {
        ArrayList<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && root.getWidth() > 0 && root.getHeight() > 0
                && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    public static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE) {
                return view;
            }
        }
        throw new AssertionError(text + " in " + found);
    }
}
