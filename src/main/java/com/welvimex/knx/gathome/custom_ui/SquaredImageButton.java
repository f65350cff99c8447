/*
 * Measurement replaces both incoming specs with one EXACTLY spec of the smaller offered size and
 * passes it to the superclass. The button therefore always comes out square, whatever the original
 * measure modes were.
 */
package com.welvimex.knx.gathome.custom_ui;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

/**
 * Un bottone-immagine i cui lati sono sempre tra loro uguali: la dimensione è quella minore
 */
public class SquaredImageButton extends AppCompatImageButton {

	public SquaredImageButton(Context context) {
		super(context);
	}

	public SquaredImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquaredImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
	    final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
	    final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
	    final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
	    final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
	    int newMeasureSpec;
	    // Example: offered 120 wide and 80 high, both specs become EXACTLY 80. Ties use the
	    // height, and the modes are not consulted, so even an UNSPECIFIED spec contributes its
	    // size value.
	    if (widthSize < heightSize){
	        newMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
	    }
	    else{
	        newMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
	    }
	    super.onMeasure(newMeasureSpec, newMeasureSpec);
	}
}
