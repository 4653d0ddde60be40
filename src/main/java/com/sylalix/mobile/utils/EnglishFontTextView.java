/*
 * Reads the customTypeface attribute once, at construction, picks one of three English font string
 * resources from it and applies the typeface that TypefaceCache returns for that name.
 */
package com.sylalix.mobile.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.typeface.TypefaceCache;

/**
 * TextView that always shows the English font, whatever the app language: regular, or semi-bold
 * or bold when the customTypeface attribute asks for it.
 */
public class EnglishFontTextView extends AppCompatTextView {

    public EnglishFontTextView(Context context) {
        super(context);
        init(context, null);
    }

    public EnglishFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EnglishFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout editor preview skips the font lookup and keeps the inherited typeface.
        if (isInEditMode())
            return;
        String font = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EnglishFontTextView);
            font = a.getString(R.styleable.EnglishFontTextView_customTypeface);
            a.recycle();
        }
        int fontRes = R.string.font_english_regular;
        // Semi-bold is tested first because "semi-bold" also contains "bold"; with the checks
        // swapped it would get the bold font. Matching is by substring, and a missing attribute
        // means regular.
        if (font != null && font.contains("semi-bold")) {
            fontRes = R.string.font_english_semi_bold;
        } else if (font != null && font.contains("bold")) {
            fontRes = R.string.font_english_bold;
        }
        android.graphics.Typeface typeface = TypefaceCache.getTypeface(context.getApplicationContext(),
                context.getResources().getString(fontRes));
        // A null from the cache leaves the inherited typeface in place.
        if (typeface != null)
            setTypeface(typeface);
    }
}
