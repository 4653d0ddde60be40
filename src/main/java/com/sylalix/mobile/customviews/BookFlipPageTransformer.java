package com.sylalix.mobile.customviews;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer that turns pages like the leaves of a book: the leaving page rotates about
 * its left edge, the coming page stays under it; with scale enabled the coming page grows in.
 */
public class BookFlipPageTransformer implements ViewPager.PageTransformer {

    private boolean enableScale;

    public void setEnableScale(boolean enableScale) {
        this.enableScale = enableScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = page.getWidth();
        if (position <= -1 || position >= 1) {
            page.setAlpha(0f);
            return;
        }
        page.setAlpha(1f);
        if (position < 0) {
            page.setTranslationX(0f);
            page.setPivotX(0f);
            page.setPivotY(page.getHeight() / 2f);
            page.setRotationY(90f * -position);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setTranslationZ(1f);
        } else {
            page.setTranslationX(-width * position);
            page.setRotationY(0f);
            page.setTranslationZ(0f);
            float scale = enableScale ? 0.9f + 0.1f * (1f - position) : 1f;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
