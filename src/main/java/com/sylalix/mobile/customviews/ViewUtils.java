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
        // getDimension returns pixels, so every size below is in pixels.
        float cornerRadiusDp = view.getContext().getResources().getDimension(cornerRadius);
        int elevationDp = (int)view.getContext().getResources().getDimension(elevation);
        int shadowColorDp = ContextCompat.getColor(view.getContext(), shadowColor);
        int backgroundColorDp = ContextCompat.getColor(view.getContext(), backgroundColor);

        // RoundRectShape takes an x/y radius pair for each of the four corners, hence eight equal
        // values.
        float[] radius = {
                cornerRadiusDp,
                cornerRadiusDp,
                cornerRadiusDp,
                cornerRadiusDp,
                cornerRadiusDp,
                cornerRadiusDp,
                cornerRadiusDp,
                cornerRadiusDp
        };
// set default background color
        Paint defaultBgPaint = new Paint();
        defaultBgPaint.setStyle(Paint.Style.FILL);
        defaultBgPaint.setShadowLayer(cornerRadiusDp, 0, 0, 0);
        Rect defaultBgRect = new Rect();
        defaultBgRect.left = elevationDp;
        defaultBgRect.right = elevationDp;
        int shadowOffsetX = 0, shadowOffsetY = 0;
        // Gravity is matched exactly, so combined flags such as TOP|CENTER_HORIZONTAL take the
        // default branch. With elevation 6 px, TOP gives top 12, bottom 6 and offsetY -2.
        switch (gravity){
            case Gravity.CENTER:
                defaultBgRect.top = elevationDp;
                defaultBgRect.bottom = elevationDp;
                shadowOffsetY = 0;
                break;
            case Gravity.TOP:
                defaultBgRect.top = 2 * elevationDp;
                defaultBgRect.bottom = elevationDp;
                shadowOffsetY = - 1 * elevationDp / 3;
                break;
            default:
                defaultBgRect.top = elevationDp;
                defaultBgRect.bottom = 2*elevationDp;
                shadowOffsetY = (int)(+1f * elevationDp / 3);
                break;
        }

// draw the color
        ShapeDrawable backgroundDrawable = new ShapeDrawable();
        backgroundDrawable.setPadding(defaultBgRect);
        backgroundDrawable.getPaint().setColor(backgroundColorDp);
        backgroundDrawable.getPaint().setShadowLayer(cornerRadiusDp/3f, shadowOffsetX, shadowOffsetY, shadowColorDp);
        // Shadow layers on shapes draw only in software rendering on older API levels; this also
        // changes the layer type of the view passed in.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, backgroundDrawable.getPaint());
        backgroundDrawable.setShape(new RoundRectShape(radius, null, null));

// draw the shadow
        Drawable[] layers = { backgroundDrawable };
        LayerDrawable result = new LayerDrawable(layers);
        // These insets ignore gravity: elevation 6 px gives 6, 12, 6 and 12 for left, top, right
        // and bottom.
        result.setLayerInset(0, elevationDp,2*elevationDp,elevationDp,2*elevationDp);
        return result;
    }
}
