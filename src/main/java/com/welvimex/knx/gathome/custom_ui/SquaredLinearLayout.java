/*
 * Measurement passes the superclass one EXACTLY spec, sized to the smaller of the offered width
 * and height, for both dimensions. The layout and its children are therefore measured inside a
 * square, whatever the original modes were.
 */
package com.welvimex.knx.gathome.custom_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Un layout lineare i cui lati sono sempre tra loro uguali: la dimensione è quella minore
 */
public class SquaredLinearLayout extends LinearLayout {

	public SquaredLinearLayout(Context context) {
		super(context);
	}

	public SquaredLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquaredLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
    @SuppressWarnings("unused")
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int newMeasureSpec;
        // Example: offered 300 wide and 500 high, both specs become EXACTLY 300. Equal sizes take
        // the height branch, and the modes read above do not affect the choice.
        if (widthSize < heightSize) {
            newMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        }
        else {
            newMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }

        // Because the same exact spec is passed for both sides, LinearLayout measures its children
        // against a square bound.
        super.onMeasure(newMeasureSpec, newMeasureSpec);
    }
}
