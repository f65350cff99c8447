/*
 * Shows a temperature and a humidity reading with a thermometer icon whose colour follows the
 * heating and cooling valve state. Updates arrive as partial Command objects: setFeedbackState
 * copies only their non-null fields into one stored mFeedbackState, and refreshData then formats
 * the labels in the chosen unit and picks the icon. getFeedbackState returns a clone, but
 * getCurrentState returns the stored object itself. setCurrentState ignores its argument, so
 * readings change only through setFeedbackState. build binds the views before its first
 * refreshData, which reads them.
 */
package com.welvimex.knx.gathome.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.knxtasks.AbstractSetPointStateManager;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.BitmapLoader;
import com.welvimex.schemas.knxapp_v10.HvacModes;

public class TemperatureHumidityWidget extends FrameLayout implements IHasFeedback<TemperatureHumidityWidget.Command> ,IHasState<TemperatureHumidityWidget.Command> {

    public static final int T_H_SWITCH_PERIOD_MS = 2000;

    /**
     * Holds one partial update: a null field means "no value in this update", because
     * setFeedbackState copies only non-null fields.
     */
    public static class Command implements Cloneable {

        public Float temperature;
        public Float humidity;
        public Boolean heatValveStateActive;
        public Boolean coolValveStateActive;
        public Boolean heatCoolValveStateActive;
        public HvacModes hvacMode = null;

        public Command() {
        }
        public Command(Float temperature, Float humidity) {
            this.temperature = temperature;
            this.humidity = humidity;
        }

        /**
         * Sets only the flag for the given valve kind and leaves the other two null, so merging
         * this Command leaves their stored values untouched.
         */
        public Command(HvacValveStateValue valveState, Boolean value) {
            switch (valveState) {
                case COOL: {
                    coolValveStateActive = value;
                    break;
                }
                case HEAT: {
                    heatValveStateActive = value;
                    break;
                }
                case HEAT_COOL: {
                    heatCoolValveStateActive = value;
                }
            }
        }
        public Command(HvacModes mode) {
            hvacMode = mode;
        }
        /**
         * Keeps null as null; otherwise boxes the same float value into a new Float.
         */
        private static Float clone(Float orig) {
            if (orig == null) return null;
            return Float.valueOf(orig.floatValue());
        }
        private static Boolean clone(Boolean orig) {
            if (orig == null) return null;
            return Boolean.valueOf(orig.booleanValue());
        }
        @Override
        public Object clone() {
            Command c = new Command();
            c.temperature = clone(temperature);
            c.humidity = clone(humidity);
            c.heatValveStateActive = clone(heatValveStateActive);
            c.coolValveStateActive = clone(coolValveStateActive);
            c.heatCoolValveStateActive = clone(heatCoolValveStateActive);
            c.hvacMode = hvacMode;
            return c;
        }

        public String toString() {
            return "T=" + temperature + "; H%=" + humidity +
                    "; heatActive: " + heatValveStateActive +
                    "; coolActive: " + coolValveStateActive +
                    "; heatCoolACtive: " + heatCoolValveStateActive +
                    "; hvacMode: " + hvacMode;
        }

        public enum HvacValveStateValue {
            HEAT,
            COOL,
            HEAT_COOL
        }

    }

    /**
     * Accumulated display state. It starts with every field null, so the first refresh shows "--"
     * placeholders and a gray thermometer.
     */
    private Command mFeedbackState = new Command();
    /**
     * Set by setFeedbackPending and cleared at the end of setFeedbackState.
     */
    private boolean mFeedbackPending;

    /**
     * Unit letter used for display; the stored temperature is passed through fromCelsius with this
     * unit.
     */
    private String mTemperatureUnit = "C";

    private TextView temperatureLbl = null;
    private TextView humidityLbl = null;
    private ImageView temperatureIconImg = null;
    private ImageView humidityIconImg = null;
    private LinearLayout humidityLayout = null;

    public TemperatureHumidityWidget(Context context) {
        super(context);
        build();
    }

    public TemperatureHumidityWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    private void build() {
        // inflate
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so it can be attached below with addView.
        View view = inflater.inflate(R.layout.widget_temperaturehumidity, null);
        temperatureLbl = (TextView) view.findViewById(R.id.widget_temperaturehumidity_temperature_lbl);
        humidityLbl = (TextView) view.findViewById(R.id.widget_temperaturehumidity_humidity_lbl);
        temperatureIconImg = (ImageView) view.findViewById(R.id.widget_temperaturehumidity_temperature_icon_img);
        humidityIconImg = (ImageView) view.findViewById(R.id.widget_temperaturehumidity_humidity_icon_img);
        humidityLayout = (LinearLayout) view.findViewById(R.id.widget_temperaturehumidity_humidity_layout);

        // A NullPointerException from loading either icon is caught, so construction still
        // continues.
        try {
            BitmapLoader.setImageCached(temperatureIconImg, R.raw.thermometer_gray,
                    R.dimen.widget_temperaturehumidity_thermometericon_width,
                    R.dimen.widget_temperaturehumidity_thermometericon_height);
            BitmapLoader.setImageCached(humidityIconImg, R.raw.humidity,
                    R.dimen.widget_temperaturehumidity_humidityicon_width,
                    R.dimen.widget_temperaturehumidity_humidityicon_height);
        } catch (NullPointerException ignore) { }

        // add
        addView(view);

        // Shows the placeholders straight away, because mFeedbackState is still empty.
        refreshData();
    }

    private void refreshData() {
        // Suffix examples: null gives "°C", "K" gives " K", "F" and "°F" both give "°F" because
        // any degree sign is stripped before one is added.
        String tUnit = "\u00b0C";
        if (mTemperatureUnit != null) {
            if (mTemperatureUnit.equalsIgnoreCase("K")) {
                tUnit = " " + mTemperatureUnit;
            } else {
                tUnit = "\u00b0" + mTemperatureUnit.replace("\u00b0", "");
            }
        }
        // Formatted with one decimal in the default locale: a stored 21.46 in unit "C" shows as
        // "21.5°C", and a null shows "--°C".
        String temperature = (mFeedbackState.temperature == null ? "--" : String.format("%.1f", AbstractSetPointStateManager.fromCelsius(mTemperatureUnit, mFeedbackState.temperature))) + tUnit;
        String humidity = (mFeedbackState.humidity == null ? "--" : String.format("%.1f", mFeedbackState.humidity)) + " %";
        temperatureLbl.setText(temperature);
        temperatureLbl.invalidate();
        temperatureLbl.requestLayout();
        humidityLbl.setText(humidity);
        humidityLbl.invalidate();
        humidityLbl.requestLayout();

        // Priority: the heat flag wins over the cool flag. The heat/cool flag counts only when
        // hvacMode is known, and only the Heat and Cool modes change the colour; any other
        // combination stays gray.
        int tempIconResourceId = R.raw.thermometer_gray;
        if (mFeedbackState.heatValveStateActive != null && mFeedbackState.heatValveStateActive) {
            tempIconResourceId = R.raw.thermometer_red;
        } else if (mFeedbackState.coolValveStateActive != null && mFeedbackState.coolValveStateActive) {
            tempIconResourceId = R.raw.thermometer_ligthblue;
        } else if (mFeedbackState.heatCoolValveStateActive != null && mFeedbackState.heatCoolValveStateActive && mFeedbackState.hvacMode != null) {
            switch (mFeedbackState.hvacMode) {
                case Heat:
                    tempIconResourceId = R.raw.thermometer_red;
                    break;
                case Cool:
                    tempIconResourceId = R.raw.thermometer_ligthblue;
                    break;
            }
        }
        // Skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode()) BitmapLoader.setImageCached(temperatureIconImg, tempIconResourceId, R.dimen.widget_temperaturehumidity_thermometericon_width,
                R.dimen.widget_temperaturehumidity_thermometericon_height);
    }

    @Override
    public void disable() {
        setEnabled(false);
    }

    @Override
    public void enable() {
        setEnabled(true);
    }

    @Override
    public Command getCurrentState() {
        return mFeedbackState;
    }

    @Override
    public boolean getFeedbackPending() {
        return mFeedbackPending;
    }

    @Override
    public Command getFeedbackState() {
        // A copy, so callers cannot change the accumulated state through the returned object.
        return (Command) mFeedbackState.clone();
    }

    public String getTemperatureUnit() {
        return mTemperatureUnit;
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void hideFeedback() {
        // Hides the whole widget, the same as hide.
        setVisibility(GONE);
    }

    public void hideHumidity() {
        // Hides only the humidity row; the temperature stays visible.
        humidityLayout.setVisibility(GONE);
    }

    @Override
    public void invokeAction(String tag) {
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public void notifySent() {
    }

    @Override
    public void setCurrentState(Command currentState) {
    }

    @Override
    public void setFeedbackPending() {
        mFeedbackPending = true;
    }

    @Override
    public void setFeedbackState(Command feedbackState) {
        // Merges field by field: a valve-only update keeps the last temperature and humidity. A
        // null can never clear a value that is already stored.
        if (feedbackState.humidity != null) {
            mFeedbackState.humidity = feedbackState.humidity;
        }
        if (feedbackState.temperature != null) {
            mFeedbackState.temperature = feedbackState.temperature;
        }
        if (feedbackState.heatValveStateActive != null) {
            mFeedbackState.heatValveStateActive = feedbackState.heatValveStateActive;
        }
        if (feedbackState.coolValveStateActive != null) {
            mFeedbackState.coolValveStateActive = feedbackState.coolValveStateActive;
        }
        if (feedbackState.heatCoolValveStateActive != null) {
            mFeedbackState.heatCoolValveStateActive = feedbackState.heatCoolValveStateActive;
        }
        if (feedbackState.hvacMode != null) {
            mFeedbackState.hvacMode = feedbackState.hvacMode;
        }
        // Redraws before clearing the pending flag.
        refreshData();
        mFeedbackPending = false;
    }

    public void setTemperatureUnit(String unit) {
        // Changes only the display. The stored value is converted again on each refresh, so
        // switching back and forth loses nothing.
        mTemperatureUnit = unit;
        refreshData();
    }

}
