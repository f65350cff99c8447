/*
 * Writes text to the info log in consecutive pieces of at most 3500 characters, recursing on the
 * remainder.
 */
package com.welvimex.knx.gathome.util;

import android.util.Log;

public class LogUtils {
    public static void logLong(String tag, String text) {
        if (text.length() > 3500) {
            Log.i(tag, text.substring(0, 3500));
            logLong(tag, text.substring(3500));
        } else {
            Log.i(tag, text);
        }
    }
}
