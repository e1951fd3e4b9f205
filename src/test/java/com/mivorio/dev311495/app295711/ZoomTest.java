/*
 * Sends hand-built touch streams to the photo at index 1 and checks pinch zoom and its limits,
 * double-tap steps, dragging and flinging within the image edges, and the scale detector's span
 * bookkeeping. All gestures run on a fake clock that moves 20 ms per event and are centred near x
 * 160, y 150. Tests read the view's scale, bitmap rectangle and detector fields directly.
 */
package com.mivorio.dev311495.app295711;

import static com.mivorio.dev311495.app295711.ViewerTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomTest {
    private ImageViewTouch photo;
    /**
     * Event time for the next touch; it must keep rising, because tap, double-tap and fling
     * detection are judged from event times.
     */
    private long time;

    @Before
    public void openViewer() {
        this.photo = ViewerTest.photo(ViewerTest.open(1), 1);
        this.time = SystemClock.uptimeMillis();
    }

    /** Sends one event of the given action with a pointer at each (x, y) pair, 20 ms after the last. */
    private void touch(int action, float... xy) {
        // Coordinates come in x, y pairs, one pair per pointer, and pointer ids follow their
        // order.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        this.time += 20;
        // Each event is stamped 20 ms after the last and claims a down time 200 ms before itself.
        this.photo.dispatchTouchEvent(MotionEvent.obtain(this.time - 20 * 10, this.time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void pinch(float fromSpan, float toSpan) {
        // Both fingers sit on y 150, centred on x 160; pinch(40, 80) puts them at 140 and 180,
        // then moves them to 120 and 200.
        touch(MotionEvent.ACTION_DOWN, 160 - fromSpan / 2, 150);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160 - fromSpan / 2, 150, 160 + fromSpan / 2, 150);
        touch(MotionEvent.ACTION_MOVE, 160 - toSpan / 2, 150, 160 + toSpan / 2, 150);
    }

    private void lift() {
        // Release coordinates don't matter; the second pointer goes up first, then the last.
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 0, 0);
        touch(MotionEvent.ACTION_UP, 0, 0);
    }

    private void doubleTap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // The 60 ms gap keeps the two taps within double-tap time; the 400 ms idle and clock jump
        // afterwards keep the next doubleTap from joining this one.
        this.time += 60;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(400);
        this.time += 400;
    }

    /** Drags from fromX to toX; a fling lets go while moving, a drag holds still first. */
    private void drag(float fromX, float toX, boolean fling) {
        touch(MotionEvent.ACTION_DOWN, fromX, 150);
        for (int step = 1; step <= 10; step++) {
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, 150);
        }
        if (!fling) {
            // Half a second of stillness before the last move brings the release speed near zero,
            // so the gesture ends as a drag, not a fling.
            this.time += 500;
            touch(MotionEvent.ACTION_MOVE, toX, 150);
        }
        touch(MotionEvent.ACTION_UP, toX, 150);
    }

    @Test
    public void pinchZoomsAboutTheFingersUpToTheMaximum() {
        pinch(40, 80);
        // The span doubles from 40 to 80, so the scale goes from 1 to 2.
        assertEquals(2f, this.photo.getScale(), 0.001f);
        assertTrue(this.photo.scaleDetector.isInProgress());
        // Spreading to 0 and 320 makes the span 320, a factor of 4 over 80 that would reach 8, but
        // the scale stops at 4.
        touch(MotionEvent.ACTION_MOVE, 0, 150, 320, 150);
        assertEquals(4f, this.photo.getScale(), 0.001f);
        lift();
        // Once both fingers lift, scaling is over and the reached scale stays.
        assertFalse(this.photo.scaling);
        assertEquals(4f, this.photo.getScale(), 0.001f);
    }

    @Test
    public void doubleTapZoomsInThenBackToOne() {
        doubleTap(160, 150);
        // Double taps step the scale from 1 to 2 to 4, and one more at 4 returns it to 1.
        assertEquals(2f, this.photo.getScale(), 0.001f);
        doubleTap(160, 150);
        assertEquals(4f, this.photo.getScale(), 0.001f);
        doubleTap(160, 150);
        assertEquals(1f, this.photo.getScale(), 0.001f);
    }

    @Test
    public void dragAndFlingPanWithinTheEdges() {
        // At scale 1 the photo can't scroll in either direction.
        assertFalse(this.photo.canScrollHorizontally(-1));
        assertFalse(this.photo.canScrollHorizontally(1));
        doubleTap(160, 150);
        float left = this.photo.getBitmapRect().left;
        assertTrue(this.photo.canScrollHorizontally(-1));
        assertTrue(this.photo.canScrollHorizontally(1));

        // A 40-pixel drag moves the left edge by 40; a drag of 319 pins it at 0, where getCenter
        // reports zero left and top and scrolling is possible only in direction 1.
        drag(100, 140, false);
        assertEquals(left + 40, this.photo.getBitmapRect().left, 1f);
        drag(0, 319, false);
        assertEquals(0f, this.photo.getBitmapRect().left, 0.01f);
        RectF center = this.photo.getCenter();
        assertEquals(0f, center.left, 0.01f);
        assertEquals(0f, center.top, 0.01f);
        assertFalse(this.photo.canScrollHorizontally(-1));
        assertTrue(this.photo.canScrollHorizontally(1));

        // A leftward fling keeps moving after release and, once 600 ms pass, stops with the
        // bitmap's right edge at 320.
        drag(300, 100, true);
        idle(600);
        assertEquals(320f, this.photo.getBitmapRect().right, 0.01f);
        assertEquals(0f, this.photo.getCenter().left, 0.01f);
    }

    @Test
    public void detectorMeasuresSpansAndResetsWhenAFingerLifts() {
        // Spans are finger distances: 40 before the move and 50 after, with the midpoint at x 160.
        pinch(40, 50);
        assertEquals(50f, this.photo.scaleDetector.getCurrentSpan(), 0.001f);
        assertEquals(40f, this.photo.scaleDetector.getPreviousSpan(), 0.001f);
        assertEquals(160f, this.photo.scaleDetector.midX, 0.001f);
        // Fingers at (145, 130) and (175, 170) are 30 by 40 apart, a span of 50 again, so previous
        // and current are both 50 and the factor is 1.
        touch(MotionEvent.ACTION_MOVE, 160 - 15, 150 - 20, 160 + 15, 150 + 20);
        assertEquals(50f, this.photo.scaleDetector.getPreviousSpan(), 0.001f);
        assertEquals(50f, this.photo.scaleDetector.getCurrentSpan(), 0.001f);
        // Lifting a finger ends the scale gesture and drops the stored previous event.
        lift();
        assertFalse(this.photo.scaleDetector.isInProgress());
        assertNull(this.photo.scaleDetector.m_prevEvent);
    }

    @Test
    public void zoomStaysWithinItsClampsAndComesBackToOne() {
        // A span going from 100 to 20 is a factor of 0.2, but the scale stops at 0.9; after
        // release and 400 ms it settles back at 1, with scaleFactor also 1.
        pinch(100, 20);
        assertEquals(0.9f, this.photo.getScale(), 0.001f);
        lift();
        idle(400);
        assertEquals(1f, this.photo.getScale(), 0.001f);
        assertEquals(1f, this.photo.scaleFactor, 0.001f);

        // From 3 with a maximum of 4 a double tap goes to 4, and from the maximum it goes back to
        // 1.
        assertEquals(4f, this.photo.nextDoubleTapScale(3f, 4f), 0.001f);
        assertEquals(1f, this.photo.nextDoubleTapScale(4f, 4f), 0.001f);
    }

    @Test
    public void dragAtScaleOneDoesNothing() {
        // At scale 1 a 100-pixel drag leaves the bitmap rectangle exactly as it was.
        RectF before = this.photo.getBitmapRect();
        drag(100, 200, false);
        assertEquals(before, this.photo.getBitmapRect());
    }
}
