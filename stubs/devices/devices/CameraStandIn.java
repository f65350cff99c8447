// Stand-in for an IP camera device (an MJPEG/ONVIF network camera; no such device exists on this
// machine). A small HTTP server on 127.0.0.1 (port 0 = any free port by default) that serves:
// - /mjpeg: an MJPEG stream (multipart/x-mixed-replace) of JPEG frames it encodes itself (a small
//   solid-colour image, COLOUR), with HTTP Basic auth when credentials are configured (401 otherwise);
// - ONVIF SOAP 1.2 at /onvif/device_service and the service paths GetCapabilities returns
//   (/onvif/{media,imaging,ptz,recording}_service), answering the calls the app makes: dispatch on
//   the local name of the first Body child. The UsernameToken is accepted as sent. PTZ moves, imaging
//   settings and the recording job mode change its state; GetStatus and the Get calls report it.
//   Anything else gets a SOAP 1.2 Fault. Every call is recorded (calls(), lastRequest(name)).
// The RTSP URI it reports is not served (the app's RTSP player stand-in does not play video).
// Plain JDK only. Run: java -cp target/test-classes devices.CameraStandIn [port [login password]]
// Tests: CameraStandIn cam = new CameraStandIn(0, "admin", "secret").start(); cam.getPort(); cam.stop();
package devices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

public class CameraStandIn {
    /** The colour of every MJPEG frame (RGB). */
    public static final int COLOUR = 0x2080C0;
    public static final String PROFILE_TOKEN = "Profile_1";
    private static final String PROFILE_TYPE = "http://www.onvif.org/ver10/schema/Profile";

    private final int requestedPort;
    private volatile String login;
    private volatile String password;
    private HttpServer server;
    private final byte[] frame;

    private final List<String> calls = new ArrayList<>();
    private final Map<String, String> lastRequests = new HashMap<>();
    private int framesSent;

    // state
    private float pan, tilt, zoom;
    private float panSpeed, tiltSpeed, zoomSpeed;
    private boolean panTiltMoving, zoomMoving;
    private float brightness = 50, colorSaturation = 50, contrast = 50;
    private String irCutFilter = "AUTO";
    private String jobToken;
    private String jobMode;
    /** When set, GetNode leaves out the relative and continuous pan/tilt spaces: pan/tilt is absolute only. */
    public volatile boolean absolutePanTiltOnly;

    public CameraStandIn(int port, String login, String password) throws IOException {
        this.requestedPort = port;
        this.login = login;
        this.password = password;
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(COLOUR));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        frame = out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        CameraStandIn camera = new CameraStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 2 ? args[1] : null, args.length > 2 ? args[2] : null).start();
        System.out.println("Camera stand-in on 127.0.0.1:" + camera.getPort() + " (/mjpeg, /onvif/device_service)");
    }

    public CameraStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext("/mjpeg", this::mjpeg);
        server.createContext("/onvif/", this::onvif);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "camera-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The login the MJPEG stream asks for (null login: no authentication). */
    public void setCredentials(String login, String password) {
        this.login = login;
        this.password = password;
    }

    /** The local names of the ONVIF calls received, in order. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** The last SOAP envelope received for the call with this local name, or null. */
    public synchronized String lastRequest(String name) {
        return lastRequests.get(name);
    }

    public synchronized int framesSent() {
        return framesSent;
    }

    public synchronized String recordingJobMode() {
        return jobMode;
    }

    /** The speeds of the last ContinuousMove: pan, tilt, zoom. */
    public synchronized float[] velocity() {
        return new float[]{panSpeed, tiltSpeed, zoomSpeed};
    }

    public synchronized float tilt() {
        return tilt;
    }

    public synchronized boolean isMoving() {
        return panTiltMoving || zoomMoving;
    }

    public synchronized float brightness() {
        return brightness;
    }

    // region MJPEG
    private void mjpeg(HttpExchange exchange) throws IOException {
        if (login != null) {
            String expected = "Basic " + Base64.getEncoder().encodeToString((login + ":" + password).getBytes(StandardCharsets.UTF_8));
            if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"camera\"");
                exchange.sendResponseHeaders(401, -1);
                exchange.close();
                return;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "multipart/x-mixed-replace;boundary=frame");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            while (true) {
                out.write(("--frame\r\nContent-Type: image/jpeg\r\nContent-length: " + frame.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(frame);
                out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                synchronized (this) {
                    framesSent++;
                }
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            // the viewer went away
        }
    }
    // endregion MJPEG

    // region ONVIF
    private void onvif(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
            Element call = firstChild((Element) doc.getElementsByTagNameNS("*", "Body").item(0));
            String name = call.getLocalName();
            synchronized (this) {
                calls.add(name);
                lastRequests.put(name, new String(body, StandardCharsets.UTF_8));
                reply = answer(name, call, "http://127.0.0.1:" + getPort() + "/onvif/");
            }
            if (reply == null) {
                status = 400;
                // An unsupported call gets HTTP 400 here with an env:Receiver code, whereas the
                // SOAP 1.2 HTTP binding pairs Receiver faults with status 500 and only Sender
                // faults with 400.
                reply = "<env:Fault><env:Code><env:Value>env:Receiver</env:Value><env:Subcode><env:Value>ter:ActionNotSupported</env:Value></env:Subcode></env:Code>"
                        + "<env:Reason><env:Text xml:lang=\"en\">" + name + " is not supported</env:Text></env:Reason></env:Fault>";
            }
        } catch (Exception e) {
            status = 400;
            reply = "<env:Fault><env:Code><env:Value>env:Sender</env:Value></env:Code><env:Reason><env:Text xml:lang=\"en\">" + e + "</env:Text></env:Reason></env:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><env:Envelope xmlns:env=\"http://www.w3.org/2003/05/soap-envelope\""
                + " xmlns:ter=\"http://www.onvif.org/ver10/error\" xmlns:tt=\"http://www.onvif.org/ver10/schema\""
                + " xmlns:tds=\"http://www.onvif.org/ver10/device/wsdl\" xmlns:trt=\"http://www.onvif.org/ver10/media/wsdl\""
                + " xmlns:timg=\"http://www.onvif.org/ver20/imaging/wsdl\" xmlns:tptz=\"http://www.onvif.org/ver20/ptz/wsdl\""
                + " xmlns:trc=\"http://www.onvif.org/ver10/recording/wsdl\"><env:Body>" + reply + "</env:Body></env:Envelope>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply body for a call (null: not supported). Runs with the state locked. */
    private String answer(String name, Element call, String base) {
        switch (name) {
            case "GetSystemDateAndTime": {
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                return "<tds:GetSystemDateAndTimeResponse><tds:SystemDateAndTime><tt:DateTimeType>Manual</tt:DateTimeType>"
                        + "<tt:DaylightSavings>false</tt:DaylightSavings><tt:TimeZone><tt:TZ>UTC</tt:TZ></tt:TimeZone><tt:UTCDateTime>"
                        + "<tt:Time><tt:Hour>" + c.get(Calendar.HOUR_OF_DAY) + "</tt:Hour><tt:Minute>" + c.get(Calendar.MINUTE)
                        + "</tt:Minute><tt:Second>" + c.get(Calendar.SECOND) + "</tt:Second></tt:Time>"
                        + "<tt:Date><tt:Year>" + c.get(Calendar.YEAR) + "</tt:Year><tt:Month>" + (c.get(Calendar.MONTH) + 1)
                        + "</tt:Month><tt:Day>" + c.get(Calendar.DAY_OF_MONTH) + "</tt:Day></tt:Date>"
                        + "</tt:UTCDateTime></tds:SystemDateAndTime></tds:GetSystemDateAndTimeResponse>";
            }
            case "GetCapabilities":
                return "<tds:GetCapabilitiesResponse><tds:Capabilities>"
                        + "<tt:Device><tt:XAddr>" + base + "device_service</tt:XAddr></tt:Device>"
                        + "<tt:Imaging><tt:XAddr>" + base + "imaging_service</tt:XAddr></tt:Imaging>"
                        + "<tt:Media><tt:XAddr>" + base + "media_service</tt:XAddr><tt:StreamingCapabilities><tt:RTPMulticast>false</tt:RTPMulticast>"
                        + "<tt:RTP_TCP>true</tt:RTP_TCP><tt:RTP_RTSP_TCP>true</tt:RTP_RTSP_TCP></tt:StreamingCapabilities></tt:Media>"
                        + "<tt:PTZ><tt:XAddr>" + base + "ptz_service</tt:XAddr></tt:PTZ>"
                        + "<tt:Extension><tt:Recording><tt:XAddr>" + base + "recording_service</tt:XAddr><tt:ReceiverSource>false</tt:ReceiverSource>"
                        + "<tt:MediaProfileSource>true</tt:MediaProfileSource><tt:DynamicRecordings>false</tt:DynamicRecordings>"
                        + "<tt:DynamicTracks>false</tt:DynamicTracks><tt:MaxStringLength>64</tt:MaxStringLength></tt:Recording></tt:Extension>"
                        + "</tds:Capabilities></tds:GetCapabilitiesResponse>";
            case "GetProfile":
                // An unknown profile token gets the same ActionNotSupported fault as an unknown
                // call, whereas ONVIF devices answer with an invalid-argument fault
                // (ter:NoProfile).
                if (!PROFILE_TOKEN.equals(text(call, "ProfileToken"))) {
                    return null;
                }
                return "<trt:GetProfileResponse><trt:Profile token=\"" + PROFILE_TOKEN + "\" fixed=\"true\"><tt:Name>main</tt:Name>"
                        + "<tt:VideoSourceConfiguration token=\"VSC1\"><tt:Name>video</tt:Name><tt:UseCount>1</tt:UseCount>"
                        + "<tt:SourceToken>VS1</tt:SourceToken><tt:Bounds x=\"0\" y=\"0\" width=\"64\" height=\"48\"/></tt:VideoSourceConfiguration>"
                        + "<tt:PTZConfiguration token=\"PTZ1\"><tt:Name>ptz</tt:Name><tt:UseCount>1</tt:UseCount><tt:NodeToken>N1</tt:NodeToken></tt:PTZConfiguration>"
                        + "</trt:Profile></trt:GetProfileResponse>";
            case "GetStreamUri":
                return "<trt:GetStreamUriResponse><trt:MediaUri><tt:Uri>rtsp://127.0.0.1:" + getPort() + "/live</tt:Uri>"
                        + "<tt:InvalidAfterConnect>false</tt:InvalidAfterConnect><tt:InvalidAfterReboot>false</tt:InvalidAfterReboot>"
                        + "<tt:Timeout>PT0S</tt:Timeout></trt:MediaUri></trt:GetStreamUriResponse>";
            case "GetVideoSources":
                return "<trt:GetVideoSourcesResponse><trt:VideoSources token=\"VS1\"><tt:Framerate>10</tt:Framerate>"
                        + "<tt:Resolution><tt:Width>64</tt:Width><tt:Height>48</tt:Height></tt:Resolution>"
                        + "<tt:Imaging><tt:Brightness>" + brightness + "</tt:Brightness><tt:ColorSaturation>" + colorSaturation
                        + "</tt:ColorSaturation><tt:Contrast>" + contrast + "</tt:Contrast><tt:IrCutFilter>" + irCutFilter + "</tt:IrCutFilter>"
                        + "</tt:Imaging></trt:VideoSources></trt:GetVideoSourcesResponse>";
            case "GetOptions":
                return "<timg:GetOptionsResponse><timg:ImagingOptions>"
                        + "<tt:Brightness><tt:Min>0</tt:Min><tt:Max>100</tt:Max></tt:Brightness>"
                        + "<tt:ColorSaturation><tt:Min>0</tt:Min><tt:Max>100</tt:Max></tt:ColorSaturation>"
                        + "<tt:Contrast><tt:Min>0</tt:Min><tt:Max>100</tt:Max></tt:Contrast>"
                        + "<tt:IrCutFilterModes>ON</tt:IrCutFilterModes><tt:IrCutFilterModes>OFF</tt:IrCutFilterModes><tt:IrCutFilterModes>AUTO</tt:IrCutFilterModes>"
                        + "</timg:ImagingOptions></timg:GetOptionsResponse>";
            case "SetImagingSettings":
                brightness = number(call, "Brightness", brightness);
                colorSaturation = number(call, "ColorSaturation", colorSaturation);
                contrast = number(call, "Contrast", contrast);
                irCutFilter = text(call, "IrCutFilter") != null ? text(call, "IrCutFilter") : irCutFilter;
                return "<timg:SetImagingSettingsResponse/>";
            case "GetNode":
                return "<tptz:GetNodeResponse><tptz:PTZNode token=\"N1\"><tt:Name>ptz</tt:Name><tt:SupportedPTZSpaces>"
                        + space("AbsolutePanTiltPositionSpace", "PanTiltSpaces/PositionGenericSpace", true, -1)
                        + space("AbsoluteZoomPositionSpace", "ZoomSpaces/PositionGenericSpace", false, 0)
                        + (absolutePanTiltOnly ? "" : space("RelativePanTiltTranslationSpace", "PanTiltSpaces/TranslationGenericSpace", true, -1))
                        + space("RelativeZoomTranslationSpace", "ZoomSpaces/TranslationGenericSpace", false, -1)
                        + (absolutePanTiltOnly ? "" : space("ContinuousPanTiltVelocitySpace", "PanTiltSpaces/VelocityGenericSpace", true, -1))
                        + space("ContinuousZoomVelocitySpace", "ZoomSpaces/VelocityGenericSpace", false, -1)
                        + "</tt:SupportedPTZSpaces><tt:MaximumNumberOfPresets>0</tt:MaximumNumberOfPresets>"
                        + "<tt:HomeSupported>true</tt:HomeSupported></tptz:PTZNode></tptz:GetNodeResponse>";
            case "ContinuousMove": {
                Element panTilt = child(call, "PanTilt");
                Element zoomSpeed = child(call, "Zoom");
                panTiltMoving = panTilt != null;
                zoomMoving = zoomSpeed != null;
                panSpeed = panTilt == null ? 0 : Float.parseFloat(panTilt.getAttribute("x"));
                tiltSpeed = panTilt == null ? 0 : Float.parseFloat(panTilt.getAttribute("y"));
                this.zoomSpeed = zoomSpeed == null ? 0 : Float.parseFloat(zoomSpeed.getAttribute("x"));
                return "<tptz:ContinuousMoveResponse/>";
            }
            // A missing PanTilt or Zoom flag stops nothing here, whereas in ONVIF a Stop without
            // either flag stops all movement.
            case "Stop":
                if ("true".equals(text(call, "PanTilt"))) {
                    panTiltMoving = false;
                }
                if ("true".equals(text(call, "Zoom"))) {
                    zoomMoving = false;
                }
                return "<tptz:StopResponse/>";
            case "RelativeMove":
            case "AbsoluteMove": {
                boolean relative = name.equals("RelativeMove");
                Element panTilt = child(call, "PanTilt");
                Element zoomTo = child(call, "Zoom");
                if (panTilt != null) {
                    pan = (relative ? pan : 0) + Float.parseFloat(panTilt.getAttribute("x"));
                    tilt = (relative ? tilt : 0) + Float.parseFloat(panTilt.getAttribute("y"));
                }
                if (zoomTo != null) {
                    zoom = (relative ? zoom : 0) + Float.parseFloat(zoomTo.getAttribute("x"));
                }
                return "<tptz:" + name + "Response/>";
            }
            // The position returns to zero at once, whereas a real camera takes time to reach
            // home.
            case "GotoHomePosition":
                pan = tilt = zoom = 0;
                return "<tptz:GotoHomePositionResponse/>";
            case "GetStatus":
                return "<tptz:GetStatusResponse><tptz:PTZStatus><tt:Position>"
                        + "<tt:PanTilt x=\"" + pan + "\" y=\"" + tilt + "\" space=\"http://www.onvif.org/ver10/tptz/PanTiltSpaces/PositionGenericSpace\"/>"
                        + "<tt:Zoom x=\"" + zoom + "\" space=\"http://www.onvif.org/ver10/tptz/ZoomSpaces/PositionGenericSpace\"/></tt:Position>"
                        + "<tt:MoveStatus><tt:PanTilt>" + (panTiltMoving ? "MOVING" : "IDLE") + "</tt:PanTilt><tt:Zoom>" + (zoomMoving ? "MOVING" : "IDLE")
                        + "</tt:Zoom></tt:MoveStatus><tt:UtcTime>" + utcNow() + "</tt:UtcTime></tptz:PTZStatus></tptz:GetStatusResponse>";
            case "GetRecordingJobs":
                return "<trc:GetRecordingJobsResponse>" + (jobToken == null ? "" : "<trc:JobItem><tt:JobToken>" + jobToken + "</tt:JobToken>"
                        + "<tt:JobConfiguration>" + jobConfiguration() + "</tt:JobConfiguration></trc:JobItem>") + "</trc:GetRecordingJobsResponse>";
            case "GetRecordings":
                return "<trc:GetRecordingsResponse><trc:RecordingItem><tt:RecordingToken>R1</tt:RecordingToken></trc:RecordingItem></trc:GetRecordingsResponse>";
            case "CreateRecordingJob":
                jobToken = "J1";
                jobMode = text(call, "Mode") != null ? text(call, "Mode") : "Idle";
                return "<trc:CreateRecordingJobResponse><trc:JobToken>" + jobToken + "</trc:JobToken><trc:JobConfiguration>"
                        + jobConfiguration() + "</trc:JobConfiguration></trc:CreateRecordingJobResponse>";
            case "SetRecordingJobMode":
                if (jobToken == null || !jobToken.equals(text(call, "JobToken"))) {
                    return null;
                }
                jobMode = text(call, "Mode");
                return "<trc:SetRecordingJobModeResponse/>";
            default:
                return null;
        }
    }

    private String jobConfiguration() {
        return "<tt:RecordingToken>R1</tt:RecordingToken><tt:Mode>" + jobMode + "</tt:Mode><tt:Priority>0</tt:Priority>"
                + "<tt:Source><tt:SourceToken Type=\"" + PROFILE_TYPE + "\"><tt:Token>" + PROFILE_TOKEN + "</tt:Token></tt:SourceToken>"
                + "<tt:AutoCreateReceiver>false</tt:AutoCreateReceiver></tt:Source>";
    }

    private static String space(String element, String uri, boolean twoAxes, int min) {
        String range = "<tt:Min>" + min + "</tt:Min><tt:Max>1</tt:Max>";
        return "<tt:" + element + "><tt:URI>http://www.onvif.org/ver10/tptz/" + uri + "</tt:URI><tt:XRange>" + range + "</tt:XRange>"
                + (twoAxes ? "<tt:YRange>" + range + "</tt:YRange>" : "") + "</tt:" + element + ">";
    }

    private static String utcNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static Element firstChild(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("empty Body");
    }

    private static Element child(Element call, String localName) {
        NodeList list = call.getElementsByTagNameNS("*", localName);
        return list.getLength() > 0 ? (Element) list.item(0) : null;
    }

    private static String text(Element call, String localName) {
        Element e = child(call, localName);
        return e == null ? null : e.getTextContent().trim();
    }

    private static float number(Element call, String localName, float otherwise) {
        String value = text(call, localName);
        return value == null || value.isEmpty() ? otherwise : Float.parseFloat(value);
    }
    // endregion ONVIF
}
