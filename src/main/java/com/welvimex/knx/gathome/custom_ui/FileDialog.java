package com.welvimex.knx.gathome.custom_ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File browser on an AlertDialog: it lists the folders and the files ending with the given suffix,
 * opens a folder when it is tapped and hands a tapped file to the listeners.
 */
public class FileDialog {

    /**
     * This is listed first and opens the parent folder; a real entry with this name is never
     * listed.
     */
    private static final String PARENT_DIR = "..";

    /**
     * Called with the file the user picked.
     */
    public interface FileSelectedListener {
        void fileSelected(File file);
    }

    private final Activity activity;
    private final ListenerList<FileSelectedListener> fileListenerList = new ListenerList<>();
    private String[] fileList;
    private File currentPath;
    private String fileEndsWith;

    /**
     * Without a start folder (null or missing) the browser opens at the external storage root.
     */
    public FileDialog(Activity activity, File path) {
        this.activity = activity;
        if (path == null || !path.exists()) {
            // A missing start folder is replaced rather than listed, since listing it would show
            // nothing.
            path = Environment.getExternalStorageDirectory();
        }
        currentPath = path;
    }

    /**
     * The list is read again on each call, so the suffix set after construction applies.
     */
    public Dialog createFileDialog() {
        loadFileList(currentPath);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(currentPath.getPath());
        // Item positions index fileList, which loadFileList has just filled for currentPath.
        builder.setItems(fileList, this::onItemClicked);
        return builder.create();
    }

    private void onItemClicked(DialogInterface dialog, int which) {
        File chosenFile = getChosenFile(fileList[which]);
        if (chosenFile.isDirectory()) {
            // A folder is browsed in a new dialog that replaces this one
            currentPath = chosenFile;
            dialog.dismiss();
            showDialog();
        } else {
            fireFileSelectedEvent(chosenFile);
        }
    }

    public void addFileListener(FileSelectedListener listener) {
        fileListenerList.add(listener);
    }

    public void removeFileListener(FileSelectedListener listener) {
        fileListenerList.remove(listener);
    }

    public void showDialog() {
        createFileDialog().show();
    }

    /**
     * Only files whose name ends with this text (case ignored) are listed; null lists every file.
     */
    public void setFileEndsWith(String fileEndsWith) {
        // The suffix is lower-cased once here, and loadFileList lower-cases each file name, so the
        // comparison ignores case.
        this.fileEndsWith = fileEndsWith != null ? fileEndsWith.toLowerCase() : null;
    }

    private void fireFileSelectedEvent(final File file) {
        fileListenerList.fireEvent(listener -> listener.fileSelected(file));
    }

    private void loadFileList(File path) {
        List<String> r = new ArrayList<>();
        // The root has no parent, so it gets no ".." entry, and getChosenFile never sees a null
        // parent.
        if (path.getParentFile() != null) {
            r.add(PARENT_DIR);
        }
        // Folders are always listed whatever the suffix is. Unreadable entries are never listed.
        File[] files = path.listFiles(file -> file.canRead() && (file.isDirectory()
                || fileEndsWith == null || file.getName().toLowerCase().endsWith(fileEndsWith)));
        // listFiles gives null when the folder cannot be read, and then only ".." is shown.
        if (files != null) {
            String[] names = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                names[i] = files[i].getName();
            }
            // Folders and files are sorted together, by name, ignoring case.
            Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
            r.addAll(Arrays.asList(names));
        }
        fileList = r.toArray(new String[0]);
    }

    private File getChosenFile(String fileChosen) {
        if (fileChosen.equals(PARENT_DIR)) {
            return currentPath.getParentFile();
        }
        return new File(currentPath, fileChosen);
    }
}
