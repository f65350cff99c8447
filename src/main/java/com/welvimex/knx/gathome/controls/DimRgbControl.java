/*
 * Builds and drives the dashboard control for RGB dimmer elements. initialize must run first,
 * because getView inflates its layout through the LayoutInflater stored there. getView picks a
 * layout from metadata, restores saved colour favourites into the main widget, and wires the
 * dimmer, the optional secondary colour manager and the on/off manager to the inflated view.
 * readStateAsync and notifyWidgetsDetached call the dimmer manager without a null check, so they
 * expect getView to have run. deinitialize saves the favourites and closes whichever managers
 * exist.
 */
package com.welvimex.knx.gathome.controls;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.DimRGBValueStateManager;
import com.welvimex.knx.gathome.knxtasks.OnOffStateManager;
import com.welvimex.knx.gathome.knxtasks.StateManagersFactory;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.knx.gathome.widgets.DimRGBWidget;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.ElementType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.welvimex.schemas.knxapp_v10.Metadata;

public class DimRgbControl extends AbstractKnxDevice
{
	private LayoutInflater layoutInflater;
	private Context context;
	private View controlView;
	private OnOffStateManager onOffManager;
	private DimRGBValueStateManager dimRgbManager;
	private DimRGBValueStateManager secondaryDimRgbManager;

	/**
	 * Stores the widget's favourites as one joined string. The key is the element id, an
	 * underscore and the sanitized element name, so for element id 7 the key starts with "7_".
	 * restoreFavourites reads the same key, so both methods must build it the same way.
	 */
	public static void saveFavourites(DimRGBWidget widget, KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element)
	{
		App.getInstance().setElementPreference(element.getId() + "_" + AppUtils.sanitizeLine(element.getName()), AppUtils.joinIntegers(widget.getFavourites()));
	}

	public static void restoreFavourites(DimRGBWidget widget, KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element)
	{
		String pref = App.getInstance().getElementPreference(element.getId() + "_" + AppUtils.sanitizeLine(element.getName()));
		// When no preference is stored, the widget keeps its own favourites.
		if (pref != null)
		{
			Integer[] favs = AppUtils.parseIntegers(pref);
			// Only a parsed list of exactly six values is applied; a stored string that parses to
			// any other count is ignored.
			if (favs.length == 6) widget.setFavourites(favs);
		}
	}

	@Override
	public void notifyWidgetsDetached()
	{
		dimRgbManager.notifyWidgetDetached();
	}

	@Override
	public void deinitialize()
	{
		AppUtils.log(Log.INFO, "[" + AppUtils.sanitizeLine(getElement().getName()) + "] Closing StateManagers");
		// This uses the inherited view field, not the local view built in getView. Favourites are
		// saved before the managers are closed.
		if (view != null) saveFavourites((DimRGBWidget) ViewUtils.findView(view, R.id.ctlDimRGB), getElement());
		if (onOffManager != null) onOffManager.close();
		if (dimRgbManager != null) dimRgbManager.close();
		if (secondaryDimRgbManager != null) secondaryDimRgbManager.close();
	}

	@Override
	public ElementType[] getAssociatedElementTypes()
	{
		return new ElementType[] { ElementType.RGBDimmer };
	}

	@Override
	public View getView()
	{
		// The default metadata on the RGB value object chooses the layout: true gives the quick
		// RGB layout, anything else gives the quick on/off layout.
		boolean isRgb = AppUtils.parseBoolean(KnxDeviceFactory.getMetadataValue(
			getElement(), ComobjType.RGBValue, Metadata.default_));

		View view = layoutInflater.inflate(
			(isRgb)
				? R.layout.controls_generic_rgb_dimmer_quick_rgb
				: R.layout.controls_generic_rgb_dimmer_quick_onoff, null);

		DimRGBWidget rgbWidget = (DimRGBWidget) ViewUtils.findView(view, R.id.ctlDimRGB);
		restoreFavourites(rgbWidget, getElement());
		if (rgbWidget.getLayoutParams() instanceof RelativeLayout.LayoutParams)
			((RelativeLayout.LayoutParams)rgbWidget.getLayoutParams()).topMargin = ViewUtils.dpToPx(0, rgbWidget.getContext());

		// Each factory call receives the manager from the previous getView, or null the first
		// time, and its result replaces the field.
		dimRgbManager = StateManagersFactory.createDimRGBValue(dimRgbManager, this, view, R.id.ctlDimRGB);

		DimRGBWidget secondaryRgbWidget = (DimRGBWidget) ViewUtils.findView(view, R.id.ctlDimRGB2);
		// Only a layout that contains the second widget gets a colour-only secondary manager. Its
		// preview counts as feedback only when that manager has a receive object.
		if(secondaryRgbWidget != null)
		{
			secondaryDimRgbManager = StateManagersFactory.createDimRGBValue(secondaryDimRgbManager, this,
				view, R.id.ctlDimRGB2);
			secondaryRgbWidget.setColorOnly(true);
			secondaryRgbWidget.setColorPreviewIsFeedback((secondaryDimRgbManager.getReceiveComobj() != null));
		}

		// The on/off manager is linked to the dimmer manager, so the dimmer manager has to be
		// created first.
		onOffManager = StateManagersFactory.createOnOff(onOffManager, this, view, R.id.swOnOff, dimRgbManager);

		view.addOnAttachStateChangeListener(attachListener);
		controlView = view;
		return view;
	}

	@Override
	public void initialize(Context context)
	{
		this.context = context;
		layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void readStateAsync()
	{
		dimRgbManager.receiveStateAsync();
	}

	@Override
	public void setExpanded(boolean expand)
	{
		// The superclass runs first. The widget size below follows the inherited expanded flag
		// rather than the argument, and nothing is resized when no view is set.
		super.setExpanded(expand);

		if (view != null)
		{
			DimRGBWidget rgbWidget = (DimRGBWidget) ViewUtils.findView(view, R.id.ctlDimRGB);
			rgbWidget.setSizeSmall(!expanded);
			if(rgbWidget.getLayoutParams() instanceof RelativeLayout.LayoutParams)
				((RelativeLayout.LayoutParams) rgbWidget.getLayoutParams()).topMargin =
					(!expanded) ? ViewUtils.dpToPx(0, rgbWidget.getContext()) : 0;
		}
	}
}
