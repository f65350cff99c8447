// Obfuscated name for org.apache.james.mime4j.stream.BodyDescriptor (mime4j-core 0.8.11, served); hands on to it.
package org.apache.a.a.c;

import org.apache.james.mime4j.stream.BodyDescriptor;

public class b {
    private final BodyDescriptor descriptor;

    b(BodyDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** getMimeType() */
    public String a() {
        return descriptor.getMimeType();
    }
}
