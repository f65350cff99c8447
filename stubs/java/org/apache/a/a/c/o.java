// Obfuscated name for org.apache.james.mime4j.stream.MimeTokenStream (mime4j-core 0.8.11, served); hands on to it.
package org.apache.a.a.c;

import java.io.IOException;
import java.io.InputStream;

import org.apache.a.a.a_2;
import org.apache.james.mime4j.MimeException;
import org.apache.james.mime4j.stream.MimeTokenStream;

public class o {
    private final MimeTokenStream stream = new MimeTokenStream();

    /** parseHeadless(InputStream, contentType) */
    public void a(InputStream is, String contentType) {
        stream.parseHeadless(is, contentType);
    }

    /** getState() */
    public f a() {
        return f.of(stream.getState());
    }

    /** next() */
    public f e() throws IOException, a_2 {
        try {
            return f.of(stream.next());
        } catch (MimeException e) {
            throw new a_2(e);
        }
    }

    /** getField() */
    public j d() {
        return new t(stream.getField());
    }

    /** getBodyDescriptor() */
    public b c() {
        return new b(stream.getBodyDescriptor());
    }

    /** getInputStream() */
    public InputStream b() {
        return stream.getInputStream();
    }
}
