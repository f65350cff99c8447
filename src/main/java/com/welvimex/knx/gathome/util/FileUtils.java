/*
 * Small file and stream helpers: copying a stream or file, extracting a password-protected zip
 * with zip4j, deleting files by name prefix or a whole tree, appending text, and finding the first
 * file in a folder whose name starts with a prefix. The copy helpers share copyStream, which
 * closes both streams after writing. The copy helpers pass IOException to the caller, while the
 * zip and append helpers print and swallow their exceptions.
 */
package com.welvimex.knx.gathome.util;

import com.google.common.collect.Iterables;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class FileUtils {
    public static void copyFile(File src, File dst) throws IOException {
        FileInputStream inStream = new FileInputStream(src);
        FileOutputStream outStream = new FileOutputStream(dst);
        copyStream(inStream, outStream);
    }

    /**
     * Opens input as a zip archive, sets the password and extracts all entries into the output
     * path; a ZipException is printed and not passed on, so the caller cannot tell whether
     * extraction happened.
     */
    public static void encryptZip(File input, File output, String password) {
        try {
            ZipFile zipFile = new ZipFile(input);
            zipFile.setPassword(password);
            zipFile.extractAll(output.getAbsolutePath());
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes each direct child of parentDir whose name starts with filePrefix, without searching
     * subfolders; a null argument makes the call do nothing.
     */
    public static void deleteByPrefix(File parentDir, String filePrefix) {
        if (parentDir != null && filePrefix != null) {
            for (File file : parentDir.listFiles()) {
                if (file.getName().startsWith(filePrefix)) {
                    file.delete();
                }
            }
        }
    }

    public static void copyStreamToFile(InputStream inputStream, File targetFile) throws IOException {
        FileOutputStream outputStream = new FileOutputStream(targetFile);
        copyStream(inputStream, outputStream);
    }

    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        int read;
        byte[] bytes = new byte[1024];

        // read returns -1 at end of stream, ending the loop; up to 1024 bytes move per pass.
        while ((read = inputStream.read(bytes)) > 0) {
            outputStream.write(bytes, 0, read);
        }
        // Both streams are closed here, so copyFile and copyStreamToFile do not close the streams
        // they open.
        inputStream.close();
        outputStream.close();
    }

    public static boolean deleteRecursively(File file) {
        // Children go first because File.delete fails on a non-empty directory; the first failed
        // delete returns false at once, leaving the remaining entries in place.
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    public static void appendText(File file, String strToAppend) {
        try {
            // The true flag opens the file for appending, creating it if absent.
            FileWriter fileWriter = new FileWriter(file.getAbsoluteFile(), true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(strToAppend);
            bufferedWriter.close();
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }

    public static File findFileByPrefix(File srcFolder, String prefix) {
        // Iterables.filter is lazy, so getFirst stops at the first match; order follows listFiles,
        // and null means no name matched.
        Iterable<File> filtered = Iterables.filter(
                Arrays.asList(srcFolder.listFiles()),
                f -> startsWithName(prefix, f));
        return Iterables.getFirst(filtered, null);
    }

    private static boolean startsWithName(String prefix, File file) {
        return file.getName().startsWith(prefix);
    }
}
