/*
 * Feeds a list with one row per action of a custom scene and, when asked, one extra trailing row
 * for adding a new action. Each action row shows the element's tinted icon and its room and
 * element name. It also shows a compact preview of the action's value, built by createActionView
 * as text, an icon, an HVAC preset picture or a colour square, depending on the action type. The
 * row also shows the delay and edit and delete buttons. No button changes the list itself: each
 * click posts a CustomSceneCommand carrying the scene, and the action where there is one, on the
 * default EventBus.
 */
package com.welvimex.knx.gathome.adapters;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.color.RgbColor;
import com.welvimex.knx.gathome.knxtasks.AbstractSetPointStateManager;
import com.welvimex.knx.gathome.knxtasks.PriorityOnOffStateManager;
import com.welvimex.knx.gathome.knxtasks.PriorityUpDownStateManager;
import com.welvimex.knx.gathome.model.custom_scenes.CustomSceneManager;
import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.data_structures.CustomSceneAction;
import com.welvimex.knx.gathome.model.knx.KnxUtils;
import com.welvimex.knx.gathome.scenes.CustomSceneCommand;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.RawResourceMapper;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.HvacPresets;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Adapter per i riferimenti delle azioni presenti all'interno di una scena
 * personalizzata.
 * 
 */
public class CustomSceneActionAdapter extends ArrayAdapter<CustomSceneAction> {
	private static final String LOG_TAG = CustomSceneActionAdapter.class
			.getSimpleName();

	/**
	 * Scene whose actions are listed; it is passed along in every command posted by the row
	 * buttons.
	 */
	private CustomScene scene = null;
	/**
	 * When true, getCount reports one position more than there are actions, and that last position
	 * is drawn as the add button row.
	 */
	private boolean showAddRow = false;

	/**
	 * Crea l'adapter per la lista delle azioni della scena personalizzata.
	 * 
	 * @param context
	 *            contesto Android di riferimento
	 * @param scene
	 *            scena personalizzata di cui mostrare le azioni
	 * @param showAddButton
	 *            flag per mostrare in fondo alla lista la riga per
	 *            aggiungere una nuova azione
	 */
	public CustomSceneActionAdapter(Context context,
			CustomScene scene, boolean showAddButton) {
		// The row layout given here matches the one getView inflates for action rows. A null scene
		// gives the base adapter a null list instead of the scene's actions.
		super(context, App.isSmartphone() ? R.layout.row_custom_scene_editing_action_phone : R.layout.row_custom_scene_editing_action_tablet, scene == null ? null : scene.getActions());
		this.scene = scene;
		this.showAddRow = showAddButton;
	}
	
	/**
	 * Orders actions ascending by their order field: orders 2 and 5 give -3, so the action with
	 * order 2 sorts first.
	 */
	private static int compareByOrder(CustomSceneAction sceneAction, CustomSceneAction another) {
		int order1 = sceneAction.getOrder();
		int order2 = another.getOrder();
		
		return order1 - order2;
	}
	
	/**
	 * Builds the view placed in a row's action area. It returns a TextView for value types, an
	 * ImageView for state and preset types, a RelativeLayout for colours, or null for any other
	 * type. The action's stored value is a string, and each branch parses it in its own way.
	 */
	private View createActionView(CustomSceneAction action) {
		View result = null;
		
		Comobj comObj = null;
		// Looks for the comobj of the action's element whose name and type equal the action's type
		// and subtype. Its unit is used by the SetPoint and GenericValue branches; when nothing
		// matches, comObj stays null and no unit is shown.
		for (Comobj comobj : CustomSceneManager.comobjsForActionsforElement(action.getElement())) {
			if (comobj.getName() == action.getActionType() && comobj.getType() == action.getActionSubtype()) {
				// Le trovo
				comObj = comobj;
				break;
			}
		}
		
		if (action != null) {
			switch (action.getActionType()) {
			case OnOff:
			case DimValue:
			case RollingShutterPosition:
			case GenericPercent:
			case HumidityThreshold:
			case SetPoint:
			case Aperture:
			case GenericValue:
			case TimeOfDay:
			case Date:
				/*
				 * Visualizzare solo il testo dell'azione specifica
				 */
				TextView txt = new TextView(getContext());
				result = txt;
				// Text is 12sp on a smartphone and 16sp otherwise, centred to fill the action
				// area.
				txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, App.isSmartphone() ? 12 : 16);
				txt.setTextColor(getContext().getResources().getColor(R.color.element_selected));
				txt.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				txt.setGravity(Gravity.CENTER);
				
				String value = "";
				switch (action.getActionType()) {
				case OnOff:
					// Boolean.valueOf is true only for "true" in any letter case, so any other
					// stored string shows OFF.
					value = Boolean.valueOf(action.getValue()) ? "ON" : "OFF";
					break;
				case DimValue:
				case RollingShutterPosition:
				case GenericPercent:
				case HumidityThreshold:
					// The value is rounded to a whole number before formatting: a stored "42.6"
					// becomes 43 and shows "43%".
					value = String.format("%d%%", Math.round(Float.valueOf(action.getValue())));
					break;
				case SetPoint:
					String unit = "";
					if (comObj != null && comObj.getUnit() != null) {
						unit = comObj.getUnit();
					}
					// The value, kept in Celsius, is shown in the unit. Only a "C" unit gets the
					// degree sign, for example 21.5 with unit C shows "21.5 °C". This line needs a
					// non-null unit: with no matching comobj or no unit set, the unit is the empty
					// string and passes.
					float shown = AbstractSetPointStateManager.fromCelsius(unit, Float.parseFloat(action.getValue()));
					if (unit.equalsIgnoreCase("C")) {
						unit = "" + '\u00B0' + unit;
					}
					value = String.format("%.1f %s", shown, unit);
					break;
				case Aperture:
					// Same rounding with a degree sign in place of the percent sign: "30.4" shows
					// "30°".
					value = String.format("%d" + '\u00B0', Math.round(Float.valueOf(action.getValue())));
					break;
				case GenericValue:
					// Only these four subtypes produce text; any other subtype leaves value as the
					// empty string.
					switch (action.getActionSubtype()) {
					case bool:
						value = Boolean.valueOf(action.getValue()) ? "ON" : "OFF";
						break;
					case unsigned:
					case signed:
					case float_:
						String tmp = action.getValue();
						if (comObj != null && comObj.getUnit() != null && !comObj.getUnit().isEmpty()) {
 							// The stored number is shown unchanged and the unit is appended after
 							// a space, with a degree sign only for C: "21" with unit C shows "21
 							// °C", and with unit kW it shows "21 kW". A null or empty unit adds
 							// nothing.
 							tmp += ("C".equalsIgnoreCase(comObj.getUnit()) ? " " + '\u00B0' : " ") + comObj.getUnit();
						}
						value = tmp;
						break;
					}
					break;
				case TimeOfDay:
					Calendar timeCal = Calendar.getInstance();
					// The stored time is parsed with a 24-hour "HH" pattern. On a parse failure
					// the calendar keeps the current instant, so the current weekday and time are
					// shown.
					SimpleDateFormat sdFmtIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					try { 
						timeCal.setTime(sdFmtIn.parse(action.getValue()));
					} catch (ParseException e) {
						Log.w(LOG_TAG, "Errore durante il parse del valore salvato per il campo Time: '" + action.getValue() + "'");
					}
					
					SimpleDateFormat sdFmtTime = new SimpleDateFormat("HH:mm:ss");
					
					DateFormatSymbols symbols = new DateFormatSymbols();

					// DAY_OF_WEEK runs from 1 (Sunday) to 7, which matches the indexes of
					// getShortWeekdays, whose element 0 is unused. A Monday at half past eight
					// shows as "Mon 08:30:00" in an English locale.
					value = symbols.getShortWeekdays()[timeCal.get(Calendar.DAY_OF_WEEK)] + " " + sdFmtTime.format(timeCal.getTime());
					break;
				case Date:
					Calendar dateCal = Calendar.getInstance();
					SimpleDateFormat sdFmtInDate = new SimpleDateFormat("yyyy-MM-dd");
					try {
						// The stored value is year-month-day and is shown as day/month/year. If
						// parsing fails, today's date is shown, because the calendar keeps its
						// current instant.
						dateCal.setTime(sdFmtInDate.parse(action.getValue()));
					} catch (ParseException e) {
						Log.w(LOG_TAG, "Errore durante il parse del valore salvato per il campo Date: '" + action.getValue() + "'");
					}
					
					SimpleDateFormat sdFmtDate = new SimpleDateFormat("dd/MM/yyyy");
					value = sdFmtDate.format(dateCal.getTime());
					break;
				default:
					value = action.getValue();
					break;
				}
				txt.setText(value);
				break;
	
			case DimIncDec: 
			case UpDown:
			case LouvresStep:
			case Alarm:
			case EnableAlarm: 
			case Closed: 
			case Occupied: 
			case WindowContact: 
			case AlarmSensor: 
			case StartStop: 
			case InterComDoor: 
			case InterComOffice: 
			case InterComPrivacy: 
			case InterComAnswering: 
			case InterComCallLanding: 
			case InterComAux2: 
			case InterComAux1: 
			case HVACMode:
			case CanEnableAlarm:
			case Lock:
				/*
				 * Usare l'immagine specifica del valore assegnato all'azione
				 */
				ImageView img = new ImageView(getContext());
				result = img;
				img.setScaleType(ScaleType.CENTER_INSIDE);
				// The icon is picked by type, subtype and the value read as a boolean. A
				// non-positive resource id leaves the ImageView empty.
				int backgroundRsrcId = RawResourceMapper.rawResourceFor(action.getActionType(), action.getActionSubtype(), Boolean.valueOf(action.getValue()));
				if (backgroundRsrcId > 0) {
					BitmapLoader.setImageCached(img, backgroundRsrcId, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
				}
				break;
			case HVACPreset:
				int backgroundSvgResource = 0, overlayId = 0, backgroundLayerDescrResId = 0;
				img = new ImageView(getContext());
				result = img;
				img.setScaleType(ScaleType.CENTER_INSIDE);
				// The stored value must be the exact name of an HvacPresets constant; each preset
				// then selects an SVG, a layer id and a layer list.
				HvacPresets mode = HvacPresets.valueOf(action.getValue());
				switch (mode) {
				case Auto:
					backgroundSvgResource = R.raw.widget_hvacpreset_mode_auto_svg;
					overlayId = R.id.widget_hvacpreset_mode_auto_off_bitmap_item;
					backgroundLayerDescrResId = R.drawable.widget_hvacpreset_mode_auto_off_layerlist;
					break;
				case Comf:
					backgroundSvgResource = R.raw.widget_hvacpreset_mode_comfort_svg;
					overlayId = R.id.widget_hvacpreset_mode_comfort_off_bitmap_item;
					backgroundLayerDescrResId = R.drawable.widget_hvacpreset_mode_comfort_off_layerlist;
					break;
				case Precom:
					backgroundSvgResource = R.raw.widget_hvacpreset_mode_precomfort_svg;
					overlayId = R.id.widget_hvacpreset_mode_precomfort_off_bitmap_item;
					backgroundLayerDescrResId = R.drawable.widget_hvacpreset_mode_precomfort_off_layerlist;
					break;
				case Eco:
					backgroundSvgResource = R.raw.widget_hvacpreset_mode_economy_svg;
					overlayId = R.id.widget_hvacpreset_mode_economy_off_bitmap_item;
					backgroundLayerDescrResId = R.drawable.widget_hvacpreset_mode_economy_off_layerlist;
					break;
				case Off:
					backgroundSvgResource = R.raw.widget_hvacpreset_mode_off_svg;
					overlayId = R.id.widget_hvacpreset_mode_off_off_bitmap_item;
					backgroundLayerDescrResId = R.drawable.widget_hvacpreset_mode_off_off_layerlist;
					break;
				}
				// Both ids stay 0 if no case matched, and then the ImageView is returned with no
				// image and no layout params.
				if (backgroundSvgResource > 0 && backgroundLayerDescrResId > 0) {
					int width = (int) getContext().getResources().getDimension(R.dimen.widget_bottom_icons_size);
					int height = (int) getContext().getResources().getDimension(R.dimen.widget_bottom_icons_size);
					LayerDrawable drawable = (LayerDrawable) getContext().getResources().getDrawable(backgroundLayerDescrResId);
					try {
						// The layer with overlayId is replaced by the SVG rendered at the icon
						// size. If the SVG fails to parse, the layer list is shown as loaded.
						drawable.setDrawableByLayerId(overlayId, new BitmapDrawable(getContext().getResources(), BitmapLoader.renderPicture(SVG.getFromResource(getContext(), backgroundSvgResource), width, height)));
					} catch (SVGParseException e) {
						Log.w(LOG_TAG, "Errore durante il parse dell'icona dell'HVAC preset", e);
					}
					img.setImageDrawable(drawable);
					// A 5dp margin on each side keeps the preset picture off the edges of the
					// action area.
					int margin = ViewUtils.dpToPx(5, getContext());
					FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					lparams.setMargins(margin, margin, margin, margin);
					img.setLayoutParams(lparams);
				}
				break;
			case RGBValue:
				/*
				 * Mostrare un quadrato con il colore assegnato all'azione
				 * per il comobj specifico
				 */
				RelativeLayout rl = new RelativeLayout(getContext());
				result = rl;
				rl.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				ImageView imgColor = new ImageView(getContext());
				imgColor.setBackground(getContext().getResources().getDrawable(R.drawable.widget_rgb_square));
				// mutate gives this drawable its own state, so setting the colour does not change
				// other drawables loaded from the same resource. This mutated copy is the one
				// finally set as background.
				GradientDrawable background = (GradientDrawable) getContext().getResources().getDrawable(R.drawable.widget_rgb_square).mutate();
				RgbColor rgbClr = new RgbColor(action.getValue());
				background.setColor(rgbClr.toColorInt());
				imgColor.setBackgroundDrawable(background);
				// A fixed 35dp square is centred in a RelativeLayout that fills the action area.
				RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(35, getContext()), ViewUtils.dpToPx(35, getContext()));
				rlParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				imgColor.setLayoutParams(rlParams);
				rl.addView(imgColor);
				break;
					
			case PriorityOnOff:
			case PriorityUpDown:
				img = new ImageView(getContext());
				result = img;
				img.setScaleType(ScaleType.CENTER_INSIDE);
				int iconFile = 0;
				if (action.getActionType() == ComobjType.PriorityOnOff) {
					// The stored value must be an exact constant name of the manager's States
					// enum. Each of the three states maps to its own icon, and the PriorityUpDown
					// branch below works the same way.
					PriorityOnOffStateManager.States state = PriorityOnOffStateManager.States.valueOf(action.getValue());
					switch (state) {
					case NOT_FORCED:
						iconFile = R.raw.force_no;
						break;
					case FORCED_ON:
						iconFile = R.raw.force_on;
						break;
					case FORCED_OFF:
						iconFile = R.raw.force_off;
						break;
					}
				} else if (action.getActionType() == ComobjType.PriorityUpDown) {
					PriorityUpDownStateManager.States state = PriorityUpDownStateManager.States.valueOf(action.getValue());
					switch (state) {
					case NOT_FORCED:
						iconFile = R.raw.priority_stop;
						break;
					case FORCED_UP:
						iconFile = R.raw.priority_up;
						break;
					case FORCED_DOWN:
						iconFile = R.raw.priority_down;
						break;
					}
				}
				// iconFile stays 0 only if no case matched, and then no image is set.
				if (iconFile > 0) {
					BitmapLoader.setImageCached(img, iconFile, R.dimen.widget_bottom_icons_size, R.dimen.widget_bottom_icons_size);
				}
				break;

			default:
				// Nessuna vista per gli altri tipi di azione
				break;
			}
		}
				
		return result;
	}
	
	/**
	 * The three click handlers post a command with the scene, and for edit and delete also the
	 * clicked action; the view argument is not used.
	 */
	private void onAddActionClicked(View view) {
		EventBus.getDefault().post(new CustomSceneCommand(CustomSceneCommand.CommandType.ADD_NEW_ACTION_AT_CUSTOM_SCENE, scene));
	}
	
	private void onEditActionClicked(CustomSceneAction action, View view) {
		EventBus.getDefault().post(new CustomSceneCommand(CustomSceneCommand.CommandType.EDIT_ACTION_AT_CUSTOM_SCENE, scene, action));
	}
	
	private void onDeleteActionClicked(CustomSceneAction action, View view) {
		EventBus.getDefault().post(new CustomSceneCommand(CustomSceneCommand.CommandType.DELETE_ACTION_FROM_CUSTOM_SCENE, scene, action));
	}
	
	/**
	 * Positions past the last action return null. With 3 actions and the add row shown, getCount
	 * is 4 and position 3 yields null, which getView treats as the add row.
	 */
	public CustomSceneAction getAction(int position) {
		return position < super.getCount() ? super.getItem(position) : null;
	}
	
	public void sortActions() {
		// ArrayAdapter.sort reorders the list the adapter was built on, here the scene's action
		// list, and then refreshes the view when change notification is on.
		sort((sceneAction, another) -> compareByOrder(sceneAction, another));
	}
	
	@Override
	public int getCount() {
		// The extra position for the add row is counted only here, while getAction checks
		// positions against the base count.
		return super.getCount() + (showAddRow ? 1 : 0);
	}
	
	@Override
	public CustomSceneAction getItem(int position) {
		// Routed through getAction, so the add row position returns null instead of throwing an
		// index error.
		return getAction(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and the convertView passed in is replaced rather
		// than reused.
		final CustomSceneAction action = getAction(position);
		
		// A null action together with showAddRow means the trailing position, which shows only the
		// add button.
		if (action == null && showAddRow) {
			View view = LayoutInflater.from(getContext()).inflate(R.layout.row_custom_scene_editing_add_action, parent, false);
			
			Button btnAdd = (Button) view.findViewById(R.id.customsceneeditingaddactionrow_add_action_btn);
			btnAdd.setOnClickListener(v -> onAddActionClicked(v));
			// The add button's background shows the up image normally and the down image when
			// pressed or checked, sized from the two dimension resources.
			btnAdd.setBackground(BitmapLoader.createCheckableDrawable(R.dimen.customscene_editing_add_btn_width, R.dimen.customscene_editing_add_btn_height, R.raw.custom_scene_add_action_btn_up, R.raw.custom_scene_add_action_btn_down));
			convertView = view;
		} else {
			/*
			 * Recupero il riferimento ai widget della riga dell'azione
			 */
			if (action != null) {
				// The layout for the device class is inflated fresh, and the widgets below are
				// looked up in that new view.
				View view = LayoutInflater.from(getContext()).inflate(App.isSmartphone() ? R.layout.row_custom_scene_editing_action_phone : R.layout.row_custom_scene_editing_action_tablet, parent, false);
				ImageView iconImg = (ImageView) view.findViewById(R.id.customsceneeditingactionrow_object_icon_img);
				TextView titleLbl = (TextView) view.findViewById(R.id.customsceneeditingactionrow_object_title_lbl);
				FrameLayout actionLayout = (FrameLayout) view.findViewById(R.id.customsceneeditingactionrow_action_layout);
				TextView delayLbl = (TextView) view.findViewById(R.id.customsceneeditingactionrow_delay_lbl);
				Button deleteBtn = (Button) view.findViewById(R.id.customsceneeditingactionrow_delete_btn);
				Button editButton = (Button) view.findViewById(R.id.customsceneeditingactionrow_edit_btn);
				
				
				Element element = action.getElement();
				if (element == null) {
					Log.e(LOG_TAG, "NESSUN ELEMENTO COLLEGATO ALL'AZIONE?? " + action);
				} else {
					/*
					 * Carico l'immagine relativa all'elemento
					 */
					int iconWidth = (int) getContext().getResources().getDimension(R.dimen.customscene_actions_list_row_icon_size);
					int iconHeight = (int) getContext().getResources().getDimension(R.dimen.customscene_actions_list_row_icon_size);
					
					Bitmap iconBitmap = null;
					// An icon string starting with "#" carries a numeric resource id after the
					// sign; any other string is looked up by name in the App's icon cache.
					if (element.getIcon() != null && element.getIcon().startsWith("#")) {
						try {
							int iconId = Integer.parseInt(element.getIcon().substring(1));
							iconBitmap = BitmapLoader.getCachedBitmap(getContext(), iconId, iconWidth, iconHeight);
						} catch (SVGParseException e) {
							Log.w(LOG_TAG, "Errore durante il parse dell'SVG dell'icona dell'elemento", e);
						}
					} else {
						iconBitmap = App.getInstance().getIconBitmap(element.getIcon());
					}
					
					// A bitmap filled with one theme colour, 20dp larger on each side than the
					// icon size, is made to serve as the tint source.
					Bitmap iconBitmapFinal = Bitmap.createBitmap(
							iconWidth + ViewUtils.dpToPx(20, getContext()), 
							iconHeight + ViewUtils.dpToPx(20, getContext()), 
							Bitmap.Config.ARGB_8888);
					iconBitmapFinal.eraseColor(getContext().getResources().getColor(R.color.phone_top_bar_start));
			        
					if (iconBitmap != null) {
					// Colora l'icona mascherando lo sfondo con la sua trasparenza
					Bitmap maskedIcon = Bitmap.createBitmap(iconBitmap.getWidth(), iconBitmap.getHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(maskedIcon);
					Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
					canvas.drawBitmap(iconBitmapFinal, 0, 0, null);
					canvas.drawBitmap(iconBitmap, 0, 0, paint);
					paint.setXfermode(null);
					
					iconImg.setImageBitmap(maskedIcon);
					}
					
					// The title is the room name in upper case followed by the element name.
					// "Kitchen" and "Lamp" give "KITCHEN" and "Lamp" on two lines on a smartphone,
					// or "KITCHEN - Lamp" on one line otherwise. With no room found, only the
					// element name is shown.
					Room room = KnxUtils.getRoomForElement(App.conf, element);
					String elementName = "";
					if (room != null) {
						elementName += AppUtils.sanitizeLine(room.getName()).toUpperCase() + (App.isSmartphone() ? "\n" : " - ");
					}
					elementName += AppUtils.sanitizeLine(element.getName());
					titleLbl.setText(elementName);
				}
				
				View content = createActionView(action);
				// The action area is cleared first so that only the view for this action is shown;
				// a null view from createActionView leaves it empty.
				actionLayout.removeAllViews();
				if (content != null) {
					actionLayout.addView(content);
				}
				
				// The delay is shown as a number followed by the localized seconds unit string.
				delayLbl.setText(action.getDelay() + " " + getContext().getString(R.string.customscene_addaction_delay_seconds_unit));
				
				deleteBtn.setBackground(BitmapLoader.createCheckableDrawable(R.dimen.row_element_button_size, R.dimen.row_element_button_size, R.raw.custom_scene_delete, R.raw.custom_scene_delete_down));
				// The lambdas capture this row's action, so each button acts on the action it was
				// drawn with.
				deleteBtn.setOnClickListener(v -> onDeleteActionClicked(action, v));
				
				editButton.setBackground(BitmapLoader.createCheckableDrawable(R.dimen.row_element_button_size, R.dimen.row_element_button_size, R.raw.custom_scene_edit, R.raw.custom_scene_edit_down));
				editButton.setOnClickListener(v -> onEditActionClicked(action, v));
				
				convertView = view;
			} else {
				// A null action while the add row is off has no row to draw, and the convertView
				// passed in is returned as it is.
				Log.e(LOG_TAG, "Errore recupero azione da visualizzare?");
			}
		}
		
		return convertView;
	}
}
