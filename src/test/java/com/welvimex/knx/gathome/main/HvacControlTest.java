package com.welvimex.knx.gathome.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.triggertrap.seekarc.SeekArc;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * HVAC: on the HVACMaster row, Cool (DPT 1.100), Comfort (preset 1) and the working setpoint
 * arc (9.001 °C) are written; the setpoint feedback and the room temperature from the bus show.
 * A setpoint in K is sent as the arc shows it, not converted from °C a second time.
 * Setpoints in K and °F show in their unit on the dial, the dashboard and the +/- label, as the
 * room temperature does, and the dial's snap at the minimum gives 5 °C in °F.
 */
@RunWith(RobolectricTestRunner.class)
public class HvacControlTest {
    @Test
    public void modePresetSetpointAndFeedback() throws Exception {
        Rooms.controlsHouseDevices();
        // The dials show °C inside the app, so these raw K and °F values check the conversion at
        // the bus.
        Host.gateway.setValue(2323, new byte[]{0x27, 0x2e}); // the Kelvin thermostat's setpoint: 294.08 K
        Host.gateway.setValue(2324, new byte[]{0x27, 0x37}); // its programmed setpoint: 295.52 K
        Host.gateway.setValue(2326, new byte[]{0x16, (byte) 0xd1}); // the Fahrenheit thermostat's setpoint: 69.8 °F
        Host.gateway.setValue(2328, new byte[]{0x16, (byte) 0xa4}); // its programmed setpoint: 68.0 °F
        Host.gateway.setValue(2329, new byte[]{0x16, (byte) 0xfe}); // its room: 71.6 °F
        Rooms rooms = new Rooms("controls", "Controls House");
        View row = rooms.openRoom(0, 0).getChildAt(3);
        row.findViewById(R.id.rbHVACModeCool).performClick();
        rooms.host.run(1000);
        row.findViewById(R.id.rbHVACComf).performClick();
        rooms.host.run(1000);
        // DPT 1.100 writes 0 for cooling; the Comfort preset writes 1.
        rooms.host.runUntil(() -> Rooms.writesTo(2317).equals("00") && Rooms.writesTo(2318).equals("01"), 30000);
        assertEquals("00", Rooms.writesTo(2317));
        assertEquals("01", Rooms.writesTo(2318));

        SeekArc arc = ((ViewGroup) row.findViewById(R.id.ctlWorkingSetpoint)).getChildAt(0).findViewById(R.id.saSetPoint);
        // Presses 14 px below the top edge, on the arc's top point.
        Rooms.press(arc, arc.getWidth() / 2f, 14); // the top of the arc: 17.5 °C
        rooms.host.run(1000);
        rooms.host.runUntil(() -> !Rooms.writesTo(2319).isEmpty(), 30000);
        // 17.5 °C in DPT 9: exponent 0, mantissa 0x6d6 = 1750.
        assertEquals("06d6", Rooms.writesTo(2319));

        // Exponent 1, mantissa 0x465 = 1125, so 1125 × 0.01 × 2 = 22.5.
        Host.gateway.busWrite(2320, new byte[]{0x0c, 0x65}); // setpoint 22.5 °C
        Host.gateway.busWrite(2321, new byte[]{0x07, (byte) 0x9e}); // room 19.5 °C
        rooms.host.run(1000);
        TextView setpoint = row.findViewById(R.id.lblSetpointTemperature);
        rooms.host.runUntil(() -> setpoint.getText().toString().equals("22.5 °C") && Host.visibleText(rooms.main).contains("19.5°C"), 30000);
        assertEquals("22.5 °C", setpoint.getText().toString());
        // The dashboard line joins the row's visible texts with " | ", in layout order.
        assertTrue(Host.visibleText(rooms.main), Host.visibleText(rooms.main).contains("Climate | 19.5°C | Comfort | Heat | Cool | 22.5 °C"));

        // The Kelvin thermostat in the Study: the value the arc shows is the one sent, not converted again.
        rooms.main.findViewById(R.id.cmdNavRoom).performClick();
        rooms.host.run(1000);
        ViewGroup kelvin = (ViewGroup) ((ViewGroup) rooms.openRoom(0, 1).getChildAt(0).findViewById(R.id.ctlWorkingSetpoint)).getChildAt(0);
        TextView shown = kelvin.findViewById(R.id.lblSetpointTemperature);
        // 294.08 K shows with no decimals, so it reads 294.
        rooms.host.runUntil(() -> shown.getText().toString().equals("294  K"), 30000); // read 294.08 K (the widget puts two spaces before K)
        assertEquals("294  K", shown.getText().toString());
        SeekArc kelvinArc = kelvin.findViewById(R.id.saSetPoint);
        Rooms.press(kelvinArc, kelvinArc.getWidth() / 2f, 14); // the top of the arc: 290.6 K
        rooms.host.run(1000);
        rooms.host.runUntil(() -> !Rooms.writesTo(2322).isEmpty(), 30000);
        // The dial rounds 290.56 K to 291.
        assertEquals("291  K", shown.getText().toString());
        // Exponent 4, mantissa 0x718 = 1816: 18.16 × 16 = 290.56.
        assertEquals("2718", Rooms.writesTo(2322)); // 290.56 K, the DPT 9 encoding of 290.6 K (563.75 K if converted twice)
        // Its programmed setpoint on the dashboard and the +/- label: in K (not the Celsius value, "22.4 K")
        assertTrue(Host.visibleText(rooms.main), Host.visibleText(rooms.main).contains("Thermostat K | 295.5 K | 291  K | 295.5 K | Programmed"));

        // The Fahrenheit thermostat on the Porch: the dial, the dashboard, the +/- label and the room
        // temperature show °F (not the Celsius values, "53.0 °F", "20.0°F", "22.0°F"); below
        // the minimum the dial snaps to 5 °C in °F and sends it (not 37.0 °F).
        rooms.main.findViewById(R.id.cmdNavRoom).performClick();
        rooms.host.run(1000);
        ViewGroup fahrenheit = (ViewGroup) ((ViewGroup) rooms.openRoom(0, 2).getChildAt(0).findViewById(R.id.ctlWorkingSetpoint)).getChildAt(0);
        TextView dial = fahrenheit.findViewById(R.id.lblSetpointTemperature);
        String porch = "Thermostat F | 68.0°F | 69.8 °F | - | 68.0°F | Programmed | + | 71.6°F"; // dashboard, dial, +/- label, room
        rooms.host.runUntil(() -> Host.visibleText(rooms.main).contains(porch), 30000);
        assertTrue(Host.visibleText(rooms.main), Host.visibleText(rooms.main).contains(porch));
        SeekArc fahrenheitArc = fahrenheit.findViewById(R.id.saSetPoint);
        // The touch radius is half the smaller side less the same 14 px inset used for the top.
        float r = Math.min(fahrenheitArc.getWidth(), fahrenheitArc.getHeight()) / 2f - 14;
        // Left of centre by r and below by r/2: the lower left, near where the arc starts.
        Rooms.press(fahrenheitArc, fahrenheitArc.getWidth() / 2f - r, fahrenheitArc.getHeight() / 2f + r / 2); // near the arc's start: 36.3 °F
        rooms.host.run(1000);
        rooms.host.runUntil(() -> !Rooms.writesTo(2325).isEmpty(), 30000);
        // 36.3 °F is below the minimum, so the dial snaps to 5 °C, which is 5 × 9/5 + 32 = 41.0
        // °F.
        assertEquals("41.0 °F", dial.getText().toString());
        // Exponent 2, mantissa 0x401 = 1025: 10.25 × 4 = 41.0.
        assertEquals("1401", Rooms.writesTo(2325)); // 41.0 °F
    }
}
