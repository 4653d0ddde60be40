/*
 * Shares a post as plain text to one specific app package from a background thread. doInBackground
 * takes title, description, image URL and post id in that order. It joins the post id, the title
 * and a fixed download page address into the text, and starts the send only if that package can
 * handle it. getBitmapFromUrl and getResizedBitmap are separate helpers for fetching and shrinking
 * an image.
 */
package com.sylalix.mobile.detailed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.sylalix.mobile.utils.ArticlePageViews;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class InviteWhatsapp  extends AsyncTask<String, Void, Void> {

    private static final String TAG = InviteWhatsapp.class.getSimpleName();
    private Context context;
    private String socialType;

    public InviteWhatsapp(Context context, String string) {
        this.context = context;
        socialType = string;

    }
    /**
     * Returns null on any failure: a null decode makes the copy call throw, and the catch logs it.
     * The mutable ARGB_8888 copy is needed because Canvas accepts only mutable bitmaps. When
     * getDeviceVersionApp() is below 20, the image's longer side is then scaled to 350 pixels.
     */
    public Bitmap getBitmapFromUrl(String imageUrl) {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);

            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            if(ArticlePageViews.getDeviceVersionApp()<20){
                bitmap = getResizedBitmap(bitmap, 350);
            }
            View view = new View(context);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        } catch (Exception e) {
            Log.e(TAG,"Unable to download image from server "+e);
        } finally {
            // The finally block closes the stream and disconnects whether or not decoding
            // succeeded.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Sets the longer side to size and scales the other side by the aspect ratio. For example,
     * 1000x500 gives 350x175 and 500x1000 gives 175x350, while a square takes the else branch and
     * becomes size by size.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int size) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        float aspectRatio = width / (float) height;
        if (aspectRatio > 1) {
            width = size;
            height = (int) (width / aspectRatio);
        } else {
            height = size;
            width = (int) (height * aspectRatio);
        }
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }

    @Override
    protected Void doInBackground(String... params) {
        String title = null;
        String desc = null;
        String imageUrl = null;
        String postId = null;
        if(params != null)
        {
            title = params[0];
            desc = params[1];
            imageUrl = params[2];
            postId = params[3];
        }
        String postableText = postId + title + "\r\nhttps://www.localnews.example/download.html";

        // ACTION_SEND with a package set reaches only that app. resolveActivity returns null when
        // no activity there can handle it, and the send is then skipped instead of throwing
        // ActivityNotFoundException.
        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        waIntent.putExtra(Intent.EXTRA_TEXT, postableText);
        waIntent.setPackage("com.whatsapp");
        PackageManager pm = context.getPackageManager();
        if(waIntent.resolveActivity(pm)!=null) {
            context.startActivity(waIntent);
        }
        return null;
    }
    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

    }
}
