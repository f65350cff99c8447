package com.welvimex.knx.gathome.cameras;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.model.cameras.CameraUtils;
import com.welvimex.knx.gathome.model.configuration.ConfigurationManager;
import com.welvimex.schemas.knxapp_v10.CameraStreamNames;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Cameras.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;

/**
 * A camera is reached from outside the home: on a profile named "external" (not VPN) the URL's
 * host becomes the profile's host with the camera's external-port, and credentials already in a
 * URL are not added twice.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraUrlRulesTest {
    @Test
    public void anExternalProfileRewritesTheCameraUrls() throws Exception {
        String xml = new String(Files.readAllBytes(Paths.get("stubs/houses/sample/project.xml")), StandardCharsets.UTF_8)
                .replace("<profile name=\"internal\"", "<profile name=\"external\"")
                .replace("127.0.0.1:3671</host>", "localhost</host>")
                .replace("<stream name=\"lowRes\">http", "<stream name=\"lowRes\" external-port=\"8081\">http")
                .replace("<onvif-host>", "<onvif-host external-port=\"8082\">");
        App.conf = ConfigurationManager.Deserialize(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        Camera mjpeg = App.conf.getCameras().getCamera().get(0);
        Camera onvif = App.conf.getCameras().getCamera().get(1);

        assertEquals("http://admin:secret@localhost:8081/mjpeg", CameraUtils.urlForStreamForCurrentConnectionProfile(mjpeg, CameraStreamNames.lowRes, true));
        assertEquals("localhost:8082", CameraUtils.onvifUrlForCameraForCurrentConnectionProfile(onvif));

        App.getInstance().getCurrentConnectionProfile().getHost().setVpn(true);
        assertEquals("http://admin:secret@127.0.0.1:8080/mjpeg", CameraUtils.urlForStreamForCurrentConnectionProfile(mjpeg, CameraStreamNames.lowRes, true));
        // no operator is registered for this ONVIF camera: its configured stream URL is used
        assertEquals("rtsp://admin:secret@127.0.0.1:8080/live", CameraUtils.urlForStreamForCurrentConnectionProfile(onvif, CameraStreamNames.lowRes, true));

        CameraUtils.getStream(mjpeg, CameraStreamNames.lowRes).setValue("http://viewer@127.0.0.1:8080/mjpeg");
        assertEquals("http://viewer@127.0.0.1:8080/mjpeg", CameraUtils.urlForStreamForCurrentConnectionProfile(mjpeg, CameraStreamNames.lowRes, true));
    }
}
