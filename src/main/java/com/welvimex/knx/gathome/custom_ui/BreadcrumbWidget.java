/*
 * Draws a breadcrumb bar of up to four image buttons joined by three lines, and reports taps to an
 * optional delegate as zero-based indexes 0 to 3. updateVisibilityFor sets how deep the bar is:
 * for a level n from 1 to 4 it shows the first n buttons and the n−1 lines between them. The level
 * changes in two ways: through BreadcrumbEvents from the default EventBus while the widget is
 * attached, and through the icon setters, which set the level to index+1. The icon setters post
 * their work to the view's UI thread.
 */
package com.welvimex.knx.gathome.custom_ui;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.util.BitmapLoader;

/**
 * A widget used for displaying breadcrumbs on app controllers.
 */
public class BreadcrumbWidget extends FrameLayout
{
	/**
	 * index is zero-based, and onEvent turns it into level index+1: index 0 shows only the first
	 * button.
	 */
	public static class BreadcrumbEvent
	{

		// Properties

		private int index = 0;
		public int getIndex() {
			return index;
		}
		public void setIndex(int index) {
			this.index = index;
		}

		// Methods

		// Constructor
		public BreadcrumbEvent(int index)
		{
			super();
			this.index = index;
		}

	}

	/**
	 * Called with the tapped button's index, 0 to 3; nothing is called while no delegate is set.
	 */
	public interface BreadcrumbDelegate
	{
		void clickedOnBreadcrumbItemWithIndex(int index);
	}


	// Properties

	// Delegate
	private BreadcrumbDelegate delegate = null;

	// Main container
	private LinearLayout containerLayout = null;

	// Buttons
	private AppCompatImageButton firstButton = null;
	private AppCompatImageButton secondButton = null;
	private AppCompatImageButton thirdButton = null;
	private AppCompatImageButton fourthButton = null;

	// Lines
	private View firstLine = null;
	private View secondLine = null;
	private View thirdLine = null;

	// Methods

	// Constructors
	public BreadcrumbWidget(Context context)
	{
		super(context);

		// Build
		build();
	}
	public BreadcrumbWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// Build
		build();
	}

	// Build
	private void build()
	{
		// Parameters
		ViewGroup.LayoutParams params = null;

		// Layout inflater
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then added as the only child at the end of build.
		View rootView = layoutInflater.inflate(R.layout.breadcrumb_layout, null);

		// Initialize views
		this.containerLayout = (LinearLayout) rootView.findViewById(R.id.breadcrumb_container_layout);
		this.firstButton = (AppCompatImageButton) rootView.findViewById(R.id.breadcrumb_first_btn);
		this.secondButton = (AppCompatImageButton) rootView.findViewById(R.id.breadcrumb_second_btn);
		this.thirdButton = (AppCompatImageButton) rootView.findViewById(R.id.breadcrumb_third_btn);
		this.fourthButton = (AppCompatImageButton) rootView.findViewById(R.id.breadcrumb_fourth_btn);
		this.firstLine = rootView.findViewById(R.id.breadcrumb_first_line);
		this.secondLine = rootView.findViewById(R.id.breadcrumb_second_line);
		this.thirdLine = rootView.findViewById(R.id.breadcrumb_third_line);

		// Adjust main layout width
		params = containerLayout.getLayoutParams();
		// On smartphones the container stretches to the parent width; otherwise the width comes
		// from the layout.
		if (App.isSmartphone())
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;

		// First button
		firstButton.setOnClickListener((view) ->
		{
			// Delegate call
			if (delegate != null)
				delegate.clickedOnBreadcrumbItemWithIndex(0);
		});


		// Second button
		secondButton.setOnClickListener((view) ->
		{
			// Delegate call
			if (delegate != null)
				delegate.clickedOnBreadcrumbItemWithIndex(1);
		});

		// Third button
		thirdButton.setOnClickListener((view) ->
		{
			// Delegate call
			if (delegate != null)
				delegate.clickedOnBreadcrumbItemWithIndex(2);
		});

		// Fourth button
		fourthButton.setOnClickListener((view) ->
		{
			// Delegate call
			if (delegate != null)
				delegate.clickedOnBreadcrumbItemWithIndex(3);
		});


		// Start updating buttons visibility (just first button)
		updateVisibilityFor(1);

		// Add root view to current view
		addView(rootView);

	}

	// Buttons at index
	private AppCompatImageButton buttonAtIndex(int i)
	{
		// Maps an index from 0 to 3 to its button; any other index gives null, and the setters
		// then do nothing.
		AppCompatImageButton result = null;

		switch (i)
		{

		case 0:
			result = this.firstButton;
			break;

		case 1:
			result = this.secondButton;
			break;

		case 2:
			result = this.thirdButton;
			break;

		case 3:
			result = this.fourthButton;
			break;

		default:
			break;

		}

		return result;
	}

	// Visibility update
	private void updateVisibilityFor(int level)
	{
		// Hide every button and line
		this.fourthButton.setVisibility(View.INVISIBLE);
		// Everything is hidden first so that a lower level also hides the elements above it, e.g.
		// going from level 4 to 2 hides the third and fourth buttons.
		this.thirdButton.setVisibility(View.INVISIBLE);
		this.thirdLine.setVisibility(View.INVISIBLE);
		this.secondButton.setVisibility(View.INVISIBLE);
		this.secondLine.setVisibility(View.INVISIBLE);
		this.firstLine.setVisibility(View.INVISIBLE);
		this.firstButton.setVisibility(View.INVISIBLE);

		// Set correct visibility for all the buttons and lines
		switch (level)
		{

		// ... 4th ...
		case 4:
			// Each case falls through to the ones below it, so level 3 shows the first three
			// buttons and the first two lines. Level 0 or anything above 4 reaches default and
			// leaves everything invisible; an event index of 4 gives level 5 and hides the whole
			// bar.
			thirdLine.setVisibility(View.VISIBLE);
			fourthButton.setVisibility(View.VISIBLE);

			// ... 3rd ...
			//noinspection fallthrough
		case 3:
			secondLine.setVisibility(View.VISIBLE);
			thirdButton.setVisibility(View.VISIBLE);

			// ... 2nd ...
			//noinspection fallthrough
		case 2:
			firstLine.setVisibility(View.VISIBLE);
			secondButton.setVisibility(View.VISIBLE);

			// ... 1st ...
			//noinspection fallthrough
		case 1:
			firstButton.setVisibility(View.VISIBLE);

			break;

		default:
			break;

		}

		// On smartphones, at the first level, everything but the first button is removed from the layout
		if (level == 1 && App.isSmartphone())
		{
			// GONE frees the space of the hidden elements, whereas INVISIBLE keeps it, so the
			// single smartphone button takes no extra width.
			this.fourthButton.setVisibility(View.GONE);
			this.thirdLine.setVisibility(View.GONE);
			this.thirdButton.setVisibility(View.GONE);
			this.secondLine.setVisibility(View.GONE);
			this.secondButton.setVisibility(View.GONE);
			this.firstLine.setVisibility(View.GONE);
		}

	}

	// First button
	public AppCompatImageButton getFirstButton()
	{
		return this.firstButton;
	}


	// Override
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Registration while attached and unregistration on detach mean events reach onEvent only
		// while the widget is on screen; the EventBus finds onEvent by its name and its parameter
		// type.
		EventBus.getDefault().register(this);
	}
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		EventBus.getDefault().unregister(this);
	}


	// Event handler
	public void onEvent(BreadcrumbEvent event)
	{
		// Example: an event with index 2 gives level 3, showing three buttons and two lines.
		updateVisibilityFor(event.getIndex() + 1);
	}


	// Public methods

	// Delegate
	public void setDelegate(BreadcrumbDelegate delegate) {
		this.delegate = delegate;
	}

	// Icon
	public void setIconBitmapAtIndex(Bitmap iconBitmap, int index)
	{
		// post runs the update on the UI thread, which lets callers on other threads use this
		// method.
		post(() ->
		{
			ImageButton button = null;

			// Actual button
			if (iconBitmap != null)
				if ((button = buttonAtIndex(index)) != null)
				{
					button.setImageBitmap(iconBitmap);
					// Setting an icon also sets the depth: an icon at index 1 shows two buttons
					// and hides the third and fourth.
					updateVisibilityFor(index + 1);
				}
		});
	}
	public void setSvgIconAtIndex(int svgRaw, int index)
	{
		// Uses the same dimension resource for the raster width and height.
		setSvgIconAtIndex(
				svgRaw,
				index,
				R.dimen.breadcrumb_internal_icon_size,
				R.dimen.breadcrumb_internal_icon_size
		);
	}
	public void setSvgIconAtIndex(int svgRaw, int index, int rasterWidthDimensionId, int rasterHeightDimensionId)
	{
		// Resource ids of zero or below are ignored, and so are indexes outside 0 to 3; in both
		// cases the visibility is left unchanged.
		post(() ->
		{
			// Load resource
			if (svgRaw > 0)
			{
				AppCompatImageButton button = null;

				// Actual button
				if ((button = buttonAtIndex(index)) != null)
				{
					// Load SVG
					BitmapLoader.setButtonBitmap(button, svgRaw, rasterWidthDimensionId, rasterHeightDimensionId);
					updateVisibilityFor(index + 1);
				}
			}
		});
	}
	public void setVectorAtIndex(int vectorRes, int index)
	{
		// Same rules as setSvgIconAtIndex, except that the resource is set directly as the button
		// image.
		post(() ->
		{
			// Load resource
			if (vectorRes > 0)
			{
				AppCompatImageButton button = null;

				// Actual button
				if ((button = buttonAtIndex(index)) != null)
				{
					// Set vector
					button.setImageResource(vectorRes);
					updateVisibilityFor(index + 1);
				}
			}
		});
	}

}
