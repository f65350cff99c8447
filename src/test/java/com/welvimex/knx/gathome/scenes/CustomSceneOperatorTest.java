package com.welvimex.knx.gathome.scenes;

import com.welvimex.knx.gathome.Host;
import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.data_structures.CustomSceneAction;
import com.welvimex.schemas.knxapp_v10.ComobjType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * CustomSceneOperator: the actions run by their order field (not their place in the list), each
 * after its own delay, an action its element cannot do is skipped without halting the scene, and
 * the scene stops after the last one.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomSceneOperatorTest {
    /**
     * Every action writes "true"; only order, element, type and delay differ, so the order and
     * timing of the writes come from those alone.
     */
    private static CustomSceneAction action(int order, int elementId, ComobjType type, int delay) {
        CustomSceneAction action = new CustomSceneAction();
        action.setOrder(order);
        action.setElementId(elementId);
        action.setActionType(type);
        action.setValue("true");
        action.setDelay(delay);
        return action;
    }

    @Test
    public void runsByOrderAfterDelaysSkippingWhatCannotRun() throws Exception {
        Host host = new Host();
        ScenesPage.open(host);
        // the light (2305) after 2 s, the socket (2322) at once, and the light has no DimValue
        CustomScene scene = new CustomScene("Ordered", new ArrayList<>(Arrays.asList(
                action(2, 1, ComobjType.OnOff, 2), action(0, 5, ComobjType.OnOff, 0), action(1, 1, ComobjType.DimValue, 0))));
        // Writes made while the page opened are counted first, so only the scene's own writes are
        // compared.
        int before = Host.gateway.writes().size();
        long start = System.currentTimeMillis();
        scene.play();
        List<Integer> addresses = new ArrayList<>();
        long first = 0;
        // The loop stops at two writes or after 30 s; the list is rebuilt on each pass, so first
        // holds the time at which the first write showed up.
        while (addresses.size() < 2 && System.currentTimeMillis() - start < 30000) {
            host.run(100);
            addresses.clear();
            Host.gateway.writes().subList(before, Host.gateway.writes().size()).forEach(w -> addresses.add(w.groupAddress));
            if (addresses.size() == 1 && first == 0) {
                first = System.currentTimeMillis() - start;
            }
        }
        assertEquals(Arrays.asList(2322, 2305), addresses);
        // The order-0 action (the socket) has delay 0, so it must write within 1 s; the order-2
        // action (the light) waits its 2 s.
        assertTrue(first < 1000);
        assertTrue(System.currentTimeMillis() - start >= 2000);
        // The extra run gives a third write time to appear before the count is checked, and lets
        // the scene reach UNKNOWN after its last action.
        host.run(500);
        assertEquals(CustomScene.CustomSceneState.UNKNOWN, scene.getActualState());
        assertEquals(2, Host.gateway.writes().size() - before);
    }
}
