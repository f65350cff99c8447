// Stand-in for ksoap2-android (not served by any registry here), written from its callers in the ONVIF code.
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/** A value that writes its own element content. */
public interface ValueWriter {
    void write(XmlSerializer writer) throws IOException;
}
