package com.mivorio.dev311495.app295711;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class MultiTouchDetector {
    /**
     * The second pointer on the screen: the view's offset on the screen added to its place in the
     * view. Needs at least two pointers, because getX(1) throws otherwise.
     */
    static float getPointerX(MotionEvent event) {
        return (event.getRawX() - event.getX()) + event.getX(1);
    }

    static float getPointerY(MotionEvent event) {
        return (event.getRawY() - event.getY()) + event.getY(1);
    }

    MultiTouchListener m_listener;
    Context m_context;
    MotionEvent m_prevEvent;
    private MotionEvent m_currEvent;
    boolean active;
    boolean pending;
    private float currentDeltaX;
    private float currentDeltaY;
    private float previousDeltaX;
    private float previousDeltaY;
    private float currentSpan;
    private float previousSpan;
    float angle;
    float midX;
    float midY;
    long timeDelta;
    float pressureSum;
    float previousPressureSum;
    float edgeSlop;
    float spare;
    float spareTwo;

    public MultiTouchDetector(Context context, MultiTouchListener listener) {
    	this.m_context = context;
    	this.m_listener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.edgeSlop = configuration.getScaledEdgeSlop();
    }

	/**
	 * Follows a two-finger gesture: the second finger down starts it, each move reports a step to
	 * the listener, and a finger up ends it. The previous event moves on only when the listener
	 * takes a step, so a step it leaves is folded into the next one.
	 */
	public final boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (!this.active) {
			if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
				reset();
				this.m_prevEvent = MotionEvent.obtain(event);
				this.active = true;
				updateState(event);
			}
			return true;
		}
		switch (action) {
			case MotionEvent.ACTION_MOVE:
				updateState(event);
				if (getPreviousSpan() > 0.0f && this.m_listener.onScale(this)) {
					this.m_prevEvent.recycle();
					this.m_prevEvent = MotionEvent.obtain(event);
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				break;
			default:
				// A finger up, or a cancel, ends the gesture.
				reset();
				break;
		}
		return true;
	}

	public final boolean isInProgress() {
		return this.active;
	}

	/**
	 * Recycles both stored event copies, returning them to the pool, and clears the gesture flags.
	 */
	final void reset() {
		if (this.m_prevEvent != null) {
			this.m_prevEvent.recycle();
			this.m_prevEvent = null;
		}
		if (this.m_currEvent != null) {
			this.m_currEvent.recycle();
			this.m_currEvent = null;
		}
		this.pending = false;
		this.active = false;
	}

	public final float getCurrentSpan() {
		// -1 means the span is not yet computed; updateState resets it. For example, deltas 3 and
		// 4 give a span of 5.
		if (this.currentSpan == -1.0f) {
			float dx = this.currentDeltaX;
			float dy = this.currentDeltaY;
			this.currentSpan = (float) Math.sqrt((dy * dy) + (dx * dx));
		}
		return this.currentSpan;
	}

	public final float getPreviousSpan() {
		if (this.previousSpan == -1.0f) {
			float dx = this.previousDeltaX;
			float dy = this.previousDeltaY;
			this.previousSpan = (float) Math.sqrt((dy * dy) + (dx * dx));
		}
		return this.previousSpan;
	}

	/**
	 * Requires m_prevEvent to be set, and both events must have at least two pointers.
	 */
	final void updateState(MotionEvent event) {
		if (this.m_currEvent != null) {
			this.m_currEvent.recycle();
		}
		// Keeps a copy, because the event passed in may be recycled by the framework after
		// dispatch.
		this.m_currEvent = MotionEvent.obtain(event);
		this.currentSpan = -1.0f;
		this.previousSpan = -1.0f;
		this.angle = -1.0f;

		MotionEvent motionEvent = this.m_prevEvent;
		float x1 = motionEvent.getX(0);
		float y1 = motionEvent.getY(0);
		float x2 = motionEvent.getX(1);
		float y2 = motionEvent.getY(1);
		float x3 = event.getX(0);
		float y3 = event.getY(0);
		float x4 = event.getX(1);
		float y4 = event.getY(1);
		float dx = x4 - x3;
		float dy = y4 - y3;
		this.previousDeltaX = x2 - x1;
		this.previousDeltaY = y2 - y1;
		this.currentDeltaX = dx;
		this.currentDeltaY = dy;
		// Midpoint between the two current pointers.
		this.midX = x3 + (dx * 0.5f);
		this.midY = y3 + (dy * 0.5f);
		// Milliseconds between the previous event and the current one.
		this.timeDelta = event.getEventTime() - motionEvent.getEventTime();
		this.pressureSum = event.getPressure(0) + event.getPressure(1);
		// Sum of both pointers' pressures on the previous event.
		this.previousPressureSum = motionEvent.getPressure(0) + motionEvent.getPressure(1);
	}
}
