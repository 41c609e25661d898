/*
 * Decides which list entries render as images, inflates the image row, and on each bind sets the
 * image view's height from the item's dimensions before handing the item's url to the data
 * binding. A delegate-based RecyclerView adapter calls isForViewType to choose this delegate,
 * onCreateViewHolder for each new row, then onBindViewHolder for every position shown.
 */
package com.torvolio.android.content.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvolio.android.api.entities.contentlist.ContentItem
import com.torvolio.android.content.bindings.ImageBinding
import com.torvolio.android.content.types.ContentType

class ImageAdapterDelegate : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<MutableList<ContentItem>>() {

    protected override fun isForViewType(items: MutableList<ContentItem>, position: Int): Boolean {
        // The bounds check makes an out-of-range position return false instead of throwing.
        return position < items.size && items[position].type == ContentType.IMAGE.value
    }

    protected override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    protected override fun onBindViewHolder(items: MutableList<ContentItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val vh = holder as ImageViewHolder
        val item = items[position]

        // Scale the image height to its max width, keeping the item's aspect ratio
        val width = item.dimensions?.width ?: 0
        val height = item.dimensions?.height ?: 0
        // Example: 1200 x 800 gives 1.5, so with a maxWidth of 900 the image height becomes 600.
        val aspectRatio = width.toFloat() / height.toFloat()
        val imageHeight = vh.binding.image.maxWidth / aspectRatio
        vh.binding.image.layoutParams.height = imageHeight.toInt()

        vh.bind(item)
    }

    private class ImageViewHolder(val binding: ImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(contentItem: ContentItem) {
            // Only a non-empty String url reaches the binding; any other type, or an empty string,
            // clears it to null.
            if (contentItem.url is String && contentItem.url.isNotEmpty()) {
                binding.url = contentItem.url
            } else {
                binding.url = null
            }
            // Applies the url now instead of on the next frame, so the row reflects this item
            // before it is drawn.
            binding.executePendingBindings()
        }
    }
}
