package com.welvimex.knx.gathome.main;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.widgets.WidgetFactory;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjDatasubtypes;
import com.welvimex.schemas.knxapp_v10.ComobjType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Generic value: a 16-bit float GenericValue typed in the edit dialog is written as DPT 9.x; its feedback shows. A tapped Closed shows its feedback indicator till the matching feedback. */
@RunWith(RobolectricTestRunner.class)
public class GenericValueTest {
    @Test
    public void valueWrittenAndFeedbackShown() throws Exception {
        Host.startDevices();
        Host.gateway.setValue(2569, new byte[]{0x0c, 0x1a}); // the device's value: 21.0
        Host.gateway.setCompactValue(2571, 0);               // the gate: open
        Rooms rooms = new Rooms("values", "Values House");
        View row = rooms.openRoom(0, 0).getChildAt(0);
        TextView value = row.findViewById(R.id.lblGenericValue);
        rooms.host.runUntil(() -> value.getText().toString().equals("21.00"), 30000);
        assertEquals("21.00", value.getText().toString());

        row.findViewById(R.id.widget_genericvalue_edit_btn).performClick();
        rooms.host.run(500);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtGenericValue)).setText("12.5");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        rooms.host.run(1500);
        rooms.host.runUntil(() -> Rooms.writesTo(2568).equals("04e2"), 30000);
        assertEquals("04e2", Rooms.writesTo(2568));

        Host.gateway.busWrite(2569, new byte[]{0x07, (byte) 0x9e}); // 19.5
        rooms.host.run(1000);
        rooms.host.runUntil(() -> value.getText().toString().equals("19.50"), 30000);
        assertEquals("19.50", value.getText().toString());

        // the Closed gate: a tapped side shows the feedback indicator till a matching feedback arrives
        View gate = rooms.visibleElementList().getChildAt(1);
        View indicator = gate.findViewById(R.id.indGenericBool);
        CompoundButton close = gate.findViewById(R.id.genericbool_left_radiobutton);
        rooms.host.runUntil(() -> ((CompoundButton) gate.findViewById(R.id.genericbool_right_radiobutton)).isChecked(), 30000);
        assertFalse(indicator.isShown());
        close.performClick();
        assertTrue("tapped: indicator shown", indicator.isShown());
        rooms.host.runUntil(() -> !Rooms.writesTo(2570).isEmpty(), 30000);
        assertEquals("01", Rooms.writesTo(2570));
        Host.gateway.busWrite(2571, 1); // closed
        rooms.host.runUntil(() -> !indicator.isShown(), 30000);
        assertFalse("matching feedback: indicator hidden", indicator.isShown());

        // a custom scene action keeping a 32-bit unsigned value above the int range opens in the editor
        Comobj counter = new Comobj();
        counter.setName(ComobjType.GenericValue);
        counter.setType(ComobjDatasubtypes.unsigned);
        counter.setSize((short) 32);
        View editor = WidgetFactory.createWidgetForComobj(row.getContext(), counter, "4000000000", null);
        assertEquals("4000000000", ((TextView) editor.findViewById(R.id.lblGenericValue)).getText().toString());
    }
}
