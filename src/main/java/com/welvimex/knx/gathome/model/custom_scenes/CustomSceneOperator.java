/*
 * Plays a custom scene as a timed sequence of KNX bus writes. play() marks the scene PLAYING,
 * posts a status event and calls startNextOperation, which sorts the scene's actions by order and
 * schedules the action at mActualStep on a new Timer after that action's delay in seconds. When
 * the timer fires, executeAction finds the communication object that matches the action, converts
 * the stored text value into the form its datapoint needs, writes it through App.comm and calls
 * nextOperation, which advances the step and schedules the next action. Past the last action,
 * stop() resets the step to 0 and posts the UNKNOWN state. pause() cancels the pending timer but
 * keeps the step, so a later play() resumes at that same action.
 */
package com.welvimex.knx.gathome.model.custom_scenes;

import de.greenrobot.event.EventBus;

import android.util.Log;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.color.RgbColor;
import com.welvimex.knx.gathome.knxtasks.DateStateManager;
import com.welvimex.knx.gathome.knxtasks.DimRGBValueStateManager;
import com.welvimex.knx.gathome.knxtasks.PriorityOnOffStateManager;
import com.welvimex.knx.gathome.knxtasks.PriorityUpDownStateManager;
import com.welvimex.knx.gathome.knxtasks.TimeOfDayStateManager;
import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.data_structures.CustomSceneAction;
import com.welvimex.knx.gathome.scenes.CustomSceneCommand;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjDatasubtypes;
import com.welvimex.schemas.knxapp_v10.HvacPresets;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.google.common.collect.Iterables;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import tuwien.auto.calimero.GroupAddress;
import tuwien.auto.calimero.dptxlator.DPTXlator3ByteRGB;
import tuwien.auto.calimero.dptxlator.DPTXlator8BitUnsigned;
import tuwien.auto.calimero.exception.KNXException;

/**
 * Drives one scene from step to step; the chain runs on Timer threads, because each fired action
 * schedules its successor from inside its own run().
 */
public class CustomSceneOperator {

    private static final String TAG = CustomSceneOperator.class.getSimpleName();

    /**
     * Scene being played; its state is changed and broadcast through EventBus by play, pause and
     * stop.
     */
    private CustomScene mcustomScene = null;
    /**
     * Index into the scene's action list after it is sorted by order; it is reset to 0 only by
     * stop().
     */
    private int mActualStep = 0;
    /**
     * Timer for the pending action; pause and stop cancel it and set it to null.
     */
    private Timer timer = null;

    /**
     * Only stores the scene; nothing is scheduled until play() is called.
     */
    public CustomSceneOperator(CustomScene cs) {
        mcustomScene = cs;
        mActualStep = 0;
    }

    /**
     * Sends one action to the bus. Every path, whether it succeeds, finds nothing to send or
     * fails, ends in exactly one nextOperation call, so one bad action never halts the scene.
     */
    private void executeAction(final CustomSceneAction action) {
        if(action != null)
        {
            KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element = action.getElement();
            if(element != null)
            {
                //cerco l'oggetto collegato all'azione
                Collection<Comobj> comobjs = CustomSceneManager.comobjsForActionsforElement(element);
                Comobj cmb1 = null;
                for (Comobj c : comobjs) {
                    if (c.getName() == action.getActionType() && c.getType() == action.getActionSubtype()) {
                        cmb1 = c;
                        break;
                    }
                }
                if (cmb1 != null && action.getValue() != null) {
                    // ga stays null when the object has no group address, and the first address is
                    // used when it has several.
                    GroupAddress ga = null;
                    if (cmb1.getGroupaddress().size() != 0)
                         ga = new GroupAddress(Iterables.getFirst(cmb1.getGroupaddress(), 0));
                    try {
                        Log.d(TAG, "action type: " + action.getActionType() + ", subtype: " + action.getActionSubtype() + ", value: " + action.getValue());
                        switch (action.getActionType()) {
                            case OnOff:
                            case UpDown:
                            case LouvresStep:
                            case EnableAlarm:
                            case CanEnableAlarm:
                            case Alarm:
                            case Occupied:
                            case Closed:
                            case WindowContact:
                            case AlarmSensor:
                            case StartStop:
                            case InterComDoor:
                            case InterComAux1:
                            case InterComAux2:
                            case InterComCallLanding:
                            case InterComAnswering:
                            case InterComPrivacy:
                            case InterComOffice:
                                // Boolean.valueOf is true only for "true" in any case, so any
                                // other text, such as "1" or "on", writes false.
                                App.comm.setSwitch(ga,  Boolean.valueOf(action.getValue()));
                                break;
                            case DimIncDec:
                                // The boolean picks the dimming direction: "true" sends 1 and any
                                // other text sends -1.
                                App.comm.writeDimming(ga, Boolean.valueOf(action.getValue()) ? 1 : -1);
                                break;
                            case DimValue:
                            case RollingShutterPosition:
                            {
                                // The stored text is parsed as a float and rounded, e.g. "42.6"
                                // becomes 43, then sent as a scaling value; text that is not a
                                // number throws NumberFormatException, which the RuntimeException
                                // catch below handles.
                                Integer val = Math.round(Float.valueOf(action.getValue()));
                                Log.d(TAG, "integer value: " + val);
                                App.comm.writeUnsignedWithType(ga, val, DPTXlator8BitUnsigned.DPT_SCALING.getID());
                            }
                            break;
                            case RGBValue:
                                App.comm.writeValueText(ga, DPTXlator3ByteRGB.DPT_RGB.getID(), DimRGBValueStateManager.toDPTString(new RgbColor(action.getValue())));
                                break;
                            case HVACPreset:
                            {
                                // A name that is not a preset constant makes valueOf throw, so the
                                // write is skipped and the scene moves on through the catch below.
                                HvacPresets states = HvacPresets.valueOf(action.getValue());
                                int val;
                                // Presets map to counts as Auto 0, Comf 1, Precom 2, Eco 3, Off 4.
                                switch(states != null ? states : HvacPresets.Auto) {
                                    case Eco:
                                        val = 3;
                                        break;
                                    case Auto:
                                        val = 0;
                                        break;
                                    case Precom:
                                        val = 2;
                                        break;
                                    case Comf:
                                        val = 1;
                                        break;
                                    case Off:
                                        val = 4;
                                        break;
                                    default:
                                        val = 0;
                                        break;
                                }
                                App.comm.writeUnsignedWithType(ga, val, DPTXlator8BitUnsigned.DPT_VALUE_1_UCOUNT.getID());
                            }
                            break;
                            case SetPoint:
                            {
                                float value = Float.valueOf(action.getValue());
                                // The stored value is treated as Celsius and converted to the
                                // object's unit, e.g. 20 becomes 293.15 for "K" and 68 for "F".
                                // Any other unit, or none, is sent unchanged.
                                switch (cmb1.getUnit() == null ? "" : cmb1.getUnit())
                                {
                                    case "K":
                                        value += 273.15f;
                                        break;
                                    case "F":
                                        value = ((value * 9) /5) + 32;
                                        break;
                                }
                                App.comm.writeFloat(ga, value);
                            }
                            break;
                            case GenericValue:
                            {
                                // The object's data type and bit size together choose how the
                                // value is encoded; a size not listed here writes nothing, but the
                                // scene still advances.
                                switch (cmb1.getType())
                                {
                                    case bool:
                                        App.comm.writeBoolean(ga, Boolean.valueOf(action.getValue()));
                                        break;
                                    case unsigned:
                                        //TODO: what subtype use??
                                        String dpt = "12.001";
                                        switch (cmb1.getSize())
                                        {
                                            case 8:
                                                App.comm.writeUnsigned(ga, Integer.valueOf(action.getValue()));
                                                break;
                                            case 16:
                                                // 16-bit unsigned values are sent as text with a
                                                // unit, e.g. "500" becomes "500 pulses" on DPT
                                                // 7.001.
                                                App.comm.writeValueText(ga, "7.001", String.valueOf(Integer.valueOf(action.getValue()) + " pulses"));
                                                break;
                                            case 32:
                                                App.comm.writeValueText(ga, dpt, String.valueOf(Long.valueOf(action.getValue()) + " counter pulses"));
                                                break;
                                        }
                                        break;
                                    case float_:
                                        switch (cmb1.getSize())
                                        {
                                            case 16:
                                                App.comm.writeFloat(ga, Float.valueOf(action.getValue()));
                                                break;
                                            case 32:
                                                // 32-bit floats are passed as the stored text
                                                // unchanged.
                                                App.comm.writeValueText(ga, "14.056", action.getValue());
                                                break;
                                        }
                                        break;
                                    case signed:
                                        String dpt2 = "12.001";
                                        switch (cmb1.getSize())
                                        {
                                            case 8:
                                                // The parsed int is cast to a byte before the
                                                // conversion, so "-1" becomes byte -1 and "300"
                                                // becomes byte 44.
                                                App.comm.writeUnsigned(ga, AppUtils.byteToUnsignedInt((byte)Integer.valueOf(action.getValue()).intValue()));
                                                break;
                                            case 16:
                                                // Short.valueOf rejects text outside -32768 to 32767
                                                // with NumberFormatException, which the catch below
                                                // handles.
                                                App.comm.writeValueText(ga, "7.001", String.valueOf(AppUtils.shortToUnsignedInt(Short.valueOf(action.getValue())) + " pulses"));
                                                break;
                                            case 32:
                                                App.comm.writeValueText(ga, dpt2, String.valueOf(AppUtils.intToUnsignedLong(Integer.valueOf(action.getValue())) + " counter pulses"));
                                                break;
                                        }
                                        break;
                                }
                            }
                            break;
                            case GenericPercent:
                            case HumidityThreshold:
                            {
                                // The cast truncates toward zero, so "42.9" sends 42.
                                int value = (int)Float.parseFloat(action.getValue());
                                // For signed objects the value is cast to a byte first, e.g. -1
                                // stays byte -1 before the conversion.
                                if (cmb1.getType() == ComobjDatasubtypes.signed)
                                    value = AppUtils.byteToUnsignedInt((byte) value);
                                // Normalized100 objects are written as DPT 5.001 and all other
                                // types as DPT 5.004.
                                App.comm.writeUnsignedWithType(ga, value, cmb1.getType() == ComobjDatasubtypes.normalized100 ? "5.001" : "5.004");
                            }
                            break;
                            case Aperture:
                                // The degree sign is appended to the integer text, e.g. "90"
                                // becomes "90°".
                                App.comm.writeValueText(ga, "5.003", Integer.valueOf(action.getValue()) + "°");
                                break;
                            case TimeOfDay:
                            {
                                // The calendar starts at the current time, so if parsing fails the
                                // current time of day is still sent.
                                Calendar cal = Calendar.getInstance();
                                // The stored value must look like "2020-01-31 14:05:00"; only the
                                // time fields reach the DPT string.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                try {
                                    cal.setTime(format.parse(action.getValue()));
                                }
                                catch (ParseException exc) {
                                    Log.w(TAG, "Errore durante il parse del valore salvato per il campo Time: \'" + action.getValue() + "\'");
                                }
                                App.comm.writeValueText(ga, "10.001", TimeOfDayStateManager.toDPTString(cal));
                            }
                            break;

                            case Date:
                            {
                                // As for the time of day, a failed parse leaves today's date in
                                // the calendar, and that date is what is sent.
                                Calendar cal = Calendar.getInstance();
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                try {
                                    cal.setTime(format.parse(action.getValue()));
                                }
                                catch (ParseException exc) {
                                    Log.w(TAG, "Errore durante il parse del valore salvato per il campo Date: \'" + action.getValue() + "\'");
                                }
                                App.comm.writeValueText(ga, "11.001", DateStateManager.toDPTString(cal));
                            }
                            break;

                            case PriorityOnOff:
                            {
                                // The stored constant name is resolved and its toString text is
                                // written as DPT 2.001; an unknown name throws and is caught
                                // below.
                                PriorityOnOffStateManager.States states = PriorityOnOffStateManager.States.valueOf(action.getValue());
                                App.comm.writeValueText(ga, "2.001", states.toString());
                            }
                                break;

                            case PriorityUpDown:
                            {
                                PriorityUpDownStateManager.States states = PriorityUpDownStateManager.States.valueOf(action.getValue());
                                App.comm.writeValueText(ga, "2.001", states.toString());
                            }
                        }

                        // Advancing here and returning at once keeps nextOperation at the end of
                        // the method from running a second time.
                        nextOperation();
                        return;
                    }
                    catch(KNXException | RuntimeException exc)
                    {
                        Log.w(TAG, "Errore durante l'invio del comando al bus KNX", exc);
                    }
                }
                else
                {
                    Log.d(TAG, "Nessun oggetto azionabile trovato per il tipo " + action.getActionType() + " e sottotipo: " + action.getActionSubtype() + " tra gli oggetti: " + comobjs);
                    Log.d(TAG, "Value: " + action.getValue());
                }
            }
            else
                Log.d(TAG, "Nessun elemento recuperato relativo all'azione");
        }
        else
            Log.e(TAG, "action == null??");

        // Reached for a null action, a missing element, no matching object, a null value or a
        // caught exception, so the scene skips to its next action.
        nextOperation();
    }

    /**
     * Moves to the next index and schedules that action, or ends the scene when no action is left.
     */
    private void nextOperation() {
        mActualStep++;
        startNextOperation();
    }

    private void startNextOperation() {
        // An empty list, a null list or a step past the end all lead to stop() below.
        if(mcustomScene != null &&
                mcustomScene.getActions() != null &&
                mActualStep < mcustomScene.getActions().size())
        {
            // The list is sorted in place on every call, so the index always refers to the
            // order-sorted position, e.g. orders 3, 1, 2 with step 0 run the order-1 action.
            Collections.sort(mcustomScene.getActions(),
                    (first, second) -> new Integer(first.getOrder()).compareTo(new Integer(second.getOrder())));

            final CustomSceneAction actualAction = mcustomScene.getActions().get(mActualStep);
            if(actualAction != null)
            {
                // Each step gets its own Timer, so the field always holds the timer of the pending
                // action for pause and stop to cancel.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        executeAction(actualAction);
                    }
                }, 1000 * actualAction.getDelay());
                return;
            }
        }
        // A null action at the current step ends the whole scene instead of skipping to the next
        // one.
        stop();
    }

    /**
     * Has an effect only while PLAYING; mActualStep is kept, so a later play() reschedules the
     * same action with its full delay again.
     */
    public void pause() {
        if(mcustomScene.getActualState() == CustomScene.CustomSceneState.PLAYING)
        {
            mcustomScene.setActualState(CustomScene.CustomSceneState.PAUSED);
            EventBus.getDefault().post(new CustomSceneCommand(CustomSceneCommand.CommandType.CUSTOM_SCENE_CHANGE_STATUS, mcustomScene));
            if(timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        }
    }

    /**
     * Any state other than PLAYING, whether PAUSED or UNKNOWN after stop(), starts again from
     * mActualStep, which is 0 after a stop.
     */
    public void play() {
        if(mcustomScene.getActualState() != CustomScene.CustomSceneState.PLAYING)
        {
            mcustomScene.setActualState(CustomScene.CustomSceneState.PLAYING);
            EventBus.getDefault().post(new CustomSceneCommand(CustomSceneCommand.CommandType.CUSTOM_SCENE_CHANGE_STATUS, mcustomScene));
            startNextOperation();
        }
    }

    /**
     * Posts the UNKNOWN state even when the scene was not playing, then cancels any pending action
     * and rewinds the scene to its first step.
     */
    public void stop() {
        mcustomScene.setActualState(CustomScene.CustomSceneState.UNKNOWN);
        EventBus.getDefault().post(new CustomSceneCommand(CustomSceneCommand.CommandType.CUSTOM_SCENE_CHANGE_STATUS, mcustomScene));
        if(timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        mActualStep = 0;
    }
}
