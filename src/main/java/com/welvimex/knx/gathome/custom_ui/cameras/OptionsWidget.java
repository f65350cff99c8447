/*
 * Builds a camera options panel with four sliders (brightness, color saturation, contrast,
 * volume), each with an icon, a seek bar and a percentage label. Every constructor inflates the
 * phone or tablet layout and gives each seek bar its own listener. The listener rewrites the label
 * on every progress change but only calls the caller-supplied CommandToSend when the user lets go
 * of the bar. Callers set values and ranges through the exposed seek bars, and attach commands and
 * toggle availability through the per-slider setters; enabling or disabling any slider refreshes
 * the dimming of all four.
 */
package com.welvimex.knx.gathome.custom_ui.cameras;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.util.BitmapLoader;

public class OptionsWidget extends FrameLayout {
    /**
     * Opacity for the label and seek bar of a disabled slider; enabled ones are drawn at 1.0.
     */
    private static final float DISABLED_ALPHA = 0.7f;

    /**
     * Last command handed to each slider's setter, kept alongside the copy held by the matching
     * listener.
     */
    private CommandToSend brightnessCommandToSend = null;
    private CommandToSend colorSaturationCommandToSend = null;
    private CommandToSend contrastCommandToSend = null;
    private CommandToSend volumeCommandToSend = null;

    /**
     * One listener per seek bar, built in build(), so the command setters can reach them later.
     */
    private OnSeekBarChangeListener brightnessOnSeekBarChangeListener = null;
    private OnSeekBarChangeListener colorSaturationOnSeekBarChangeListener = null;
    private OnSeekBarChangeListener contrastOnSeekBarChangeListener = null;
    private OnSeekBarChangeListener volumeOnSeekBarChangeListener = null;

    //ui elements
    private LinearLayout brightnessLayout = null;
    private ImageView brightnessIconImg = null;
    private SeekBar brightnessSeekBar = null;
    private TextView brightnessLbl = null;

    private LinearLayout colorSaturationLayout = null;
    private ImageView colorSaturationIconImg = null;
    private SeekBar colorSaturationSeekBar = null;
    private TextView colorSaturationLbl = null;

    private LinearLayout contrastLayout = null;
    private ImageView contrastIconImg = null;
    private SeekBar contrastSeekBar = null;
    private TextView contrastLbl = null;

    private LinearLayout volumeLayout = null;
    private ImageView volumeIconImg = null;
    private SeekBar volumeSeekBar = null;
    private TextView volumeLbl = null;


    /**
     * Callback that receives a slider's final value once a drag ends.
     */
    public interface CommandToSend {
      public void sendCommand(int commandValue);
    }

    /**
     * Shared listener for all four sliders: it is bound to one label at creation and to a command
     * later through setCommandToSend.
     */
    private class OnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        private TextView label = null;
        private CommandToSend commandToSend = null;

        public OnSeekBarChangeListener(TextView label) {
            super();
            this.label = label;
        }

        public CommandToSend getCommandToSend() {
            return commandToSend;
        }

        /**
         * Runs for user drags and for programmatic progress changes alike, so the label always
         * shows the current value; for example, progress 42 becomes "42 %".
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Log.d("test", "seek brightness progress value: "  + progress);
            label.setText(progress + " %");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        /**
         * A command goes out once per released drag, not per step: dragging from 10 to 42 and
         * letting go sends only sendCommand(42). With no command set, releasing the bar only
         * leaves the label updated.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (commandToSend != null) {
                commandToSend.sendCommand(seekBar.getProgress());
            }
        }

        public void setCommandToSend(CommandToSend commandToSend) {
            this.commandToSend = commandToSend;
        }
    }

    /**
     * Each constructor calls build(), so the child views and listeners exist as soon as
     * construction returns.
     */
    public OptionsWidget(Context context) {
        super(context);
        build();
    }

    public OptionsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public OptionsWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        build();
    }

    /**
     * Looks up the four view groups, loads their icons, wires the listeners and attaches the
     * inflated tree to this frame.
     */
    private void build() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and attached by addView at the end of build().
        View optionsLayout = layoutInflater.inflate(App.isSmartphone() ? R.layout.camera_options_phone_layout : R.layout.camera_options_tablet_layout, null);

        brightnessLayout = (LinearLayout)optionsLayout.findViewById(R.id.cameraoptionswidget_brightness_layout);
        brightnessIconImg = (ImageView)optionsLayout.findViewById(R.id.cameraoptionswidget_brightness_icon_img);
        brightnessSeekBar = (SeekBar)optionsLayout.findViewById(R.id.cameraoptionswidget_brightness_seekbar);
        brightnessLbl = (TextView)optionsLayout.findViewById(R.id.cameraoptionswidget_brightness_lbl);

        colorSaturationLayout = (LinearLayout)optionsLayout.findViewById(R.id.cameraoptionswidget_colorsaturation_layout);
        colorSaturationIconImg = (ImageView)optionsLayout.findViewById(R.id.cameraoptionswidget_colorsaturation_icon_img);
        colorSaturationSeekBar = (SeekBar)optionsLayout.findViewById(R.id.cameraoptionswidget_colorsaturation_seekbar);
        colorSaturationLbl = (TextView)optionsLayout.findViewById(R.id.cameraoptionswidget_colorsaturation_lbl);

        contrastLayout = (LinearLayout)optionsLayout.findViewById(R.id.cameraoptionswidget_contrast_layout);
        contrastIconImg = (ImageView)optionsLayout.findViewById(R.id.cameraoptionswidget_contrast_icon_img);
        contrastSeekBar = (SeekBar)optionsLayout.findViewById(R.id.cameraoptionswidget_contrast_seekbar);
        contrastLbl = (TextView)optionsLayout.findViewById(R.id.cameraoptionswidget_contrast_lbl);

        volumeLayout = (LinearLayout)optionsLayout.findViewById(R.id.cameraoptionswidget_volume_layout);
        volumeIconImg = (ImageView)optionsLayout.findViewById(R.id.cameraoptionswidget_volume_icon_img);
        volumeSeekBar = (SeekBar)optionsLayout.findViewById(R.id.cameraoptionswidget_volume_seekbar);
        volumeLbl = (TextView)optionsLayout.findViewById(R.id.cameraoptionswidget_volume_lbl);

        // Icon loading is skipped in the layout editor preview, where the editor runs this
        // constructor without the app running. Each icon is requested square, using the same
        // dimension resource for width and height.
        if (!isInEditMode()) {
            int iconSizeDimenID = R.dimen.camera_options_icon_size;
            BitmapLoader.setImageCached(brightnessIconImg, R.raw.camera_options_brightness_icon, iconSizeDimenID, iconSizeDimenID);
            BitmapLoader.setImageCached(colorSaturationIconImg, R.raw.camera_options_color_icon, iconSizeDimenID, iconSizeDimenID);
            BitmapLoader.setImageCached(contrastIconImg, R.raw.camera_options_contrast_icon, iconSizeDimenID, iconSizeDimenID);
            BitmapLoader.setImageCached(volumeIconImg, R.raw.camera_options_volume_icon, iconSizeDimenID, iconSizeDimenID);
        }

        // The listeners must exist before the setters below can pass commands to them.
        this.brightnessOnSeekBarChangeListener = new OnSeekBarChangeListener(brightnessLbl);
        this.colorSaturationOnSeekBarChangeListener = new OnSeekBarChangeListener(colorSaturationLbl);
        this.contrastOnSeekBarChangeListener = new OnSeekBarChangeListener(contrastLbl);
        this.volumeOnSeekBarChangeListener = new OnSeekBarChangeListener(volumeLbl);

        brightnessSeekBar.setOnSeekBarChangeListener(this.brightnessOnSeekBarChangeListener);
        colorSaturationSeekBar.setOnSeekBarChangeListener(this.colorSaturationOnSeekBarChangeListener);
        contrastSeekBar.setOnSeekBarChangeListener(this.contrastOnSeekBarChangeListener);
        volumeSeekBar.setOnSeekBarChangeListener(this.volumeOnSeekBarChangeListener);

        this.addView(optionsLayout);
    }

    /**
     * Recomputes the opacity of all four labels and seek bars from each bar's enabled flag,
     * whichever one changed; icons and rows keep their opacity.
     */
    private void refreshElementsAlpha() {
        brightnessLbl.setAlpha(brightnessSeekBar.isEnabled() ? 1.0f : DISABLED_ALPHA);
        brightnessSeekBar.setAlpha(brightnessSeekBar.isEnabled() ? 1.0f : DISABLED_ALPHA);
        colorSaturationLbl.setAlpha(colorSaturationSeekBar.isEnabled() ? 1.0f : DISABLED_ALPHA);
        colorSaturationSeekBar.setAlpha(colorSaturationSeekBar.isEnabled() ? 1.0f : DISABLED_ALPHA);
        contrastLbl.setAlpha(contrastSeekBar.isEnabled() ? 1.0f : DISABLED_ALPHA);
        contrastSeekBar.setAlpha(contrastSeekBar.isEnabled() ? 1.0f : DISABLED_ALPHA);
        volumeLbl.setAlpha(volumeSeekBar.isEnabled() ? 1.0f : DISABLED_ALPHA);
        volumeSeekBar.setAlpha(volumeSeekBar.isEnabled() ? 1.0f : DISABLED_ALPHA);
    }

    /**
     * Seek bars and labels are exposed so callers can set max, progress and text directly.
     */
    public TextView getBrightnessLbl() {
        return brightnessLbl;
    }

    public SeekBar getBrightnessSeekBar() {
        return brightnessSeekBar;
    }

    public TextView getColorSaturationLbl() {
        return colorSaturationLbl;
    }

    public SeekBar getColorSaturationSeekBar() {
        return colorSaturationSeekBar;
    }

    public TextView getContrastLbl() {
        return contrastLbl;
    }

    public SeekBar getContrastSeekBar() {
        return contrastSeekBar;
    }

    public TextView getVolumeLbl() {
        return volumeLbl;
    }

    public SeekBar getVolumeSeekBar() {
        return volumeSeekBar;
    }

    /**
     * Passing null clears the command, so later drag releases on this slider send nothing.
     */
    public void setBrightnessCommandToSend(CommandToSend commandToSend) {
        this.brightnessCommandToSend = commandToSend;

        // The listener is created during construction, so once build() has run this check passes.
        if (this.brightnessOnSeekBarChangeListener != null) {
            this.brightnessOnSeekBarChangeListener.setCommandToSend(this.brightnessCommandToSend);
        }
    }

    /**
     * Applies at once on the calling thread, unlike setVolumeEnabled.
     */
    public void setBrightnessEnabled(boolean enabled) {
        brightnessSeekBar.setEnabled(enabled);
        refreshElementsAlpha();
    }

    public void setColorSaturationCommandToSend(CommandToSend commandToSend) {
        this.colorSaturationCommandToSend = commandToSend;

        if (this.colorSaturationOnSeekBarChangeListener != null) {
            this.colorSaturationOnSeekBarChangeListener.setCommandToSend(this.colorSaturationCommandToSend);
        }
    }

    public void setColorSaturationEnabled(boolean enabled) {
        colorSaturationSeekBar.setEnabled(enabled);
        refreshElementsAlpha();
    }

    public void setContrastCommandToSend(CommandToSend commandToSend) {
        this.contrastCommandToSend = commandToSend;

        if (this.contrastOnSeekBarChangeListener != null) {
            this.contrastOnSeekBarChangeListener.setCommandToSend(this.contrastCommandToSend);
        }
    }

    public void setContrastEnabled(boolean enabled) {
        contrastSeekBar.setEnabled(enabled);
        refreshElementsAlpha();
    }

    public void setVolumeCommandToSend(CommandToSend commandToSend) {
        this.volumeCommandToSend = commandToSend;

        if (this.volumeOnSeekBarChangeListener != null) {
            this.volumeOnSeekBarChangeListener.setCommandToSend(this.volumeCommandToSend);
        }
    }

    /**
     * Queued with post() to run later on the UI thread, so this may be called from another thread;
     * the enabled state and alpha change only when that queued work runs.
     */
    public void setVolumeEnabled(boolean enabled) {
        post(
            () -> {
                volumeSeekBar.setEnabled(enabled);
                refreshElementsAlpha();
            }
        );
    }
}
