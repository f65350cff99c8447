package com.welvimex.knx.gathome.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.activities.burglar_alarm.BurglarAlarmActivity;
import com.welvimex.knx.gathome.energy.FunctionsPage;
import com.welvimex.knx.gathome.widgets.AlarmSensorWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import devices.KnxGatewayStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Functions → burglar alarm asks for its password (a wrong one closes the page); the areas
 * and sectors show the EnableAlarm / CanEnableAlarm states and the sensors the states read; with
 * the licence invalid, switching an area or sector (virtual ids above 4) writes nothing to the bus
 * and the choice is only stored locally.
 */
@RunWith(RobolectricTestRunner.class)
public class BurglarAlarmTest {
    @Test
    public void alarmPageShowsStatesAndRefusesWritesWithoutLicence() throws Exception {
        // The devices must be running before any value is set on Host.gateway, because the test
        // reads that gateway object straight after this call.
        Host.startDevices();
        KnxGatewayStandIn gateway = Host.gateway;
        gateway.setCompactValue(4610, 0);     // general: not enabled
        gateway.setCompactValue(4611, 0);     // general: may not be enabled
        gateway.setCompactValue(4612, 0);
        gateway.setCompactValue(4613, 0);
        gateway.setCompactValue(4615, 0);     // perimeter sector: not enabled
        gateway.setCompactValue(4616, 1);     // perimeter sector: may be enabled
        gateway.setCompactValue(4617, 1);     // front door open
        gateway.setCompactValue(4618, 0);     // hall window closed
        // The values above are set before the page opens, so the first reads of the alarm objects
        // already return them.
        Activity functions = FunctionsPage.open("functions", "Functions House");
        String burglarAlarm = functions.getString(R.string.function_burglaralarm);

        FunctionsPage.click(functions, R.id.detail_content_grid, burglarAlarm);
        // run returns the activity in front after 3 s, which should be the alarm page opened by
        // the tap.
        Activity activity = FunctionsPage.host.run(3000);
        assertTrue(Host.visibleText(activity), activity instanceof BurglarAlarmActivity);
        // "1111" is the wrong password; the page must close and show the wrong-password toast.
        enterPassword("1111");
        FunctionsPage.host.run(1000);
        // Either state is accepted, since the run may already have finished tearing the activity
        // down.
        assertTrue(activity.isFinishing() || activity.isDestroyed());
        assertEquals(activity.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());

        // The page is opened a second time, and "2468" is the password that lets it stay open.
        FunctionsPage.click(functions, R.id.detail_content_grid, burglarAlarm);
        activity = FunctionsPage.host.run(3000);
        enterPassword("2468");
        FunctionsPage.host.run(3000);
        assertFalse(activity.isFinishing());
        ListView areas = activity.findViewById(R.id.lstBurglarAlarmAreas);
        // Two rows: the general area (row 0) and the area whose sectors are checked below (row 1).
        assertEquals(2, areas.getCount());
        CompoundButton generalSwitch = areas.getChildAt(0).findViewById(R.id.swEnableAlarm).findViewById(R.id.swOnOff);
        // The switch gets its enabled state only once the CanEnableAlarm value has been read, so
        // the test waits for it instead of asserting at once.
        FunctionsPage.until(() -> !generalSwitch.isEnabled());
        assertFalse(generalSwitch.isChecked());
        assertFalse("CanEnableAlarm 0 disables the general area", generalSwitch.isEnabled());

        // Clicking row 1 selects that area, which fills the sectors list that the wait below
        // polls.
        areas.performItemClick(areas.getChildAt(1), 1, 0);
        ListView sectors = activity.findViewById(R.id.lstBurglarAlarmSectors);
        // Waits until the first sector row exists and its two sensors show front door open and
        // hall window closed, in view-tree order.
        FunctionsPage.until(() -> sectors.getChildCount() > 0 && sensors(sectors.getChildAt(0)).equals("[true, false]"));
        View perimeter = sectors.getChildAt(0);
        String text = Host.visibleText(activity);
        assertTrue(text, text.contains("Perimeter") && text.contains("Front door") && text.contains("Hall window"));
        assertEquals("[true, false]", sensors(perimeter));
        // an alarm sensor shows true (the open front door) on its left side, as the AlarmSensor element does
        assertTrue("front door: left side checked", ((CompoundButton) perimeter.findViewById(R.id.genericbool_left_radiobutton)).isChecked());
        CompoundButton sectorSwitch = perimeter.findViewById(R.id.swEnableAlarm).findViewById(R.id.swOnOff);
        assertTrue(!sectorSwitch.isChecked() && sectorSwitch.isEnabled());

        // The write count is taken just before the click, so any EnableAlarm write would raise it.
        int writes = gateway.writes().size();
        sectorSwitch.performClick();
        // The key joins the sector's virtual id with the state manager name, and the wait ends
        // once the click has stored TRUE there.
        FunctionsPage.until(() -> App.savedObjectsStates.get("3073_EnableAlarmStateManager") == Boolean.TRUE);
        assertEquals("no EnableAlarm write with the licence invalid", writes, gateway.writes().size());
        assertEquals("stored locally for the sector (virtual id 3072 + 1)", Boolean.TRUE, App.savedObjectsStates.get("3073_EnableAlarmStateManager"));
        assertTrue(sectorSwitch.isChecked());
    }

    /**
     * Assumes the password dialog is the latest one shown and has the txtHousePassword field; the
     * positive button submits the typed text.
     */
    private static void enterPassword(String password) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtHousePassword)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The states the sensor widgets of a sector row show. */
    private static String sensors(View row) {
        // Turns the states into text such as "[true, false]" so the test can compare them as a
        // single string.
        List<Boolean> states = new ArrayList<>();
        collectSensors(row, states);
        return states.toString();
    }

    private static void collectSensors(View v, List<Boolean> states) {
        // A sensor widget is tested first and recorded as a single state, so its own children are
        // never searched. Other view groups are walked depth-first, which keeps the order of the
        // layout.
        if (v instanceof AlarmSensorWidget) {
            states.add(((AlarmSensorWidget) v).getFeedbackState());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectSensors(((android.view.ViewGroup) v).getChildAt(i), states);
            }
        }
    }
}
