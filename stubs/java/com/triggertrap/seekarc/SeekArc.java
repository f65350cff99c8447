// Stand-in for SeekArc (com.triggertrap.seekarc, the app's fork; not served by any registry): a
// circular seek bar View. A 270-degree arc open at the bottom; touching or dragging moves the
// progress; the fork's feedback value is drawn as a marker on the arc.
package com.triggertrap.seekarc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SeekArc extends View {

    public interface OnSeekArcChangeListener {

        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekArc seekArc);

        void onStopTrackingTouch(SeekArc seekArc);
    }

    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private int max = 100;
    private int progress = 0;
    private int feedback = 0;
    private boolean feedbackVisible = false;
    private OnSeekArcChangeListener listener;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float density;

    public SeekArc(Context context) {
        this(context, null);
    }

    public SeekArc(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs are passed on to View but never read, so arc angles, widths and colors set in
     * layout XML have no effect here, unlike SeekArc, which reads its styleable attributes; the
     * arc is always 270 degrees starting at 135.
     */
    public SeekArc(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setColor(Color.LTGRAY);
        progressPaint.set(arcPaint);
        progressPaint.setColor(Color.rgb(0x33, 0xB5, 0xE5));
        markerPaint.setStyle(Paint.Style.FILL);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    /** The fork's feedback value, in progress units, drawn as a marker on the arc. */
    public void setFeedback(int feedback) {
        this.feedback = feedback;
        invalidate();
    }

    public void setFeedbackVisible(boolean visible) {
        feedbackVisible = visible;
        invalidate();
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    private void updateProgress(int newProgress, boolean fromUser) {
        progress = Math.max(0, Math.min(max, newProgress));
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
        invalidate();
    }

    private float angleFor(int value) {
        return START_ANGLE + SWEEP_ANGLE * Math.max(0, Math.min(max, value)) / max;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = 12 * density;
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) - 2 * inset;
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcRect.set(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        canvas.drawArc(arcRect, START_ANGLE, angleFor(progress) - START_ANGLE, false, progressPaint);
        if (feedbackVisible) {
            markerPaint.setColor(Color.rgb(0xFF, 0x88, 0x00));
            drawMarker(canvas, angleFor(feedback), 5 * density);
        }
        // The thumb is drawn as a filled circle here rather than as the thumb Drawable that
        // SeekArc draws.
        markerPaint.setColor(isEnabled() ? progressPaint.getColor() : Color.GRAY);
        drawMarker(canvas, angleFor(progress), 8 * density);
    }

    private void drawMarker(Canvas canvas, float angle, float radius) {
        double radians = Math.toRadians(angle);
        float x = (float) (arcRect.centerX() + arcRect.width() / 2 * Math.cos(radians));
        float y = (float) (arcRect.centerY() + arcRect.height() / 2 * Math.sin(radians));
        canvas.drawCircle(x, y, radius, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                onTouchAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                onTouchAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchAt(event.getX(), event.getY());
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
        }
        return true;
    }

    private void onTouchAt(float x, float y) {
        // Angle measured clockwise from the arc start; touches in the gap at the bottom are ignored.
        float angle = (float) Math.toDegrees(Math.atan2(y - arcRect.centerY(), x - arcRect.centerX()));
        float fromStart = ((angle - START_ANGLE) % 360 + 360) % 360;
        if (fromStart <= SWEEP_ANGLE) {
            int value = Math.round(fromStart / SWEEP_ANGLE * max);
            if (value != progress) {
                updateProgress(value, true);
            }
        }
    }
}
