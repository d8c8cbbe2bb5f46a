/*
 * Stand-in for DecoView (com.github.bmarrdev:android-DecoView-charting), which no registry reachable
 * here serves: a View that draws each series as an arc and runs the queued events one after another
 * on the main looper.
 */
package com.hookedonplay.decoviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {
    private static final long DEFAULT_DURATION = 2000;
    private static final long FRAME = 16;

    private final List<Series> series = new ArrayList<>();
    private final ArrayDeque<DecoEvent> events = new ArrayDeque<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean running;

    public DecoView(Context context) {
        this(context, null);
    }

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Returns the index that events name with setIndex. */
    public int addSeries(SeriesItem item) {
        series.add(new Series(item));
        invalidate();
        return series.size() - 1;
    }

    /** Queues the event; it starts its delay after every event added before it has ended. */
    public void addEvent(DecoEvent event) {
        events.add(event);
        if (!running) {
            startNext();
        }
    }

    /**
     * This stub runs the events as a chain, counting each event's delay from the end of the one
     * before it. DecoView counts every delay from when its event was added, so a timeline of
     * growing delays runs longer in this stub.
     */
    private void startNext() {
        DecoEvent event = events.poll();
        running = event != null;
        if (event != null) {
            handler.postDelayed(() -> run(event), event.getDelay());
        }
    }

    private void run(DecoEvent event) {
        if (event.getListener() != null) {
            event.getListener().onEventStart(event);
        }
        long duration = event.getDuration() < 0 ? DEFAULT_DURATION : event.getDuration();
        List<Series> targets = event.getIndex() < 0 ? new ArrayList<>(series) : List.of(series.get(event.getIndex()));
        float[] from = new float[targets.size()];
        for (int i = 0; i < from.length; i++) {
            from[i] = targets.get(i).position;
        }
        long start = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                float done = duration == 0 ? 1f : Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) duration);
                for (int i = 0; i < from.length; i++) {
                    targets.get(i).step(event, from[i], done);
                }
                invalidate();
                if (done < 1f) {
                    handler.postDelayed(this, FRAME);
                } else {
                    if (event.getListener() != null) {
                        event.getListener().onEventEnd(event);
                    }
                    startNext();
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float widest = 0;
        for (Series s : series) {
            widest = Math.max(widest, s.item.getLineWidth());
        }
        float size = Math.min(getWidth(), getHeight()) - widest;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        bounds.set(left, top, left + size, top + size);
        for (Series s : series) {
            if (!s.visible) {
                continue;
            }
            paint.setColor(s.item.getColor());
            paint.setStrokeWidth(s.item.getLineWidth());
            canvas.drawArc(bounds, -90, 360 * s.fraction(), false, paint);
        }
    }

    /** A series and where it is now. */
    private static class Series {
        final SeriesItem item;
        float position;
        boolean visible;

        Series(SeriesItem item) {
            this.item = item;
            position = item.getInitialValue();
            visible = item.getInitialVisibility();
        }

        float fraction() {
            float range = item.getMaxValue() - item.getMinValue();
            return range == 0 ? 0 : (position - item.getMinValue()) / range;
        }

        /** Applies the event at done (0 to 1) of its duration and tells the series' listeners. */
        void step(DecoEvent event, float from, float done) {
            if (event.getEventType() == DecoEvent.EventType.EVENT_SHOW) {
                visible = event.isVisible();
                for (SeriesItem.SeriesItemListener listener : item.getListeners()) {
                    listener.onSeriesItemDisplayProgress(done);
                }
            } else {
                position = from + (event.getEndPosition() - from) * done;
                for (SeriesItem.SeriesItemListener listener : item.getListeners()) {
                    listener.onSeriesItemAnimationProgress(done, fraction() * 100);
                }
            }
        }
    }
}
