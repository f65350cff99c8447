/*
 * Starting from the sample project.xml, each test makes one text edit and expects
 * ConfigurationManager.Deserialize to throw.
 */
package com.welvimex.knx.gathome.houses;

import com.welvimex.knx.gathome.model.configuration.ConfigurationManager;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The import keeps only houses whose project.xml reads strictly: no unknown element, no missing required attribute. */
public class ProjectFileRulesTest {
    /**
     * The sample is read once for the class. A read failure becomes an AssertionError when the
     * class loads.
     */
    private static final String SAMPLE = read();

    @Test
    public void anUnknownElementRejectsTheHouse() throws Exception {
        // The unedited sample must read, so any throw in the edited versions comes from the edit
        // alone.
        assertEquals("Sample House", ConfigurationManager.Deserialize(stream(SAMPLE)).getName());
        rejected(SAMPLE.replace("<zones>", "<garage/>\n  <zones>"));
    }

    @Test
    public void aMissingRequiredAttributeRejectsTheHouse() throws Exception {
        // This drops the version attribute from the root element.
        rejected(SAMPLE.replace(" version=\"1.0\" name=\"Sample House\"", " name=\"Sample House\""));
    }

    private static void rejected(String xml) {
        try {
            ConfigurationManager.Deserialize(stream(xml));
            // fail throws an AssertionError, which is not an Exception, so the catch below does
            // not swallow it.
            fail("read without error");
        } catch (Exception expected) {
        }
    }

    private static ByteArrayInputStream stream(String xml) {
        return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String read() {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/houses/sample/project.xml")), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
