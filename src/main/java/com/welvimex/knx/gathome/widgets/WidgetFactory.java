/*
 * Builds the editing view for one communication object, choosing the widget from the object's name
 * and, for some names, its data type, size and press/release setting. Each builder seeds the
 * widget from the stored string value when one is given. It then attaches a listener that forwards
 * user changes to the single OnValueChangedListener, which may be null. In several branches a
 * malformed stored string throws a parsing exception instead of falling back to a default, and
 * names with no case yield null.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.welvimex.knx.gathome.color.RgbColor;
import com.welvimex.knx.gathome.knxtasks.PriorityOnOffStateManager;
import com.welvimex.knx.gathome.knxtasks.PriorityUpDownStateManager;
import com.welvimex.knx.gathome.util.PressReleaseLookup;
import com.welvimex.knx.gathome.widgets.generic_versions.SingleOutputWidget;
import com.welvimex.knx.gathome.widgets.generic_versions.SliderDoubleStepWidget;
import com.welvimex.knx.gathome.widgets.generic_versions.SliderWithValueWidget;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjDatasubtypes;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.HvacPresets;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.welvimex.schemas.knxapp_v10.Metatag;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WidgetFactory
{
    private static final String TAG = WidgetFactory.class.getSimpleName();

    /**
     * Called with no arguments, so receivers must read the new value from the widget itself.
     */
    public interface OnValueChangedListener
    {
        public void valueChanged();
    }

    /**
     * Builds a numeric entry field whose bounds and format depend on the object's name, type and
     * size; the parsed stored value, if any, becomes both the current and the feedback state.
     */
    private static View analogOutput(Context context, String currentValue, Comobj co, OnValueChangedListener onValueChangedListener)
    {
        GenericValueWidget value = new GenericValueWidget(context);

        // The unit is set only when the object defines one.
        if (co.getUnit() != null)
            value.setUnit(co.getUnit());

        Number num = null;

        switch (co.getName())
        {
            case GenericValue:
                //TODO: cambiare questa gestione mettendo un attributo "TypeRestriction" al comobj
                if (co.getType() == ComobjDatasubtypes.float_)
                {
                    // Floats get fixed bounds chosen by whether the size is 16 bits or anything
                    // else, and are shown with two decimals.
                    value.setFormatString("%.2f");
                    long min = co.getSize() == 16 ? -670760 : -12_810_241_024L;
                    long max = co.getSize() == 16 ? 670760 : 12_810_241_023L;
                    value.setMinimumValue(min);
                    value.setMaximumValue(max);
                    if (currentValue != null)
                    {
                        // A currentValue that is not numeric throws NumberFormatException here.
                        // For integer types a value outside the long range throws as well.
                        num = Double.valueOf(currentValue);
                    }
                    break;
                }

                // Integer bounds come from the bit size, with one bit taken for the sign unless
                // the type is unsigned. For example, 8-bit signed gives max (1<<7)-1 = 127 and min
                // -128, while 8-bit unsigned gives 255 and 0.
                long max = (1L << (co.getSize() - (co.getType() == ComobjDatasubtypes.unsigned ? 0 : 1))) - 1;
                long min = (co.getType() == ComobjDatasubtypes.unsigned ? 0 : -max - 1);
                value.setFormatString("%d");
                value.setAllowSigned(co.getType() != ComobjDatasubtypes.unsigned);
                value.setMinimumValue(min);
                value.setMaximumValue(max);
                if (currentValue != null)
                {
                    //TODO: cambiare unit di misura
                    num = Long.valueOf(currentValue);
                }

                break;
            // Aperture accepts whole numbers from 0 to 360; Integer.valueOf throws on decimals or
            // non-numeric text.
            case Aperture:
                value.setMinimumValue(0);
                value.setMaximumValue(360);
                value.setFormatString("%d");
                if (currentValue != null)
                {
                    num = Integer.valueOf(currentValue);
                }
        }

        // Names other than GenericValue and Aperture, or a null currentValue, leave num null and
        // the widget unseeded.
        if (num != null)
        {
            value.setCurrentState(num);
            value.setFeedbackState(num);
        }

        value.setOnValueChangedListener(view -> {
            if (onValueChangedListener != null)
                onValueChangedListener.valueChanged();
        });

        // This call replaces the listener set just above; a value change copies the current state
        // into feedback and then notifies onValueChangedListener.
        value.setOnValueChangedListener(view -> {
            value.setFeedbackState(value.getCurrentState());
            if (onValueChangedListener != null)
                onValueChangedListener.valueChanged();
        });
        value.setEnabled(true);

        return value;
    }

    /**
     * Returns null for any name with no case below. The press/release value chooses between a
     * toggle-style widget (when it is empty or CyclicSwitch) and a one-shot single-output widget.
     */
    public static View createWidgetForComobj(Context context, Comobj co, String value, OnValueChangedListener onValueChangedListener)
    {
        // Looked up once here and reused by every branch that needs it.
        String pressReleaseActionValue = PressReleaseLookup.getPressReleaseValue(co);
        // Logs at the highest (assert) level on every call.
        Log.wtf(TAG, "pressReleaseActionValue: " + pressReleaseActionValue);

        switch (co.getName())
        {
            case OnOff:
                // OnOff uses the on/off switch rather than the double-step slider under the same
                // press/release condition.
                if (TextUtils.isEmpty(pressReleaseActionValue) || "CyclicSwitch".equalsIgnoreCase(pressReleaseActionValue))
                    return switchOnOff(context, value, co, onValueChangedListener);
                else
                    return singleOutput(context, value, co, onValueChangedListener);
            // All these two-state names share one rule: with no press/release setting, or with
            // CyclicSwitch, they get a double-step slider; otherwise they get a single-output
            // button.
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
            case InterComAux1:
            case InterComAux2:
            case InterComCallLanding:
            case InterComAnswering:
            case InterComPrivacy:
            case InterComOffice:
            case HVACMode:
            case CanEnableAlarm:
            case Lock:
                if (TextUtils.isEmpty(pressReleaseActionValue) || "CyclicSwitch".equalsIgnoreCase(pressReleaseActionValue))
                    return sliderDoubleStep(context, value, co, onValueChangedListener);
                else
                    return singleOutput(context, value, co, onValueChangedListener);
            case DimValue:
            case GenericPercent:
            case HumidityThreshold:
            case RollingShutterPosition:
            {
                // Only RollingShutterPosition gets the squared thumb; the other percentage names
                // use a circle.
                final SliderWithValueWidget widget = new SliderWithValueWidget(
                        context,
                        co.getType(),
                        co.getName() == ComobjType.RollingShutterPosition
                                ? SliderWithValueWidget.ThumbStyle.SQUARED
                                : SliderWithValueWidget.ThumbStyle.CIRCLE);

                widget.setEnabled(true);

                // Float.parseFloat throws NumberFormatException on non-numeric text. Seeding
                // happens before the level listener is attached, so the seeded value cannot reach
                // onValueChangedListener.
                if (value != null)
                    widget.setCurrentValue(Float.parseFloat(value));

                widget.setOnLevelChangedListener((view, level) -> {
                    if (onValueChangedListener != null)
                        onValueChangedListener.valueChanged();
                });
                return widget;
            }
            case SetPoint:
            {
                final SetpointWidget widget = new SetpointWidget(context, SetpointWidget.SetpointDimension.MEDIUM);
                widget.hideFeedback();
                widget.setTemperatureUnit(co.getUnit() != null ? co.getUnit() : "C");

                if (co.getMeta() != null)
                {
                    // The loop does not stop at a match, so with several setpoint_type tags the
                    // last one names the widget.
                    for (Metatag metatag : co.getMeta())
                    {
                        if (metatag.getName() == Metadata.setpoint_type)
                        {
                            widget.setSetpointName(metatag.getValue().toUpperCase());
                        }
                    }
                }
                // 20 is used when nothing is stored; a stored non-numeric value throws.
                Float v = 20.0f;

                if (value != null)
                    v = Float.parseFloat(value);

                widget.setCurrentState(v);

                widget.setOnTemperatureChangedListener((view, level) -> {
                    if (onValueChangedListener != null)
                        onValueChangedListener.valueChanged();
                });

                return widget;
            }
            case HVACPreset:
            {
                final HVACPresetWidget widget = new HVACPresetWidget(context);
                widget.hideFeedback();
                widget.setEnabled(true);

                //TODO: aggiungere controllo del flag "auto_activation_allowed" nei metatag
                boolean autoVisible = true;
                if (co.getMeta() != null)
                {
                    for (Metatag metatag : co.getMeta())
                    {
                        // Only the first hvac_enable_auto tag counts; any value other than "false"
                        // (in any case) keeps the auto option visible.
                        if (metatag.getName() == Metadata.hvac_enable_auto)
                        {
                            if (metatag.getValue().equalsIgnoreCase("false"))
                                autoVisible = false;
                            break;
                        }
                    }
                }
                widget.setAutoVisible(autoVisible);

                // valueOf needs the exact name of an HvacPresets constant and throws
                // IllegalArgumentException for any other string; a null value keeps Comf.
                HvacPresets v = HvacPresets.Comf;

                if (value != null)
                    v = HvacPresets.valueOf(value);

                widget.setCurrentState(v);
                widget.setOnHVACPresetListener(hvacPresets -> {
                    if (onValueChangedListener != null)
                        onValueChangedListener.valueChanged();
                });

                return widget;
            }
            case RGBValue:
            {
                ColorPicker picker = new ColorPicker(context);
                picker.setEnabled(true);
                picker.setFeedbackVisible(false);

                if (value != null)
                {
                    // RgbColor parses the stored string; without one, the picker keeps its own
                    // initial color.
                    RgbColor rgb = new RgbColor(value);
                    picker.setColor(rgb.toColorInt());
                }

                picker.setOnColorChangeListener(color -> {
                    if (onValueChangedListener != null)
                        onValueChangedListener.valueChanged();
                });

                return picker;
            }
            case Aperture:
                return analogOutput(context, value, co, onValueChangedListener);
            // A boolean GenericValue follows the same toggle-or-single-output rule as OnOff; every
            // other type becomes a numeric field.
            case GenericValue:
                switch (co.getType())
                {
                    case bool:
                        if (TextUtils.isEmpty(pressReleaseActionValue) || "CyclicSwitch".equalsIgnoreCase(pressReleaseActionValue))
                            return switchOnOff(context, value, co, onValueChangedListener);
                        else
                            return singleOutput(context, value, co, onValueChangedListener);
                    default:
                        return analogOutput(context, value, co, onValueChangedListener);
                }
            case TimeOfDay:
            {
                final TimeWidget widget = new TimeWidget(context);
                widget.setEnabled(true);

                if (value != null)
                {
                    Calendar cal = Calendar.getInstance();
                    // The "HH" pattern reads hours on a 0–23 clock. If parsing fails, cal keeps
                    // the current time and is still applied to the widget.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try
                    {
                        cal.setTime(sdf.parse(value));
                    } catch (ParseException e)
                    {
                        Log.w(TAG, "Errore durante il parse del valore salvato per il campo Time: '" + value + "'");
                    }
                    widget.setCurrentState(cal);
                    widget.setFeedbackState(cal);
                }

                // Each change copies the current state into feedback before notifying, so feedback
                // always equals the user's last value.
                widget.setOnDateChangedListener(view -> {
                    widget.setFeedbackState(widget.getCurrentState());

                    if (onValueChangedListener != null)
                        onValueChangedListener.valueChanged();
                });

                return widget;
            }
            case Date:
            {
                final DateWidget widget = new DateWidget(context);
                widget.setEnabled(true);

                if (value != null)
                {
                    // The pattern carries no time, so a parsed date sits at midnight in the
                    // default time zone. On a parse failure, cal keeps the current date and time
                    // and is still applied.
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try
                    {
                        cal.setTime(sdf.parse(value));
                    } catch (ParseException e)
                    {
                        Log.w(TAG, "Errore durante il parse del valore salvato per il campo Date: '" + value + "'");
                    }
                    widget.setCurrentState(cal);
                    widget.setFeedbackState(cal);
                }

                widget.setOnDateChangedListener(view -> {
                    widget.setFeedbackState(widget.getCurrentState());

                    if (onValueChangedListener != null)
                        onValueChangedListener.valueChanged();
                });

                return widget;
            }
            case PriorityOnOff:
            {
                final PriorityOnOffWidget widget = new PriorityOnOffWidget(context);
                widget.setEnabled(true);

                // valueOf throws IllegalArgumentException when the stored string is not the name
                // of a constant of the state enum.
                if (value != null) widget.setCurrentState(PriorityOnOffStateManager.States.valueOf(value));

                widget.setOnPriorityOnOffChangedListener(view -> {
                    if (onValueChangedListener != null)
                        onValueChangedListener.valueChanged();
                });

                return widget;
            }
            case PriorityUpDown:
            {
                final PriorityUpDownWidget widget = new PriorityUpDownWidget(context);
                widget.setEnabled(true);

                // As above, a stored string that is not a constant name throws
                // IllegalArgumentException.
                if (value != null) widget.setCurrentState(PriorityUpDownStateManager.States.valueOf(value));

                widget.setOnPriorityOnOffChangedListener(view -> {
                    if (onValueChangedListener != null)
                        onValueChangedListener.valueChanged();
                });

                return widget;
            }
            case DimIncDec:
                // This check runs the other way from the rest: only a 1-bit object with a
                // press/release setting other than CyclicSwitch becomes a single output.
                // Everything else, including a missing setting, gets the double-step slider.
                if (co.getSize() == 1 && !TextUtils.isEmpty(pressReleaseActionValue) && !"CyclicSwitch".equalsIgnoreCase(pressReleaseActionValue))
                    return singleOutput(context, value, co, onValueChangedListener);
                else
                    return sliderDoubleStep(context, value, co, onValueChangedListener);
        }

        return null;
    }

    /**
     * "Send1" (in any case) fixes both the feedback and the current state to true, and anything
     * else fixes them to false; the button for the opposite value is then disabled.
     */
    private static View singleOutput(Context context, String value, Comobj co, OnValueChangedListener onValueChangedListener)
    {
        boolean isSendOne = "Send1".equalsIgnoreCase(PressReleaseLookup.getPressReleaseValue(co));
        final SingleOutputWidget singleOutput = new SingleOutputWidget(context, co.getName(), co.getType());
        singleOutput.setFeedbackState(isSendOne);
        singleOutput.setCurrentState(isSendOne);
        if(isSendOne)
            singleOutput.disableFalse();
        else
            singleOutput.disableTrue();

        singleOutput.setEnabled(false);

        singleOutput.setOnClickListener(view -> {
            if (onValueChangedListener != null)
                onValueChangedListener.valueChanged();
        });

        return singleOutput;
    }

    private static View sliderDoubleStep(Context context, String value, Comobj co, OnValueChangedListener onValueChangedListener)
    {
        final SliderDoubleStepWidget widget = new SliderDoubleStepWidget(context, co.getName(), co.getType());
        widget.setEnabled(true);

        // Boolean.parseBoolean gives true only for "true" in any case; any other text, such as
        // "1", gives false without an error.
        if (value != null)
            widget.setCurrentValue(Boolean.parseBoolean(value));

        widget.setOnDoubleSlideClickListener(view -> {
            if (onValueChangedListener != null)
                onValueChangedListener.valueChanged();
        });

        return widget;
    }

    private static View switchOnOff(Context context, String value, Comobj co, OnValueChangedListener onValueChangedListener)
    {
        final OnOffWidget widget = new OnOffWidget(context);

        // Defaults to off when nothing is stored. The check state is set before the listener
        // exists, so it is never reported as a user change.
        boolean boolValue = false;

        if (value != null) boolValue = Boolean.parseBoolean(value);

        widget.setChecked(boolValue);
        widget.hideFeedback();

        widget.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onValueChangedListener != null)
                onValueChangedListener.valueChanged();
        });

        return widget;
    }
}
