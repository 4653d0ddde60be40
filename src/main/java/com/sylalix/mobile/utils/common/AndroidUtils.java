/*
 * Static Android helpers that set PendingIntent mutability flags by API level, turn HTML into
 * styled or plain text, and draw a bitmap center-cropped into a rounded rectangle.
 * getRichTextFromHtml falls back to getTextFromHtml, which in turn uses removeObjReplacementChar.
 * The only shared state is the log tag.
 */
package com.sylalix.mobile.utils.common;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.sylalix.mobile.utils.Logger;

public class AndroidUtils {
    private static final String LOG_TAG = "AndroidUtils";

    /**
     * Below API M the flags come back unchanged. A mutable request on M through R also comes back
     * unchanged, because FLAG_MUTABLE only exists from S. An immutable request on M or later adds
     * FLAG_IMMUTABLE.
     */
    public static int addMutablePropertyToPendingIntent(int flags, boolean mutable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mutable) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags |= PendingIntent.FLAG_MUTABLE;
                } else {
                    return flags;
                }
            } else {
                flags |= PendingIntent.FLAG_IMMUTABLE;

            }
        }
        return flags;
    }

    public static CharSequence getRichTextFromHtml(String msg) {
        if (CommonUtils.isEmpty(msg)) {
            return "";
        }
        CharSequence spannedText = null;
        try {
            spannedText = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY);
            Logger.d(LOG_TAG, "Payload msg is " + msg);
            // An empty result from the compat parser leads to one retry with the platform parser,
            // and if that is also empty, to plain-text extraction.
            if (CommonUtils.isEmpty(spannedText.toString())) {
                Logger.d(LOG_TAG, "Html conversion failed trying with deprecated function once");
                try {
                    spannedText = Html.fromHtml(msg);
                } catch (Exception ex) {
                    Logger.d(LOG_TAG, "Exception during converting htmlString to richtext:- " + ex.getMessage());
                }
                if (CommonUtils.isEmpty(spannedText.toString())) {
                    Logger.d(LOG_TAG, "HTml.fromHtml(string) also failed");
                    return getTextFromHtml(msg);
                }
            }

        } catch (Exception ie) {
            Logger.caughtException(ie);
            spannedText = "";
        }

        return spannedText;
    }

    @NonNull
    public static Bitmap getRoundedBitmap(@NonNull Bitmap bitmap, int width, int height, int cornerRadiusFactor) {
        Bitmap roundedImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedImage);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        float roundPx = cornerRadiusFactor;

        paint.setAntiAlias(true);
        // The canvas is cleared to transparent first, so the white rounded rectangle acts as an
        // alpha mask.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps bitmap pixels only where the mask is opaque, which rounds the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Scale to cover the target area, then center the scaled bitmap
        float ratio = Math.max((float) width / (float) bitmap.getWidth(), (float) height / (float) bitmap.getHeight());
        // For a 100x100 target and a 200x100 source, ratio = max(0.5, 1.0) = 1.0, dx = (100 - 200)
        // * 0.5 = -50 and dy = 0, so 50 pixels are cropped from each side.
        float dx = ((float) width - ((float) bitmap.getWidth() * ratio)) * 0.5f;
        float dy = ((float) height - ((float) bitmap.getHeight() * ratio)) * 0.5f;
        Matrix matrix = new Matrix();
        matrix.setScale(ratio, ratio);
        matrix.postTranslate(dx, dy);
        canvas.drawBitmap(bitmap, matrix, paint);

        return roundedImage;
    }


    public static String getTextFromHtml(String text) {
        if (CommonUtils.isEmpty(text)) {
            return "";
        }
        try {
            CharSequence sequence = Html.fromHtml(text);
            // The text is trimmed before line breaks become spaces, so a leading or trailing
            // newline is removed rather than turned into a space.
            return removeObjReplacementChar(sequence.toString()).trim().toString().replace("\n", " ").replace("\r", " ");
        } catch (Exception e) {
            Logger.caughtException(e);
            return "";
        }
    }


    public static String removeObjReplacementChar(String text) {
        if (!TextUtils.isEmpty(text)) {
            // U+FFFC is the object replacement character that stands in for embedded objects such
            // as images in parsed HTML.
            String regex = "\uFFFC";
            text = text.replaceAll(regex, "");
        }
        return text;
    }


}
