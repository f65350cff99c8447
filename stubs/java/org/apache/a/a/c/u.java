// Obfuscated name for org.apache.james.mime4j.stream.RawFieldParser / RawBody (mime4j-core 0.8.11, served); hands on to them.
package org.apache.a.a.c;

import org.apache.james.mime4j.stream.RawBody;
import org.apache.james.mime4j.stream.RawFieldParser;

public class u {
    private RawBody body;

    /** parseRawBody(RawField); the caller keeps the result typed as u. */
    public u a(t field) {
        u parsed = new u();
        parsed.body = new RawFieldParser().parseRawBody(field.raw());
        return parsed;
    }

    /** RawBody.getValue() */
    public String a() {
        return body == null ? null : body.getValue();
    }
}
