package com.torvolio.android.base.utils.views.selectiondialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.base.utils.KeyboardUtils;

/**
 * An override of Material.TextInputEditText that uses a {@link SelectionDialog} to render options.
 * The adapter is responsible for providing your options.
 */
public class SelectionDialogEditText extends TextInputEditText implements View.OnClickListener {
    private SelectionDialog dialog;

    public SelectionDialogEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void onClick(View v) {
        // If we're implementing this control, we don't want the keyboard.
        KeyboardUtils.hideKeyboard(this);
        // attachDialog must have run before the first click. Unlike onFocusChanged, this does not
        // check dialog for null.
        dialog.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismiss on detach so the dialog window does not stay up after the field has left the
        // window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Focus can arrive before attachDialog is called, so focus changes are ignored until a
        // dialog exists.
        if (dialog == null) {
            return;
        }

        // If not focused, make sure we're hiding the popup
        if (focused) {
            KeyboardUtils.hideKeyboard(this);
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Searches the next view in the layout and attempts to focus it as well.
     *
     * @return View to focus on next, if found.
     */
    public View focusNextField() {
        // A GO action marks the last field, so focus stays here and null is returned.
        if (getImeActionId() == EditorInfo.IME_ACTION_GO) {
            return null;
        }

        // Attempt to focus on the view below
        View nextView = focusSearch(View.FOCUS_DOWN);
        if (nextView != null && nextView.requestFocus()) {
            return nextView;
        }
        return null;
    }

    /**
     * Attaches the dialog to the edit text.
     * @param activity The activity that's holding the edit text
     * @param adapter The adapter responsible for populating the control
     */
    public void attachDialog(Activity activity, SelectionAdapter adapter) {
        dialog = SelectionDialog.create(activity, this, adapter);
    }

    private void initView() {
        // We handle clicks to show a popup box instead of bringing up the keyboard.
        setShowSoftInputOnFocus(false);
        setCursorVisible(false);
        // The view is its own click listener, so a tap hides the keyboard and opens the dialog.
        super.setOnClickListener(this);
    }
}
