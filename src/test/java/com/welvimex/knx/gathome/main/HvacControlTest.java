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
 * J9 HVAC: on the HVACMaster row, Cool (DPT 1.100), Comfort (preset 1) and the working setpoint
 * arc (9.001 °C) are written; the setpoint feedback and the room temperature from the bus show.
 * A setpoint in K is sent as the arc shows it (J9 fault: it was converted from °C a second time).
 */
@RunWith(RobolectricTestRunner.class)
public class HvacControlTest {
    @Test
    public void modePresetSetpointAndFeedback() throws Exception {
        Rooms.controlsHouseDevices();
        Host.gateway.setValue(2323, new byte[]{0x27, 0x2e}); // the Kelvin thermostat's setpoint: 294.08 K
        Rooms rooms = new Rooms("controls", "Controls House");
        View row = rooms.openRoom(0, 0).getChildAt(3);
        row.findViewById(R.id.rbHVACModeCool).performClick();
        rooms.host.run(1000);
        row.findViewById(R.id.rbHVACComf).performClick();
        rooms.host.run(1000);
        rooms.host.runUntil(() -> Rooms.writesTo(2317).equals("00") && Rooms.writesTo(2318).equals("01"), 30000);
        assertEquals("00", Rooms.writesTo(2317));
        assertEquals("01", Rooms.writesTo(2318));

        SeekArc arc = ((ViewGroup) row.findViewById(R.id.ctlWorkingSetpoint)).getChildAt(0).findViewById(R.id.saSetPoint);
        Rooms.press(arc, arc.getWidth() / 2f, 14); // the top of the arc: 17.5 °C
        rooms.host.run(1000);
        rooms.host.runUntil(() -> !Rooms.writesTo(2319).isEmpty(), 30000);
        assertEquals("06d6", Rooms.writesTo(2319));

        Host.gateway.busWrite(2320, new byte[]{0x0c, 0x65}); // setpoint 22.5 °C
        Host.gateway.busWrite(2321, new byte[]{0x07, (byte) 0x9e}); // room 19.5 °C
        rooms.host.run(1000);
        TextView setpoint = row.findViewById(R.id.lblSetpointTemperature);
        rooms.host.runUntil(() -> setpoint.getText().toString().equals("22.5 °C") && Host.visibleText(rooms.main).contains("19.5°C"), 30000);
        assertEquals("22.5 °C", setpoint.getText().toString());
        assertTrue(Host.visibleText(rooms.main), Host.visibleText(rooms.main).contains("Climate | 19.5°C | Comfort | Heat | Cool | 22.5 °C"));

        // The Kelvin thermostat in the Study: the value the arc shows is the one sent, not converted again.
        rooms.main.findViewById(R.id.cmdNavRoom).performClick();
        rooms.host.run(1000);
        ViewGroup kelvin = (ViewGroup) ((ViewGroup) rooms.openRoom(0, 1).getChildAt(0).findViewById(R.id.ctlWorkingSetpoint)).getChildAt(0);
        TextView shown = kelvin.findViewById(R.id.lblSetpointTemperature);
        rooms.host.runUntil(() -> shown.getText().toString().equals("294  K"), 30000); // read 294.08 K (the widget puts two spaces before K)
        assertEquals("294  K", shown.getText().toString());
        SeekArc kelvinArc = kelvin.findViewById(R.id.saSetPoint);
        Rooms.press(kelvinArc, kelvinArc.getWidth() / 2f, 14); // the top of the arc: 290.6 K
        rooms.host.run(1000);
        rooms.host.runUntil(() -> !Rooms.writesTo(2322).isEmpty(), 30000);
        assertEquals("291  K", shown.getText().toString());
        assertEquals("2718", Rooms.writesTo(2322)); // 290.56 K, the DPT 9 encoding of 290.6 K (563.75 K if converted twice)
    }
}
