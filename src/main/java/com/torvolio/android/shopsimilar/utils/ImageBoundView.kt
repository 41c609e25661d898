/*
 * Draws a dimming overlay on top of the image, with a rounded, colored and outlined hotspot cut
 * out for each item, and lets a tap select one hotspot. setImageBounds stores the items and
 * listener and asks for a redraw. onDraw turns each item's fractional bounds into view pixels and
 * saves that rect on the item. Touch handling tests taps against those saved rects, so hits only
 * resolve after a draw has run. A tap on an unselected hotspot resets every item to the unselected
 * color, makes the tapped one transparent, notifies the listener and redraws.
 */
package com.torvolio.android.shopsimilar.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.torvolio.android.api.shopsimilar.ImageBoundItem
import com.torvolio.android.shopsimilar.ImageBoundItemListener

class ImageBoundView(context: Context, attrs: AttributeSet?) :
  AppCompatImageView(context, attrs) {

  /**
   * Receives the tapped item and its index; replaced on each setImageBounds call.
   */
  private var listener: ImageBoundItemListener? = null

  /**
   * Shared state: onDraw writes each item's rect, and tap handling changes each item's color.
   */
  private var items: List<ImageBoundItem> = emptyList()

  private var canvas: Canvas? = null
  private var bitmap: Bitmap? = null
  private var paint: Paint? = null
  private var rect: RectF? = null

  private val tapListener = TapListener()

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)

    if (items.isNotEmpty()) {
      // The bitmap is sized to the view, so the overlay covers all of it; it is created anew on
      // every draw while items exist.
      val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
      this.bitmap = bitmap
      this.canvas = this.bitmap?.let { Canvas(it) }

      val overlayColor =
        ContextCompat.getColor(context, com.torvolio.android.R.color.overlay)
      paint = Paint(Paint.ANTI_ALIAS_FLAG)
        .apply {
          color = overlayColor
          style = Paint.Style.FILL
        }
      this.canvas?.drawPaint(paint!!)

      // Cut each hotspot out of the overlay, fill it with its color and outline it
      items.forEach {
        // Bounds are fractions of the view size: left 0.25 in a 400 px wide view gives x 100.
        rect = RectF(
          (it.left * width).toFloat(),
          (it.top * height).toFloat(),
          (it.right * width).toFloat(),
          (it.bottom * height).toFloat()
        )
        // Tap handling hit-tests against this saved rect, so it must be written before touches can
        // match.
        it.rect = rect!!
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // CLEAR erases the overlay pixels inside the rect, and clearing the xfermode lets the next
        // fill paint normally; a transparent item color leaves the image visible.
        paint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        this.canvas?.drawRoundRect(rect ?: RectF(), 10f, 10f, paint!!)
        paint?.xfermode = null
        paint?.color = it.color
        paint?.style = Paint.Style.FILL
        this.canvas?.drawRoundRect(rect ?: RectF(), 10f, 10f, paint!!)
        paint?.color = Color.WHITE
        paint?.strokeWidth = 1F
        paint?.style = Paint.Style.STROKE
        this.canvas?.drawRoundRect(rect ?: RectF(), 10f, 10f, paint!!)
      }

      if (this.bitmap != null && canvas != null) {
        // Composites the finished overlay onto the view canvas, above the image drawn by
        // super.onDraw.
        canvas.drawBitmap(this.bitmap!!, 0.0F, 0.0F, paint)
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Every touch event goes straight to the tap handler; returning true keeps later events of the
    // gesture coming to this view.
    tapListener.onSingleTapConfirmed(event)
    return true
  }

  fun setImageBounds(
    imageBoundData: List<ImageBoundItem>,
    onImageBoundClickListener: ImageBoundItemListener
  ) {
    listener = onImageBoundClickListener
    items = imageBoundData
    invalidate()
  }

  private inner class TapListener : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
      val x = event.x
      val y = event.y
      val action = event.action
      // Only down events act, so selection happens when the finger touches the screen.
      if (action == MotionEvent.ACTION_DOWN) {
        val _this = this@ImageBoundView
        // A hit only counts while the item still has the unselected color, so tapping the already
        // selected, transparent hotspot changes nothing.
        _this.items.forEachIndexed { index, it ->

          // If the user taps in a hotspot that is not selected yet
          if (it.rect.contains(x, y) &&
            it.color == ContextCompat.getColor(context, com.torvolio.android.R.color.unselected)
          ) {
            // Reset colors to all unselected
            _this.items.forEach {
              val color = ContextCompat.getColor(context, com.torvolio.android.R.color.unselected)
              it.color = color
            }

            // Select the touched hotspot
            _this.items[index].color = Color.TRANSPARENT

            // The listener sees the item after it has become transparent.
            listener?.onImageBound(it, index)
          }

          _this.invalidate()
        }
      }
      return true
    }
  }
}
