// Stand-in for FancyShowCaseView (not served by any registry): a small working replacement: a dimmed overlay over the activity with a clear cut-out around the focused view and an optional custom view; a tap dismisses it.
package me.toptas.fancyshowcase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * show inflates the optional custom layout, passes it to the listener and adds the overlay
 * full-size to the decor view, doing nothing if already attached. Each draw recomputes the focused
 * view's rectangle relative to the overlay and fills an even-odd path, so the circle (radius half
 * the diagonal, enclosing the view) or rounded rectangle stays a hole; without a laid-out focus
 * view there is no hole. With touch on the focused view enabled, touches inside the hole pass
 * through and a down there removes the overlay via post; other touches are consumed, and an up
 * removes it.
 */
@SuppressLint("ViewConstructor")
public class FancyShowCaseView extends FrameLayout {

    private static final int OVERLAY_COLOR = Color.argb(187, 0, 0, 0);

    private final Activity activity;
    private final View focusView;
    private final FocusShape focusShape;
    private final int roundRectRadius;
    private final boolean touchOnFocusedView;
    private final int focusBorderSize;
    private final int customViewRes;
    private final OnViewInflateListener inflateListener;

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF focusRect = new RectF();

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        focusView = builder.focusView;
        focusShape = builder.focusShape;
        roundRectRadius = builder.roundRectRadius;
        touchOnFocusedView = builder.touchOnFocusedView;
        focusBorderSize = builder.focusBorderSize;
        customViewRes = builder.customViewRes;
        inflateListener = builder.inflateListener;
        overlayPaint.setColor(OVERLAY_COLOR);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(focusBorderSize);
        borderPaint.setColor(builder.focusBorderColor);
        setWillNotDraw(false);
        setClickable(true);
    }

    /** Adds the overlay on top of the activity's window content. */
    public void show() {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) {
            return;
        }
        if (customViewRes != 0) {
            View custom = LayoutInflater.from(activity).inflate(customViewRes, this, false);
            addView(custom);
            if (inflateListener != null) {
                inflateListener.onViewInflated(custom);
            }
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    private boolean updateFocusRect() {
        if (focusView == null || focusView.getWidth() == 0) {
            return false;
        }
        int[] target = new int[2];
        int[] self = new int[2];
        focusView.getLocationInWindow(target);
        getLocationInWindow(self);
        float left = target[0] - self[0];
        float top = target[1] - self[1];
        focusRect.set(left, top, left + focusView.getWidth(), top + focusView.getHeight());
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        boolean focused = updateFocusRect();
        if (focused) {
            if (focusShape == FocusShape.ROUNDED_RECTANGLE) {
                path.addRoundRect(focusRect, roundRectRadius, roundRectRadius, Path.Direction.CW);
            } else {
                float radius = (float) Math.hypot(focusRect.width(), focusRect.height()) / 2f;
                path.addCircle(focusRect.centerX(), focusRect.centerY(), radius, Path.Direction.CW);
            }
        }
        canvas.drawPath(path, overlayPaint);
        if (focused && focusBorderSize > 0) {
            if (focusShape == FocusShape.ROUNDED_RECTANGLE) {
                canvas.drawRoundRect(focusRect, roundRectRadius, roundRectRadius, borderPaint);
            } else {
                float radius = (float) Math.hypot(focusRect.width(), focusRect.height()) / 2f;
                canvas.drawCircle(focusRect.centerX(), focusRect.centerY(), radius, borderPaint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchOnFocusedView && updateFocusRect() && focusRect.contains(event.getX(), event.getY())) {
            // The touch goes on to the focused view below; the showcase closes.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                });
            }
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            hide();
        }
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private FocusShape focusShape = FocusShape.CIRCLE;
        private int roundRectRadius;
        private boolean touchOnFocusedView;
        private int focusBorderSize;
        private int focusBorderColor = Color.WHITE;
        private int customViewRes;
        private OnViewInflateListener inflateListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            customViewRes = layoutResource;
            inflateListener = listener;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            focusShape = shape;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            roundRectRadius = radius;
            return this;
        }

        /** The focus is drawn still; this replacement has no focus animation. */
        public Builder disableFocusAnimation() {
            return this;
        }

        public Builder enableTouchOnFocusedView(boolean enable) {
            touchOnFocusedView = enable;
            return this;
        }

        public Builder focusBorderSize(int size) {
            focusBorderSize = size;
            return this;
        }

        public Builder focusBorderColor(int color) {
            focusBorderColor = color;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
