/*
 * Widens letter spacing by putting a no-break space between each pair of characters and narrowing
 * or widening those spaces with a ScaleXSpan of (spacing + 1) / 10. setText keeps the caller's
 * text and rebuilds the padded display text. getText returns the kept text, so callers never see
 * the inserted spaces. setSpacing reapplies the new spacing to the current text.
 */
package com.sylalix.mobile.customviews;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class LetterSpacingTextView extends TextView {
    /**
     * With the default 0 the inserted spaces are scaled to 0.1 of their width.
     */
    private float spacing = Spacing.NORMAL;
    private CharSequence originalText;

    public LetterSpacingTextView(final Context context) {
        super(context);
    }

    public LetterSpacingTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterSpacingTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    private void applySpacing() {
        // Nothing is rendered until text has been set.
        if (this.originalText == null) return;
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < originalText.length(); i++) {
            builder.append(originalText.charAt(i));
            // Spaces go only between characters: "abc" becomes a, space, b, space, c (length 5),
            // with the spaces at odd indices 1 and 3.
            if (i + 1 < originalText.length()) {
                builder.append("\u00A0");
            }
        }
        final SpannableString finalText = new SpannableString(builder.toString());
        // Empty or one-character text has no spaces, so no spans are added.
        if (builder.toString().length() > 1) {
            for (int i = 1; i < builder.toString().length(); i+=2) {
                // Example: spacing 4 gives scale 0.5, and spacing 9 gives 1.0, a full-width space.
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Calls super to bypass the override below, which would otherwise store the padded text as
        // the original.
        super.setText(finalText, BufferType.SPANNABLE);
    }

    public float getSpacing() {
        return this.spacing;
    }

    @Override
    public CharSequence getText() {
        // Returns the unpadded text, which is null before any setText.
        return this.originalText;
    }

    public void setSpacing(final float spacing) {
        this.spacing = spacing;
        this.applySpacing();
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        this.originalText = text;
        applySpacing();
    }

    public class Spacing {
        public final static float NORMAL = 0;
    }
}
