package com.torvolio.android.base.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Sizes the view to roughly two thirds as tall as it is wide.
 */
public class RDPSecondaryImageView extends AppCompatImageView {

	public RDPSecondaryImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Ensure the view is created with the correct aspect ratio based on its measured width.
		final int width = getMeasuredWidth();
		// 0.6666 is a little under two thirds, so a 300px width gives floor(199.98) = 199, not
		// 200. The height spec is ignored.
		int height = (int) Math.floor(width * 0.6666);
		setMeasuredDimension(width, height);
	}
}
