/*
 * Stand-in for DecoView (com.github.bmarrdev:android-DecoView-charting): one step that a DecoView
 * runs on a series (show it, or move its value), with its delay, duration and listener.
 */
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {

    public enum EventType {
        EVENT_SHOW,
        EVENT_MOVE
    }

    public interface ExecuteEventListener {
        void onEventStart(DecoEvent decoEvent);

        void onEventEnd(DecoEvent decoEvent);
    }

    private final EventType eventType;
    private final boolean visible;
    private final float endPosition;
    private final int index;
    private final long delay;
    private final long duration;
    private final ExecuteEventListener listener;

    private DecoEvent(Builder builder) {
        eventType = builder.eventType;
        visible = builder.visible;
        endPosition = builder.endPosition;
        index = builder.index;
        delay = builder.delay;
        duration = builder.duration;
        listener = builder.listener;
    }

    public EventType getEventType() {
        return eventType;
    }

    /** For EVENT_SHOW: whether the series is shown (true) or hidden. */
    public boolean isVisible() {
        return visible;
    }

    /** For EVENT_MOVE: the value the series moves to. */
    public float getEndPosition() {
        return endPosition;
    }

    /** Index from DecoView.addSeries, or -1 for every series. */
    public int getIndex() {
        return index;
    }

    /** Milliseconds after the previous event ended (or after addEvent) until this one starts. */
    public long getDelay() {
        return delay;
    }

    /** Milliseconds the event takes, or -1 for DecoView's default. */
    public long getDuration() {
        return duration;
    }

    public ExecuteEventListener getListener() {
        return listener;
    }

    public static class Builder {
        private final EventType eventType;
        private boolean visible;
        private float endPosition;
        private int index = -1;
        private long delay;
        private long duration = -1;
        private ExecuteEventListener listener;

        public Builder(EventType eventType, boolean visible) {
            this.eventType = eventType;
            this.visible = visible;
        }

        /** Moves the series to endPosition. */
        public Builder(float endPosition) {
            this.eventType = EventType.EVENT_MOVE;
            this.endPosition = endPosition;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setListener(ExecuteEventListener listener) {
            this.listener = listener;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
