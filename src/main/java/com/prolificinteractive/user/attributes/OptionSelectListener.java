/*
 * Callback receiving the attribute node whose option cell was tapped.
 */
package com.prolificinteractive.user.attributes;

import com.torvolio.android.pcf.core.models.PCFAttributeNode;

public interface OptionSelectListener {

  void onOptionSelected(PCFAttributeNode attributeNode);
}
