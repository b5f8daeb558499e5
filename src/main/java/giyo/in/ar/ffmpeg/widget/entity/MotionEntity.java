package giyo.in.ar.ffmpeg.widget.entity;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import giyo.in.ar.ffmpeg.viewmodel.Layer;

/**
 * Something drawn on the motion view through its own matrix, on a canvas of the given size.
 */
public abstract class MotionEntity {
    protected final Layer layer;
    protected final Matrix matrix = new Matrix();
    protected final int canvasWidth;
    protected final int canvasHeight;
    /**
     * The scale that fits the content inside the canvas.
     */
    protected float baseScale = 1.0F;
    /**
     * The content's corners in its own pixels: x, y pairs.
     */
    protected final float[] srcPoints = new float[10];

    public MotionEntity(Layer layer, int canvasWidth, int canvasHeight) {
        this.layer = layer;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    public abstract void drawContent(Canvas canvas, Paint drawingPaint);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void release();
}
