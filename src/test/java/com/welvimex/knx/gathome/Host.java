package com.welvimex.knx.gathome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, shared by the Start command and the tests: it places sample
 * houses where the app imports them from, starts the activities the app asks for (as Android's
 * activity manager would), runs the main looper and background work, and shows what is on screen.
 */
public class Host {
    /**
     * Relative path, resolved against the working directory, so runs must start from the module
     * folder.
     */
    public static final File HOUSES = new File("stubs/houses");
    public ActivityController<? extends Activity> controller;
    /**
     * Static, so one gateway and one camera serve every test in the JVM.
     */
    public static devices.KnxGatewayStandIn gateway;
    /** The IP camera stand-in (MJPEG and ONVIF), login admin / secret as in the sample house. */
    public static devices.CameraStandIn camera;

    /** Starts the device stand-ins (once per JVM) on free loopback ports; placeHouse points the houses at them. */
    public static synchronized void startDevices() throws Exception {
        if (gateway == null) {
            gateway = new devices.KnxGatewayStandIn(0).start();
            // The loopback check runs only when the gateway is first started.
            useLoopbackWhenNoNetwork();
        }
        if (camera == null) {
            camera = new devices.CameraStandIn(0, "admin", "secret").start();
        }
    }

    /** The house's text with the stand-ins' ports in place of the default ones (3671 for KNX, 8080 for the camera). */
    static String pointAtDevices(String xml) {
        xml = camera == null ? xml : xml.replace("127.0.0.1:8080", "127.0.0.1:" + camera.getPort());
        return gateway == null ? xml : xml.replace("127.0.0.1:3671", "127.0.0.1:" + gateway.getPort());
    }

    /** Zips stubs/houses/NAME (with the app's zip password) into the app's external files folder. */
    public static File placeHouse(String name) throws Exception {
        File source = new File(HOUSES, name);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "house-" + name);
        dir.mkdirs();
        // A missing house folder makes listFiles return null, and this loop then throws
        // NullPointerException.
        for (File f : source.listFiles()) {
            byte[] data = java.nio.file.Files.readAllBytes(f.toPath());
            // Only project.xml is rewritten. Every other file is copied byte for byte.
            if (f.getName().equals("project.xml")) {
                data = pointAtDevices(new String(data, "UTF-8")).getBytes("UTF-8");
            }
            java.nio.file.Files.write(new File(dir, f.getName()).toPath(), data);
        }
        File target = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name + App.CONFIGURATION_FILES_EXTENSION);
        target.getParentFile().mkdirs();
        // Deleted first so addFolder builds a new archive instead of adding to an old one.
        target.delete();
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
        parameters.setPassword(App.CONFIGURATION_ZIP_PASSWORD);
        // Entries sit at the archive root, not under a "house-NAME" folder.
        parameters.setIncludeRootFolder(false);
        new ZipFile(target).addFolder(dir, parameters);
        return target;
    }

    /**
     * The app binds its KNX connections to the first up, non-loopback IPv4 interface
     * (NetworkConnector.connectAny), as on a phone on Wi-Fi, unless KnxCommunicator.localAddress
     * holds the address of a previous connection. On a machine with loopback only, that address is
     * set to 127.0.0.1 (once per JVM); elsewhere the app's own interface scan is used.
     */
    public static void useLoopbackWhenNoNetwork() throws Exception {
        // One up, non-loopback interface with an IPv4 address is enough to leave the app's own
        // scan in charge.
        for (java.net.NetworkInterface i : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
            if (i.isUp() && !i.isLoopback()) {
                for (java.net.InetAddress address : java.util.Collections.list(i.getInetAddresses())) {
                    if (address instanceof java.net.Inet4Address) {
                        return;
                    }
                }
            }
        }
        System.out.println("No network interface but loopback: KnxCommunicator.localAddress = 127.0.0.1");
        // getDeclaredField with setAccessible reaches the field whatever its visibility. Passing
        // null as the target requires the field to be static.
        java.lang.reflect.Field field = KnxCommunicator.class.getDeclaredField("localAddress");
        field.setAccessible(true);
        field.set(null, java.net.InetAddress.getLoopbackAddress());
    }

    /** The person using the device allows what the app asks for at its start. */
    public static void allowPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Starts an activity as the launcher or the activity manager would. */
    public Activity launch(Intent intent) throws Exception {
        // The intent must name an explicit component, or getComponent gives null and this throws
        // NullPointerException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Read before controller is replaced, since current() follows controller.
        Activity previous = current();
        controller = Robolectric.buildActivity(cls, intent).create();
        // An activity that finishes in onCreate goes straight to onDestroy, as on a device.
        if (current().isFinishing()) {
            controller.destroy();
        } else {
            controller.start().postCreate(null).resume().visible().topActivityResumed(true);
        }
        // The previous activity is paused and stopped only after the new one is resumed, as on a
        // device.
        if (previous != null && !previous.isDestroyed()) {
            finishOrStop(previous);
        }
        return current();
    }

    public Activity launch(Class<? extends Activity> cls) throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public Activity current() {
        return controller == null ? null : controller.get();
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    private void finishOrStop(Activity previous) {
        // Iterates over a copy, because stack.remove inside the loop would otherwise throw
        // ConcurrentModificationException.
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get() == previous) {
                if (previous.isFinishing()) {
                    c.pause().stop().destroy();
                    stack.remove(c);
                } else {
                    c.pause().stop();
                }
            }
        }
        // The new controller goes on top, so back() returns to the one below it.
        stack.add(controller);
    }

    /**
     * Runs the main looper for up to maxMillis (in the app's own time) while background threads
     * work; follows the activities the app starts. Returns when the app has started a new activity
     * or the time is up.
     */
    public Activity run(long maxMillis) throws Exception {
        // A controller set without launch is put on the stack here, so back() can find it.
        if (controller != null && !stack.contains(controller)) {
            stack.add(controller);
        }
        // Each step advances the looper 100 ms of app time and sleeps 20 ms of real time for
        // background threads. For example maxMillis 1000 gives 10 steps.
        for (long t = 0; t < maxMillis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A started activity that finishes at once does not end the run, and the loop goes on.
            if (next != null && next.getComponent() != null && !launch(next).isFinishing()) {
                return current();
            }
            Activity a = current();
            if (a != null && a.isFinishing() && !a.isDestroyed()) {
                // controller keeps pointing at the destroyed activity. back() removes it from the
                // stack.
                controller.pause().stop().destroy();
            }
        }
        return current();
    }

    /**
     * The current activity is gone (it finished, or Back): the one below it comes to the front
     * again (restart, resume) as Android brings it back. Returns it, null when none is left.
     */
    public Activity back() {
        if (current() != null && !current().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // Removed even when it was already destroyed.
        stack.remove(controller);
        for (int i = stack.size() - 1; i >= 0; i--) {
            // Destroyed entries are dropped from the top down until a live one is found.
            if (!stack.get(i).get().isDestroyed()) {
                controller = stack.get(i);
                controller.restart().resume();
                return current();
            }
            stack.remove(i);
        }
        return null;
    }

    /**
     * Runs the app as run does until done holds or maxMillis of real time have passed (work on
     * background threads and timers takes longer on a slow machine). Returns the current activity.
     */
    public Activity runUntil(java.util.function.BooleanSupplier done, long maxMillis) throws Exception {
        long end = System.currentTimeMillis() + maxMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // run returns early when a new activity starts, so done is checked again right after.
            run(200);
        }
        return current();
    }

    /** Runs the main looper and background work for maxMillis without following started activities. */
    public static void settle(long maxMillis) throws Exception {
        // Started activities stay queued, and the next run picks them up.
        for (long t = 0; t < maxMillis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The text a person sees on the activity's window, any dialog on top and the last toast. */
    public static String visibleText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        if (activity != null && activity.getWindow() != null) {
            collect(activity.getWindow().getDecorView(), sb);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            sb.append("[dialog] ");
            collect(dialog.getWindow().getDecorView(), sb);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            sb.append("[toast] ").append(ShadowToast.getTextOfLatestToast());
        }
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        // Views that are invisible or gone are skipped, together with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At least 480 by 800, because a window that was never laid out reports a size of 0.
        int w = Math.max(root.getWidth(), 480), h = Math.max(root.getHeight(), 800);
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, like HOUSES.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
