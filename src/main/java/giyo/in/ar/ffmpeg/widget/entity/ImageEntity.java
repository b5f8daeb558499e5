/*
 * Wraps a bitmap as a movable canvas entity. The constructor scales it to fit inside the canvas
 * and records its corner points for the parent class. drawContent paints it through the inherited
 * matrix, and release frees its pixels once the entity is no longer drawn.
 */
package giyo.in.ar.ffmpeg.widget.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import giyo.in.ar.ffmpeg.viewmodel.Layer;

public class ImageEntity extends MotionEntity {
  @NonNull
  private final Bitmap bitmap;

  public ImageEntity(@NonNull Layer layer, @NonNull Bitmap bitmap, @IntRange(from = 1) int canvasWidth, @IntRange(from = 1)
      int canvasHeight
  ) {
    super(layer, canvasWidth, canvasHeight);
    this.bitmap = bitmap;
    final float width = bitmap.getWidth();
    final float height = bitmap.getHeight();
    final float widthAspect = 1.0F * canvasWidth / width;
    final float heightAspect = 1.0F * canvasHeight / height;
    // This is a fit-inside scale, because the smaller ratio keeps the whole bitmap on the canvas.
    // For example, a 200x100 bitmap on a 100x100 canvas gives min(0.5, 1.0) = 0.5.
    this.baseScale = Math.min(widthAspect, heightAspect);
    // corner points of the bitmap: top-left, top-right, bottom-right, bottom-left
    this.srcPoints[0] = 0.0F;
    this.srcPoints[1] = 0.0F;
    this.srcPoints[2] = width;
    this.srcPoints[3] = 0.0F;
    this.srcPoints[4] = width;
    this.srcPoints[5] = height;
    this.srcPoints[6] = 0.0F;
    this.srcPoints[7] = height;
    this.srcPoints[8] = 0.0F;
  }

  @Override
  public void drawContent(@NonNull Canvas canvas, @Nullable Paint drawingPaint) {
    canvas.drawBitmap(bitmap, matrix, drawingPaint);
  }

  @Override
  public int getHeight() {
    return bitmap.getHeight();
  }

  @Override
  public int getWidth() {
    return bitmap.getWidth();
  }

  @Override
  public void release() {
    // Skipping an already recycled bitmap lets release be called more than once. After it runs,
    // drawContent must not be called, because a recycled bitmap cannot be drawn.
    if (!bitmap.isRecycled()) {
      bitmap.recycle();
    }
  }
}
