// Stand-in for ColorPickerView (afzkl.development.colorpickerview, the app's fork; not served by any
// registry): a colour wheel View working in HSV float[]{hue, saturation, value}. The angle picks the
// hue and the distance from the centre the saturation; the value is kept as given (the app sets
// brightness with its own seek bar). A feedback colour can be drawn as a second marker.
package afzkl.development.colorpickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    /** Called while the finger moves. */
    public interface OnColorChangedListener {
        void onColorChanged(float[] hsv);
    }

    /** Called when the finger is lifted, with the colour chosen. */
    public interface OnActionUpListener {
        void onActionUp(float[] hsv);
    }

    private final float[] color = {0f, 0f, 1f};
    private final float[] feedbackColor = {0f, 0f, 1f};
    private boolean drawFeedback = false;
    private OnColorChangedListener onColorChangedListener;
    private OnActionUpListener onActionUpListener;

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float centerX;
    private float centerY;
    private float radius;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2 * density);
    }

    public float[] getColor() {
        return color.clone();
    }

    public void setColor(float[] hsv) {
        System.arraycopy(hsv, 0, color, 0, 3);
        invalidate();
    }

    public float[] getFeedbackColor() {
        return feedbackColor.clone();
    }

    public void setFeedbackColor(float[] hsv) {
        System.arraycopy(hsv, 0, feedbackColor, 0, 3);
        invalidate();
    }

    public void setDrawFeedback(boolean drawFeedback) {
        this.drawFeedback = drawFeedback;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        onColorChangedListener = listener;
    }

    public void setOnActionUpListener(OnActionUpListener listener) {
        onActionUpListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        centerY = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        radius = Math.max(0f, Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) / 2f - 8 * density);
        int[] hues = new int[7];
        for (int index = 0; index < hues.length; index++) {
            hues[index] = Color.HSVToColor(new float[]{index * 60f, 1f, 1f});
        }
        wheelPaint.setShader(new SweepGradient(centerX, centerY, hues, null));
        saturationPaint.setShader(radius > 0 ? new RadialGradient(centerX, centerY, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP) : null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, wheelPaint);
        canvas.drawCircle(centerX, centerY, radius, saturationPaint);
        if (drawFeedback) {
            markerPaint.setColor(Color.GRAY);
            drawMarker(canvas, feedbackColor, 4 * density);
        }
        markerPaint.setColor(Color.BLACK);
        drawMarker(canvas, color, 7 * density);
    }

    private void drawMarker(Canvas canvas, float[] hsv, float markerRadius) {
        double radians = Math.toRadians(hsv[0]);
        float distance = hsv[1] * radius;
        canvas.drawCircle(centerX + (float) (distance * Math.cos(radians)), centerY + (float) (distance * Math.sin(radians)), markerRadius, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || radius <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // falls through: a touch picks at once
            case MotionEvent.ACTION_MOVE:
                pick(event.getX(), event.getY());
                if (onColorChangedListener != null) {
                    onColorChangedListener.onColorChanged(getColor());
                }
                return true;
            case MotionEvent.ACTION_UP:
                pick(event.getX(), event.getY());
                if (onColorChangedListener != null) {
                    onColorChangedListener.onColorChanged(getColor());
                }
                if (onActionUpListener != null) {
                    onActionUpListener.onActionUp(getColor());
                }
                return true;
        }
        return true;
    }

    private void pick(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        color[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        color[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        invalidate();
    }
}
