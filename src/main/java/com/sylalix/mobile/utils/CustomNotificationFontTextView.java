package com.sylalix.mobile.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.typeface.CustomNotificationTypefaceUtils;

/**
 * Font text view for the notification layouts: picks its font through
 * CustomNotificationTypefaceUtils, which also knows the Tamil, Kannada, Malayalam and Bengali
 * fonts.
 */
public class CustomNotificationFontTextView extends CustomFontTextView {

    public CustomNotificationFontTextView(Context context) {
        super(context);
    }

    public CustomNotificationFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNotificationFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void applyFont() {
        CustomNotificationTypefaceUtils.adjustFontViews(new TextView[]{this}, AppContext.getInstance().getAppLanguageId());
    }
}
