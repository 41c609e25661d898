/*
 * Callback through which the attribute dialog hands over the SKU its selections resolve to.
 */
package com.prolificinteractive.user.attribute;

import com.torvolio.android.pcf.core.models.PCFSku;

public interface SkuSelectionListener {

	void onSkuSelected(PCFSku sku);

}
