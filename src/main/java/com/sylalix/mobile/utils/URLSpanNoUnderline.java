/*
 * Keeps URLSpan's click handling and link colour but drops the underline.
 */
package com.sylalix.mobile.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link span drawn without an underline.
 */
public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Comes after super, which turns underlining on, so this setting wins.
        ds.setUnderlineText(false);
    }
}
