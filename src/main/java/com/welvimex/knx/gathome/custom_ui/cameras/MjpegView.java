package com.welvimex.knx.gathome.custom_ui.cameras;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.welvimex.knx.gathome.model.cameras.MjpegInputStream;

import java.io.IOException;

/**
 * Shows an MJPEG stream: a playback thread reads frame after frame from the source and the view
 * draws the latest one, scaled according to the display mode.
 */
public class MjpegView extends View {

    /** The frame at its own size, centred. */
    public final static int SIZE_STANDARD = 1;
    /** The frame scaled to fit the view, keeping its aspect ratio, centred. */
    public final static int SIZE_BEST_FIT = 4;
    /** The frame stretched over the whole view. */
    public final static int SIZE_FULLSCREEN = 8;

    private static final String TAG = "MjpegView";

    private MjpegInputStream source;
    /**
     * Which thread this field holds is the stop signal. A playback thread keeps running only while
     * it is still the one stored here.
     */
    private volatile Thread playbackThread;
    private volatile Bitmap frame;
    private int displayMode = SIZE_STANDARD;
    private boolean showFps;
    private volatile String fpsText = "";
    /**
     * These are reset in startPlayback before the thread starts, and only the playback thread
     * changes them after that.
     */
    private int framesCounted;
    private long fpsStart;

    private final Paint framePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint fpsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect destRect = new Rect();

    public MjpegView(Context context) {
        super(context);
        init();
    }

    public MjpegView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        fpsPaint.setColor(Color.WHITE);
        fpsPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        postInvalidate();
    }

    public void showFps(boolean showFps) {
        this.showFps = showFps;
        postInvalidate();
    }

    /**
     * Stops any stream being played and starts playing this one.
     */
    public void setSource(MjpegInputStream source) {
        stopPlayback();
        this.source = source;
        startPlayback();
    }

    public void startPlayback() {
        if (source == null) {
            return;
        }
        // The stream is captured here, so a later setSource cannot swap the stream under a thread
        // that is already running.
        final MjpegInputStream in = source;
        fpsStart = System.currentTimeMillis();
        framesCounted = 0;
        Thread t = new Thread(() -> playback(in), TAG);
        // The field is assigned before start, so the loop check in playback sees this thread from
        // its first pass.
        playbackThread = t;
        t.start();
    }

    /**
     * The playback thread ends at its next frame and closes its stream itself, so no network call
     * is made on the caller's thread.
     */
    public void stopPlayback() {
        Thread t = playbackThread;
        // Clearing the field is what ends the loop. A thread blocked in readMjpegFrame leaves only
        // once that read returns or throws.
        playbackThread = null;
        if (t != null) {
            t.interrupt();
        }
    }

    private void playback(MjpegInputStream in) {
        try {
            while (playbackThread == Thread.currentThread()) {
                Bitmap bm = in.readMjpegFrame();
                // A frame that does not decode is skipped
                if (bm == null || playbackThread != Thread.currentThread()) {
                    continue;
                }
                frame = bm;
                countFrame();
                postInvalidate();
            }
        } catch (IOException e) {
            Log.d(TAG, "MJPEG stream ended: " + e.getMessage());
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private void countFrame() {
        framesCounted++;
        long now = System.currentTimeMillis();
        if (now - fpsStart >= 1000) {
            // For example, 25 frames in 1250 ms gives 25 * 1000 / 1250 = 20 fps. The integer
            // division drops the fraction.
            fpsText = (framesCounted * 1000 / (now - fpsStart)) + " fps";
            framesCounted = 0;
            fpsStart = now;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The volatile field is read once, so the size used for the rectangle and the bitmap drawn
        // are the same frame.
        Bitmap bm = frame;
        if (bm != null) {
            computeDestRect(bm.getWidth(), bm.getHeight());
            canvas.drawBitmap(bm, null, destRect, framePaint);
        }
        if (showFps) {
            canvas.drawText(fpsText, fpsPaint.getTextSize() / 2, fpsPaint.getTextSize() * 1.5f, fpsPaint);
        }
    }

    private void computeDestRect(int bmw, int bmh) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (displayMode == SIZE_FULLSCREEN) {
            destRect.set(0, 0, viewWidth, viewHeight);
            return;
        }
        // A frame of zero width or height is not scaled.
        if (displayMode == SIZE_BEST_FIT && bmw > 0 && bmh > 0) {
            // e.g. 640x480 in a 1000x500 view gives 667x500
            float scale = Math.min((float) viewWidth / bmw, (float) viewHeight / bmh);
            bmw = Math.round(bmw * scale);
            bmh = Math.round(bmh * scale);
        }
        // In standard mode a frame larger than the view gets a negative offset, so it is cropped
        // evenly on both sides.
        int left = (viewWidth - bmw) / 2;
        int top = (viewHeight - bmh) / 2;
        destRect.set(left, top, left + bmw, top + bmh);
    }
}
