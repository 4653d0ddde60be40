/*
 * Builds a rounded-rectangle background drawable with a drop shadow for a view. Resource ids are
 * first resolved to pixel sizes and colors. The gravity then decides where extra padding goes and
 * which way the shadow is offset. The shape is wrapped in a single-layer LayerDrawable inset to
 * leave room for the shadow, and the view is switched to a software layer as a side effect.
 */
package com.sylalix.mobile.customviews;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

public class ViewUtils {
    public static Drawable generateBackgroundWithShadow(View view, @ColorRes int backgroundColor, @DimenRes int cornerRadius, @ColorRes int shadowColor, @DimenRes int elevation, int gravity){
        float cornerRadiusPx = view.getContext().getResources().getDimension(cornerRadius);
        // The cast truncates, so a 6.5px elevation becomes 6.
        int elevationPx = (int)view.getContext().getResources().getDimension(elevation);
        int shadowColorInt = ContextCompat.getColor(view.getContext(), shadowColor);
        int backgroundColorInt = ContextCompat.getColor(view.getContext(), backgroundColor);

        // Eight values are the x and y radii of the four corners, so every corner is equally
        // rounded.
        float[] radius = {
                cornerRadiusPx,
                cornerRadiusPx,
                cornerRadiusPx,
                cornerRadiusPx,
                cornerRadiusPx,
                cornerRadiusPx,
                cornerRadiusPx,
                cornerRadiusPx
        };
// set default background color
        Paint defaultBgPaint = new Paint();
        defaultBgPaint.setStyle(Paint.Style.FILL);
        defaultBgPaint.setShadowLayer(cornerRadiusPx, 0, 0, 0);
        Rect defaultBgRect = new Rect();
        defaultBgRect.left = elevationPx;
        defaultBgRect.right = elevationPx;
        int shadowOffsetX = 0, shadowOffsetY = 0;
        // With elevationPx 6: CENTER pads 6 top and bottom with no offset; TOP pads 12 top and 6
        // bottom and shifts the shadow up by 2; any other gravity pads 6 top and 12 bottom and
        // shifts it down by 2.
        switch (gravity){
            case Gravity.CENTER:
                defaultBgRect.top = elevationPx;
                defaultBgRect.bottom = elevationPx;
                shadowOffsetY = 0;
                break;
            case Gravity.TOP:
                defaultBgRect.top = 2 * elevationPx;
                defaultBgRect.bottom = elevationPx;
                shadowOffsetY = - 1 * elevationPx / 3;
                break;
            default:
                defaultBgRect.top = elevationPx;
                defaultBgRect.bottom = 2*elevationPx;
                shadowOffsetY = (int)(+1f * elevationPx / 3);
                break;
        }

// draw the color
        ShapeDrawable backgroundDrawable = new ShapeDrawable();
        backgroundDrawable.setPadding(defaultBgRect);
        backgroundDrawable.getPaint().setColor(backgroundColorInt);
        // Blur is a third of the corner radius and the horizontal offset stays 0.
        backgroundDrawable.getPaint().setShadowLayer(cornerRadiusPx/3f, shadowOffsetX, shadowOffsetY, shadowColorInt);
        // A paint's shadow layer on a non-text shape is drawn only with software rendering, so
        // this changes the layer type of the whole view.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, backgroundDrawable.getPaint());
        backgroundDrawable.setShape(new RoundRectShape(radius, null, null));

// draw the shadow
        Drawable[] layers = { backgroundDrawable };
        LayerDrawable result = new LayerDrawable(layers);
        // This inset is the same for every gravity: the elevation at both sides and twice the
        // elevation at top and bottom.
        result.setLayerInset(0, elevationPx,2*elevationPx,elevationPx,2*elevationPx);
        return result;
    }
}
