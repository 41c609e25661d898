package com.torvolio.android.base.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An imageview that sets its measured dimensions to a square, with width getting priority
 * when specified (i.e., you should not specify a layout_height).
 */
public class SquareImageView extends AppCompatImageView {
	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Ensure the view is always a square image, based on the desired width
		final int width = getMeasuredWidth();
		// Any height from the spec is discarded and width wins. The call is skipped when the first
		// pass already produced a square, e.g. 200x200.
		if (width != getMeasuredHeight()) {
			setMeasuredDimension(width, width);
		}
	}
}
