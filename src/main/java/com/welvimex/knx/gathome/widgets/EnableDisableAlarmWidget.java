/*
 * An on/off widget for an alarm's enabled state that drops the text labels and shows two
 * burglar-alarm images instead, loaded through BitmapLoader's cache at the size given by the
 * burglar_alarm_icon dimension resources. build runs after the superclass constructor and clears
 * the texts before it sets the images. Hiding disables the widget rather than removing it.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.caverock.androidsvg.SVGParseException;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.util.BitmapLoader;

public class EnableDisableAlarmWidget extends OnOffWidget {

	public EnableDisableAlarmWidget(Context context) {
		super(context);
		build();
	}

	public EnableDisableAlarmWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		build();
	}

	void build() {
		// With both texts empty, only the images tell the two states apart.
		setOnText("");
		setOffText("");
		// If loading a bitmap throws SVGParseException, the remaining images are not set and the widget
		// keeps whatever it had.
		try {
			// The same width and height are used to decode the bitmap and as the display size
			// passed to setOnImage; the float dimensions are truncated to whole pixels.
			setOnImage(new BitmapDrawable(getContext().getResources(),
				BitmapLoader.getCachedBitmap(getContext(), R.raw.burglaralarm_enabled,
					(int)getContext().getResources().getDimension(R.dimen.burglar_alarm_icon_width),
					(int)getContext().getResources().getDimension(R.dimen.burglar_alarm_icon_height))),
				(int)getContext().getResources().getDimension(R.dimen.burglar_alarm_icon_width),
				(int)getContext().getResources().getDimension(R.dimen.burglar_alarm_icon_height));
			setOffImage(new BitmapDrawable(getContext().getResources(),
				BitmapLoader.getCachedBitmap(getContext(), R.raw.burglaralarm_disabled,
					(int)getContext().getResources().getDimension(R.dimen.burglar_alarm_icon_width),
					(int)getContext().getResources().getDimension(R.dimen.burglar_alarm_icon_height))),
				(int)getContext().getResources().getDimension(R.dimen.burglar_alarm_icon_width),
				(int)getContext().getResources().getDimension(R.dimen.burglar_alarm_icon_height));
		} catch (SVGParseException e) {}
	}

	/**
	 * Hiding only disables the widget, so the alarm state stays on screen.
	 */
	@Override
	public void hide() {
		disable();
	}
}
