/*
 * Static helpers: one looks up a ksoap2 attribute value by name and namespace, the other copies
 * one stream into another.
 */
package com.obrinia.exksoap2.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;

public class Helper {
    public  static Object getAttributeValue (AttributeContainer acontainer, String attribute_name, String attribute_namespace){
        // Scans in index order and returns the value of the first attribute whose name and
        // namespace both match. It returns null when none does, including when the container is
        // empty.
        for (int x = 0; x < acontainer.getAttributeCount(); x++) {
            AttributeInfo ainfo = new AttributeInfo();
            acontainer.getAttributeInfo(x, ainfo);
            if (ainfo.name.equals(attribute_name) && ainfo.namespace.equals(attribute_namespace)) {
                return ainfo.getValue();
            } 
        }
        return null;
    }
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int len;
        // Copies chunks of up to 1024 bytes until read returns -1, and neither stream is flushed
        // or closed here.
        while (-1 != (len = in.read(buffer))) {
            out.write(buffer, 0, len);
        }
    }
}
