/*
 * Draws a horizontal line across the shape's vertical middle, split into equal-width segments, one
 * per color in array order.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

/**
 * LineShape with multiple colors
 */

public class SegmentedLineShape extends Shape {

    private float strokeWidth;
    private  int[] colors;

    public SegmentedLineShape(float strokeWidth, int[] colors) {
        this.strokeWidth = strokeWidth;
        this.colors = colors;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {

        // Four colors on a 200-wide shape give a step of 0.25, so the third segment runs from x
        // 100 to 150; an empty array draws nothing.
        float step = 1f/colors.length;
        paint.setStrokeWidth(strokeWidth);
        int count = 0;
        for (int c: colors) {
            paint.setColor(c);
            canvas.drawLine(count*step*getWidth(), getHeight()/2f, (count+1)*step*getWidth(),  getHeight()/2f, paint);
            count++;
        }
    }
}
