/*
 * Callback receiving the attribute node whose button cell was tapped.
 */
package com.prolificinteractive.user.attributes;

import com.torvolio.android.pcf.core.models.PCFAttributeNode;

public interface ButtonSelectListener {

  void onButtonSelected(PCFAttributeNode attributeNode);
}
