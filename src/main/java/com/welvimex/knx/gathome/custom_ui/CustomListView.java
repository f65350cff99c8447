package com.welvimex.knx.gathome.custom_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvimex.knx.gathome.util.AppUtils;

import java.lang.reflect.Field;

/**
 * This implementation adds the possibility to declare an "external" {@code View.OnTouchListener}
 * to a {@code CustomListView}, allowing for functionalities (e.g. understand when the user
 * clicked the list view) to be provided from the outside, without rewriting this class.
 */
public class CustomListView extends ListView
{

	/**
	 * These are read by reflection from ViewGroup's private members. If the lookup fails, they
	 * stay null and 0.
	 */
	static final Field fldGroupFlags;
	static final int   FLAG_DISALLOW_INTERCEPT;
	static
	{
		Field f = null;
		int i = 0;
		try
		{
			f = ViewGroup.class.getDeclaredField("mGroupFlags");
			f.setAccessible(true);
			// The flag value is a static constant, so getInt(null) reads it without needing an
			// instance.
			Field declaredField = ViewGroup.class.getDeclaredField("FLAG_DISALLOW_INTERCEPT");
			declaredField.setAccessible(true);
			i = declaredField.getInt(null);
		}
		catch (NoSuchFieldException|IllegalAccessException e)
		{
			AppUtils.log(Log.ERROR, "Reflection fields for ViewGroup not found: " + e);
		}
		fldGroupFlags = f;
		FLAG_DISALLOW_INTERCEPT = i;
	}

	OnTouchListener mCustomOnTouchListener;

	// Constructors
	public CustomListView(Context context)
	{
		super(context);
	}
	public CustomListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public CustomListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * The custom listener sees the event before normal dispatch, and it does not consume the
	 * event.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		int flags;
		try
		{
			flags = (fldGroupFlags != null) ? fldGroupFlags.getInt(this) : 0;
		}
		catch (final IllegalAccessException ignored)
		{
			flags = 0;
		}
		// the custom listener is notified unless the 'disallow intercept' flag is set
		if (mCustomOnTouchListener != null && (flags & FLAG_DISALLOW_INTERCEPT) == 0)
			mCustomOnTouchListener.onTouch(this, event);
		return super.dispatchTouchEvent(event);
	}

	public void setCustomOnTouchListener(OnTouchListener onTouchListener)
	{
		mCustomOnTouchListener = onTouchListener;
	}

}
