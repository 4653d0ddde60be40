// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry at the version the code needs): the media of a native ad.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {

    boolean hasVideoContent();

    VideoController getVideoController();

    Drawable getMainImage();

    void setMainImage(Drawable drawable);
}
