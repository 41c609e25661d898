/*
 * Callback receiving the attribute node a user tapped in an image or text cell.
 */
package com.prolificinteractive.user.attributes;

import com.torvolio.android.pcf.core.models.PCFAttributeNode;

public interface AttributeSelectListener {

  void onAttributeSelected(PCFAttributeNode attributeNode);
}
