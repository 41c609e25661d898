/*
 * Callback the attribute dialog runs when it is cancelled; it carries no arguments.
 */
package com.prolificinteractive.user.attributes;

public interface CancelListener {

  void onCancel();
}
