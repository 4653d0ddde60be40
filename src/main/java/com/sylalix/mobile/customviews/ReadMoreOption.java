/*
 * Built once through Builder, then applied to any number of TextViews with addReadMoreTo. That
 * method sets the full text and, when it is too long, replaces it with a shortened text ending in
 * a clickable more label. showShort and showFull call each other through the labels'
 * ClickableSpans, and each keeps the same full and short text, so a view toggles between the two
 * states without any state stored on this object. In line mode the cut is found after layout; in
 * character mode it is found at once. setText can animate each switch in the parent.
 */
package com.sylalix.mobile.customviews;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Shortens a TextView's text to textLength lines (or characters, with textLengthType 2) and adds
 * a "more" label that expands it; the expanded text ends with a "less" label that shortens it
 * again.
 */
public class ReadMoreOption {

    /**
     * Any other textLengthType, including the default 1, counts lines instead.
     */
    public static final int TYPE_CHARACTER = 2;

    private final int textLength;
    private final int textLengthType;
    private final String moreLabel;
    private final String lessLabel;
    private final int moreLabelColor;
    private final int lessLabelColor;
    private final boolean labelUnderLine;
    private final boolean expandAnimation;

    private ReadMoreOption(Builder builder) {
        textLength = builder.textLength;
        textLengthType = builder.textLengthType;
        moreLabel = builder.moreLabel;
        lessLabel = builder.lessLabel;
        moreLabelColor = builder.moreLabelColor;
        lessLabelColor = builder.lessLabelColor;
        labelUnderLine = builder.labelUnderLine;
        expandAnimation = builder.expandAnimation;
    }

    public void addReadMoreTo(final TextView textView, final CharSequence text) {
        textView.setText(text);
        // Character mode cuts at exactly textLength characters, with no room kept for the label;
        // text of that length or shorter stays as it is.
        if (textLengthType == TYPE_CHARACTER) {
            if (text.length() > textLength) {
                showShort(textView, text, text.subSequence(0, textLength));
            }
            return;
        }
        // Posting waits until the view has been laid out and has a Layout; if it still has none,
        // the full text stays.
        textView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = textView.getLayout();
                if (layout == null || layout.getLineCount() <= textLength)
                    return;
                int end = layout.getLineEnd(textLength - 1) - moreLabel.length() - 1;
                showShort(textView, text, text.subSequence(0, Math.max(0, end)));
            }
        });
    }

    /** Same as addReadMoreTo(textView, text); the page and label names are not shown. */
    public void addReadMoreTo(TextView textView, CharSequence text, String pageName, String labelName, String description) {
        addReadMoreTo(textView, text);
    }

    /**
     * The short text given here is reused for every later collapse, so the cut is worked out only
     * once for each addReadMoreTo call.
     */
    private void showShort(final TextView textView, final CharSequence fullText, CharSequence shortText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(shortText).append(' ');
        appendLabel(builder, moreLabel, moreLabelColor, new Runnable() {
            @Override
            public void run() {
                showFull(textView, fullText, shortText);
            }
        });
        setText(textView, builder);
    }

    /**
     * The less label's click passes back the stored short text, so collapsing does not measure the
     * layout again.
     */
    private void showFull(final TextView textView, final CharSequence fullText, final CharSequence shortText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText).append(' ');
        appendLabel(builder, lessLabel, lessLabelColor, new Runnable() {
            @Override
            public void run() {
                showShort(textView, fullText, shortText);
            }
        });
        setText(textView, builder);
    }

    /**
     * The span covers only the label, from the length before the append to the length after it.
     */
    private void appendLabel(SpannableStringBuilder builder, String label, final int color, final Runnable onClick) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // This replaces the default link style, so the label takes the given colour and is
                // underlined only when labelUnderLine is set.
                ds.setColor(color);
                ds.setUnderlineText(labelUnderLine);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setText(TextView textView, CharSequence text) {
        // Starting the transition before the text changes lets the parent animate the change in
        // size that the new text causes.
        if (expandAnimation && textView.getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) textView.getParent());
        }
        textView.setText(text, TextView.BufferType.SPANNABLE);
        // Taps on a ClickableSpan reach onClick only through a movement method such as this one.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Defaults: 100 lines in line mode, "read more" and "read less" in opaque blue, no underline
     * and no animation.
     */
    public static class Builder {
        private int textLength = 100;
        private int textLengthType = 1;
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreLabelColor = 0xff0000ff;
        private int lessLabelColor = 0xff0000ff;
        private boolean labelUnderLine;
        private boolean expandAnimation;

        public Builder(Context context) {
        }

        public Builder textLength(int length) {
            textLength = length;
            return this;
        }

        public Builder textLengthType(int type) {
            textLengthType = type;
            return this;
        }

        public Builder moreLabel(String label) {
            moreLabel = label;
            return this;
        }

        public Builder lessLabel(String label) {
            lessLabel = label;
            return this;
        }

        public Builder moreLabelColor(int color) {
            moreLabelColor = color;
            return this;
        }

        public Builder lessLabelColor(int color) {
            lessLabelColor = color;
            return this;
        }

        public Builder labelUnderLine(boolean underLine) {
            labelUnderLine = underLine;
            return this;
        }

        public Builder expandAnimation(boolean animate) {
            expandAnimation = animate;
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
