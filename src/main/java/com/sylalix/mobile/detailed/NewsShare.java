/*
 * Builds share text for a post, profile, tag or other entity, hands it to the system share flow
 * from a background task, and then copies the same text to the clipboard. onPreExecute shows a
 * progress dialog. doInBackground picks a link template from type, joins the summary, link and app
 * download text, and starts an ACTION_SEND activity with request code 103, attaching the bitmap as
 * a cached JPEG when one was given. onPostExecute receives the returned text, closes the dialog
 * and copies it. Any exception in doInBackground returns null, so nothing is copied.
 */
package com.sylalix.mobile.detailed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.search.ProgressDialogCustom;
import com.sylalix.mobile.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NewsShare extends AsyncTask<String, Void, String> {

    private static final String TAG = NewsShare.class.getSimpleName();


    private Activity activity;
    /**
     * Compared against facebook ignoring case and against whatsapp exactly, to pin the share
     * intent to that app's package. Any other value leaves the choice of receiver to the system.
     */
    private String socialType;
    /**
     * Set only by the bitmap constructor; when non-null it switches doInBackground to an image
     * share.
     */
    private Bitmap bitmap;
    /**
     * Selects the link template in doInBackground. Constructors that don't take it leave it null,
     * which falls through to the default post link.
     */
    private String type;

    private ProgressDialogCustom progressDialogCustom;

    public NewsShare(Activity activity, String social) {
        this.activity = activity;
        this.socialType = social;
        progressDialogCustom = new ProgressDialogCustom(activity);
    }

    public NewsShare(Activity activity, String type, String socialType) {
        this.activity = activity;
        this.type = type;
        this.socialType = socialType;
        progressDialogCustom = new ProgressDialogCustom(activity);
    }

    /**
     * Puts the text on the clipboard as plain text labelled Source Text. If the clipboard service
     * is unavailable, nothing is copied.
     */
    private void copyToLinkClipBoard(String values) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Source Text", values);
        if (clipboard != null && clip != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    public NewsShare(Activity activity, String social, Bitmap imgBitmap) {
        this.activity = activity;
        this.socialType = social;
        this.bitmap = imgBitmap;
        progressDialogCustom = new ProgressDialogCustom(activity);
    }

    @Override
    protected void onPreExecute() {
        progressDialogCustom.showDialog();
    }

    @Override
    protected String doInBackground(String... params) {
        try {

            String summary = null;
            String postId = null;
            String url = null;
            // Callers must pass at least six values: index 0 is the summary, 3 is the post or
            // entity id and 5 is an optional ready-made url. A shorter array throws, the outer
            // catch logs it and the task returns null. A null array leaves all three null, so
            // every branch builds its fallback link.
            if (params != null) {
                summary = params[0];
                postId = params[3];
                String mediaUrl = params[4];
                url = params[5];
            }

            String textToShareOnWhatsApp = "";

            // Each branch builds the link from url when one is given, otherwise from a
            // type-specific path plus postId, and then appends share tracking parameters. For
            // example, type tag with id 42 and no url yields the path /tag/42 followed by
            // utm_source=share, utm_medium=android and the current user id.
            if ("community".equalsIgnoreCase(type)) {

                String link = "";
                if (!TextUtils.isEmpty(url)) {
                    link = url + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                } else {
                    link = "https://www.feedhub.example/post/" + postId + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                }

                // Community shares carry no summary, only the link and then the app download text.
                // Html.fromHtml turns that text's markup into a Spanned, and concatenation adds
                // its plain text.
                textToShareOnWhatsApp =  link + "\r\n" + Html.fromHtml(Util.getAppDownloadTextLink());

            } else if ("communityanswer".equalsIgnoreCase(type)) {

                String link = "";
                if (!TextUtils.isEmpty(url)) {
                    // Unlike the fallback link, a ready-made url gets no userid parameter in this
                    // branch.
                    link = url + "?utm_source=share&utm_medium=android";
                } else {
                    link = "https://www.feedhub.example/post/" + postId + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                }

                // long summaries are left out, only the link is shared
                if (!TextUtils.isEmpty(summary) && summary.length() > 100) {
                    // At exactly 100 characters the summary is still included; from 101 characters
                    // on, only the link and the download text remain.
                    textToShareOnWhatsApp = link + "\r\n" + Html.fromHtml(Util.getAppDownloadTextLink());
                } else {
                    // An empty summary becomes a single space, so the text still has a line break
                    // before the link.
                    textToShareOnWhatsApp =  (TextUtils.isEmpty(summary) ? " " : summary) + "\r\n" + link  + "\r\n" + Html.fromHtml(Util.getAppDownloadTextLink());
                }

            } else if ("userProfile".equalsIgnoreCase(type)) {

                String link = "";
                if (!TextUtils.isEmpty(url)) {
                    link = url + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                } else {
                    link = "https://www.feedhub.example/member/" + postId + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                }

                // An empty summary drops its line entirely, so the text starts at the link, and a
                // blank line then separates the link from the download text.
                textToShareOnWhatsApp = (TextUtils.isEmpty(summary)? "": summary + "\r\n")   + link + "\r\n\n" + Html.fromHtml(Util.getAppDownloadTextLink());
            } else if ("tag".equalsIgnoreCase(type)) {

                String link = "";
                if (!TextUtils.isEmpty(url)) {
                    link = url + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                } else {
                    link = "https://www.feedhub.example/tag/" + postId + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                }

                textToShareOnWhatsApp = (TextUtils.isEmpty(summary)? "": summary + "\r\n")  + link + "\r\n\n"  + Html.fromHtml(Util.getAppDownloadTextLink());
            } else if ("industry".equalsIgnoreCase(type)) {

                String link = "";
                if (!TextUtils.isEmpty(url)) {
                    link = url + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                } else {
                    link = "https://www.feedhub.example/in/" + postId + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                }

                textToShareOnWhatsApp = (TextUtils.isEmpty(summary)? "": summary + "\r\n")  + link + "\r\n\n"  + Html.fromHtml(Util.getAppDownloadTextLink());
            } else if ("company".equalsIgnoreCase(type)) {

                String link = "";
                if (!TextUtils.isEmpty(url)) {
                    link = url + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                } else {
                    link = "https://www.feedhub.example/co/" + postId + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                }

                textToShareOnWhatsApp = (TextUtils.isEmpty(summary)? "": summary + "\r\n")  + link + "\r\n\n"  + Html.fromHtml(Util.getAppDownloadTextLink());
            } else if ("product".equalsIgnoreCase(type)) {

                String link = "";
                if (!TextUtils.isEmpty(url)) {
                    link = url + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                } else {
                    link = "https://www.feedhub.example/pr/" + postId + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                }
                textToShareOnWhatsApp = (TextUtils.isEmpty(summary)? "": summary + "\r\n")  + link + "\r\n\n"  + Html.fromHtml(Util.getAppDownloadTextLink());
            } else if ("location".equalsIgnoreCase(type)) {

                String link = "";
                if (!TextUtils.isEmpty(url)) {
                    link = url + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                } else {
                    link = "https://www.feedhub.example/location/" + postId + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                }

                textToShareOnWhatsApp = (TextUtils.isEmpty(summary)? "": summary + "\r\n"  )+ link  + "\r\n\n" + Html.fromHtml(Util.getAppDownloadTextLink());
            } else {

                String link = "";
                if (!TextUtils.isEmpty(url)) {
                    // As in the communityanswer branch, a given url gets no userid, while the
                    // post-path fallback includes one.
                    link = url + "?utm_source=share&utm_medium=android";
                } else {
                    link =  "https://www.feedhub.example/post/" + postId + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
                }

                textToShareOnWhatsApp = (TextUtils.isEmpty(summary)? "": summary + "\r\n")  +  link + "\r\n\n" + Html.fromHtml(Util.getAppDownloadTextLink());
            }


            // With a bitmap, the image is written to cacheDir/images/image.jpg and shared through
            // a FileProvider content URI along with the text. Otherwise a plain-text share is
            // sent.
            if (bitmap != null) {
                try {
                    File cachePath = new File(activity.getCacheDir(), "images");
                    cachePath.mkdirs(); // don't forget to make the directory
                    FileOutputStream stream = new FileOutputStream(cachePath + "/image.jpg"); // overwrites this image every time
                    // Writes a JPEG at quality 100. If writing fails, the stack trace is printed
                    // and the share still goes ahead with whatever file is in place.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                File cachePath = new File(activity.getCacheDir(), "images");
                File newFile = new File(cachePath, "image.jpg");
                // The authority string must name a FileProvider that covers this cache directory;
                // otherwise getUriForFile throws and the task returns null.
                Uri contentUri = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), newFile);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The read grant lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, activity.getContentResolver().getType(contentUri));
                if (contentUri != null) {
                    // setType clears the data set just above, so the image reaches the receiver
                    // only through EXTRA_STREAM.
                    intent.setType("image/jpeg");
                    intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                }

                intent.putExtra(Intent.EXTRA_TEXT, textToShareOnWhatsApp);

                // If a package is set and that app is not installed, starting the activity throws
                // ActivityNotFoundException, which the outer catch turns into a null result.
                if (!TextUtils.isEmpty(socialType) && "facebook".equalsIgnoreCase(socialType)) {
                    intent.setPackage("com.facebook.katana");
                } else if (!TextUtils.isEmpty(socialType) && "whatsapp".equals(socialType)) {
                    intent.setPackage("com.whatsapp");
                }

                // Request code 103 routes the share's result back to the activity's
                // onActivityResult.
                activity.startActivityForResult(intent, 103);
            } else {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, textToShareOnWhatsApp);
                if (!TextUtils.isEmpty(socialType) && "facebook".equalsIgnoreCase(socialType)) {
                    intent.setPackage("com.facebook.katana");
                } else if (!TextUtils.isEmpty(socialType) && "whatsapp".equals(socialType)) {
                    intent.setPackage("com.whatsapp");
                }
                activity.startActivityForResult(intent, 103);
            }

            // onPostExecute copies this whole composed text to the clipboard, not just the link.
            return textToShareOnWhatsApp;

        } catch (Exception e) {
            Log.e(TAG,"Error posting to whatsapp "+e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String longDependantUrl) {
        try {
            // The dialog is cancelled first, so it closes even when the result is null or copying
            // fails.
            progressDialogCustom.cancel();

            // The "cant_share" value shows a message instead of copying. A null result from a
            // failed share copies nothing.
            if (!TextUtils.isEmpty(longDependantUrl) && longDependantUrl.equals("cant_share")) {
                Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
            } else if (longDependantUrl != null) {
                copyToLinkClipBoard(longDependantUrl);
                Toast.makeText(activity, "Copied the link and ready to paste", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
