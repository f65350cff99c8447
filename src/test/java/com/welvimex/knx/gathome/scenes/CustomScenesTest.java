package com.welvimex.knx.gathome.scenes;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.adapters.CustomSceneActionAdapter;
import com.welvimex.knx.gathome.model.custom_scenes.CustomSceneManager;
import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.data_structures.CustomSceneAction;
import com.welvimex.schemas.knxapp_v10.ComobjType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import devices.KnxGatewayStandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A custom scene is created, edited, saved, loaded back, run and deleted from the scenes page. */
@RunWith(RobolectricTestRunner.class)
public class CustomScenesTest {
    private Host host;
    private Activity activity;

    /** A finger down and up (the same event for both) in the middle of target, sent to v. */
    private static void touch(View v, int action, View target) {
        int[] a = new int[2], b = new int[2];
        v.getLocationInWindow(a);
        target.getLocationInWindow(b);
        // The coordinates are relative to v, because dispatchTouchEvent takes them in v's own
        // frame; with v at y 100 and a target at y 300 that is 80 high, y = 200 + 40 = 240.
        float x = b[0] - a[0] + target.getWidth() / 2f, y = b[1] - a[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same, so a long press needs a host.run between down and
        // up, as the drag does.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private View top() {
        FrameLayout content = activity.findViewById(R.id.scenespage_content_layout);
        // Pages are stacked in the content layout, and the last child is the one shown on top.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Opens the action page of an element through the phone's steps: the last row, zone, room, element. */
    private void pickElement(String zone, String room, String element) throws Exception {
        ListView actions = top().findViewById(R.id.customsceneeditingfragment_actions_listview);
        // The last row of the actions list starts adding an action.
        View last = actions.getChildAt(actions.getChildCount() - 1);
        touch(actions, MotionEvent.ACTION_DOWN, last);
        touch(actions, MotionEvent.ACTION_UP, last);
        for (String item : new String[] {zone, room, element}) {
            // Each grid page gets 1 s to appear before its item is looked for.
            host.run(1000);
            ScenesPage.clickItem((AdapterView<?>) top().findViewById(R.id.customsceneaddaction_grid), item);
        }
        host.run(1000);
    }

    /** Adds an action through the phone's steps: the element's page, then confirm. */
    private void addAction(String zone, String room, String element, int delay) throws Exception {
        pickElement(zone, room, element);
        confirm(delay);
    }

    /** Switch on (an element with no switch keeps its first action), delay, confirm. */
    private void confirm(int delay) throws Exception {
        View on = top().findViewById(R.id.swOnOff);
        if (on != null) {
            on.performClick();
        }
        View plus = top().findViewById(R.id.customscene_action_selection_delay_plus_btn);
        // There are delay - 1 presses because the delay starts at 1 s: delay 2 presses once and
        // delay 1 not at all.
        for (int i = 0; i < delay - 1; i++) {
            touch(plus, MotionEvent.ACTION_DOWN, plus);
            touch(plus, MotionEvent.ACTION_UP, plus);
        }
        host.run(500);
        top().findViewById(R.id.customsceneaddaction_confirm_btn).performClick();
        host.run(1000);
    }

    private static void answer(String label) {
        // Clicks the button with this label in the latest dialog shown.
        ScenesPage.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
    }

    private String saved() throws Exception {
        // The house "Sample House" is stored as custom_scenes_Sample_House.xml, with the space
        // made an underscore.
        return new String(Files.readAllBytes(new File(activity.getFilesDir(), "custom_scenes_Sample_House.xml").toPath()));
    }

    /** The group addresses written since the first `from` writes, once `count` have come or 30 s have passed. */
    private List<Integer> writesAfter(int from, int count) throws Exception {
        // If count writes never come, whatever came within 30 s is returned, so the assertion
        // shows the difference.
        long end = System.currentTimeMillis() + 30000;
        while (Host.gateway.writes().size() < from + count && System.currentTimeMillis() < end) {
            host.run(100);
        }
        List<Integer> addresses = new ArrayList<>();
        for (KnxGatewayStandIn.GroupWrite w : Host.gateway.writes().subList(from, Host.gateway.writes().size())) {
            addresses.add(w.groupAddress);
        }
        return addresses;
    }

    private View sceneButton(int id) {
        ListView list = activity.findViewById(R.id.sceneslistfragment_listview);
        // The buttons are looked up only in the list's second visible child.
        return list.getChildAt(1).findViewById(id);
    }

    @Test
    public void createEditSaveRunDelete() throws Exception {
        host = new Host();
        activity = ScenesPage.open(host);
        ListView list = activity.findViewById(R.id.sceneslistfragment_listview);
        // With no scene yet, row 1 opens the editing page of a new scene.
        list.performItemClick(list.getChildAt(1), 1, 0);
        host.run(2000);
        EditText title = top().findViewById(R.id.customsceneeditingfragment_title_edittext);
        title.setText("Lights");
        // Done commits the title as the keyboard's Done key would.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        addAction("Ground floor", "Living room", "Ceiling light", 2);
        addAction("Ground floor", "Kitchen", "Socket", 1);
        // the socket's action is dragged above the light's
        ListView actions = top().findViewById(R.id.customsceneeditingfragment_actions_listview);
        // Holding the down on row 1 for 1 s starts the drag, and the up on row 0 drops the row
        // above.
        touch(actions, MotionEvent.ACTION_DOWN, actions.getChildAt(1));
        host.run(1000);
        touch(actions, MotionEvent.ACTION_UP, actions.getChildAt(0));
        host.run(500);
        // The rows now read socket first (1 s), then the light (2 s).
        assertEquals("Lights | KITCHEN Socket | ON | 1 s | LIVING ROOM Ceiling light | ON | 2 s | ", ScenesPage.text(top()).replace("\n", " "));

        // saved and loaded back as the app does when the house opens
        CustomSceneManager loaded = new CustomSceneManager(activity);
        loaded.loadCustomScenesForKNXInstallation("Sample House");
        CustomScene scene = loaded.getCustomScenes().get(0);
        assertEquals("Lights", scene.getName());
        // The first scene in an empty store gets id 1.
        assertEquals(1, scene.getId());
        assertEquals(2, scene.getActions().size());
        for (CustomSceneAction action : scene.getActions()) {
            assertEquals("true", action.getValue());
            // Element 5 is the socket, with order 0 and delay 1; the light has order 1 and delay
            // 2.
            assertEquals(action.getElementId() == 5 ? 0 : 1, action.getOrder());
            assertEquals(action.getElementId() == 5 ? 1 : 2, action.getDelay());
        }

        // run: the socket after 1 s, then the light 2 s later
        activity.onBackPressed();
        host.run(1000);
        assertTrue(ScenesPage.text(top()).contains("Lights"));
        // The scene is made a favourite so that deleting it can later be checked to drop the
        // favourite too.
        sceneButton(R.id.cmdAddRemoveFavourite).performClick();
        int before = Host.gateway.writes().size();
        long start = System.currentTimeMillis();
        sceneButton(R.id.controlscustomscene_play_btn).performClick();
        assertEquals(Arrays.asList(2322, 2305), writesAfter(before, 2));
        // 1 s for the socket plus 2 s for the light is at least 3000 ms.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        // Switching on is written as the single byte 1.
        assertArrayEquals(new byte[] {1}, Host.gateway.lastValue(2305));
        // pause holds the pending action, play resumes it, stop drops the rest
        host.run(500);
        before = Host.gateway.writes().size();
        sceneButton(R.id.controlscustomscene_play_btn).performClick();
        host.run(200);
        // The pause comes 200 ms in, inside the socket's 1 s delay, so 1.5 s of pause writes
        // nothing.
        sceneButton(R.id.controlscustomscene_pause_btn).performClick();
        host.run(1500);
        assertEquals(Collections.emptyList(), writesAfter(before, 0));
        sceneButton(R.id.controlscustomscene_play_btn).performClick();
        // After play resumes only the socket writes, because the light is still inside its 2 s
        // delay.
        assertEquals(Arrays.asList(2322), writesAfter(before, 1));
        sceneButton(R.id.controlscustomscene_stop_btn).performClick();
        host.run(2500);
        // Stop came before the light's delay ended, so 2.5 s later there is still one write.
        assertEquals(Arrays.asList(2322), writesAfter(before, 0));

        // an action is deleted from the editing page
        sceneButton(R.id.controlscustomscene_edit_btn).performClick();
        host.run(1000);
        actions = top().findViewById(R.id.customsceneeditingfragment_actions_listview);
        // After the drag, row 1 holds the light's action (element 1).
        actions.getChildAt(1).findViewById(R.id.customsceneeditingactionrow_delete_btn).performClick();
        host.run(500);
        answer("Yes");
        host.run(500);
        // The file is read again after each answer, and its text is the failure message.
        assertFalse(saved(), saved().contains("<elementId>1<"));
        assertTrue(saved().contains("<elementId>5<"));

        // the scene is deleted with its favourite
        activity.onBackPressed();
        host.run(1000);
        // The favourite set before playing still holds after an action is deleted.
        assertTrue(App.getInstance().getFavouritesManager().isFavourite(App.getInstance().getCustomSceneManager().getCustomScenes().get(0)));
        CustomScene deleted = App.getInstance().getCustomSceneManager().getCustomScenes().get(0);
        sceneButton(R.id.controlscustomscene_delete_btn).performClick();
        host.run(500);
        answer("Yes");
        host.run(500);
        // No "customScene " tag may be left in the file once the scene is deleted.
        assertFalse(saved(), saved().contains("customScene "));
        assertFalse(App.getInstance().getFavouritesManager().isFavourite(deleted));
        assertFalse(ScenesPage.text(top()).contains("Lights"));

        // the HVAC elements' actions (their setpoint dials) and those of elements first given an
        // icon are added; the dimmer's level is offered with its slider; the thermostat's in °F
        list = activity.findViewById(R.id.sceneslistfragment_listview);
        // With the first scene gone, row 1 opens a new scene again.
        list.performItemClick(list.getChildAt(1), 1, 0);
        host.run(2000);
        addAction("Ground floor", "Living room", "Climate", 1);
        addAction("First floor", "Bedroom", "Thermostat", 1);
        pickElement("Ground floor", "Living room", "Dimmer");
        View slider = top().findViewById(R.id.widget_slider_with_value_slider);
        assertTrue(slider != null && slider.isShown());
        confirm(1);
        // The climate row shows no value, and the thermostat row shows its setpoint in °F.
        assertEquals("New scene | LIVING ROOM Climate | 1 s | BEDROOM Thermostat | 68.0 F | 1 s | LIVING ROOM Dimmer | ON | 1 s | ",
                ScenesPage.text(top()).replace("\n", " "));
        // (68 − 32) × 5 / 9 = 20.0.
        assertTrue(saved(), saved().contains("<value>20.0</value>")); // the thermostat's 68 °F, kept in Celsius as the scene plays it

        // after the first action is deleted, the dimmer's is dragged above the thermostat's
        ListView rows = top().findViewById(R.id.customsceneeditingfragment_actions_listview);
        rows.getChildAt(0).findViewById(R.id.customsceneeditingactionrow_delete_btn).performClick();
        host.run(500);
        answer("Yes");
        host.run(500);
        // The rows are looked up again after each delete, since the list rebuilds its children.
        rows = top().findViewById(R.id.customsceneeditingfragment_actions_listview);
        touch(rows, MotionEvent.ACTION_DOWN, rows.getChildAt(1));
        host.run(1000);
        touch(rows, MotionEvent.ACTION_UP, rows.getChildAt(0));
        host.run(500);
        assertEquals("New scene | LIVING ROOM Dimmer | ON | 1 s | BEDROOM Thermostat | 68.0 F | 1 s | ",
                ScenesPage.text(top()).replace("\n", " "));

        // the rows of two RGB actions show each its own colour
        CustomSceneAction red = new CustomSceneAction(), blue = new CustomSceneAction();
        for (CustomSceneAction a : new CustomSceneAction[] {red, blue}) {
            a.setElementId(6);
            a.setActionType(ComobjType.RGBValue);
        }
        red.setValue("255,0,0");
        blue.setValue("0,0,255");
        // The adapter is built apart from the page, so two RGB rows can be read without adding
        // their actions.
        CustomSceneActionAdapter colours = new CustomSceneActionAdapter(activity, new CustomScene("Colours", new ArrayList<>(Arrays.asList(red, blue))), true);
        View first = colours.getView(0, null, rows), second = colours.getView(1, null, rows);
        assertEquals(Color.RED, colour(first));
        assertEquals(Color.BLUE, colour(second));
    }

    /** The colour of the square in an RGB action's row. */
    private static int colour(View row) {
        // The square is the first child of the action layout's first child, and its
        // GradientDrawable is coloured by the action's value.
        ViewGroup square = (ViewGroup) ((ViewGroup) row.findViewById(R.id.customsceneeditingactionrow_action_layout)).getChildAt(0);
        return ((GradientDrawable) square.getChildAt(0).getBackground()).getColor().getDefaultColor();
    }
}
