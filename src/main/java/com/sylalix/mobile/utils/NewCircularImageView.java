/*
 * Reads border width, border colour, corner radius and the oval flag from layout attributes in the
 * constructor. Images set by drawable or by resource id are passed through setImageDrawable, which
 * replaces them with a SelectableRoundedCornerDrawable. That drawable keeps a reference to the
 * view and reads oval and cornerRadius at each draw, so these two fields are state shared between
 * view and drawable. FIT_XY makes the drawable's bounds span the content area so the drawable can
 * crop itself, and onDraw then strokes the border over the image.
 */
package com.sylalix.mobile.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import com.sylalix.mobile.R;

/**
 * ImageView that shows its image as a circle (or, with a corner radius, as a rounded rectangle),
 * cropped to fill the view, with an optional border. Every image is wrapped in a
 * SelectableRoundedCornerDrawable that paints the bitmap through a BitmapShader.
 */
public class NewCircularImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In pixels: getDimension reads it from the layout, and setBorderWidth converts from dp. Zero
     * or less draws no border.
     */
    private float borderWidth;
    /**
     * Read by the drawable at draw time, so a change shows at the next redraw.
     */
    protected boolean oval;
    protected float cornerRadius;

    public NewCircularImageView(Context context) {
        this(context, null);
    }

    public NewCircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderPaint.setStyle(Paint.Style.STROKE);
        if (attrs != null) {
            // Read with defStyle as the default style attribute; the TypedArray is recycled once
            // all four values are read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NewCircularImageView, defStyle, 0);
            borderWidth = a.getDimension(R.styleable.NewCircularImageView_circleBorderWidth, 0);
            borderPaint.setColor(a.getColor(R.styleable.NewCircularImageView_circleBorderColor, 0));
            cornerRadius = a.getDimension(R.styleable.NewCircularImageView_roundedCornerRadius, 0);
            // A layout value wins over isOvalByDefault, which subclasses override to make rounded
            // rectangles the default.
            oval = a.getBoolean(R.styleable.NewCircularImageView_roundedOval, isOvalByDefault());
            a.recycle();
        } else {
            oval = isOvalByDefault();
        }
        borderPaint.setStrokeWidth(borderWidth);
        // Calls super directly; the override would give the same result, and it also handles any
        // android:scaleType the ImageView constructor reads.
        super.setScaleType(ScaleType.FIT_XY);
    }

    /** Circle unless the layout says otherwise; rounded-rectangle subclasses return false. */
    protected boolean isOvalByDefault() {
        return true;
    }

    /** The wrapped drawable always crops to fill the view, so the view keeps FIT_XY. */
    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(ScaleType.FIT_XY);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Every drawable is wrapped before ImageView stores it. An already wrapped drawable passes
        // through unchanged, so setting the same image again does not nest wrappers.
        super.setImageDrawable(SelectableRoundedCornerDrawable.fromDrawable(drawable, getResources(), this));
    }

    @Override
    public void setImageResource(int resId) {
        // A zero id clears the image. Other ids are resolved by AppCompatResources, which also
        // inflates vector drawables, and are then wrapped through setImageDrawable.
        setImageDrawable(resId == 0 ? null : AppCompatResources.getDrawable(getContext(), resId));
    }

    /** Border width in dp. */
    public void setBorderWidth(float width) {
        // Converts dp to pixels with the display density: a width of 2 at density 3 gives a 6 px
        // stroke.
        borderWidth = width * getResources().getDisplayMetrics().density;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No border is drawn when the width is zero or less, or when the colour is 0 (fully
        // transparent). With no border attributes set, nothing is drawn.
        if (borderWidth <= 0 || borderPaint.getColor() == 0)
            return;
        // The rectangle is inset by half the stroke because a stroke is centred on its path. Width
        // 4 on a 100x100 view without padding gives the rect 2,2 to 98,98, so the stroke covers
        // pixels 0 to 4 inside each edge.
        float half = borderWidth / 2;
        RectF rect = new RectF(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        if (oval) {
            canvas.drawOval(rect, borderPaint);
        } else {
            // Uses the same cornerRadius the drawable reads, so border and image corners line up.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
    }

    /** Paints a bitmap, centre-cropped to its bounds, inside an oval or a rounded rectangle. */
    public static class SelectableRoundedCornerDrawable extends Drawable {
        /**
         * Public and not final, so it can be replaced from outside; draw therefore checks it for
         * null and recycling each time.
         */
        public Bitmap mBitmap;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final Matrix shaderMatrix = new Matrix();
        private final RectF rect = new RectF();
        private final NewCircularImageView owner;

        SelectableRoundedCornerDrawable(Bitmap bitmap, NewCircularImageView owner) {
            mBitmap = bitmap;
            this.owner = owner;
            // CLAMP would repeat edge pixels, but the centre-crop matrix scales the bitmap to
            // cover the whole bounds, so no clamped area shows.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }

        static Drawable fromDrawable(Drawable drawable, Resources res, NewCircularImageView owner) {
            if (drawable instanceof LayerDrawable && ((LayerDrawable) drawable).getNumberOfLayers() > 0) {
                // A cross-fade shows its last layer once done; that layer is the image to round.
                LayerDrawable layers = (LayerDrawable) drawable;
                // The lower layers are discarded, so the wrapper holds a still copy of the top
                // layer alone.
                drawable = layers.getDrawable(layers.getNumberOfLayers() - 1);
            }
            // Null clears the view. An already wrapped drawable is returned as is, so a repeated
            // set does not wrap twice.
            if (drawable == null || drawable instanceof SelectableRoundedCornerDrawable)
                return drawable;
            Bitmap bitmap = null;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
            // Any other drawable, or a BitmapDrawable without a bitmap, is rendered once into an
            // ARGB_8888 bitmap. The copy no longer animates or follows state changes.
            if (bitmap == null) {
                // Intrinsic sizes are -1 for drawables without one, such as a plain colour, so at
                // least 1x1 is used and the shader scales it up to fill.
                int w = Math.max(drawable.getIntrinsicWidth(), 1);
                int h = Math.max(drawable.getIntrinsicHeight(), 1);
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Rendering changes the source drawable's own bounds as a side effect.
                drawable.setBounds(0, 0, w, h);
                drawable.draw(canvas);
            }
            return new SelectableRoundedCornerDrawable(bitmap, owner);
        }

        @Override
        protected void onBoundsChange(@NonNull Rect bounds) {
            super.onBoundsChange(bounds);
            rect.set(bounds);
            // The bounds are stored first, so draw uses the new rect even when the matrix cannot
            // be computed.
            if (mBitmap == null || mBitmap.getWidth() == 0 || mBitmap.getHeight() == 0)
                return;
            // Centre-crop: the larger of the two ratios makes the bitmap cover the bounds on both
            // axes. With bounds of 100x100 and a 200x100 bitmap, scale is max(0.5, 1) = 1. The x
            // offset (100 - 200) / 2 = -50 then cuts 50 px from each side.
            float scale = Math.max(rect.width() / mBitmap.getWidth(), rect.height() / mBitmap.getHeight());
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate(rect.left + (rect.width() - mBitmap.getWidth() * scale) / 2,
                    rect.top + (rect.height() - mBitmap.getHeight() * scale) / 2);
            paint.getShader().setLocalMatrix(shaderMatrix);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mBitmap == null || mBitmap.isRecycled())
                return;
            if (owner == null || owner.oval) {
                // A drawable without an owner is always an oval; otherwise the owner's current
                // flag and radius decide the shape. Before the first bounds change, rect is empty
                // and nothing shows.
                canvas.drawOval(rect, paint);
            } else {
                canvas.drawRoundRect(rect, owner.cornerRadius, owner.cornerRadius, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            // The bitmap's size is reported so wrap_content sizing uses the image's real size; -1
            // means there is no intrinsic size.
            return mBitmap != null ? mBitmap.getWidth() : -1;
        }

        @Override
        public int getIntrinsicHeight() {
            return mBitmap != null ? mBitmap.getHeight() : -1;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            // Invalidates so the host redraws with the new paint setting.
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // Translucent because the pixels outside the oval or the rounded corners are left
            // unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
