// Obfuscated name for org.apache.james.mime4j.stream.RawField (mime4j-core 0.8.11, served); hands on to it.
package org.apache.a.a.c;

import org.apache.james.mime4j.stream.Field;
import org.apache.james.mime4j.stream.RawField;

public class t extends j {
    t(Field field) {
        super(field instanceof RawField ? field : new RawField(field.getName(), field.getBody()));
    }

    RawField raw() {
        return (RawField) field;
    }
}
