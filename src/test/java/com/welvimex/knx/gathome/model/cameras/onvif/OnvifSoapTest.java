/*
 * Runs the ONVIF device and media bindings against an HTTP server on the loopback address, started
 * fresh before each test on a free port. The server records every request body and Content-Type.
 * It answers by matching text in the body: a date-and-time reply, a profile reply for Profile_1,
 * and otherwise a SOAP fault with status 400. Each test then checks the parsed objects, the
 * recorded requests, or both. The last test needs no server: it parses an IPv4 configuration from
 * text and serialises it back, checking that nothing is lost.
 */
package com.welvimex.knx.gathome.model.cameras.onvif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifDeviceBinding;
import com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifExtendedSoapSerializationEnvelope;
import com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifIPv4Configuration;
import com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifSystemDateTime;
import com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifMediaBindingExt;
import com.welvimex.knx.gathome.model.cameras.onvif.media.OnvifProfile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;

/**
 * Drives the app's own ONVIF bindings (and through them the ksoap2 stand-in) against a loopback
 * SOAP 1.2 server and checks the parsed replies.
 */
public class OnvifSoapTest {

    /**
     * HEAD opens a SOAP 1.2 envelope and declares the env, tds, trt and tt prefixes used by every
     * canned reply. TAIL closes the body and the envelope.
     */
    private static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<env:Envelope xmlns:env=\"http://www.w3.org/2003/05/soap-envelope\""
            + " xmlns:tds=\"http://www.onvif.org/ver10/device/wsdl\""
            + " xmlns:trt=\"http://www.onvif.org/ver10/media/wsdl\""
            + " xmlns:tt=\"http://www.onvif.org/ver10/schema\"><env:Body>";
    private static final String TAIL = "</env:Body></env:Envelope>";

    /**
     * The numbers here are the ones getSystemDateAndTimeIsParsed reads back from the parsed
     * UTCDateTime.
     */
    private static final String DATE_TIME_REPLY = HEAD
            + "<tds:GetSystemDateAndTimeResponse><tds:SystemDateAndTime>"
            + "<tt:DateTimeType>NTP</tt:DateTimeType><tt:DaylightSavings>false</tt:DaylightSavings>"
            + "<tt:TimeZone><tt:TZ>UTC</tt:TZ></tt:TimeZone>"
            + "<tt:UTCDateTime><tt:Time><tt:Hour>13</tt:Hour><tt:Minute>45</tt:Minute><tt:Second>30</tt:Second></tt:Time>"
            + "<tt:Date><tt:Year>2024</tt:Year><tt:Month>5</tt:Month><tt:Day>17</tt:Day></tt:Date></tt:UTCDateTime>"
            + "</tds:SystemDateAndTime></tds:GetSystemDateAndTimeResponse>" + TAIL;

    /**
     * The token and fixed attributes, the Name, and the nested SourceToken and NodeToken are the
     * fields getProfileIsParsed checks.
     */
    private static final String PROFILE_REPLY = HEAD
            + "<trt:GetProfileResponse><trt:Profile token=\"Profile_1\" fixed=\"true\"><tt:Name>main</tt:Name>"
            + "<tt:VideoSourceConfiguration token=\"VSC1\"><tt:Name>video</tt:Name><tt:UseCount>1</tt:UseCount>"
            + "<tt:SourceToken>VS1</tt:SourceToken><tt:Bounds x=\"0\" y=\"0\" width=\"1920\" height=\"1080\"/>"
            + "</tt:VideoSourceConfiguration>"
            + "<tt:PTZConfiguration token=\"PTZ1\"><tt:Name>ptz</tt:Name><tt:UseCount>1</tt:UseCount>"
            + "<tt:NodeToken>N1</tt:NodeToken></tt:PTZConfiguration>"
            + "</trt:Profile></trt:GetProfileResponse>" + TAIL;

    /**
     * The Reason text of this fault is the exception message soapFaultBecomesException expects.
     */
    private static final String FAULT_REPLY = HEAD
            + "<env:Fault><env:Code><env:Value>env:Sender</env:Value></env:Code>"
            + "<env:Reason><env:Text xml:lang=\"en\">No such profile</env:Text></env:Reason></env:Fault>" + TAIL;

    private HttpServer server;
    private String base;
    /**
     * Requests are indexed in arrival order, so index 0 is the first call a test makes. Both lists
     * are appended together under the lock on requests, because the server runs the handler on its
     * own thread.
     */
    private final List<String> requests = new ArrayList<>();
    private final List<String> contentTypes = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, read back below to build base. A backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // This one context matches by path prefix, so it serves both /onvif/device_service and
        // /onvif/media_service.
        server.createContext("/onvif/", this::answer);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        synchronized (requests) {
            requests.add(body);
            contentTypes.add(exchange.getRequestHeaders().getFirst("Content-Type"));
        }
        String reply;
        int status = 200;
        // The date-and-time check comes first. GetProfile is answered only when Profile_1 appears
        // as element text. Any other request, such as an unknown profile or a
        // SetVideoSourceConfiguration, gets the fault.
        if (body.contains("GetSystemDateAndTime")) {
            reply = DATE_TIME_REPLY;
        } else if (body.contains("GetProfile") && body.contains(">Profile_1<")) {
            reply = PROFILE_REPLY;
        } else {
            reply = FAULT_REPLY;
            status = 400;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        // SOAP 1.2 replies use the application/soap+xml media type.
        exchange.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=utf-8");
        // Passing the exact byte count sends a fixed-length body. Closing the stream in the try
        // block completes the exchange.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * Reads until read returns -1, so the whole body is collected however it arrives in chunks,
     * then decodes it as UTF-8.
     */
    private static String read(InputStream is) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = is.read(buffer)) != -1)
            bytes.write(buffer, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void getSystemDateAndTimeIsParsed() throws Exception {
        OnvifDeviceBinding device = new OnvifDeviceBinding(null, base + "/onvif/device_service", 15000);

        OnvifSystemDateTime dateTime = device.GetSystemDateAndTime();

        assertNotNull(dateTime);
        assertNotNull(dateTime.UTCDateTime);
        assertEquals(Integer.valueOf(2024), dateTime.UTCDateTime.Date.Year);
        assertEquals(Integer.valueOf(5), dateTime.UTCDateTime.Date.Month);
        assertEquals(Integer.valueOf(17), dateTime.UTCDateTime.Date.Day);
        assertEquals(Integer.valueOf(13), dateTime.UTCDateTime.Time.Hour);
        assertEquals(Integer.valueOf(45), dateTime.UTCDateTime.Time.Minute);
        assertEquals(Integer.valueOf(30), dateTime.UTCDateTime.Time.Second);

        // Each test has its own server, so index 0 is this call's request.
        String request = requests.get(0);
        assertTrue(request, request.contains("http://www.w3.org/2003/05/soap-envelope"));
        assertTrue(request, request.contains("GetSystemDateAndTime"));
        // In SOAP 1.2 the request's Content-Type is application/soap+xml, and the action travels
        // as a parameter of it.
        assertTrue(contentTypes.get(0), contentTypes.get(0).startsWith("application/soap+xml"));
    }

    @Test
    public void getProfileIsParsed() throws Exception {
        OnvifMediaBindingExt media = new OnvifMediaBindingExt(null, base + "/onvif/media_service", 15000);

        // Passing a user name and password should add a WS-Security UsernameToken with a
        // PasswordDigest to the request header, as checked below.
        OnvifProfile profile = media.GetProfile("Profile_1", "admin", "secret", 0);

        assertNotNull(profile);
        assertEquals("Profile_1", profile.token);
        assertEquals(Boolean.TRUE, profile.fixed);
        assertEquals("main", profile.Name);
        assertEquals("VS1", profile.VideoSourceConfiguration.SourceToken);
        assertEquals("N1", profile.PTZConfiguration.NodeToken);

        String request = requests.get(0);
        assertTrue(request, request.contains("ProfileToken"));
        assertTrue(request, request.contains("UsernameToken"));
        assertTrue(request, request.contains("PasswordDigest"));
    }

    @Test
    public void getProfileSendsTheMediaSoapAction() throws Exception {
        OnvifMediaBindingExt media = new OnvifMediaBindingExt(null, base + "/onvif/media_service", 15000);

        media.GetProfile("Profile_1", "admin", "secret", 0);
        // The second call carries no credentials. The loop checks that both recorded requests
        // still name the media GetProfile action in their Content-Type.
        media.GetProfile("Profile_1");

        for (String contentType : contentTypes)
            assertTrue(contentType, contentType.contains("action=\"http://www.onvif.org/ver10/media/wsdl/GetProfile\""));
    }

    @Test
    public void videoSourceConfigurationIsSentBackOnce() throws Exception {
        OnvifMediaBindingExt media = new OnvifMediaBindingExt(null, base + "/onvif/media_service", 15000);
        // This GetProfile is request 0. The SetVideoSourceConfiguration that follows is request 1,
        // and the server answers it with a fault, which is swallowed because only the sent body is
        // checked.
        OnvifProfile profile = media.GetProfile("Profile_1", "admin", "secret", 0);
        try {
            media.SetVideoSourceConfiguration(profile.VideoSourceConfiguration, true);
        } catch (Exception fault) {
            // the loopback server answers only GetProfile
        }

        String request = requests.get(1);
        // The first and last positions of the configuration's Name text must coincide, so its
        // elements are not written twice.
        assertEquals(request, request.indexOf(">video<"), request.lastIndexOf(">video<"));
    }

    @Test
    public void soapFaultBecomesException() throws Exception {
        OnvifMediaBindingExt media = new OnvifMediaBindingExt(null, base + "/onvif/media_service", 15000);
        try {
            media.GetProfile("Unknown", "admin", "secret", 0);
            fail("a SOAP fault must be thrown");
        } catch (Exception e) {
            // The fault's Reason text is turned into the exception message.
            assertEquals("No such profile", e.getMessage());
        }
    }

    @Test
    public void ipv4ConfigurationIsWrittenBackWithItsManualAddressAndExtraElement() throws Exception {
        OnvifExtendedSoapSerializationEnvelope envelope = new OnvifExtendedSoapSerializationEnvelope(SoapEnvelope.VER12);
        KXmlParser parser = new KXmlParser();
        // Namespace processing must be on so the tt: elements resolve to the ONVIF schema
        // namespace while parsing.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(HEAD + "<tt:Config><tt:Manual><tt:Address>192.168.1.20</tt:Address><tt:PrefixLength>24</tt:PrefixLength></tt:Manual>"
                + "<tt:DHCP>false</tt:DHCP><tt:Extra>x</tt:Extra></tt:Config>" + TAIL));
        // After parsing, bodyIn holds the Config element read from the body.
        envelope.parse(parser);
        PropertyInfo config = new PropertyInfo();
        config.name = "Config";
        config.setValue(new OnvifIPv4Configuration(envelope.bodyIn, envelope));
        // The parsed configuration is wrapped as the Config property of a bare Request object, so
        // writeBody serialises it as a request would.
        envelope.setOutputSoapObject(new SoapObject("", "Request").addProperty(config));
        StringWriter xml = new StringWriter();
        KXmlSerializer writer = new KXmlSerializer();
        writer.setOutput(xml);
        envelope.writeBody(writer);
        writer.flush();

        // The serializer makes up prefixes of the form n0:, n1:. Removing them lets the checks
        // compare plain element names.
        String written = xml.toString().replaceAll("n\\d+:", "");
        assertTrue(written, written.contains("<Manual><Address>192.168.1.20</Address><PrefixLength>24</PrefixLength></Manual>"));
        // The Extra element is not part of the usual fields, yet it is written back with its
        // value.
        assertTrue(written, written.contains(">x</Extra>"));
    }
}
