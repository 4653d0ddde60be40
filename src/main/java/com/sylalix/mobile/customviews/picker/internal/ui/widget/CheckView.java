/*
 * View that draws a round mark filling its smaller side: a translucent black disc under a white
 * ring of 2dp, both drawn on the same circle.
 */
package com.sylalix.mobile.customviews.picker.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Round selection mark drawn on a media grid cell: a white ring over a light shade. */
public class CheckView extends View {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        // The stroke width of 2dp is converted to pixels, so it is 4px at density 2.
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x33000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is reduced by the whole stroke width, and the stroke is centred on that
        // radius, so the ring stays inside the view. For a 48px view at density 2, the radius is
        // 24 - 4 = 20, and the stroke reaches out to 22.
        float radius = Math.min(getWidth(), getHeight()) / 2f - strokePaint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, shadePaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, strokePaint);
    }
}
