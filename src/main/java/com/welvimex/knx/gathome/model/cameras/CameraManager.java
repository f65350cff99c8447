/*
 * Keeps one CameraOperator per configured camera, built once in the constructor and keyed by the
 * camera object. getCameraOperatorForCamera looks an operator up, and requestCamerasInitialization
 * starts discovery on each one.
 */
package com.welvimex.knx.gathome.model.cameras;

import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import java.util.HashMap;
import java.util.List;

public class CameraManager {

    private HashMap<KnxInstallation.Cameras.Camera, CameraOperator> cameraOperatorsMap = new HashMap<>();

    public CameraManager (List<KnxInstallation.Cameras.Camera> cameraList) {
        super();
        // A null list leaves the map empty, so every lookup returns null and initialization does
        // nothing.
        if (cameraList != null) {
            for (KnxInstallation.Cameras.Camera camera : cameraList) {
                cameraOperatorsMap.put(camera, new CameraOperator(camera));
            }
        }
    }

    public CameraOperator getCameraOperatorForCamera (KnxInstallation.Cameras.Camera camera) {
        return cameraOperatorsMap.get(camera);
    }

    public void requestCamerasInitialization () {
        for (KnxInstallation.Cameras.Camera camera : cameraOperatorsMap.keySet()) {
            cameraOperatorsMap.get(camera).startDiscoveryCameraProcess();
        }
    }
}
