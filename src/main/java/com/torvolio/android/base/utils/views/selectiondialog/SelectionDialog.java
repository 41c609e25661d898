/*
 * Shows a SelectionAdapter's options in a grid dialog anchored to the bottom and owned by a
 * SelectionDialogEditText, and writes the picked option back into that field. show posts showNow
 * after the platform's short animation time, and showNow opens the dialog only while the field has
 * focus and the owner activity is not finishing. A pick sets selectionPending, writes the
 * adapter's label into the field, moves focus onward and dismisses. A touch outside the dialog is
 * matched to the view underneath it in the owner activity, and that view then gets focus or a
 * click.
 */
package com.torvolio.android.base.utils.views.selectiondialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.torvolio.android.base.R;

/**
 * A custom dialog styled and behaving like the Android Keyboard.
 * Allows for selecting from an array of values.
 */
public class SelectionDialog extends Dialog implements DialogInterface.OnShowListener {
    private SelectionAdapter adapter;
    private SelectionDialogEditText editText;
    private GridView gridView;
    private int showDelay;
    private boolean selectionPending;
    /**
     * -1 equals AdapterView.INVALID_POSITION and means no selection; for it, updateEditText writes
     * an empty string.
     */
    private int selectedIndex = -1;

    public SelectionDialog(Context context, int resId) {
        super(context, resId);
    }

    public static SelectionDialog create(Activity activity,
                            SelectionDialogEditText editText,
                            SelectionAdapter adapter) {

        SelectionDialog dialog = new SelectionDialog(activity, R.style.SelectionDialogTheme);
        dialog.setOwnerActivity(activity);
        dialog.editText = editText;
        dialog.adapter = adapter;
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selection);

        // Determines the time for dialog transitions
        showDelay = getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Set the style of the dialog
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.setOnShowListener(this);
        TextView title = findViewById(R.id.selection_title);
        title.setText(adapter.getTitle());

        gridView = findViewById(R.id.selection_grid);
        gridView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemPicked);

        // The field text is matched against getItems(), but picks write getItemLabel(). A reopened
        // dialog therefore highlights the earlier pick only when both return the same string for
        // it; in CodeSelectionAdapter both return the codes. No match leaves -1 and no row
        // highlighted.
        selectedIndex = adapter.getItems().indexOf(editText.getText().toString());
        if (selectedIndex >= 0) {
            adapter.setSelectedPosition(selectedIndex);
        }
    }

    private void onItemPicked(AdapterView parent, View view, int position, long id) {
        // This must be set before updateEditText, which moves focus and dismisses only when it is
        // true; onShow resets it.
        selectionPending = true;
        selectedIndex = position;
        updateEditText();
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Only positions above 0 scroll, so neither the first item nor -1 from unmatched text
        // moves the grid.
        if (selectedIndex > 0) {
            gridView.smoothScrollToPosition(selectedIndex);
        }
        selectionPending = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Exit the dialog if the user has touched outside of it.
        boolean isOutside = event.getAction() == MotionEvent.ACTION_DOWN
                && isOutsideTouch(event)
                && getWindow().peekDecorView() != null;

        // isOutsideTouch uses coordinates relative to the dialog window, while the lookup below
        // uses raw screen coordinates against the owner activity's view tree.
        if (isShowing() && isOutside) {
            Window window = this.getOwnerActivity().getWindow();
            View view = window.getDecorView().getRootView();
            View touchedView = view instanceof ViewGroup
                    ? findTouchedView((ViewGroup) view, (int) event.getRawX(), (int) event.getRawY())
                    : null;

            // A touch on no view closes the dialog and a touch on the owning field keeps it open;
            // both consume the event.
            if (touchedView == null || touchedView == editText) {
                if (touchedView == null) {
                    dismiss();
                }
                return true;
            }

            dismiss();
            // Another EditText gets focus at once and the keyboard after showDelay, after the
            // dialog has closed. A Button gets its click fired, and any other view just closes the
            // dialog.
            if (touchedView instanceof EditText) {
                touchedView.requestFocus();
                new Handler().postDelayed(() -> showKeyboardForView(touchedView), showDelay);
            } else if (touchedView instanceof Button) {
                touchedView.callOnClick();
            }
            return true;
        }

        return false;
    }

    private void showKeyboardForView(final View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    @Override
    public void show() {
        // Delay the dialog to give the transition of the keyboard going out time
        new Handler().postDelayed(this::showNow, showDelay);
    }

    private void showNow() {
        Activity activity = getOwnerActivity();
        // Focus or the activity can change during the posted delay, so both are checked when it
        // ends.
        if (editText.isFocused() && activity != null && !activity.isFinishing()) {
            super.show();
        }
    }

    private View findTouchedView(ViewGroup parent, int x, int y) {
        // Searches depth-first in child order, and the first leaf whose screen rectangle holds the
        // point wins. A match found inside a group is skipped when it is not shown, while a direct
        // leaf is taken without a visibility check. Groups themselves are never returned.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView = findTouchedView((ViewGroup) childView, x, y);
                if (childView != null && childView.isShown())
                    return childView;

            } else {
                int[] location = new int[2];
                childView.getLocationOnScreen(location);
                Rect rect = new Rect(
                        location[0],
                        location[1],
                        location[0] + childView.getWidth(),
                        location[1] + childView.getHeight()
                );

                // Rect.contains excludes the right and bottom edges: a 50x40 view at (100, 200)
                // matches x from 100 to 149 and y from 200 to 239.
                if (rect.contains(x, y)) {
                    return childView;
                }
            }
        }

        return null;
    }

    private boolean isOutsideTouch(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(getContext()).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        // With a slop of 16 and a decor width of 1080, only an x below -16 or above 1096 counts as
        // outside, so touches just past the edge stay inside.
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
    }

    /**
     * Sets the text on the edit text
     */
    private void updateEditText() {
        String selectedValue = selectedIndex == AdapterView.INVALID_POSITION
                ? ""
                : adapter.getItemLabel(selectedIndex);

        editText.setText(selectedValue);
        if (selectionPending) {
            // focusNextField returns null when the field's IME action is GO or no view below takes
            // focus. The field then keeps focus, and the dismiss below is what closes the dialog.
            View nextView = editText.focusNextField();
            if (nextView != null) {
                new Handler().postDelayed(() -> showKeyboard(nextView), showDelay);
            }
            dismiss();
        }
    }

    private void showKeyboard(final View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }
}
