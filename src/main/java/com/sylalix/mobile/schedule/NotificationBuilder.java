/*
 * Base for classes that build and post a notification, holding the Context they all draw on.
 * Subclasses implement prepareAndPublish and use the protected helpers. These helpers get the
 * small icon as a resource id or as an IconCompat, and obtain the NotificationManager after
 * registering a channel on Android O and later.
 */
package com.sylalix.mobile.schedule;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.core.graphics.drawable.IconCompat;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.pushnotifications.NotificationObj;
import com.sylalix.mobile.utils.NotificationUtils;

public abstract class NotificationBuilder {
    @SuppressWarnings("CanBeFinal")
    private Context context;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    public abstract void prepareAndPublish(String alarm, final String tag, final String title, final int notificationNumber, Intent finalI, final NotificationObj pushNotification, int firstNotificationCounter, AsyncServiceWorkCallback asyncServiceWorkCallback);

    /**
     * Resource id form of the small icon, which the subclass below uses before Android M.
     */
    protected int getNotificationIcon() {
        return R.drawable.pnotification;
    }

    /**
     * Renders the drawable at its intrinsic size into a bitmap and wraps that bitmap. When the
     * drawable cannot be loaded, or toBitmapOrNull yields null, it falls back to an icon made from
     * the resource id.
     */
    protected IconCompat getNotificationIconCompat() {
        IconCompat iconCompat = null;
        Drawable drawable = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.pnotification);
        Bitmap bitmap = null;
        if (drawable != null) {
            bitmap = DrawableKt.toBitmapOrNull(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
        }
        if (bitmap != null) {
            iconCompat = IconCompat.createWithBitmap(bitmap);
        } else {
            iconCompat = IconCompat.createWithResource(getApplicationContext(), R.drawable.pnotification);
        }
        return iconCompat;
    }

    protected Context getApplicationContext() {
        return context;
    }

    /**
     * Channels exist only from Android O, so older versions just get the manager. A failure to
     * create the channel is caught and passed to printStackTraceIfDebug, and the manager is still
     * returned.
     */
    protected NotificationManager createNotificationManager(String group, String alarm, String notificationChannel) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationChannel channel = NotificationUtils.getNotificationChannel(group, notificationChannel);
                notificationManager.createNotificationChannel(channel);
            } catch (Exception e) {
                ThrowableX.printStackTraceIfDebug(e);
            }
        }
        return notificationManager;
    }

    protected Resources getResources() {
        return getApplicationContext().getResources();
    }

}
