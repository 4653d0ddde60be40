/*
 * Text view that can draw its text through a moving three-stop LinearGradient: text colour, white,
 * text colour. setGradientX and setShimmering store their value and redraw. onDraw builds the
 * gradient lazily for the current width and colour, shifts it by gradientX, and puts it on the
 * text paint only while shimmering.
 */
package com.sylalix.mobile.customviews.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * Font text view whose text can shine: while shimmering, a light band (a LinearGradient) is drawn
 * across the text at gradientX, which Shimmer moves from left to right.
 */
public class ShimmerTextView extends CustomFontTextView {

    private LinearGradient gradient;
    private final Matrix gradientMatrix = new Matrix();
    private float gradientX;
    private boolean shimmering;
    private int primaryColor;

    public ShimmerTextView(Context context) {
        super(context);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setGradientX(float gradientX) {
        this.gradientX = gradientX;
        invalidate();
    }

    public void setShimmering(boolean shimmering) {
        this.shimmering = shimmering;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient's span depends on the width, so it is rebuilt on the next draw after a
        // resize.
        gradient = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shimmering && getWidth() > 0) {
            int textColor = getCurrentTextColor();
            // The gradient is rebuilt when the text colour changes, so the ends of the band match
            // the current colour.
            if (gradient == null || primaryColor != textColor) {
                primaryColor = textColor;
                // The band covers x from -width to 0, with white at -width/2. CLAMP keeps the
                // plain text colour beyond both ends, so text outside the band looks unchanged.
                gradient = new LinearGradient(-getWidth(), 0, 0, 0,
                        new int[]{textColor, Color.WHITE, textColor}, new float[]{0f, 0.5f, 1f},
                        Shader.TileMode.CLAMP);
            }
            // The translation moves the band. With width 200 and gradientX 300, the white centre
            // sits at -100 + 300 = 200, the right edge of the text.
            gradientMatrix.setTranslate(gradientX, 0);
            gradient.setLocalMatrix(gradientMatrix);
            getPaint().setShader(gradient);
        } else {
            // The shader is cleared because the paint is shared with TextView drawing, and a
            // leftover shader would keep colouring the text.
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
