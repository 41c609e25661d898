/*
 * Holds one node of an attribute tree (a level, a name, an optional SKU id, a value, optional
 * child nodes and availability and selection flags) and moves it through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order, so the two must change together. Child nodes are written and read recursively. The two
 * factories build childless nodes, one taking its id and availability from a PCFSku and the other
 * from a PCFAllAttributesValue.
 */
package com.torvolio.android.pcf.core.models

import android.os.Parcel
import android.os.Parcelable

data class PCFAttributeNode(
  var level: AttributeNodeLevel,
  var name: String,
  var skuId: String?,
  var value: PCFAttributeValue,
  var children: List<PCFAttributeNode>? = null,
  var isAvailable: Boolean = false,
  var isSelected: Boolean = false) : Parcelable {

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PCFAttributeNode> =
        object : Parcelable.Creator<PCFAttributeNode> {
          override fun createFromParcel(parcel: Parcel): PCFAttributeNode {
            // The level travels as its enum constant name; valueOf throws if the name matches no
            // constant, and the !! assumes it was written non-null.
            val level = AttributeNodeLevel.valueOf(parcel.readString()!!)
            val name = parcel.readString()!!
            val skuId = parcel.readString()
            val value = PCFAttributeValue.CREATOR.createFromParcel(parcel)
            // A leading 0 means the children list was null, so null stays apart from an empty list
            // (written as 1 then size 0); otherwise size is read and each child is rebuilt
            // recursively.
            val children = if (parcel.readInt() == 0) null else {
              val size = parcel.readInt()
              val tmp = ArrayList<PCFAttributeNode>(size)
              for( i in 0 until size)
                tmp.add(PCFAttributeNode.CREATOR.createFromParcel(parcel))
              tmp
            }
            // Flags were written as 1 or 0; any nonzero int reads as true.
            val isAvailable = parcel.readInt() != 0
            val isSelected = parcel.readInt() != 0
            return PCFAttributeNode(level, name, skuId, value, children, isAvailable, isSelected)
          }

          override fun newArray(size: Int): Array<PCFAttributeNode?> =
              arrayOfNulls(size)
        }

    /**
     * Children stay null and isSelected false; the sku supplies both skuId and isAvailable.
     */
    @JvmStatic
    fun createInstanceWithSku(level: AttributeNodeLevel,
                              name: String,
                              attributesValue: PCFAttributeValue,
                              sku: PCFSku): PCFAttributeNode {
      return PCFAttributeNode(level,
          name,
          sku.id,
          attributesValue,
          isAvailable = sku.isAvailable)
    }

    /**
     * skuId is always null here; value and availability both come from the PCFAllAttributesValue.
     */
    @JvmStatic
    fun createInstanceWith(level: AttributeNodeLevel,
                           name: String,
                           attributesValue: PCFAllAttributesValue): PCFAttributeNode {
      return PCFAttributeNode(level,
          name,
          null,
          attributesValue.value,
          isAvailable = attributesValue.isAvailable)
    }
  }

  override fun describeContents(): Int = 0

  /**
   * Example: a node with two childless children writes its own fields, then 1 and 2, then each
   * child's full field sequence, then its two flag ints.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(level.name)
    out.writeString(name)
    out.writeString(skuId)
    value.writeToParcel(out, flags)
    // Copying the var property to a local lets the null check smart-cast it.
    val children = this.children
    if(children == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(children.size)
      children.forEach { child ->
        child.writeToParcel(out, flags)
      }
    }
    out.writeInt(if (isAvailable) 1 else 0)
    out.writeInt(if (isSelected) 1 else 0)
  }
}
