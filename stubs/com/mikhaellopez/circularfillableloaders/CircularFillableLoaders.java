/*
 * Stand-in for the CircularFillableLoaders view (com.mikhaellopez:circularfillableloaders), which no
 * registry serves: a circle filled from the bottom up to the given progress (0 to 100). Only the
 * members the app calls.
 */
package com.mikhaellopez.circularfillableloaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CircularFillableLoaders extends View {
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private int progress;

    /**
     * This stub ignores the XML attributes and fixes the border and colours, which the library
     * view takes from its cfl_ attributes; it draws no wave.
     */
    public CircularFillableLoaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(6);
        border.setColor(0xFF1565C0);
        fill.setColor(0xFF64B5F6);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f - 3;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        circle.reset();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        canvas.drawRect(cx - radius, cy + radius - 2 * radius * progress / 100f, cx + radius, cy + radius, fill);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, border);
    }
}
