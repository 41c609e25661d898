package com.torvolio.android.base.utils;

import android.text.TextWatcher;

/**
 * A text watcher that a form's view model hands to its binding for one input.
 */
public interface FieldTextWatcher extends TextWatcher {
}
