/*
 * ImageView that always measures as a square whose side is its measured width.
 */
package com.pro.lib.ligreriagaleriafolderpicasso;

import android.content.Context;
import android.widget.ImageView;

/**
 * ImageView whose height follows its width, so the grid cells are square.
 */
final class SquaredImageView extends ImageView {

	public SquaredImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The height is replaced by the measured width, so the parent's height constraint has no
		// effect on the final size.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
