/*
 * Sends KNX scene-control commands for a configured scene to every group address of its comobj,
 * either to play the scene or to make devices learn it. Both public entry points funnel into send
 * with a learn flag. A failure on one address is logged and the loop moves on to the next address.
 * The loop stops early once the communicator reports it is offline.
 */
package com.welvimex.knx.gathome.knxtasks;

import android.util.Log;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import tuwien.auto.calimero.GroupAddress;
import tuwien.auto.calimero.exception.KNXException;
import tuwien.auto.calimero.exception.KNXIllegalArgumentException;
import tuwien.auto.calimero.exception.KNXIllegalStateException;

public class Scenes {

    /* cannot instantiate */
    private Scenes() {
    }

    /**
     * Learns a scene.
     *
     * @param scene the scene to learn
     */
    static public void learn(KnxInstallation.Scenes.Scene scene) {
        send(scene.getComobj(), scene.getIndex(), true);
    }

    /** 
     * Plays a scene.
     * 
     * @param scene the scene to play
     */
    static public void play(KnxInstallation.Scenes.Scene scene) {
        send(scene.getComobj(), scene.getIndex(), false);
    }    

    static public void send(Comobj comobj, int sceneNumber, boolean learn) {
        for (int gaddr : comobj.getGroupaddress()) {
            try {
                // Checked before each address, so a disconnect partway through skips the remaining
                // addresses without logging them.
                if (!App.comm.isConnected()) return; // abort if the communicator is offline
                
                // The learn flag sets bit 0x80 on top of the scene number. For example, learning
                // scene 5 sends 0x85, while playing it sends 0x05.
                App.comm.writeSceneControl(new GroupAddress(gaddr), ((learn ? 0x80 : 0x00) | sceneNumber));
            } catch (KNXException e) {
                AppUtils.log(Log.ERROR, "Unable to send scene command (" + sceneNumber + ", learn := " + learn + ") to group address " + gaddr + ": " + e.getMessage());
            } catch (KNXIllegalArgumentException e) {
                AppUtils.log(Log.ERROR, "Unable to send scene command (" + sceneNumber + ", learn := " + learn + ") to group address " + gaddr + ": " + e.getMessage());
            } catch (KNXIllegalStateException e) {
                AppUtils.log(Log.ERROR, "Unable to send scene command (" + sceneNumber + ", learn := " + learn + ") to group address " + gaddr + ": " + e.getMessage());
            }
        }
    }
}
