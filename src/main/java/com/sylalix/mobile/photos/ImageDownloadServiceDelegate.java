/*
 * Downloads the image named by an intent's "imageurl" extra and a second image whose address comes
 * from Util.getShareImagePart, then renders both into one bitmap through an inflated layout.
 * doWorkContinue calls doWork, which fetches the two images, builds the composite with
 * createBitmapFromLayoutWithImages and hands it to saveImage. saveImage writes a JPEG into the
 * public Pictures directory, queues a media scan and calls sendNotification, which posts a
 * notification that opens the file. Failures at each stage are logged rather than thrown, so the
 * service callback is still reached.
 */
package com.sylalix.mobile.photos;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.common.AndroidUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Random;

public class ImageDownloadServiceDelegate extends PVServiceDelegate {

    /**
     * From Android O on, a notification is only shown on a registered channel, so the channel from
     * NotificationUtils is registered before the manager is returned. Registering an id that
     * already exists creates no duplicate, so calling this for every notification is harmless. A
     * null channel skips registration, and a failing registration is only logged.
     */
    private NotificationManager createNotificationManager(Context context, String channelID) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = NotificationUtils.getNotificationChannel(channelID, null);
            if (notificationChannel != null) {
                try {
                    notificationManager.createNotificationChannel(notificationChannel);
                } catch (Exception e) {
                    ThrowableX.printStackTraceIfDebug ( e );
                }
            }
        }
        return notificationManager;
    }

    /**
     * Both downloads, the split of the share string and the rendering sit in one try, so any
     * failure among them leaves bitmap null and moves straight on to saving.
     */
    private void doWork(Context mContext,
                        Intent intent)
    {
        String imageurl = intent.getStringExtra ( "imageurl" );
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageurl);
            URLConnection connection;
            connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            InputStream inputstream = connection.getInputStream();
            Bitmap bmp1 = BitmapFactory.decodeStream(inputstream);
            inputstream.close();
            String cdn_url = Util.getShareImagePart();
            String logobackgroundColor = "#000000";
            // The share string holds a colour and an address joined by "~". The limit of 2 keeps
            // any later "~" inside the address: "#FFFFFF~a~b" gives the colour "#FFFFFF" and the
            // address "a~b".
            String[] resultArray = cdn_url.split("~", 2);

            if (resultArray.length > 1) {
                logobackgroundColor = resultArray[0];
                cdn_url = resultArray[1];
            } else {
                // Without a "~" the address becomes null, new URL(null) throws
                // MalformedURLException, and the catch below leaves bitmap null.
                cdn_url = null;
            }
            URL url1 = new URL(cdn_url);
            URLConnection connection1;
            connection1 = (URLConnection) FirebasePerfUrlConnection.instrument(url1.openConnection());
            InputStream inputstream1 = connection1.getInputStream();
            Bitmap bmp2 = BitmapFactory.decodeStream(inputstream1);
            inputstream1.close();
            // The first image fills the large view and the second the small one; the colour string
            // goes to the logo background.
            bitmap = createBitmapFromLayoutWithImages (mContext, bmp1, bmp2, logobackgroundColor);
            View v = new View ( mContext );
            v.draw( new Canvas(bitmap) );
        } catch (Throwable t) {
            ThrowableX.printStackTraceIfDebug ( t );
        }
        // This runs even when the first stage failed. saveImage then receives a null bitmap,
        // compress throws inside its try, and the empty file it just opened is deleted, so nothing
        // is saved and no notification is posted.
        try {
            saveImage(mContext, bitmap);
        }catch (Exception ex){
            ThrowableX.printStackTraceIfDebug ( ex );
            CrashlyticsLogger.recordException(ex);
        }
    }


    private int getNotificationIcon() {

        return R.drawable.pnotification;
    }
    /**
     * The output folder is a fixed subfolder of the shared Pictures directory and is created on
     * first use.
     */
    private void saveImage(Context context, Bitmap finalBitmap) {

        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        File imageDirPath = new File(root, "PublicVibe");
        if (!imageDirPath.exists()) {
            imageDirPath.mkdirs();
        }

        // Names run from Image-0.jpg to Image-9999.jpg. A name already in use is skipped and
        // another one is drawn.
        String fname = "Image-" + (new Random().nextInt(10000)) + ".jpg";
        File file = new File(imageDirPath, fname);
        while (file.exists()) {
            fname = "Image-" + (new Random().nextInt(10000)) + ".jpg";
            file = new File(imageDirPath, fname);
        }
        FileOutputStream out = null;
        try {
            // Opening the stream creates the file on disk, which is why the failure path below
            // must delete it.
            out = new FileOutputStream(file);
            // JPEG at quality 90 drops the alpha channel of the ARGB_8888 composite.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug ( e );
            CrashlyticsLogger.recordException(e);
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            file.delete();
            return;
        }

        // The scan runs asynchronously and its callback only logs; it lets gallery apps index the
        // new file.
        MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ": uri " + uri);
                    }
                });
        String full_image_path = imageDirPath + "/" + fname;
        // The path rebuilt here names the same file that was just written, so the notification is
        // only sent once that file exists.
        if ((new File(full_image_path)).exists()) {
            sendNotification ( context, full_image_path );

        }
    }

    @SuppressLint({"NewApi"})
    private void sendNotification(Context context, String Image_path){

        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(FileProvider.getUriForFile(context, context.getResources().getString(R.string.file_provider_authority), new File(Image_path)), "image/*");
        } else {
            i.setDataAndType(Uri.fromFile(new File(Image_path)), "image/*");
        }
        // Request code 0 is reused for every download, and FLAG_ONE_SHOT lets the pending intent
        // fire only once.
        PendingIntent pi = PendingIntent.getActivity(context, 0, i, AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_ONE_SHOT,false));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_12" ).setSmallIcon ( getNotificationIcon() )
                .setTicker(context.getResources().getString(R.string.public_vibe)).setAutoCancel ( true )
                .setOngoing ( false )
                .setContentTitle("Image has been downloaded")
                .setContentIntent ( pi )
                .setColor ( ContextCompat.getColor(context, R.color.colorAccent ));
        Notification notification = builder.build ();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        if (!TextUtils.isEmpty ( Image_path) ) {
            builder.setSound ( RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) );
        }
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        notification = builder.build ();
        NotificationManager mNotificationManager = createNotificationManager ( context, "12" );
        // The fixed notification id 1 means a later download replaces the notification of the
        // previous one rather than adding another.
        mNotificationManager.notify(1, notification);
    }

    /**
     * The layout is measured with UNSPECIFIED specs, so it takes the natural size of its content,
     * largely the two bitmaps; it is then laid out at the origin and drawn into an ARGB_8888
     * bitmap of that size, which costs 4 bytes per pixel, so 1080 by 1920 needs 8,294,400 bytes. A
     * zero measured width or height makes Bitmap.createBitmap throw IllegalArgumentException, and
     * the caller's catch absorbs it.
     */
    public Bitmap createBitmapFromLayoutWithImages(Context context, Bitmap immutableBmp,Bitmap ImmutableBmp_small, String logobackgroundColor) {
        // inflate the layout
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout viewGroup = new RelativeLayout(context);
        // With attachToRoot set to true, inflate returns the RelativeLayout root, so the lookups
        // and measuring below work on that wrapper.
        View layout = inflater.inflate(R.layout.convert_xml_to_bitmap,
                viewGroup, true);

        ImageView image_logo =  (ImageView) layout.findViewById(R.id.base_page);
        ImageView small_img =  (ImageView) layout.findViewById(R.id.small_img);
        RelativeLayout logo_layout = (RelativeLayout)layout.findViewById(R.id.logo_layout);
        if(!TextUtils.isEmpty(logobackgroundColor )){
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // ends the whole composite build in the caller.
            logo_layout.setBackgroundColor(Color.parseColor(logobackgroundColor));
        }
        image_logo.setImageBitmap(immutableBmp);
        small_img.setImageBitmap(ImmutableBmp_small);

        // specifying the view layout params
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // measuring the view size
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // layouting the view
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        // creating bitmap object
        Bitmap bitmap = Bitmap.createBitmap(layout.getMeasuredWidth(),
                layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        // layout draws itself onto a canvas backed by the bitmap
        Canvas w = new Canvas(bitmap);
        layout.draw(w);

        return bitmap;
    }

    /**
     * A null intent, which the service may pass, skips the work but still signals completion.
     */
    @Override
    protected void doWorkContinue ( @NonNull Context context, @Nullable Intent intent, @NonNull Map<String, Object> extraData, @NonNull AsyncServiceWorkCallback callback )
    {
        if ( intent != null ) {
            doWork ( context, intent );
        }
        // doWork catches its own exceptions, so completion is reported after failed downloads as
        // well as successful ones.
        callback.doneWork ();
    }
}
