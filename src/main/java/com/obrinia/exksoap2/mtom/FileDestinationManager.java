/*
 * Stores attachments as files under a directory, each named with a fresh random UUID rather than
 * its id. A table maps each attachment id to that file name, so openInputStream and getFile can
 * find the file that openOutputStream created for the same id.
 */
package com.obrinia.exksoap2.mtom;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.UUID;

public class FileDestinationManager implements AttachmentDestinationManager {
    String directory;

    Hashtable attachmentIds = new Hashtable();

    @Override
    public InputStream openInputStream(String id) {
        try {
            File file = getFile(id);
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public OutputStream openOutputStream(String id, String name) {
        String uid = UUID.randomUUID().toString();
        File file = new File(directory, uid);
        try {
            OutputStream stream = new FileOutputStream(file);
            // The id is recorded only after the file opens, so a failed open leaves no mapping,
            // and a repeated id replaces the earlier file name.
            attachmentIds.put(id, uid);
            return stream;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public File getFile(String id) {
        String uid = (String) attachmentIds.get(id);
        return new File(directory, uid);
    }
}
