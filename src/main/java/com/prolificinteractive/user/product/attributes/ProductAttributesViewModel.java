/*
 * Turns a product's attribute lists and SKUs into selectable color, size and weight nodes, tracks
 * the user's choices, and exposes the size list, the weight list and the chosen SKU as LiveData.
 * setProduct must be called first. It runs initAttributes to make flat node lists, then
 * buildSkuTree to hang size and weight children under the color nodes, then selectDefault to pick
 * a color and mark the sizes it offers. selectSize and selectWeight work on lists from copyNodes,
 * update availability and selection flags, and publish the results. Attribute position 0 is always
 * color, 1 size and 2 weight, both in the product's list and in each SKU's list.
 */
package com.prolificinteractive.user.product.attributes;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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

public class ProductAttributesViewModel extends ViewModel {

  /**
   * Kept so that selectWeight can resolve the chosen weight's SKU id against the product's SKUs.
   */
  private TorvolioProduct product;
  private String colorId;

  /**
   * sizeNodes and weightNodes keep the flat lists from initAttributes and are the base that
   * selectDefault and selectSize start from. colorNodes is refilled by buildSkuTree with the color
   * nodes that carry the tree.
   */
  private final List<PCFAttributeNode> colorNodes = new ArrayList<>();
  private final List<PCFAttributeNode> sizeNodes = new ArrayList<>();
  private final List<PCFAttributeNode> weightNodes = new ArrayList<>();

  private final MutableLiveData<List<PCFAttributeNode>> colorNodesLiveData = new MutableLiveData<>();
  private final MutableLiveData<List<PCFAttributeNode>> sizeNodesLiveData = new MutableLiveData<>();
  private final MutableLiveData<List<PCFAttributeNode>> weightNodesLiveData = new MutableLiveData<>();

  private final MutableLiveData<PCFAttributeNode> selectedColor = new MutableLiveData<>();
  private final MutableLiveData<PCFAttributeNode> selectedSize = new MutableLiveData<>();
  private final MutableLiveData<PCFAttributeNode> selectedWeight = new MutableLiveData<>();
  /**
   * Null from the moment a size is picked until a weight is picked; set from the weight node's SKU
   * id after that.
   */
  private final MutableLiveData<PCFSku> selectedSku = new MutableLiveData<>();

  @Override
  protected void onCleared() {
    super.onCleared();
  }

  public LiveData<List<PCFAttributeNode>> getSizeAttributeNodes() {
    return sizeNodesLiveData;
  }

  public LiveData<List<PCFAttributeNode>> getWeightAttributeNodes() {
    return weightNodesLiveData;
  }

  public LiveData<PCFSku> getSelectedSku() {
    return selectedSku;
  }

  public void setProduct(TorvolioProduct product, String colorId) {
    this.product = product;
    this.colorId = colorId;

    // When attributes is null, nothing is built and no LiveData receives a value, so the
    // fragment's observers never fire.
    if (product.getAttributes() != null) {
      initAttributes(product.getAttributes());
      buildSkuTree(product.getSkus());
      selectDefault();
    }
  }

  private void initAttributes(List<PCFAllAttributes> attributes) {
    List<PCFAttributeNode> colorAttributeNodes = new ArrayList<>();
    // Needs at least three attribute entries, in the order color, size, weight.
    PCFAllAttributes colorAttributes = attributes.get(0);
    for (PCFAllAttributesValue value : colorAttributes.getValues()) {
      PCFAttributeNode node = PCFAttributeNode.createInstanceWith(AttributeNodeLevel.COLOR,
          colorAttributes.getName(), value);
      colorAttributeNodes.add(node);
    }
    colorNodes.addAll(colorAttributeNodes);
    // setValue must run on the main thread, so setProduct has to be called from it.
    colorNodesLiveData.setValue(colorAttributeNodes);

    List<PCFAttributeNode> sizeAttributeNodes = new ArrayList<>();
    PCFAllAttributes sizeAttributes = attributes.get(1);
    for (PCFAllAttributesValue value : sizeAttributes.getValues()) {
      PCFAttributeNode node = PCFAttributeNode.createInstanceWith(AttributeNodeLevel.SIZE,
          sizeAttributes.getName(), value);
      sizeAttributeNodes.add(node);
    }
    sizeNodes.clear();
    sizeNodes.addAll(sizeAttributeNodes);
    sizeNodesLiveData.setValue(sizeAttributeNodes);

    List<PCFAttributeNode> weightAttributeNodes = new ArrayList<>();
    PCFAllAttributes weightAttributes = attributes.get(2);
    for (PCFAllAttributesValue value : weightAttributes.getValues()) {
      PCFAttributeNode node = PCFAttributeNode.createInstanceWith(AttributeNodeLevel.WEIGHT,
          weightAttributes.getName(), value);
      weightAttributeNodes.add(node);
    }
    weightNodes.clear();
    weightNodes.addAll(weightAttributeNodes);
    weightNodesLiveData.setValue(weightAttributeNodes);
  }

  // Builds the color -> size -> weight tree from the SKUs' attributes.
  private void buildSkuTree(List<PCFSku> skus) {
    // Works on the same node objects published by initAttributes. Children added below change
    // those nodes in place, and the list is republished at the end.
    List<PCFAttributeNode> colorAttributeNodes =
        colorNodesLiveData.getValue();
    // Only SKUs that the helper reports as available add nodes, so a size or weight that appears
    // only on unavailable SKUs never shows up under a color.
    for (PCFSku sku : ProductAttributeHelper.filterAvailableSkus(skus)) {
      PCFAttributeNode selectedColorNode = null;
      List<PCFAttribute> skuAttributes = sku.getAttributes();
      PCFAttribute colorAttribute = skuAttributes.get(0);
      // If a SKU's color matches no color node, its size and weight nodes are still created but
      // attached to nothing, so they are dropped.
      if (ProductAttributeHelper.hasAttributeValue(colorAttributeNodes, colorAttribute.getValue())) {
        selectedColorNode =
            ProductAttributeHelper.findNodeByAttributeValue(colorAttributeNodes, colorAttribute.getValue());
        selectedColorNode.setValue(colorAttribute.getValue());
      }
      PCFAttributeNode selectedSizeNode = null;
      PCFAttribute sizeAttribute = skuAttributes.get(1);
      // Example: SKUs (red, M, 1kg) and (red, M, 2kg) give red a single M child that holds 1kg and
      // 2kg. A later (red, L, 1kg) adds L as a second child of red. Each size and weight node
      // created here keeps the SKU that produced it.
      if (selectedColorNode != null &&
          ProductAttributeHelper.hasAttributeValue(selectedColorNode.getChildren(), sizeAttribute.getValue())) {
          selectedSizeNode =
              ProductAttributeHelper.findNodeByAttributeValue(selectedColorNode.getChildren(),
                  sizeAttribute.getValue());
      } else {
        selectedSizeNode =
            PCFAttributeNode.createInstanceWithSku(AttributeNodeLevel.SIZE, sizeAttribute.getName(),
                sizeAttribute.getValue(), sku);
        List<PCFAttributeNode> sizeNodeChildren = new ArrayList<>();
        sizeNodeChildren.add(selectedSizeNode);
        if (selectedColorNode != null) {
          if (selectedColorNode.getChildren() != null) {
            selectedColorNode.getChildren().addAll(sizeNodeChildren);
          } else {
            selectedColorNode.setChildren(sizeNodeChildren);
          }
        }
      }
      PCFAttribute weightAttribute = skuAttributes.get(2);
      // A weight value already present under this size is skipped, so the first available SKU seen
      // for a color/size/weight combination is the one that is kept.
      if (!ProductAttributeHelper.hasAttributeValue(selectedSizeNode.getChildren(), weightAttribute.getValue())) {
        List<PCFAttributeNode> weightNodeChildren = new ArrayList<>();
        PCFAttributeNode weightNode =
            PCFAttributeNode.createInstanceWithSku(AttributeNodeLevel.WEIGHT, weightAttribute.getName(),
            weightAttribute.getValue(), sku);
        weightNodeChildren.add(weightNode);
        if (selectedSizeNode.getChildren() != null) {
          selectedSizeNode.getChildren().addAll(weightNodeChildren);
        } else {
          selectedSizeNode.setChildren(weightNodeChildren);
        }
      }
    }

    colorNodes.clear();
    colorNodes.addAll(colorAttributeNodes);
    colorNodesLiveData.setValue(colorAttributeNodes);
  }

  private void selectDefault() {
    List<PCFAttributeNode> colorNodes =
        ProductAttributeHelper.copyNodes(colorNodesLiveData.getValue());
    List<PCFAttributeNode> sizeNodes = ProductAttributeHelper.copyNodes(this.sizeNodes);

    // With no color id, colors are tried in attribute order. The first color that has a size with
    // at least one available weight is chosen. If no color qualifies, nothing is selected and the
    // size list keeps the flat nodes from initAttributes.
    if (TextUtils.isEmpty(colorId)) {
      for (PCFAttributeNode colorNode : colorNodes) {
        List<PCFAttributeNode> sizeNodesOfColor = colorNode.getChildren();
        if (sizeNodesOfColor != null && !sizeNodesOfColor.isEmpty()) {
          for (PCFAttributeNode sizeNode : sizeNodesOfColor) {
            List<PCFAttributeNode> weightNodesOfSize = sizeNode.getChildren();
            if (weightNodesOfSize == null || weightNodesOfSize.isEmpty()) {
              continue;
            }
            boolean foundAvailableWeight = false;
            for (PCFAttributeNode weightNode : weightNodesOfSize) {
              if (weightNode.isAvailable()) {
                foundAvailableWeight = true;
                break;
              }
            }
            if (foundAvailableWeight) {
              colorNode.setSelected(true);
              selectedColor.setValue(colorNode);
              colorNodesLiveData.setValue(colorNodes);

              linkChildNodes(sizeNodes, sizeNodesOfColor);
              return;
            }
          }
        }
      }
    } else {
      // The given id is looked up directly, so the chosen color does not need an available weight.
      PCFAttributeNode colorNode = ProductAttributeHelper.findNodeByColorId(colorNodes, colorId);
      List<PCFAttributeNode> sizeNodesOfColor = colorNode.getChildren();

      selectedColor.setValue(colorNode);
      colorNodesLiveData.setValue(colorNodes);

      linkChildNodes(sizeNodes, sizeNodesOfColor);
    }
  }

  /**
   * Matches the flat size nodes against the chosen color's size children by label. Each match
   * takes over that child's weight nodes and is marked available; sizes the color does not list
   * keep their previous availability. Example: flat sizes S, M, L and red offering M and L means M
   * and L get red's weights, while S is left unchanged.
   */
  private void linkChildNodes(List<PCFAttributeNode> nodes, List<PCFAttributeNode> childNodes) {
    for (PCFAttributeNode node : nodes) {
      for (PCFAttributeNode childNode : childNodes) {
        if (node.getValue().getLabel().equals(childNode.getValue().getLabel())) {
          node.setChildren(childNode.getChildren());
          node.setAvailable(true);
        }
      }
    }

    sizeNodesLiveData.setValue(nodes);
  }

  public void selectSize(PCFAttributeNode node) {
    PCFAttributeNode selectedSize = this.selectedSize.getValue();
    if (selectedSize != null) {
      // Tapping the size that is already selected does nothing, so the chosen weight and SKU
      // survive a repeated tap.
      if (selectedSize.getValue().getLabel().equals(node.getValue().getLabel())) {
        return;
      }
    }

    // Sizes start from the published list, so the children linked by linkChildNodes carry over.
    // Weights start from the flat weightNodes list, not from the weights published for an earlier
    // size.
    List<PCFAttributeNode> sizes = ProductAttributeHelper.copyNodes(sizeNodesLiveData.getValue());
    List<PCFAttributeNode> weights = ProductAttributeHelper.copyNodes(weightNodes);

    PCFAttributeNode selectedColor = this.selectedColor.getValue();
    for (PCFAttributeNode size : sizes) {
      if (selectedColor == null) {
        size.setAvailable(false);
      } else {
        // A size is available only if the selected color's children include its value. With no
        // color selected, every size becomes unavailable.
        size.setAvailable(ProductAttributeHelper.hasAttributeValue(selectedColor.getChildren(), size.getValue()));
      }

      if (size.getValue().getLabel().equals(node.getValue().getLabel())) {
        size.setSelected(true);
        this.selectedSize.setValue(size);

        // Choosing a new size clears the weight and the SKU, so a SKU is reported again only after
        // the user picks a weight.
        this.selectedWeight.setValue((PCFAttributeNode) null);

        this.selectedSku.setValue((PCFSku) null);

        // node is the tapped node passed in, and its children decide which weights are offered. If
        // it has no children, every weight becomes unavailable.
        if (node.getChildren() == null) {
          for (PCFAttributeNode weight : weights) {
            weight.setAvailable(false);
          }
        } else {
          // A weight ends up available only if the selected size lists it.
          for (PCFAttributeNode weight : weights) {
            for (PCFAttributeNode weightChild : node.getChildren()) {
              if (weight.getValue().getLabel().equals(weightChild.getValue().getLabel())) {
                weight.setAvailable(true);
                // Example: size M with children 1kg (SKU A) and 2kg (SKU B) gives 1kg the id A and
                // 2kg the id B, while a 3kg weight ends up unavailable.
                weight.setSkuId(weightChild.getSkuId());
                break;
              }
              weight.setAvailable(false);
            }
          }
        }
      } else {
        size.setSelected(false);
      }
    }
    sizeNodesLiveData.setValue(sizes);

    weightNodesLiveData.setValue(weights);
  }

  public void selectWeight(PCFAttributeNode node) {
    final PCFAttributeNode selectedWeight = this.selectedWeight.getValue();
    if (selectedWeight != null) {
      // A repeated tap on the weight that is already selected is ignored.
      if (selectedWeight.getValue().getLabel().equals(node.getValue().getLabel())) {
        return;
      }
    }

    List<PCFAttributeNode> weights = ProductAttributeHelper.copyNodes(weightNodesLiveData.getValue());
    for (PCFAttributeNode weight : weights) {
      if (weight.getValue().getLabel().equals(node.getValue().getLabel())) {
        weight.setSelected(true);
        // Stores the tapped node itself, and its SKU id is what selects the SKU below.
        this.selectedWeight.setValue(node);
      } else {
        weight.setSelected(false);
      }
    }
    weightNodesLiveData.setValue(weights);

    List<PCFAttributeNode> sizes = ProductAttributeHelper.copyNodes(sizeNodesLiveData.getValue());
    for (PCFAttributeNode size : sizes) {
      // Once a weight is chosen, a size stays available only when its own children include that
      // weight's value.
      size.setAvailable(ProductAttributeHelper.hasAttributeValue(size.getChildren(), node.getValue()));
    }
    sizeNodesLiveData.setValue(sizes);

    // The id comes from the matching child node's SKU id, which selectSize copied onto the
    // published weight node.
    PCFSku sku = ProductAttributeHelper.findSkuById(product.getSkus(), node.getSkuId());
    selectedSku.setValue(sku);
  }
}
