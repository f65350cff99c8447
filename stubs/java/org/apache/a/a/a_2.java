// Obfuscated name for org.apache.james.mime4j.MimeException (mime4j-core 0.8.11, served); a thin wrapper.
package org.apache.a.a;

public class a_2 extends Exception {
    public a_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
