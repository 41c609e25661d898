/*
 * Callback that the attribute dialog calls when the user cancels it.
 */
package com.prolificinteractive.user.attribute;

public interface StoreSelectorCancelListener {
	void onAttributeDialogStoreSelectorCancel();
}
