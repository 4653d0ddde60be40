package com.sylalix.mobile.headlines;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows its texts one after another, fading each out and the next one in after a
 * timeout, while it is attached to a window.
 */
public class FadingTextView extends AppCompatTextView {

    /** Units of setTimeout's timeout. */
    public static final int MILLISECONDS = 1;
    public static final int SECONDS = 2;
    public static final int MINUTES = 3;

    private static final long FADE_MILLIS = 300;

    private CharSequence[] texts;
    private int position;
    private long timeoutMillis = 3000;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    position = (position + 1) % texts.length;
                    setText(texts[position]);
                    animate().alpha(1f).setDuration(FADE_MILLIS).start();
                }
            }).start();
            postDelayed(this, timeoutMillis);
        }
    };

    public FadingTextView(Context context) {
        this(context, null);
    }

    public FadingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the first text now and the others in turn. */
    public void setTexts(CharSequence[] texts) {
        stop();
        this.texts = texts;
        position = 0;
        if (texts != null && texts.length > 0) {
            setText(texts[0]);
        }
        start();
    }

    /** How long each text stays, in the given unit (MILLISECONDS, SECONDS or MINUTES). */
    public void setTimeout(double timeout, int unit) {
        double millis = unit == MINUTES ? timeout * 60000 : unit == SECONDS ? timeout * 1000 : timeout;
        timeoutMillis = Math.max(1, Math.round(millis));
        stop();
        start();
    }

    private void start() {
        if (texts != null && texts.length > 1 && isAttachedToWindow()) {
            postDelayed(showNext, timeoutMillis);
        }
    }

    private void stop() {
        removeCallbacks(showNext);
        animate().cancel();
        setAlpha(1f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        stop();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
