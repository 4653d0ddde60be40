// Stand-in for xtooltip (it.sephiroth target-tooltip-library, not served by any registry): a small working replacement: a text bubble in a PopupWindow next to its anchor view, closed by a tap, by a touch outside (per ClosePolicy) or after its show duration.
package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Each show builds a fresh TextView bubble and PopupWindow, measures the bubble unconstrained, and
 * places it at the anchor's window position plus the builder offset, centred beside or over the
 * anchor per Gravity; fitToScreen clamps x to the screen width and y to zero or more, leaving the
 * bottom unclamped. Two main-thread timers follow: one enables outside touch after activateDelay,
 * the other closes after a positive showDuration. dismiss cancels all pending tasks of the handler
 * and clears popup, so a later show works; a show while visible does nothing.
 */
public class Tooltip {

    private static final int BUBBLE_COLOR = Color.argb(230, 33, 33, 33);

    private final Context context;
    private final Builder builder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PopupWindow popup;

    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private Tooltip(Builder builder) {
        this.context = builder.context;
        this.builder = builder;
    }

    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    /** The floating (bobbing) animation of the bubble; this replacement keeps the bubble still. */
    public static final class Animation {

        public static final Companion Companion = new Companion();

        private static final Animation DEFAULT = new Animation();

        private Animation() {
        }

        public static final class Companion {
            private Companion() {
            }

            public Animation getDEFAULT() {
                return DEFAULT;
            }
        }
    }

    public void show(View parent, Gravity gravity, boolean fitToScreen) {
        if (popup != null && popup.isShowing()) {
            return;
        }
        View anchor = builder.anchor != null ? builder.anchor : parent;
        final TextView bubble = new TextView(context);
        bubble.setText(builder.text);
        bubble.setTextColor(Color.WHITE);
        if (builder.typeface != null) {
            bubble.setTypeface(builder.typeface);
        }
        if (builder.maxWidth > 0) {
            bubble.setMaxWidth(builder.maxWidth);
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        bubble.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BUBBLE_COLOR);
        background.setCornerRadius(padding);
        bubble.setBackground(background);
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        popup = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(false);

        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = bubble.getMeasuredWidth();
        int height = bubble.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + builder.anchorX;
        int y = location[1] + builder.anchorY;
        switch (gravity) {
            case TOP:
                x += (anchor.getWidth() - width) / 2;
                y -= height;
                break;
            case LEFT:
                x -= width;
                y += (anchor.getHeight() - height) / 2;
                break;
            case RIGHT:
                x += anchor.getWidth();
                y += (anchor.getHeight() - height) / 2;
                break;
            case CENTER:
                x += (anchor.getWidth() - width) / 2;
                y += (anchor.getHeight() - height) / 2;
                break;
            case BOTTOM:
            default:
                x += (anchor.getWidth() - width) / 2;
                y += anchor.getHeight();
                break;
        }
        if (fitToScreen) {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            x = Math.max(0, Math.min(x, screenWidth - width));
            y = Math.max(0, y);
        }
        popup.showAtLocation(parent, android.view.Gravity.NO_GRAVITY, x, y);

        // A touch outside closes the bubble only once the activate delay has passed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popup != null && popup.isShowing() && builder.closePolicy != null && builder.closePolicy.outside()) {
                    popup.setOutsideTouchable(true);
                    popup.update();
                }
            }
        }, builder.activateDelay);
        if (builder.showDuration > 0) {
            handler.postDelayed(dismissRunnable, builder.showDuration);
        }
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (popup != null) {
            if (popup.isShowing()) {
                popup.dismiss();
            }
            popup = null;
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int anchorX;
        private int anchorY;
        private CharSequence text;
        private Typeface typeface;
        private int maxWidth;
        private ClosePolicy closePolicy;
        private long showDuration;
        private long activateDelay;

        public Builder(Context context) {
            this.context = context;
        }

        /** The anchor view and an offset in pixels from its top-left corner. */
        public Builder anchor(View view, int xoff, int yoff, boolean follow) {
            anchor = view;
            anchorX = xoff;
            anchorY = yoff;
            return this;
        }

        public Builder text(CharSequence value) {
            text = value;
            return this;
        }

        /** The library's own style resource; this replacement draws a plain dark bubble instead. */
        public Builder styleId(int styleId) {
            return this;
        }

        public Builder typeface(Typeface value) {
            typeface = value;
            return this;
        }

        /** The pointer arrow; this replacement draws none. */
        public Builder arrow(boolean value) {
            return this;
        }

        public Builder maxWidth(int value) {
            maxWidth = value;
            return this;
        }

        public Builder floatingAnimation(Animation animation) {
            return this;
        }

        public Builder closePolicy(ClosePolicy policy) {
            closePolicy = policy;
            return this;
        }

        public Builder showDuration(long millis) {
            showDuration = millis;
            return this;
        }

        public Builder activateDelay(long millis) {
            activateDelay = millis;
            return this;
        }

        /** The pulsing overlay on the anchor; this replacement draws none. */
        public Builder overlay(boolean value) {
            return this;
        }

        public Tooltip create() {
            return new Tooltip(this);
        }
    }
}
