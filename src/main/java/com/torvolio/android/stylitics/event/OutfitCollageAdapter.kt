/*
 * Lists outfit images, marks one selected position through each row's activated state and
 * publishes the clicked outfit's image URL on imageUrlSubject. A row click updates the selection,
 * refreshes the old row, rebinds the clicked row and emits. setSelectedPosition changes the
 * selection from outside without emitting. Rows are diffed by image URL.
 */
package com.torvolio.android.stylitics.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torvolio.android.api.entities.commerce.OutFit
import com.torvolio.android.stylitics.R
import com.torvolio.android.stylitics.databinding.ProductCardBinding

class OutfitCollageAdapter : ListAdapter<OutFit, OutfitCollageAdapter.OutfitViewHolder>(OutfitDiffCallback) {
  /**
   * Starts at 0, so the first row shows as activated before any click.
   */
  private var selectedPosition = 0

  /**
   * Only row clicks emit here; setSelectedPosition never does.
   */
  val imageUrlSubject: rx.subjects.PublishSubject<String> = rx.subjects.PublishSubject.create()

  class OutfitViewHolder(
    private val binding: ProductCardBinding
  ) : RecyclerView.ViewHolder(binding.getRoot()) {
    fun bindImageUrl(outFitImageUrl: String) {
      Glide.with(binding.image.context)
        .load(outFitImageUrl)
        .into(binding.image)
    }

  }

  override fun onBindViewHolder(holder: OutfitViewHolder, position: Int) {
    // Activated is set on every bind, so a recycled holder does not keep an older row's selection.
    holder.itemView.isActivated = selectedPosition == position
    holder.bindImageUrl(getItem(position)?.outfitImageUrl ?: "-")
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutfitViewHolder {
    val binding: ProductCardBinding = DataBindingUtil.inflate(
      LayoutInflater.from(parent.context),
      R.layout.item_outfit_collage,
      parent,
      false
    )

    val holder = OutfitViewHolder(binding)
    // Set once per holder: the handler reads the holder's current position when clicked.
    holder.itemView.setOnClickListener {
      val clickedPosition = holder.adapterPosition
      // Clicks on a holder that has no current adapter position are ignored.
      if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
      val previousPosition: Int = selectedPosition
      selectedPosition = clickedPosition
      holder.itemView.isActivated = true
      // Rebinds the old row so it loses its activated state; the clicked row is updated directly
      // instead.
      notifyItemChanged(previousPosition)
      holder.bindImageUrl(getItem(clickedPosition)?.outfitImageUrl ?: "-")
      imageUrlSubject.onNext(getItem(clickedPosition).outfitImageUrl)
    }
    return holder
  }

  object OutfitDiffCallback : DiffUtil.ItemCallback<OutFit>() {
    /**
     * Outfits with the same image URL count as the same row, while content changes are found by
     * equality.
     */
    override fun areItemsTheSame(
      oldItem: OutFit,
      newItem: OutFit
    ): Boolean = oldItem.outfitImageUrl == newItem.outfitImageUrl

    override fun areContentsTheSame(
      oldItem: OutFit,
      newItem: OutFit
    ): Boolean = oldItem == newItem
  }

  /**
   * Refreshes both rows so the old one loses and the new one gains the activated state; does
   * nothing when the position is unchanged.
   */
  fun setSelectedPosition(position: Int) {
    val previousPosition = selectedPosition
    if (position != previousPosition) {
      selectedPosition = position
      notifyItemChanged(position)
      notifyItemChanged(previousPosition)
    }
  }
}
