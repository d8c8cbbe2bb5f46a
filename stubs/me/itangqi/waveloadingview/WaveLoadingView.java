/*
 * Stand-in for WaveLoadingView (com.github.tangqi92:WaveLoadingView), which no registry reachable here
 * serves: a circle filled with a wave up to the progress value.
 */
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a still circle filled from the bottom up to progressValue percent with a sine-edged wave
 * in fixed colors, plus an outline ring; unlike the library, this stub reads no XML attributes and
 * does not animate.
 */
public class WaveLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressValue = 50;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fill level in percent (0 to 100). */
    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float left = cx - radius;
        float bottom = cy + radius;
        float level = bottom - 2 * radius * progressValue / 100f;
        float amplitude = radius / 12;

        Path circle = new Path();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);
        Path wave = new Path();
        wave.moveTo(left, bottom);
        for (float x = 0; x <= 2 * radius; x += 2) {
            wave.lineTo(left + x, level + amplitude * (float) Math.sin(2 * Math.PI * x / radius));
        }
        wave.lineTo(left + 2 * radius, bottom);
        wave.close();

        canvas.save();
        canvas.clipPath(circle);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#E0F2F1"));
        canvas.drawPath(circle, paint);
        paint.setColor(Color.parseColor("#30a6a6"));
        canvas.drawPath(wave, paint);
        canvas.restore();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 30);
        canvas.drawCircle(cx, cy, radius - radius / 60, paint);
    }
}
