package com.sylalix.mobile.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

/**
 * TextView that applies the app's font for the current language. The style comes from the
 * customTypeface attribute ("regular", "semi-bold", "bold", "title-regular", "title-semi-bold",
 * "title-bold", "description"; an unknown name means regular); without it the view keeps its
 * default typeface, like NonClippableTextView. TypefaceUtils.adjustFontViews reads the style back
 * through getCustomTypeface().
 */
public class CustomFontTextView extends AppCompatTextView {

    private String customFontName;

    public CustomFontTextView(Context context) {
        super(context);
        init(context, null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (isInEditMode())
            return;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
            customFontName = a.getString(R.styleable.CustomFontTextView_customTypeface);
            a.recycle();
        }
        if (customFontName != null) {
            applyFont();
        }
    }

    public String getCustomTypeface() {
        return customFontName;
    }

    /**
     * Applies the stored style for the app language through TypefaceUtils (the same font and
     * sizing as its two-argument setters); subclasses may use another font helper.
     */
    protected void applyFont() {
        TypefaceUtils.adjustFontViews(new TextView[]{this}, AppContext.getInstance().getAppLanguageId());
    }
}
