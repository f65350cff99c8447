/*
 * Opens streams for writing and later reading back binary attachments, keyed by attachment id.
 */
package com.obrinia.exksoap2.mtom;

import java.io.InputStream;
import java.io.OutputStream;

public interface AttachmentDestinationManager {
    InputStream openInputStream(String id);

    OutputStream openOutputStream(String id, String name);
}
