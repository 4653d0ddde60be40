/*
 * Keeps two rectangles in view coordinates: imageRect, where the bitmap is drawn fitted and
 * centered, and cropRect, the window inside it. resetCropRect rebuilds both whenever the bitmap,
 * the view size or the ratio changes, which discards the user's earlier adjustments. Touch events
 * move or resize cropRect within imageRect. getCroppedImage maps cropRect back to bitmap pixels by
 * the bitmap-to-imageRect width ratio.
 */
package com.sylalix.mobile.imagecropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows an image with a crop window over it. Dragging inside the window moves it, dragging a
 * corner resizes it (keeping the aspect ratio when it is fixed); getCroppedImage cuts the window's
 * part out of the image.
 */
public class CropImageView extends View {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    /** Outcome of the crop screen: the cropped file, or the error that stopped it. */
    public static class CropResult implements Parcelable {
        /**
         * CropImageActivity sets either uri or error and leaves the other null.
         */
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        protected CropResult(Parcel in) {
            uri = in.readParcelable(Uri.class.getClassLoader());
            // The error is parceled through Java serialization, so the exception comes back as a
            // copy.
            error = (Exception) in.readSerializable();
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CropResult> CREATOR = new Creator<CropResult>() {
            @Override
            public CropResult createFromParcel(Parcel in) {
                return new CropResult(in);
            }

            @Override
            public CropResult[] newArray(int size) {
                return new CropResult[size];
            }
        };
    }

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    /**
     * touchRadius is the grab distance around a corner, and minSize is the smallest side allowed
     * while resizing; both are 24 and 48 scaled by screen density.
     */
    private final float touchRadius;
    private final float minSize;
    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean fixAspectRatio;
    private float aspectRatio = 1f;
    /**
     * -1 means no corner is held, so a drag inside the window moves it.
     */
    private int dragCorner = -1;
    private boolean touching;
    /**
     * The previous touch point, used to turn each move into a delta.
     */
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * density);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(0xAAFFFFFF);
        guidePaint.setStrokeWidth(density);
        shadePaint.setColor(0x99000000);
        touchRadius = 24 * density;
        minSize = 48 * density;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // requestLayout is needed because onMeasure derives the height from the bitmap's shape.
        // resetCropRect runs again from onSizeChanged if the size changes.
        requestLayout();
        resetCropRect();
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed, int aspectRatioX, int aspectRatioY) {
        fixAspectRatio = fixed;
        // Example: 16 and 9 give about 1.78. A Y of 0 or less falls back to 1.
        aspectRatio = aspectRatioY > 0 ? (float) aspectRatioX / aspectRatioY : 1f;
        resetCropRect();
        invalidate();
    }

    /** The part of the image under the crop window, at the image's own resolution. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || imageRect.isEmpty())
            return null;
        // Example: a 2000-pixel-wide bitmap drawn 1000 wide gives scale 2, so a window 100 right
        // of imageRect.left starts at bitmap x 200. The width ratio serves both axes because the
        // fit keeps the bitmap's shape.
        float scale = bitmap.getWidth() / imageRect.width();
        int left = Math.max(0, Math.round((cropRect.left - imageRect.left) * scale));
        int top = Math.max(0, Math.round((cropRect.top - imageRect.top) * scale));
        // Width and height are capped to what remains past left and top, so rounding cannot take
        // the cut beyond the bitmap.
        int width = Math.min(bitmap.getWidth() - left, Math.round(cropRect.width() * scale));
        int height = Math.min(bitmap.getHeight() - top, Math.round(cropRect.height() * scale));
        if (width <= 0 || height <= 0)
            return null;
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Unless the height is exact, it follows the width and the bitmap's shape: width 1080 and
        // a 2000x1500 bitmap give 810, capped under AT_MOST.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && bitmap != null && bitmap.getWidth() > 0) {
            int wanted = Math.round(width * (float) bitmap.getHeight() / bitmap.getWidth());
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, wanted) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCropRect();
    }

    private void resetCropRect() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0)
            return;
        // The smaller of the two scales fits the whole bitmap, and the leftover space is split
        // evenly on both sides.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        // Example: a 900x600 image gives 810x540, and with ratio 1 the wider side is cut, since
        // 810/540 > 1, giving 540x540.
        float cw = imageRect.width() * 0.9f;
        float ch = imageRect.height() * 0.9f;
        if (fixAspectRatio) {
            if (cw / ch > aspectRatio) {
                cw = ch * aspectRatio;
            } else {
                ch = cw / aspectRatio;
            }
        }
        cropRect.set(imageRect.centerX() - cw / 2, imageRect.centerY() - ch / 2,
                imageRect.centerX() + cw / 2, imageRect.centerY() + ch / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null)
            return;
        canvas.drawBitmap(bitmap, null, imageRect, null);
        Path shade = new Path();
        // Under EVEN_ODD, only the area inside imageRect and outside cropRect is filled, so the
        // window itself stays unshaded.
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(imageRect, Path.Direction.CW);
        shade.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(cropRect, borderPaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            // Two lines each way split the window into thirds.
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3;
                float y = cropRect.top + cropRect.height() * i / 3;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, guidePaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, guidePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = cornerAt(x, y);
                // A press outside the window and its corners is not consumed, so the view gets no
                // further events of that gesture.
                touching = dragCorner >= 0 || cropRect.contains(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return touching;
            case MotionEvent.ACTION_MOVE:
                if (!touching)
                    return false;
                if (dragCorner >= 0) {
                    resize(x, y);
                } else {
                    move(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                dragCorner = -1;
                invalidate();
                return true;
            default:
                return touching;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none. */
    private int cornerAt(float x, float y) {
        // Corners are tested in index order, so when corners of a small window overlap, the lower
        // index wins.
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= touchRadius)
                return i;
        }
        return -1;
    }

    private void move(float dx, float dy) {
        // Each delta is clamped so the window's edges stay inside imageRect. Example: with 5
        // pixels left of the window, dx = -20 becomes -5.
        dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    private void resize(float x, float y) {
        // The finger point is pulled back inside the image before sizing.
        x = Math.max(imageRect.left, Math.min(imageRect.right, x));
        y = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
        // The corner opposite the dragged one stays put.
        float anchorX = dragCorner == 0 || dragCorner == 3 ? cropRect.right : cropRect.left;
        float anchorY = dragCorner == 0 || dragCorner == 1 ? cropRect.bottom : cropRect.top;
        float w = Math.max(minSize, Math.abs(x - anchorX));
        float h = Math.max(minSize, Math.abs(y - anchorY));
        if (fixAspectRatio) {
            // With a fixed ratio the width leads, and the height is capped by the room between the
            // anchor and the image edge on the dragged side; the width is then shrunk to keep the
            // ratio.
            h = w / aspectRatio;
            float maxH = y < anchorY ? anchorY - imageRect.top : imageRect.bottom - anchorY;
            if (h > maxH) {
                h = maxH;
                w = h * aspectRatio;
            }
        }
        float left = x < anchorX ? anchorX - w : anchorX;
        float top = y < anchorY ? anchorY - h : anchorY;
        cropRect.set(left, top, left + w, top + h);
        // The held corner is recomputed, so dragging past the anchor switches it; for example,
        // top-left dragged past the right side becomes top-right, 1.
        dragCorner = x < anchorX ? (y < anchorY ? 0 : 3) : (y < anchorY ? 1 : 2);
        // This trims any part pushed past the image, such as when minSize exceeds the room left.
        cropRect.intersect(imageRect);
    }
}
