/*
 * The display matrix is the base matrix followed by the user matrix, and every change goes through
 * applyMatrix so the view shows it. setImageRotateBitmap resets both matrices and fits the turned
 * bitmap. zoomTo and scrollBy change only the user matrix, then use getCenter to pull the photo
 * back within its edges. A bitmap set before layout is held as a runnable that onLayout runs once.
 */
package com.mivorio.dev311495.app295711;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a bitmap through a matrix: the base matrix fits it to the view at scale 1, and the
 * user's zoom and pan lie on top of that.
 */
public class ImageViewTouchBase extends ImageView {
    final Handler handler = new Handler();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private Bitmap bitmap = null;
    private Runnable onLayoutRunnable = null;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The field is cleared before the runnable runs, so a later layout does not repeat it, and
        // a new runnable that the call itself sets is kept.
        Runnable runnable = this.onLayoutRunnable;
        if (runnable != null) {
            this.onLayoutRunnable = null;
            runnable.run();
        }
    }

    /**
     * Shows the bitmap, turned by rotation degrees, fitted to the view at scale 1. Before the view
     * has a size, the call waits for its layout. The bitmap shows at once, animate or not.
     */
    public void setImageRotateBitmap(Bitmap bitmap, int rotation, boolean animate) {
        float width = getWidth();
        float height = getHeight();
        if (width <= 0) {
            // Only the width is checked. A second call before layout replaces the first, so only
            // the latest bitmap is shown.
            this.onLayoutRunnable = new CenterAnimationRunnable(this, new ImageViewState(bitmap, rotation), animate);
            return;
        }
        this.bitmap = bitmap;
        this.baseMatrix.reset();
        this.userMatrix.reset();
        if (bitmap != null) {
            RectF turned = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Rotating about the bitmap's centre and then mapping its rectangle gives the turned
            // bounds; for example, 90 degrees turns 400x300 into 300x400.
            this.baseMatrix.setRotate(rotation, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
            this.baseMatrix.mapRect(turned);
            // The smaller ratio fits the whole photo: 300x400 in a 600x600 view gives min(2, 1.5)
            // = 1.5, so the photo becomes 450x600.
            float fit = Math.min(width / turned.width(), height / turned.height());
            this.baseMatrix.postTranslate(-turned.left, -turned.top);
            this.baseMatrix.postScale(fit, fit);
            // This centres the leftover space. In that example, x moves by (600 - 450) / 2 = 75
            // and y by 0.
            this.baseMatrix.postTranslate((width - turned.width() * fit) / 2f, (height - turned.height() * fit) / 2f);
        }
        setImageBitmap(bitmap);
        applyMatrix();
    }

    private void applyMatrix() {
        // Base first and then user, so zoom and pan act in view pixels on top of the fitted photo.
        this.displayMatrix.set(this.baseMatrix);
        this.displayMatrix.postConcat(this.userMatrix);
        setImageMatrix(this.displayMatrix);
    }

    /**
     * The zoom on top of the fitted photo: 1 when it fits the view.
     */
    public float getScale() {
        this.userMatrix.getValues(this.matrixValues);
        // Only the X scale is read. zoomTo always sets X and Y to the same value, and rotation
        // lives only in the base matrix, so this value is the zoom.
        return this.matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Zooms about the given point to exactly that scale, then brings the photo back within its
     * edges.
     */
    void zoomTo(float scale, float centerX, float centerY) {
        // The step is a ratio of the current scale: going from 2 to 3 scales by 1.5 about the
        // point.
        float delta = scale / getScale();
        this.userMatrix.postScale(delta, delta, centerX, centerY);
        // The scale is set exactly, so that many animation steps don't leave it short of a limit.
        this.userMatrix.getValues(this.matrixValues);
        this.matrixValues[Matrix.MSCALE_X] = scale;
        this.matrixValues[Matrix.MSCALE_Y] = scale;
        this.userMatrix.setValues(this.matrixValues);
        applyMatrix();
        RectF center = getCenter();
        // getCenter's left and top hold the x and y offsets rather than a rectangle, so they are
        // passed straight in as the pan.
        panBy(center.left, center.top);
    }

    void panBy(float dx, float dy) {
        this.userMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /**
     * A pan that keeps the photo within its edges.
     */
    void scrollBy(float dx, float dy) {
        panBy(dx, dy);
        RectF center = getCenter();
        panBy(center.left, center.top);
    }

    /**
     * The photo as it stands on the view; the whole view while there is none.
     */
    final RectF getBitmapRect() {
        if (this.bitmap == null) {
            return new RectF(0, 0, getWidth(), getHeight());
        }
        RectF rect = new RectF(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        this.displayMatrix.mapRect(rect);
        return rect;
    }

    /**
     * The offset (left, top) that brings the photo back within its edges: a side smaller than the
     * view is centred, a larger one leaves no gap at its edges. 0 when it is within them.
     */
    RectF getCenter() {
        RectF rect = getBitmapRect();
        return new RectF(offsetWithin(rect.left, rect.right, getWidth()), offsetWithin(rect.top, rect.bottom, getHeight()), 0, 0);
    }

    /**
     * Examples with size 100: the span 30..90 is narrower and gets -10, centring it at 20..80;
     * 10..210 gets -10; -150..50 gets 50; -50..150 gets 0.
     */
    private static float offsetWithin(float start, float end, int size) {
        if (end - start < size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
