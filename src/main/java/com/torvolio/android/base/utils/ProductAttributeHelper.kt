/*
 * Stateless lookups over product attribute trees, SKUs and cart, ROPIS and wishlist items, mostly
 * matching nodes by their value label and sometimes by id. Each function stands alone and none
 * calls another, so they can be used in any order. Most return new filtered lists, but
 * resetNodeStates changes the nodes it is given in place.
 */
package com.torvolio.android.base.utils

import com.torvolio.android.api.entities.bropis.RopisItem
import com.torvolio.android.api.entities.cart.TorvolioCartItem
import com.torvolio.android.api.entities.product.TorvolioProduct
import com.torvolio.android.api.entities.wishlist.WishListItem
import com.torvolio.android.pcf.core.models.PCFAllAttributesValue
import com.torvolio.android.pcf.core.models.PCFAttributeNode
import com.torvolio.android.pcf.core.models.PCFAttributeValue
import com.torvolio.android.pcf.core.models.PCFSku

object ProductAttributeHelper {

    @JvmStatic
    fun hasAttributeValue(list: List<PCFAttributeNode>?, attribute: PCFAttributeValue): Boolean {
        // A null list gives false; otherwise this is true when any node's label equals the
        // attribute's label.
        return list?.firstOrNull { it.value.label == attribute.label } != null
    }

    @JvmStatic
    fun findNodeByAttributeValue(
            children: List<PCFAttributeNode>,
            attribute: PCFAttributeValue
    ): PCFAttributeNode? {
        return children.find { it.value.label == attribute.label }
    }

    @JvmStatic
    fun filterAvailableSkus(skus: List<PCFSku>): List<PCFSku> {
        return skus.filter { it.isAvailable }
    }

    @JvmStatic
    fun findAvailableAttributeValues(
            product: TorvolioProduct,
            colorId: String
    ): List<PCFAllAttributesValue>? {
        // Only the attribute at index 0 is searched, and a value is kept only when it both matches
        // the color id and is available.
        return product.attributes?.get(0)?.values?.filter {
            it.value.id == colorId && it.isAvailable
        }
    }

    @JvmStatic
    fun copyNodes(list: List<PCFAttributeNode>): List<PCFAttributeNode> {
        return list.map(PCFAttributeNode::copy)
    }

    @JvmStatic
    fun getImageIdsForColor(product: TorvolioProduct, selectedColor: PCFAttributeNode): List<String> {
        return product.imageIds.filter {
            // Keeps the image ids that contain the selected node's id as a substring, so the
            // result depends on how image ids are built.
            it.contains(selectedColor.value.id ?: "")
        }
    }

    @JvmStatic
    fun findSkuById(list: List<PCFSku>, id: String?): PCFSku? {
        return list.find { it.id == id }
    }

    @JvmStatic
    fun filterAvailableNodes(list: List<PCFAttributeNode>): List<PCFAttributeNode> {
        return list.filter { it.isAvailable }
    }

    @JvmStatic
    fun filterUnavailableNodes(list: List<PCFAttributeNode>): List<PCFAttributeNode> {
        return list.filterNot { it.isAvailable }
    }

    @JvmStatic
    fun excludeNodesByLabel(
            firstList: List<PCFAttributeNode>,
            secondList: List<PCFAttributeNode>
    ): List<PCFAttributeNode> {
        val labels = secondList.map { it.value.label }
        // Matching is by label, not by node identity: first [A, B, C] minus second [B] gives [A,
        // C].
        return firstList.filterNot { it.value.label in labels }
    }

    @JvmStatic
    fun resetNodeStates(list: List<PCFAttributeNode>): List<PCFAttributeNode> {
        // The nodes are changed in place and the same list is returned, so every holder of these
        // nodes sees them as available and unselected.
        list.forEach {
            it.isAvailable = true
            it.isSelected = false
        }
        return list
    }

    @JvmStatic
    fun hasNoMatchingGrandchild(
            firstNode: PCFAttributeNode,
            selectedNode: PCFAttributeNode
    ): Boolean {
        // True when no child of firstNode has a child with the selected label, and also true when
        // firstNode has no children at all.
        return firstNode.children
                ?.mapNotNull { sizeNode ->
                    sizeNode.children?.find { it.value.label == selectedNode.value.label }
                }
                .isNullOrEmpty()
    }

    @JvmStatic
    fun findNodeByColorId(
            list: List<PCFAttributeNode>,
            colorId: String
    ): PCFAttributeNode? {
        return list.find { it.value.id == colorId }
    }

    @JvmStatic
    fun cartItemsHaveAttributes(list:List<TorvolioCartItem>?): Boolean {
        // A null list counts as having no attributes.
        return list?.any { it.sku?.attributes != null } ?: false

    }

    @JvmStatic
    fun ropisItemsHaveAttributes(ropisItems: List<RopisItem>): Boolean {
        return ropisItems.any { it.sku?.attributes != null }
    }

    @JvmStatic
    fun wishListItemsHaveAttributes(wishListItem: List<WishListItem>): Boolean {
        return wishListItem.any { it.sku?.attributes != null }
    }

    @JvmStatic
    fun describeSkuAttributes(sku: PCFSku?): String {
        // A null SKU or an empty attribute list falls back to the size text.
        return if (sku?.attributes.isNullOrEmpty()) {
            "Size : ${sku?.size}"
        }
        else {
            // The first attribute is skipped. The first text added gets a " / " suffix because the
            // accumulator is still empty, so [Color, Size 9, Width W] gives "Size: 9 / Width: W".
            sku?.attributes!!.drop(1).fold(initial = "") { acc, attribute ->
                val value = attribute.value
                val text = if (acc.isEmpty())
                    "${attribute.name}: ${value?.label} / "
                else
                    "${attribute.name}: ${value?.label}"

                acc + text
            }

        }

    }

    /**
     * Finds the SKU whose first three attribute labels match the labels of the given nodes.
     * Returns null if any node is null or no match is found.
     */
    @JvmStatic
    fun findSkuByAttributes(
            torvolioProduct: TorvolioProduct,
            parentColor: PCFAttributeNode?,
            parentSize: PCFAttributeNode?,
            matchingWidth: PCFAttributeNode?
    ): PCFSku? {
        // If any node is missing, this returns null before any SKU is scanned.
        if (parentColor == null || parentSize == null || matchingWidth == null) return null

        return torvolioProduct.skus?.firstOrNull skuMatch@ { sku ->
            val attrs = sku.attributes?.takeIf { it.size >= 3 } ?: return@skuMatch false
            // Attribute positions are fixed: index 0 is compared with the color, index 1 with the
            // size and index 2 with the width.
            val color = attrs[0]
            val size = attrs[1]
            val width = attrs[2]

            parentColor.value.label == color.value?.label &&
                    parentSize.value.label == size.value?.label &&
                    matchingWidth.value.label == width.value?.label
        }
    }

}
