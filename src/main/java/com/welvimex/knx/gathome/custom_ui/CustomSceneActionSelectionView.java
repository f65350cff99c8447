package com.welvimex.knx.gathome.custom_ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.color.RgbColor;
import com.welvimex.knx.gathome.knxtasks.AbstractSetPointStateManager;
import com.welvimex.knx.gathome.model.custom_scenes.CustomSceneManager;
import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.data_structures.CustomSceneAction;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.knx.gathome.widgets.ColorPicker;
import com.welvimex.knx.gathome.widgets.DateWidget;
import com.welvimex.knx.gathome.widgets.GenericValueWidget;
import com.welvimex.knx.gathome.widgets.HVACPresetWidget;
import com.welvimex.knx.gathome.widgets.OnOffWidget;
import com.welvimex.knx.gathome.widgets.PriorityOnOffWidget;
import com.welvimex.knx.gathome.widgets.PriorityUpDownWidget;
import com.welvimex.knx.gathome.widgets.SetpointWidget;
import com.welvimex.knx.gathome.widgets.TimeWidget;
import com.welvimex.knx.gathome.widgets.WidgetFactory;
import com.welvimex.knx.gathome.widgets.generic_versions.SingleOutputWidget;
import com.welvimex.knx.gathome.widgets.generic_versions.SliderDoubleStepWidget;
import com.welvimex.knx.gathome.widgets.generic_versions.SliderWithValueWidget;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjDatasubtypes;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * View that lists one widget row per action comobj of an element, lets the user pick one row and a
 * delay, and builds a CustomSceneAction from that choice. Setters must be called before update(),
 * because build() runs update() from the constructor while element is still null.
 */
public class CustomSceneActionSelectionView extends FrameLayout {

    // Logger tag
    private static final String TAG = CustomSceneActionSelectionView.class.getSimpleName();

    /**
     * Row heights are in units that ViewUtils.dpToPx converts, not in pixels; update() converts
     * them both when sizing rows and when summing heightSum.
     */
    private static final float DEFAULT_ROW_HEIGHT = 100;
    private static final float RGB_WIDGET_ROW_HEIGHT = 320;
    private static final float SETPOINT_ROW_HEIGHT = 220;

    // Use this when no specific order is chosen for this scene.
    public static final int INVALID_ORDER_VALUE = -1;

    private ScrollView actionsScrollView = null;
    private LinearLayout actionsLayout = null;

    /**
     * The delay is clamped to the range 0..180 by updateDelay(), so the label shows a value
     * between 0 and 180.
     */
    private static final int MIN_DELAY_VALUE = 0;
    private static final int MAX_DELAY_VALUE = 180;
    private Button delayMinusBtn = null;
    private TextView delayLbl = null;
    private Button delayPlusBtn = null;

    private CustomScene customScene = null;
    private CustomSceneAction action = null;
    private Element element = null;

    private RelativeLayout selectedActionContainer = null;
    private View selectedWidget = null;
    private Element selectedElement = null;
    private Comobj selectedComobj = null;
    /**
     * Starts at 1, but build() and update() overwrite it with action.getDelay() whenever an action
     * is set.
     */
    private int selectedDelay = 1;

    /**
     * Keys are the widget views (identity-based View equality), so selectActionContainer finds a
     * comobj only for the child at index 0 of a row, which is the widget added first.
     */
    private Map<View, Comobj> widgetComobjRelations = null;

    private int preselectedOrder = INVALID_ORDER_VALUE;

    private int futureHeightOfView = 0;

    /**
     * Inflates the layout and wires the delay buttons. update() at the end does nothing here
     * unless element is already set, which a constructor cannot do.
     */
    private void build() {

        // Build layout from xml
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater;
        inflater = (LayoutInflater) getContext().getSystemService(infService);
        View infalatedView = inflater.inflate(
                R.layout.view_customscene_action_selection, null);
        addView(infalatedView);

        // get views
        actionsScrollView = getViewById(R.id.customscene_action_selection_scrollview);
        actionsLayout = getViewById(R.id.customscene_action_selection_actions_layout);
        delayMinusBtn = getViewById(R.id.customscene_action_selection_delay_minus_btn);
        delayLbl = getViewById(R.id.customscene_action_selection_delay_lbl);
        delayPlusBtn = getViewById(R.id.customscene_action_selection_delay_plus_btn);

        // initialize buttons (if not in design mode)
        if (!isInEditMode()) {
            // minus btn
            delayMinusBtn.setBackgroundDrawable(BitmapLoader.createCheckableDrawable(R.dimen.customscene_action_selection_delay_btns_width, R.dimen.customscene_action_selection_delay_btns_height, R.raw.custom_scene_add_action_delay_minus_btn_up, R.raw.custom_scene_add_action_delay_minus_btn_down));
            // Touch listeners return false, so the button's own pressed-state drawable still
            // receives the event.
            delayMinusBtn.setOnTouchListener(new DelayButtonOnTouchListener(-1));
            // plus btn
            delayPlusBtn.setBackgroundDrawable(BitmapLoader.createCheckableDrawable(R.dimen.customscene_action_selection_delay_btns_width, R.dimen.customscene_action_selection_delay_btns_height, R.raw.custom_scene_add_action_delay_plus_btn_up, R.raw.custom_scene_add_action_delay_plus_btn_down));
        }
        // Attached outside the edit-mode check, unlike the minus listener, so only the plus button
        // reacts in design mode.
        delayPlusBtn.setOnTouchListener(new DelayButtonOnTouchListener(1));

        if (action != null)
            selectedDelay = action.getDelay();
        // Runs even without an action so the label shows the initial clamped value.
        updateDelay();

        actionsScrollView.setVisibility(View.VISIBLE);
        // scrollView backgound:
        // - transparent for phones
        // - white for tablets
        int scrollViewBgColor = App.isSmartphone()?Color.TRANSPARENT:Color.WHITE;
        actionsScrollView.setBackgroundColor(scrollViewBgColor);

        update();
    }

    public CustomSceneActionSelectionView(Context context) {
        super(context);
        build();
    }

    public CustomSceneActionSelectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        build();
    }

    /**
     * Steps selectedDelay by operation (+1 or -1) once on press, then every 100 ms after a 1000 ms
     * hold, until ACTION_UP. Timer ticks run off the UI thread, which is why updateDelay posts the
     * label change.
     */
    private class DelayButtonOnTouchListener implements OnTouchListener {

        // timer used to update delay value continuously (while the finger is down)
        private Timer touchTimer = null;
        // +-1
        private int operation = -1;

        DelayButtonOnTouchListener(int operation) {
            this.operation = operation;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // update delay now
                selectedDelay += operation*1;
                updateDelay();
                // start repeating after 1000 ms, every 100 ms
                touchTimer = new Timer();
                touchTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // increase/decrease delay value (1 second per time)
                        selectedDelay += operation*1;
                        updateDelay();
                    }
                }, 1000, 100);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // if timer is active, deactivate it
                if (touchTimer != null) {
                    touchTimer.cancel();
                    touchTimer = null;
                }
            }
            // we didn't use the event, so return false
            return false;
        }
    }

    /**
     * The type parameter is not used; the height depends only on the comobj name.
     */
    private float heightForComobj(ComobjType comobjName, ComobjDatasubtypes type) {
        switch (comobjName) {
            case RGBValue:
                return RGB_WIDGET_ROW_HEIGHT;
            case SetPoint:
                return SETPOINT_ROW_HEIGHT;
            default:
                return DEFAULT_ROW_HEIGHT;
        }
    }

    /**
     * Moves the highlight from the previous row to this one and records its widget and comobj. If
     * the row has no mapped widget, the old selectedWidget and selectedComobj stay as they were,
     * but the container still changes.
     */
    private void selectActionContainer(RelativeLayout container) {
        // previously selected container gets the normal bg
        if (selectedActionContainer != null) {
            selectedActionContainer.setBackgroundColor(getResources().getColor(R.color.customscene_add_action_deselected_color));
        }

        container.setBackgroundColor(getResources().getColor(R.color.customscene_add_action_selected_color));

        // search for the widget
        View childView = container.getChildAt(0);
        if (childView != null) {

            // search for comobj relation
            Comobj comobj = widgetComobjRelations.get(childView);
            if (comobj != null) {
                selectedWidget = childView;
                selectedComobj = comobj;
            } else
                Log.e(TAG, "Nessun oggetto di comunicazione trovato relativo a questo widget");

        } else
            Log.e(TAG, "NESSUN WIDGET TROVATO IN QUESTO CONTAINER");

        selectedActionContainer = container;
    }

    /**
     * Clamps, then updates the label through post() so it can be called from the timer thread. The
     * text is the number, a newline and the seconds unit, e.g. "15\nsec".
     */
    private void updateDelay() {
        if (selectedDelay <= MIN_DELAY_VALUE) {

            // min <= delay
            selectedDelay = MIN_DELAY_VALUE;

        } else if (selectedDelay >= MAX_DELAY_VALUE) {

            // delay <= max
            selectedDelay = MAX_DELAY_VALUE;
        }

        // delay is always >= min && <=max
        post(() -> delayLbl.setText(selectedDelay + "\n"
                + getContext().getString(R.string.customscene_addaction_delay_seconds_unit)));
    }

    /**
     * Serializes the widget's current state into the string stored as the action value. Unknown
     * widgets and null both give "". Checks run in order, so a subclass matching an earlier
     * instanceof takes that branch.
     */
    private String valueFromWidget(View widget) {
        String res = "";
        if (widget != null) {
            if (widget instanceof OnOffWidget) {

                // recupero il valore con getCurrentState
                OnOffWidget onOffWidget = (OnOffWidget) widget;
                res = "" + onOffWidget.getCurrentState();

            } else if (widget instanceof SliderDoubleStepWidget) {

                // recupero il valore con getCurrentValue
                SliderDoubleStepWidget sliderDoubleStepWidget = (SliderDoubleStepWidget) widget;
                // Inverted sliders store the negated boolean, so a visible true is saved as false.
                res = "" + (sliderDoubleStepWidget.isInvertedValue() ? !sliderDoubleStepWidget.getCurrentValue() : sliderDoubleStepWidget.getCurrentValue());

            } else if (widget instanceof SliderWithValueWidget) {

                // recupero il valore con getCurrentValue
                SliderWithValueWidget sliderWithValueWidget1 = (SliderWithValueWidget) widget;
                res = "" + sliderWithValueWidget1.getCurrentValue();

            } else if (widget instanceof HVACPresetWidget) {

                // recupero il valore con getCurrentState
                HVACPresetWidget hvacPresetWidget = (HVACPresetWidget) widget;
                res = hvacPresetWidget.getCurrentState().name();

            } else if (widget instanceof SetpointWidget) {

                // recupero il valore con getCurrentState
                // The dial shows the object's unit; the scene keeps Celsius, as it plays it.
                SetpointWidget setpointWidget = (SetpointWidget) widget;
                res = "" + AbstractSetPointStateManager.toCelsius(setpointWidget.getTemperatureUnit(), setpointWidget.getCurrentState());

            } else if (widget instanceof ColorPicker) {

                // recupero il valore con getColor
                ColorPicker colorPicker = (ColorPicker) widget;
                res = RgbColor.fromColorInt(colorPicker.getColor()).toCsvString();

            } else if (widget instanceof SingleOutputWidget) {

                // recupero il valore con getCurrentState
                SingleOutputWidget singleOutputWidget = (SingleOutputWidget) widget;
                res = "" + singleOutputWidget.getCurrentState();

            } else if (widget instanceof GenericValueWidget) {

                // recupero il valore con getCurrentState
                GenericValueWidget genericValueWidget = (GenericValueWidget) widget;
                res = "" + genericValueWidget.getCurrentState();

            } else if (widget instanceof DateWidget) {

                // recupero il valore con getCurrentState
                DateWidget dateWidget = (DateWidget) widget;
                res = new SimpleDateFormat("yyyy-MM-dd").format(dateWidget.getCurrentState().getTime());

            } else if (widget instanceof TimeWidget) {

                // recupero il valore con getCurrentState
                TimeWidget timeWidget = (TimeWidget) widget;
                // The HH field is the 24-hour clock, so 13:05 and 01:05 format differently.
                res = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeWidget.getCurrentState().getTime());

            } else if (widget instanceof PriorityOnOffWidget) {

                // recupero il valore con getCurrentState
                PriorityOnOffWidget priorityOnOffWidget = (PriorityOnOffWidget) widget;
                res = priorityOnOffWidget.getCurrentState().name();

            } else if (widget instanceof PriorityUpDownWidget) {

                // recupero il valore con getCurrentState
                PriorityUpDownWidget priorityUpDownWidget = (PriorityUpDownWidget) widget;
                res = priorityUpDownWidget.getCurrentState().name();

            } else {
                Log.w(TAG, "Widget non configurato per il recupero del valore");
            }
        } else {
            Log.e(TAG, "Nessun widget passato (== null)");
        }
        Log.d(TAG, "result: " + res);
        return res;
    }

    /**
     * Updates and returns the existing action when one is set; otherwise it creates one with the
     * preselected order. Requires update() to have run with an element, or selectedElement and
     * selectedComobj are null.
     */
    public CustomSceneAction getSelectedAction() {
        CustomSceneAction res = action;
        if (res == null) {
            res = new CustomSceneAction();
            res.setOrder(preselectedOrder);
        }
        res.setElementId(selectedElement.getId());
        res.setCachedElement(selectedElement);
        res.setValue(valueFromWidget(selectedWidget));
        res.setActionType(selectedComobj.getName());
        res.setDelay(selectedDelay);
        res.setActionSubtype(selectedComobj.getType());

        return res;
    }

    /**
     * Unchecked cast; the caller's variable type decides T, so a wrong id or type fails only at
     * the assignment.
     */
    protected <T> T getViewById(int id) {
        return (T) findViewById(id);
    }

    public void setAction(CustomSceneAction action) {
        this.action = action;
    }

    public void setCustomScene(CustomScene customScene) {
        this.customScene = customScene;
    }

    public void setElement(Element element) {
        this.element = element;
    }

    /**
     * Must be set before update(): the available row area is this height minus the delay button
     * container.
     */
    public void setFutureHeightOfView(int height) {
        this.futureHeightOfView = height;
    }

    public void setPreselectedOrder(int preselectedOrder) {
        this.preselectedOrder = preselectedOrder;
    }

    /**
     * Use this to create widgets for element (using WidgetFactory)
     */
    public void update() {

        if (element != null) {

            // clear views inside actionsLayout
            actionsLayout.removeAllViews();

            // recupero i comobj per questo attuatore
            Collection<Comobj> comobjsCollection = CustomSceneManager.comobjsForActionsforElement(element);

            selectedElement = element;

            // For each Comobj we create a widget through WidgetFactory
            if (comobjsCollection != null) {

                // reset widgetComobjRelation map
                widgetComobjRelations = new HashMap<>();

                // the first element of the collection is the default selected sub-action
                int firstElementIsDefaultBool = 1;

                // compute actionsContainer height (we don't take delay btns into account)
                int actionsLayoutHeight = futureHeightOfView - getResources().getDimensionPixelSize(R.dimen.customscene_edit_action_delay_btns_container_height);
                Log.d(TAG, "actions container measured height: " + actionsLayoutHeight);

                // for each comobj we already know its height, so we compute the sum to be used later
                float heightSum = 0;
                // heightSum counts every comobj, including ones whose widget later fails to be
                // created, so the leftover space can be underestimated.
                for (Comobj comobj: comobjsCollection) {
                    float h = heightForComobj(comobj.getName(), comobj.getType());
                    h = ViewUtils.dpToPx((int) h, getContext());
                    heightSum += h;
                }
                Log.d(TAG, "heightSum: " + heightSum);

                // we need to keep a reference of the lastWidget
                RelativeLayout lastRow = null;

                // now create widgets
                for (Comobj comobj: comobjsCollection) {

                    // create a relative layout that contains the widget and receives the touch
                    RelativeLayout rl = new RelativeLayout(getContext());

                    // apply LayoutParams
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            ViewUtils.dpToPx((int) heightForComobj(comobj.getName(), comobj.getType()), getContext()));

                    rl.setLayoutParams(rowParams);

                    // use the factory to retrieve the correct widget for this comobj (attached to rl)
                    // recover the value for widget (if a custom scene action is already created) takes place in createWidgetForComobj()
                    View widget = WidgetFactory.createWidgetForComobj(getContext(), comobj, action == null || comobj.getName() == null || comobj.getName() != action.getActionType() ? null : action.getValue(), () -> selectActionContainer(rl));
                    // if the widget's been creted correctly
                    if (widget != null) {
                        // add the widget to the rl
                        rl.addView(widget);

                        // line only if it's not the first element
                        if (firstElementIsDefaultBool == 0) {

                            // add lines on top of the relative layout
                            View lineView = new View(getContext());

                            // make the line fill the container width, 2 units high (converted to pixels)
                            RelativeLayout.LayoutParams linePrms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                    ViewUtils.dpToPx(2, getContext()));

                            // set line params and color
                            lineView.setLayoutParams(linePrms);
                            lineView.setBackgroundColor(getResources().getColor(R.color.customscene_action_selection_divider_container));

                            // add the line to the container
                            rl.addView(lineView);
                        }

                        // if it's the first one and there's no action already set
                        // OR there's an action set and its comobj name is the current element name
                        int selectComobjBool = (firstElementIsDefaultBool == 1 && action == null) || (action != null && comobj.getName().name().equalsIgnoreCase(action.getActionType().name())) ? 1 : 0;
                        if (selectComobjBool == 1) {

                            selectedComobj = comobj;
                            selectedActionContainer = rl;
                            selectedWidget = widget;

                            // On phones the selected row stays transparent, so selection is not
                            // shown by colour until the user taps a row.
                            rl.setBackgroundColor(App.isSmartphone()? Color.TRANSPARENT:getResources().getColor(R.color.customscene_add_action_selected_color));
                        } else {

                            rl.setBackgroundColor(getResources().getColor(R.color.customscene_add_action_deselected_color));
                        }

                        // rl will be clickable (to give the full container width to the selection action)
                        rl.setClickable(true);
                        //noinspection ConstantConditions
                        rl.setOnClickListener(v-> {
                            // if this is not the selected container
                            if (rl != selectedActionContainer) {

                                // select this container
                                selectActionContainer(rl);
                            }
                        });

                        // apply LayoutParams (by wrapping the widget's content)
                        RelativeLayout.LayoutParams wrappingContentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        wrappingContentParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        widget.setLayoutParams(wrappingContentParams);

                        // add this row to the container and insert it in the map
                        actionsLayout.addView(rl);
                        widgetComobjRelations.put(widget, comobj);

                        // update references
                        lastRow = rl;

                        // change flag
                        firstElementIsDefaultBool = 0;


                    } else continue;
                }

                // if the last row isn't null and (heightSum < actionsLayoutHeight)
                if (lastRow != null) {
                    Log.d(TAG, String.format("heightSum : %s, actionsContainerHeight: %s", heightSum, actionsLayoutHeight));
                    // change layout params of last added row to fill the free space at the end of ActionsLinearLayout
                    if (heightSum < actionsLayoutHeight) {
                        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) lastRow.getLayoutParams();

                        // increase the last row height by the free space
                        linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                linearLayoutParams.height + ((int) (actionsLayoutHeight - heightSum)));

                        lastRow.setLayoutParams(linearLayoutParams);
                    }
                }
            }
        }

        // Restores the delay even when element is null.
        if (action != null) {
            selectedDelay = action.getDelay();
            updateDelay();
        }
    }
}
