/*
 * Static helpers that turn a configured camera into a stream choice, a PTZ capability answer or a
 * playable URL. A camera's CameraOperator comes from the app-wide CameraManager. Where that
 * operator has ONVIF data, such as a PTZ node or a discovered stream URI, that data overrides the
 * configured values. URLs are rewritten to the current profile's host and external port when that
 * profile is external and not VPN.
 */
package com.welvimex.knx.gathome.model.cameras;

import android.text.TextUtils;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.model.cameras.onvif.OnvifService;
import com.welvimex.knx.gathome.model.cameras.onvif.ptz.OnvifPTZNode;
import com.welvimex.knx.gathome.util.StringUtils;
import com.welvimex.schemas.knxapp_v10.CameraStreamNames;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Cameras.Camera;
import com.welvimex.schemas.knxapp_v10.ServerConnection;

public class CameraUtils {

    /**
     * True only when the named stream exists, an operator is registered for the camera, and the
     * operator's PTZ node for that stream declares a continuous pan/tilt velocity space.
     */
    public static boolean cameraSupportsContinousMoveForStream (KnxInstallation.Cameras.Camera camera, CameraStreamNames streamName) {
        if (camera != null && streamName != null) {
            KnxInstallation.Cameras.Camera.Stream camStream = getStream(camera, streamName);
            if (camStream != null) {
                CameraOperator operator = getCameraOperator(camera);
                if (operator != null) {
                    OnvifPTZNode node = operator.ptzNodeForStream(camStream);
                    if (node.SupportedPTZSpaces != null && node.SupportedPTZSpaces.ContinuousPanTiltVelocitySpace != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns null when the camera is null, when the app or its CameraManager is not available, or
     * when the camera was not in the list the manager was built from.
     */
    public static CameraOperator getCameraOperator (KnxInstallation.Cameras.Camera camera) {
        if (camera != null && App.getInstance() != null && App.getInstance().getCameraManager() != null) {
            CameraOperator operator =
                    App.getInstance().getCameraManager().getCameraOperatorForCamera(camera);
            return operator;
        } else {
            return null;
        }
    }

    /**
     * Prefers the lowRes stream and falls back to highRes; returns null if the camera has neither.
     */
    public static Camera.Stream getDefaultStreamForCamera (Camera camera) {
        Camera.Stream defaultStream = getStream(camera, CameraStreamNames.lowRes);
        if (defaultStream == null) {
            defaultStream = getStream(camera, CameraStreamNames.highRes);
        }
        return defaultStream;
    }

    public static Camera.Stream getStream (Camera camera, CameraStreamNames streamName) {
        if (camera != null && camera.getStream() != null && streamName != null) {
            for (KnxInstallation.Cameras.Camera.Stream camStream: camera.getStream()) {
                // Names are enum constants, so identity comparison is enough; the first stream
                // with that name wins.
                if (camStream.getName() != null && camStream.getName() == streamName) {
                    return camStream;
                }
            }
        }
        return null;
    }

    /**
     * Only services derived from the device's capabilities are listed, so DEVICE_MANAGEMENT always
     * yields false here. A camera without an operator or device also yields false.
     */
    public static boolean hasOnvifService (Camera onvifCamera, OnvifService service) {
        CameraOperator op = getCameraOperator(onvifCamera);
        if (op != null && op.getOnvifDevice() != null) {
            for (OnvifService availableService : op.getOnvifDevice().getAvailableServices()) {
                if (availableService == service) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The camera must be non-null; an ONVIF host whose value is empty counts as not ONVIF.
     */
    public static boolean isOnvif (Camera camera) {
        return (camera.getOnvifHost() != null && camera.getOnvifHost().getValue() != null && !TextUtils.isEmpty(camera.getOnvifHost().getValue()));
    }

    public static String onvifUrlForCameraForCurrentConnectionProfile (Camera camera) {
        String baseUrl = camera.getOnvifHost().getValue();
        ServerConnection.Profile cProfile = App.getInstance().getCurrentConnectionProfile();
        // The profile name is matched as a case-sensitive substring, so a name such as
        // externalHome also triggers the rewrite.
        if (cProfile != null && cProfile.getName().contains("external") && !cProfile.getHost().isVpn()) {
            baseUrl = StringUtils.replaceHost(baseUrl, cProfile.getHost().getValue(), camera.getOnvifHost().getExternalPort()+"");
        }
        return baseUrl;
    }

    /**
     * The steps run in this order: the configured URL, replaced by the operator's ONVIF stream URI
     * when one is known, then the host rewrite, then the credentials. The external port always
     * comes from the configured stream, even when the ONVIF URI is used. The result is empty when
     * the stream or its URL is missing.
     */
    public static String urlForStreamForCurrentConnectionProfile (Camera camera, CameraStreamNames streamName, boolean addCredentials) {
        String baseUrl = "";
        String externalPort = "";
        KnxInstallation.Cameras.Camera.Stream camStream = CameraUtils.getStream(camera, streamName);
        if (camStream != null) {
            baseUrl = camStream.getValue();
            externalPort = camStream.getExternalPort()+"";
            if (CameraUtils.isOnvif(camera)) {
                CameraOperator operator = CameraUtils.getCameraOperator(camera);
                if (operator != null && operator.streamUriForStream(camStream) != null) {
                    baseUrl = operator.streamUriForStream(camStream);
                }
            }
        }
        if (baseUrl != null && !TextUtils.isEmpty(baseUrl)) {
            ServerConnection.Profile cProfile = App.getInstance().getCurrentConnectionProfile();
            if (cProfile != null && cProfile.getName().contains("external") && !cProfile.getHost().isVpn()) {
                baseUrl = StringUtils.replaceHost(baseUrl, cProfile.getHost().getValue(), externalPort);
            }
            if (addCredentials) {
                baseUrl = StringUtils.addCredentials(baseUrl, camera.getLogin(), camera.getPassword());
            }
            return baseUrl;
        } else {
            return "";
        }
    }
}
