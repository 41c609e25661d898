/*
 * Builds a three-level color, size, weight option tree from a product's attribute groups and SKUs,
 * and publishes option lists and selections as LiveData. initialize must run first. It fills flat
 * lists from the first three attribute groups, hangs SKU-derived size and weight children under
 * the color nodes, then marks the initial color selected and copies the matching size children
 * onto the size list. onColorSelected and onSizeSelected work on copies of the current lists,
 * recompute selected and available flags, and republish, and the size path also looks up and
 * publishes the matching SKU.
 */
package com.prolificinteractive.user.attribute;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.base.utils.ProductAttributeHelper;
import com.torvolio.android.pcf.core.models.AttributeNodeLevel;
import com.torvolio.android.pcf.core.models.PCFAllAttributes;
import com.torvolio.android.pcf.core.models.PCFAllAttributesValue;
import com.torvolio.android.pcf.core.models.PCFAttribute;
import com.torvolio.android.pcf.core.models.PCFAttributeNode;
import com.torvolio.android.pcf.core.models.PCFSku;

import java.util.ArrayList;
import java.util.List;

public class AttributeDialogViewModel extends ViewModel {

	private TorvolioProduct product;

	/**
	 * Flat node lists as first built. sizeNodes and weightNodes are the source of fresh copies on
	 * later passes, while the LiveData fields below hold the state currently shown.
	 */
	private final List<PCFAttributeNode> colorNodes = new ArrayList<>();
	private final List<PCFAttributeNode> sizeNodes = new ArrayList<>();
	private final List<PCFAttributeNode> weightNodes = new ArrayList<>();

	private final MutableLiveData<List<PCFAttributeNode>> colorOptions = new MutableLiveData<>();
	private final MutableLiveData<List<PCFAttributeNode>> sizeOptions = new MutableLiveData<>();
	private final MutableLiveData<List<PCFAttributeNode>> weightOptions = new MutableLiveData<>();

	/**
	 * Current selections. selectedWeight and selectedSku are reset to null when onColorSelected
	 * picks an entry, and set again by onSizeSelected.
	 */
	private final MutableLiveData<PCFAttributeNode> selectedColor = new MutableLiveData<>();
	private final MutableLiveData<PCFAttributeNode> selectedSize = new MutableLiveData<>();
	private final MutableLiveData<PCFAttributeNode> selectedWeight = new MutableLiveData<>();
	private final MutableLiveData<PCFSku> selectedSku = new MutableLiveData<>();

	@Override
	protected void onCleared() {
		super.onCleared();
	}

	@SuppressWarnings("ConstantConditions")
	public void initialize(TorvolioProduct product, PCFAttributeNode selectedColor) {
		this.product = product;

		this.selectedColor.setValue(selectedColor);

		// The order matters: SKUs are attached to the color nodes that populateAttributes just
		// published, and the sync then reads those children.
		if (product.getAttributes() != null) {
			populateAttributes(product.getAttributes());
			populateFromSkus(product.getSkus());
			syncSelectionFromColor();
		}
	}

	/**
	 * Expects at least three groups in the order color, size, weight; get(0), get(1) and get(2)
	 * throw with fewer.
	 */
	private void populateAttributes(List<PCFAllAttributes> attributeGroups) {
		List<PCFAttributeNode> nodes = new ArrayList<>();
		PCFAllAttributes colorGroup = attributeGroups.get(0);

		for (PCFAllAttributesValue colorValue : colorGroup.getValues()) {
			PCFAttributeNode color = PCFAttributeNode.createInstanceWith(AttributeNodeLevel.COLOR, colorGroup.getName(), colorValue);
			nodes.add(color);
		}

		colorNodes.addAll(nodes);
		// colorOptions holds this list object itself, so populateFromSkus later changes the very
		// nodes that colorOptions already publishes.
		colorOptions.setValue(nodes);

		nodes = new ArrayList<>();
		PCFAllAttributes sizeGroup = attributeGroups.get(1);

		for (PCFAllAttributesValue sizeValue : sizeGroup.getValues()) {
			PCFAttributeNode size = PCFAttributeNode.createInstanceWith(AttributeNodeLevel.SIZE, sizeGroup.getName(), sizeValue);
			nodes.add(size);
		}

		// Size and weight nodes pass through resetNodeStates, and its result replaces the list.
		// Color nodes do not.
		nodes = ProductAttributeHelper.resetNodeStates(nodes);

		sizeNodes.addAll(nodes);
		sizeOptions.setValue(nodes);

		nodes = new ArrayList<>();
		PCFAllAttributes weightGroup = attributeGroups.get(2);

		for (PCFAllAttributesValue weightValue : weightGroup.getValues()) {
			PCFAttributeNode weight = PCFAttributeNode.createInstanceWith(AttributeNodeLevel.WEIGHT, weightGroup.getName(), weightValue);
			nodes.add(weight);
		}

		nodes = ProductAttributeHelper.resetNodeStates(nodes);

		weightNodes.addAll(nodes);
		weightOptions.setValue(nodes);
	}

	private void populateFromSkus(List<PCFSku> skus) {
		// Attach size and weight nodes from each SKU to the color tree, generating new nodes where needed
		List<PCFAttributeNode> nodes = colorOptions.getValue();

		// Each SKU must list its attributes as color, size and weight at indexes 0, 1 and 2.
		for (PCFSku sku : skus) {
			PCFAttribute skuColorAttr = sku.getAttributes().get(0);
			PCFAttributeNode color = null;

			// A SKU whose color matches no color node leaves color null. Its size and weight nodes
			// are still created but are attached to no color.
			if (ProductAttributeHelper.hasAttributeValue(nodes, skuColorAttr.getValue())) {
				color = ProductAttributeHelper.findNodeByAttributeValue(nodes, skuColorAttr.getValue());
				color.setValue(skuColorAttr.getValue());
			}

			PCFAttribute skuSizeAttr = sku.getAttributes().get(1);
			PCFAttributeNode size;

			// Example with SKUs Red/M/1kg then Red/M/2kg: the first creates M under Red with child
			// 1kg, and the second finds that M and only adds 2kg, so M ends with both.
			if (color != null && ProductAttributeHelper.hasAttributeValue(color.getChildren(), skuSizeAttr.getValue())) {
				size = ProductAttributeHelper.findNodeByAttributeValue(color.getChildren(), skuSizeAttr.getValue());
			} else {
				// This value is not present in our generated options, generate fresh node
				size = PCFAttributeNode.createInstanceWithSku(AttributeNodeLevel.SIZE, skuSizeAttr.getName(), skuSizeAttr.getValue(), sku);
				// Nodes built from a SKU carry that SKU and are marked available.
				size.setAvailable(true);
				List<PCFAttributeNode> sizeChildren = new ArrayList<>();
				sizeChildren.add(size);

				if (color != null) {
					if (color.getChildren() != null) {
						color.getChildren().addAll(sizeChildren);
					} else {
						color.setChildren(sizeChildren);
					}
				}
			}

			PCFAttribute skuWeightAttr = sku.getAttributes().get(2);

			// A weight already present under this size is skipped, so for each color, size and
			// weight combination the first SKU seen is the one kept.
			if (!ProductAttributeHelper.hasAttributeValue(size.getChildren(), skuWeightAttr.getValue())) {
				List<PCFAttributeNode> weightChildren = new ArrayList<>();
				PCFAttributeNode weight = PCFAttributeNode.createInstanceWithSku(AttributeNodeLevel.WEIGHT, skuWeightAttr.getName(), skuWeightAttr.getValue(), sku);
				weight.setAvailable(true);
				weightChildren.add(weight);

				if (size.getChildren() != null) {
					size.getChildren().addAll(weightChildren);
				} else {
					size.setChildren(weightChildren);
				}
			}
		}

		// Update the tree data
		colorNodes.clear();
		// Refilled from the list colorOptions holds, then republished so observers see the newly
		// attached children.
		colorNodes.addAll(nodes);
		colorOptions.setValue(nodes);
	}

	private void syncSelectionFromColor() {
		// Works on copies made by copyNodes and publishes those. The size copy comes from the flat
		// sizeNodes, not from sizeOptions.
		List<PCFAttributeNode> colorNodeData = ProductAttributeHelper.copyNodes(colorOptions.getValue());
		List<PCFAttributeNode> sizeNodeDate = ProductAttributeHelper.copyNodes(sizeNodes);
		PCFAttributeNode persistedColorSelection = selectedColor.getValue();

		for (PCFAttributeNode colorNode : colorNodeData) {
			// Matches by label, so the initial selectedColor must be non-null whenever attributes
			// exist.
			if (colorNode.getValue().getLabel().equals(persistedColorSelection.getValue().getLabel())) {
				colorNode.setSelected(true);
				selectedColor.setValue(colorNode);

				// Update colorOptions
				colorOptions.setValue(colorNodeData);

				List<PCFAttributeNode> sizeChildren = colorNode.getChildren();

				// Each flat size node whose label equals a child of the selected color takes that
				// child's weight children. sizeOptions is republished only inside a matching
				// color.
				if (sizeChildren != null && !sizeChildren.isEmpty()) {
					for (PCFAttributeNode sizeNode : sizeNodeDate) {
						for (PCFAttributeNode size : sizeChildren) {
							if (sizeNode.getValue().getLabel().equals(size.getValue().getLabel())) {
								sizeNode.setChildren(size.getChildren());
							}
						}
					}
				}

				// Update sizeOptions
				sizeOptions.setValue(sizeNodeDate);
			}
		}
	}

	/**
	 * Does nothing when the stored selectedSize already has the tapped node's label, so a repeated
	 * tap changes nothing.
	 */
	public void onColorSelected(PCFAttributeNode tempColorNode) {
		PCFAttributeNode persistedSize = selectedSize.getValue();

		if (persistedSize == null || !persistedSize.getValue().getLabel().equals(tempColorNode.getValue().getLabel())) {
			List<PCFAttributeNode> sizeNodeData = ProductAttributeHelper.copyNodes(sizeOptions.getValue());
			List<PCFAttributeNode> weightNodeData = ProductAttributeHelper.copyNodes(weightNodes);
			PCFAttributeNode currentColorSelection = selectedColor.getValue();

			for (PCFAttributeNode sizeNode : sizeNodeData) {
				// Availability comes from the stored selectedColor, not from the tapped node. With
				// no stored color, every entry is unavailable.
				if (currentColorSelection == null) {
					sizeNode.setAvailable(false);
				} else {
					sizeNode.setAvailable(ProductAttributeHelper.hasAttributeValue(currentColorSelection.getChildren(), sizeNode.getValue()));
				}

				// The entry with the tapped node's label becomes selected and stored, and the
				// weight and SKU choices are cleared.
				if (sizeNode.getValue().getLabel().equals(tempColorNode.getValue().getLabel())) {
					sizeNode.setSelected(true);
					selectedSize.setValue(sizeNode);
					selectedWeight.setValue(null);
					selectedSku.setValue(null);

					List<PCFAttributeNode> sizeChildren = tempColorNode.getChildren();

					// With no children on the tapped node, every weight is unavailable.
					if (sizeChildren == null) {
						for (PCFAttributeNode weight : weightNodeData) {
							weight.setAvailable(false);
						}
					} else {
						// The inner loop stops at the first child with the same label. For
						// example, with children [M, L], a weight labelled L is marked unavailable
						// against M, then available with L's SKU id. A weight that matches no
						// child ends unavailable.
						for (PCFAttributeNode weight : weightNodeData) {
							for (PCFAttributeNode size : sizeChildren) {
								if (weight.getValue().getLabel().equals(size.getValue().getLabel())) {
									weight.setAvailable(true);
									weight.setSkuId(size.getSkuId());
									break;
								} else {
									weight.setAvailable(false);
								}
							}
						}
					}
				} else {
					sizeNode.setSelected(false);
				}
			}

			// Both lists are republished together, so the two adapters refresh from the same pass.
			sizeOptions.setValue(sizeNodeData);
			weightOptions.setValue(weightNodeData);
		}
	}

	/**
	 * Does nothing when the stored selectedWeight already has the tapped node's label.
	 */
	public void onSizeSelected(PCFAttributeNode tempSizeNode) {
		PCFAttributeNode selectedWeightEntry = selectedWeight.getValue();

		if (selectedWeightEntry == null || !selectedWeightEntry.getValue().getLabel().equals(tempSizeNode.getValue().getLabel())) {
			List<PCFAttributeNode> weightNodeData = ProductAttributeHelper.copyNodes(weightOptions.getValue());

			for (PCFAttributeNode weight : weightNodeData) {
				if (weight.getValue().getLabel().equals(tempSizeNode.getValue().getLabel())) {
					weight.setSelected(true);
					// Stores the tapped node, not the copy, so its SKU id is the one used for the
					// lookup below.
					selectedWeight.setValue(tempSizeNode);
				} else {
					weight.setSelected(false);
				}
			}

			weightOptions.setValue(weightNodeData);

			List<PCFAttributeNode> sizeNodeData = ProductAttributeHelper.copyNodes(sizeOptions.getValue());

			for (PCFAttributeNode size : sizeNodeData) {
				// Each entry stays available only if one of its own children has the tapped node's
				// value.
				size.setAvailable(ProductAttributeHelper.hasAttributeValue(size.getChildren(), tempSizeNode.getValue()));
			}

			sizeOptions.setValue(sizeNodeData);

			// Whatever findSkuById returns is published; the fragment forwards it only when it is
			// non-null.
			PCFSku matchingSku = ProductAttributeHelper.findSkuById(product.getSkus(), tempSizeNode.getSkuId());
			selectedSku.setValue(matchingSku);
		}
	}

	public LiveData<List<PCFAttributeNode>> getSizeOptions() {
		return sizeOptions;
	}

	public LiveData<List<PCFAttributeNode>> getWeightOptions() {
		return weightOptions;
	}

	/**
	 * Unlike the two getters above, this returns the mutable object, so callers can also set the
	 * SKU.
	 */
	public MutableLiveData<PCFSku> getSelectedSku() {
		return selectedSku;
	}

}
