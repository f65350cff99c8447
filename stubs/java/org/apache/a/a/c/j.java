// Obfuscated name for org.apache.james.mime4j.stream.Field (mime4j-core 0.8.11, served); hands on to it.
package org.apache.a.a.c;

import org.apache.james.mime4j.stream.Field;

public class j {
    final Field field;

    j(Field field) {
        this.field = field;
    }

    /** getName() */
    public String a() {
        return field.getName();
    }
}
