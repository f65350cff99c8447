/*
 * Static helpers shared by the app: conversions between signed Java integers and their unsigned
 * values, small string parsers and formatters, screen and orientation helpers, and logging. Both
 * logging methods walk the current stack to tag each message with the calling class and method and
 * with the frame that called it. Both filter console output against the static logLevel, which
 * initLogLevel sets from App.DEBUG. joinIntegers and parseIntegers share one format: entries
 * separated by spaces, with the word null for a missing entry.
 */
package com.welvimex.knx.gathome.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.welvimex.knx.gathome.App;

import java.io.File;
import java.util.Date;
import java.util.StringTokenizer;

public class AppUtils {
    /**
     * Starts at VERBOSE, so everything is logged until initLogLevel runs; outside debug builds it
     * then becomes INFO.
     */
    public static int logLevel = Log.VERBOSE;

    private AppUtils() {
    }

    public static byte intToByte(int value){
        // Keeps the low 8 bits: 300 gives 44, and 200 gives -56.
        return (byte) (value & 0xFF);
    }

    public static int byteToUnsignedInt(byte b){
        // Reverses intToByte's sign: -56 gives 200, while 0 to 127 are unchanged.
        return (b < 0) ? b + 256: b;
    }

    public static int longToInt(long l){
        // The int cast keeps the low 32 bits, so 0x100000005L gives 5.
        return (int) (l & 0xFFFFFFFFFFFFFFFFL);
    }

    public static int shortToUnsignedInt(short s){
        // -1 gives 65535; non-negative values are unchanged.
        return (s < 0) ? s + 65536: s;
    }

    public static String sanitizeLine(String s){
        return s.replace('\n', ' ');
    }

    /**
     * Section titles are shown on one line in capitals, e.g. "Living\nroom" becomes "LIVING ROOM".
     */
    public static String formatTitle(String s){
        return sanitizeLine(s).toUpperCase();
    }

    public static String booleanToOnOff(boolean b){
        return b ? "on" : "off";
    }

    public static String joinIntegers(Integer[] integers){
        StringBuilder builder = new StringBuilder();
        // Every entry is followed by a space and nulls print as null, so {1, null, 3} gives "1
        // null 3 ", which parseIntegers reads back.
        for(Integer id : integers)
            builder.append(id + " ");
        return builder.toString();
    }

    public static void initLogLevel(){
        logLevel = App.DEBUG ? Log.VERBOSE : Log.INFO;
    }

    public static void log(int level, String message){
        // Messages below logLevel are dropped before the stack is walked.
        if(level < logLevel)
            return;
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String method = "", caller = "";
        // The first AppUtils frame is this method. The next frame is the code that called log and
        // becomes the tag, and the frame after that is shown as the caller.
        for(int i = 0; i < stack.length; i++)
            if(stack[i].getClassName().equals(AppUtils.class.getName()) && i + 1 < stack.length){
                StackTraceElement callerTrace = stack[i + 1];
                String className = callerTrace.getClassName();
                method = className.substring(className.lastIndexOf('.') + 1) + "." + callerTrace.getMethodName();
                StackTraceElement callback = stack[i + 2];
                className = callback.getClassName();
                caller = "<-" + className.substring(className.lastIndexOf('.') + 1) + "." + callback.getMethodName();
                break;
            }
        Log.println(level, method, message + "\t {" + caller + "}");
    }

    public static void logWithFile(int level, String message, boolean toFile){
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String method = "", caller = "";
        for(int i = 0; i < stack.length; i++)
            if(stack[i].getClassName().equals(AppUtils.class.getName()) && i + 1 < stack.length){
                StackTraceElement callerTrace = stack[i + 1];
                String className = callerTrace.getClassName();
                method = className.substring(className.lastIndexOf('.') + 1) + "." + callerTrace.getMethodName();
                StackTraceElement callback = stack[i + 2];
                className = callback.getClassName();
                caller = "<-" + className.substring(className.lastIndexOf('.') + 1) + "." + callback.getMethodName();
                break;
            }

        // Console output is filtered by logLevel, but when toFile is set the file copy below is
        // written at any level.
        if (level >= logLevel)
        Log.println(level, method, message + "\t {" + caller + "}");
        if(toFile)
            try{
                FileUtils.appendText(new File(App.logFile), "[" + new Date().toString() + "] " + message + "\t {" + caller + "}\r\n");
            }
            catch(Throwable t)
            {
                // A failed file write is reported through log at ERROR, with the original message,
                // and nothing is thrown to the caller.
                log(Log.ERROR, "Error in logToFile [" + t.getMessage() + "]: " + message);
            }
    }

    public static boolean setOrientation(Activity context, int orientation){
        // Asks for a change only when the orientation differs; the result tells whether one was
        // made.
        if(context.getRequestedOrientation() != orientation){
            context.setRequestedOrientation(orientation);
            return true;
        } else
            return false;
    }

    public static boolean nullToFalse(Boolean value){
        if(value == null)
            return false;
        else
            return value;
    }

    public static Point getScreenSize(){
        final WindowManager windowManager = (WindowManager) App.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        return outSize;
    }

    public static String stripTrailingNewlines(String s){
        // Removes only the run of \n at the very end: "a\n\n" gives "a", and a \r before them
        // stays.
        return s == null ? null : s.replaceFirst("\n+$", "");
    }

    public static short intToShort(int value){
        // Keeps the low 16 bits: 70000 gives 4464.
        return (short) (value & 0xFFFF);
    }

    public static long intToUnsignedLong(int value){
        // Adds 2^32 to negative values: -1 gives 4294967295.
        return (value >= 0) ? value : (long) value + 4294967296L;
    }

    public static boolean isOn(String s){
        return s.equalsIgnoreCase("on");
    }

    public static String firstToken(String line){
        StringTokenizer st = new StringTokenizer(line);
        // Splits on whitespace; a blank line has no token, so nextToken throws
        // NoSuchElementException.
        return st.nextToken();
    }

    public static boolean parseBoolean(String b){
        // Accepts true, on and 1 in any case; null and every other string give false.
        return (b != null) && ((b.equalsIgnoreCase("true")) || (b.equalsIgnoreCase("on")) || (b.equalsIgnoreCase("1")));
    }

    public static Integer[] parseIntegers(String s){
        StringTokenizer st = new StringTokenizer(s, " ");
        Integer[] integers = new Integer[st.countTokens()];
        int i = 0;
        while(st.hasMoreTokens()){
            String n = st.nextToken();
            // Only spaces separate entries, so a tab or other text inside a token makes parseInt
            // throw NumberFormatException. The array is sized by countTokens, so i stays in range.
            integers[i++] = n.equals("null") ?  null : Integer.parseInt(n);
        }
        return integers;
    }
}
