/*
 * Emulates view transform properties (pivot, rotation, scale, translation, alpha) by attaching a
 * zero-duration, fill-after Animation to a view, whose applyTransformation rebuilds the matrix
 * from stored fields on each draw. obtain returns one instance per view from a weak cache and
 * reuses it only while it is still that view's current animation. Each geometry setter records the
 * current on-screen bounds, updates its field, then invalidates the parent over the old and new
 * bounds together, so both regions redraw. The view is held weakly, and every method that reads it
 * first checks the reference and skips or returns 0 if the view was collected.
 */
package ui.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformAnimation extends Animation {
    // true on API levels below 11
    public static final boolean legacy;
    /**
     * Keyed weakly by view, and each value holds only a WeakReference back to its view, so an
     * entry never keeps its own key alive.
     */
    private static final WeakHashMap<View, ViewTransformAnimation> cache;

    private final Camera camera;
    /**
     * A single flag covers both axes: once either pivot setter runs, both stored pivots are used,
     * and the unset one stays 0.
     */
    private boolean pivotSet;
    private float pivotX;
    private float pivotY;
    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private float translationX;
    private float translationY;
    private float alpha;
    private float scaleX;
    private float scaleY;
    /**
     * dirtyRect holds the bounds captured before the last change; tempRect and tempMatrix are
     * scratch objects reused so the setters do not allocate.
     */
    private final RectF dirtyRect;
    private final RectF tempRect;
    private final Matrix tempMatrix;
    private final WeakReference<View> viewRef;

    static {
        // Build.VERSION.SDK is a string, so it is parsed before comparing with HONEYCOMB (11).
        legacy = (Integer.valueOf(Build.VERSION.SDK).intValue() < Build.VERSION_CODES.HONEYCOMB);
        cache = new WeakHashMap<View, ViewTransformAnimation>();
    }

    private ViewTransformAnimation(final View view) {
        this.camera = new Camera();
        this.rotationX = 0.0f;
        this.rotationY = 0.0f;
        this.rotationZ = 0.0f;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.dirtyRect = new RectF();
        this.tempRect = new RectF();
        this.tempMatrix = new Matrix();
        // Zero duration with fill-after keeps the last transformation in effect after the
        // animation ends, so the stored properties apply on every later draw.
        this.setDuration(0L);
        this.setFillAfter(true);
        view.setAnimation(this);
        this.viewRef = new WeakReference<View>(view);
    }

    public static ViewTransformAnimation obtain(final View view) {
        ViewTransformAnimation animation = null;
        final ViewTransformAnimation cached = ViewTransformAnimation.cache.get(view);
        // A fresh instance replaces the cached one when another animation took its place on the
        // view, since the old one is no longer drawn; the new instance starts from identity
        // values, so earlier settings are dropped.
        if (cached == null || cached != view.getAnimation()) {
            animation = new ViewTransformAnimation(view);
            ViewTransformAnimation.cache.put(view, animation);
        }
        else {
            animation = cached;
        }
        return animation;
    }

    /**
     * The pivot defaults to the view's centre until a pivot setter runs. Example: for a 200×100
     * view where only setPivotX(50) was called, pivotSet is true and pivotY is still 0, so the
     * pivot is (50, 0), not (50, 50).
     */
    private void applyMatrix(final Matrix matrix, final View view) {
        final float width = (float)view.getWidth();
        final float height = (float)view.getHeight();
        float pivotX;
        if (this.pivotSet) {
            pivotX = this.pivotX;
        }
        else {
            pivotX = width / 2.0f;
        }
        float pivotY;
        if (this.pivotSet) {
            pivotY = this.pivotY;
        }
        else {
            pivotY = height / 2.0f;
        }
        float rotationX = this.rotationX;
        float rotationY = this.rotationY;
        final float rotationZ = this.rotationZ;
        // Camera.getMatrix overwrites the matrix, so rotation must be the first contribution.
        // preTranslate moves the pivot to the origin before rotating and postTranslate moves it
        // back, making the view turn about the pivot.
        if (rotationX != 0.0f || rotationY != 0.0f || rotationZ != 0.0f) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            camera.rotateZ(-rotationZ);
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }
        final float scaleX = this.scaleX;
        final float scaleY = this.scaleY;
        if (scaleX != 1.0f || scaleY != 1.0f) {
            matrix.postScale(scaleX, scaleY);
            // postScale scales about the origin, and this shift keeps the pivot fixed. Example:
            // width 200, pivotX 100, scaleX 1.5 gives -(100/200)·(300−200) = −50, so the point at
            // x 100 maps to 150 − 50 = 100 and stays put.
            matrix.postTranslate(-(pivotX / width) * (width * scaleX - width), -(pivotY / height) * (height * scaleY - height));
        }
        // Translation is applied last, so it is never scaled or rotated.
        matrix.postTranslate(this.translationX, this.translationY);
    }

    /**
     * Maps the view's local rectangle through the same matrix used for drawing, then offsets it by
     * left and top to get parent coordinates.
     */
    private void computeBounds(final RectF rectF, final View view) {
        rectF.set(0.0f, 0.0f, (float)view.getWidth(), (float)view.getHeight());
        final Matrix tempMatrix = this.tempMatrix;
        tempMatrix.reset();
        this.applyMatrix(tempMatrix, view);
        tempMatrix.mapRect(rectF);
        rectF.offset((float)view.getLeft(), (float)view.getTop());
        // Normalises edge order so that union and the floor and ceil rounding below work on a
        // proper rectangle.
        if (rectF.right < rectF.left) {
            final float right = rectF.right;
            rectF.right = rectF.left;
            rectF.left = right;
        }
        if (rectF.bottom < rectF.top) {
            final float bottom = rectF.bottom;
            rectF.bottom = rectF.top;
            rectF.top = bottom;
        }
    }

    // Invalidates the parent over the union of the old and the new bounds
    private void invalidateBounds() {
        final View view = this.viewRef.get();
        if (view == null || view.getParent() == null) {
            return;
        }
        // Uses tempRect so that dirtyRect keeps the pre-change bounds for the union. Floor and
        // ceil round outward, covering partly touched pixels.
        final RectF dirtyRect = this.tempRect;
        this.computeBounds(dirtyRect, view);
        dirtyRect.union(this.dirtyRect);
        ((View)view.getParent()).invalidate((int)Math.floor(dirtyRect.left), (int)Math.floor(dirtyRect.top), (int)Math.ceil(dirtyRect.right), (int)Math.ceil(dirtyRect.bottom));
    }

    // Remembers the bounds before a transform property changes
    private void captureBounds() {
        final View view = this.viewRef.get();
        if (view != null) {
            this.computeBounds(this.dirtyRect, view);
        }
    }

    public float getAlpha() {
        return this.alpha;
    }

    /**
     * Alpha does not move the view, so only the view itself is invalidated, not the parent region.
     */
    public void setAlpha(final float alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;
            final View view = this.viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    /**
     * interpolatedTime is ignored: the stored values are applied unchanged on every frame.
     */
    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation transformation) {
        final View view = this.viewRef.get();
        if (view != null) {
            transformation.setAlpha(this.alpha);
            this.applyMatrix(transformation.getMatrix(), view);
        }
    }

    public float getPivotX() {
        return this.pivotX;
    }

    public void setPivotX(final float pivotX) {
        // The first call always takes effect, even with a value equal to the stored 0, because it
        // switches from the centred default. Example: on a 200-wide view, a first setPivotX(0)
        // moves the pivot from 100 to 0.
        if (!this.pivotSet || this.pivotX != pivotX) {
            this.captureBounds();
            this.pivotSet = true;
            this.pivotX = pivotX;
            this.invalidateBounds();
        }
    }

    public float getPivotY() {
        return this.pivotY;
    }

    public void setPivotY(final float pivotY) {
        if (!this.pivotSet || this.pivotY != pivotY) {
            this.captureBounds();
            this.pivotSet = true;
            this.pivotY = pivotY;
            this.invalidateBounds();
        }
    }

    public float getRotationZ() {
        return this.rotationZ;
    }

    public void setRotationZ(final float rotationZ) {
        if (this.rotationZ != rotationZ) {
            this.captureBounds();
            this.rotationZ = rotationZ;
            this.invalidateBounds();
        }
    }

    public float getRotationX() {
        return this.rotationX;
    }

    public void setRotationX(final float rotationX) {
        if (this.rotationX != rotationX) {
            this.captureBounds();
            this.rotationX = rotationX;
            this.invalidateBounds();
        }
    }

    public float getRotationY() {
        return this.rotationY;
    }

    public void setRotationY(final float rotationY) {
        if (this.rotationY != rotationY) {
            this.captureBounds();
            this.rotationY = rotationY;
            this.invalidateBounds();
        }
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public void setScaleX(final float scaleX) {
        if (this.scaleX != scaleX) {
            this.captureBounds();
            this.scaleX = scaleX;
            this.invalidateBounds();
        }
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public void setScaleY(final float scaleY) {
        if (this.scaleY != scaleY) {
            this.captureBounds();
            this.scaleY = scaleY;
            this.invalidateBounds();
        }
    }

    public int getViewScrollX() {
        final View view = this.viewRef.get();
        if (view == null) {
            return 0;
        }
        return view.getScrollX();
    }

    public void setTranslationX(final float translationX) {
        if (this.translationX != translationX) {
            this.captureBounds();
            this.translationX = translationX;
            this.invalidateBounds();
        }
    }

    public int getViewScrollY() {
        final View view = this.viewRef.get();
        if (view == null) {
            return 0;
        }
        return view.getScrollY();
    }

    public void setTranslationY(final float translationY) {
        if (this.translationY != translationY) {
            this.captureBounds();
            this.translationY = translationY;
            this.invalidateBounds();
        }
    }

    public float getTranslationX() {
        return this.translationX;
    }

    /**
     * Converts an x position in parent coordinates into a translation from the layout position.
     * Example: left 40 and setX(100) give translationX 60; getX then returns 40 + 60 = 100.
     */
    public void setX(final float x) {
        final View view = this.viewRef.get();
        if (view != null) {
            this.setTranslationX(x - view.getLeft());
        }
    }

    public float getTranslationY() {
        return this.translationY;
    }

    public void setY(final float y) {
        final View view = this.viewRef.get();
        if (view != null) {
            this.setTranslationY(y - view.getTop());
        }
    }

    public float getX() {
        final View view = this.viewRef.get();
        if (view == null) {
            return 0.0f;
        }
        return view.getLeft() + this.translationX;
    }

    public float getY() {
        final View view = this.viewRef.get();
        if (view == null) {
            return 0.0f;
        }
        return view.getTop() + this.translationY;
    }
}
