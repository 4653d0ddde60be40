/*
 * Runs a share as an AsyncTask. doInBackground reads the positional params, builds the share text,
 * and may write the bitmap to a cache JPEG exposed through FileProvider. It then launches the
 * system chooser and returns the text. onPostExecute then either shows a refusal toast or puts the
 * returned text on the clipboard. The CANT_SHARE string is the signal by which the background step
 * tells the UI step to refuse.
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
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares a post or a page through any app the user picks, and copies the text to the clipboard.
 * Parameters: title, link, image URL, id, PV link and, optionally, the post's status; a post that
 * is not approved is not shared. The PV link is preferred; without a link one is made from the id
 * and the type (post, member, tag, in, co, pr or location, as NewsShare does). With
 * includeMetaData false only the link goes out, without the title; a bitmap goes out as an image.
 */
public class NewsShareOthers extends AsyncTask<String, Void, String> {

    private static final String TAG = NewsShareOthers.class.getSimpleName();
    /**
     * Sentinel result that makes onPostExecute show the cannot-share toast instead of copying.
     * Real share text never equals it, because that text always contains line breaks.
     */
    private static final String CANT_SHARE = "cant_share";

    private final Activity activity;
    /**
     * Picks the path segment through pathFor when a link has to be built from the id; null falls
     * through to the post segment.
     */
    private final String type;
    private final boolean includeMetaData;
    private final Bitmap bitmap;

    /**
     * Constructors without a type leave it null, so id-built links use the post segment.
     */
    public NewsShareOthers(Activity activity, boolean includeMetaData) {
        this(activity, null, includeMetaData, null);
    }

    public NewsShareOthers(Activity activity, boolean includeMetaData, Bitmap bitmap) {
        this(activity, null, includeMetaData, bitmap);
    }

    /**
     * Keeps the title in the text and attaches no image.
     */
    public NewsShareOthers(Activity activity, String type) {
        this(activity, type, true, null);
    }

    public NewsShareOthers(Activity activity, String type, boolean includeMetaData) {
        this(activity, type, includeMetaData, null);
    }

    public NewsShareOthers(Activity activity, String type, boolean includeMetaData, Bitmap bitmap) {
        this.activity = activity;
        this.type = type;
        this.includeMetaData = includeMetaData;
        this.bitmap = bitmap;
    }

    @Override
    protected String doInBackground(String... params) {
        // Any exception, including an IOException from saveImage or a failure to start the
        // chooser, is logged and yields null, which onPostExecute ignores.
        try {
            // Params are positional: 0 title, 1 link, 3 id, 4 PV link, 5 status. Each index past
            // the array's end reads as null, so shorter arrays are accepted.
            String title = params.length > 0 ? params[0] : null;
            String link = params.length > 1 ? params[1] : null;
            String id = params.length > 3 ? params[3] : null;
            String pvLink = params.length > 4 ? params[4] : null;
            String status = params.length > 5 ? params[5] : null;
            // The approval check runs only for an all-digit status; a null, empty or non-numeric
            // status lets the share go ahead. A digit string too large for int makes parseInt
            // throw, which ends in the catch.
            if (!TextUtils.isEmpty(status) && TextUtils.isDigitsOnly(status) && !Utils.isPostApproved(Integer.parseInt(status))) {
                return CANT_SHARE;
            }
            String shareLink = !TextUtils.isEmpty(pvLink) ? pvLink : link;
            // Used only when neither the PV link nor the plain link is non-empty.
            if (TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(id)) {
                shareLink = "https://www.feedhub.example/" + pathFor(type) + "/" + id;
            }
            if (!TextUtils.isEmpty(shareLink)) {
                // Tracking parameters join with & when the link already has a query, else with ?.
                // For example, a link with ?a=1 gets &utm_source=..., and one with no query gets
                // ?utm_source=....
                shareLink += (shareLink.contains("?") ? "&" : "?") + "utm_source=share&utm_medium=android&userid="
                        + AppContext.getCurrentUserId();
            }
            // The order is: title line (only with includeMetaData and a non-empty title), then the
            // link, then a blank line, then the app-download text. That text is parsed from HTML,
            // and concatenation flattens it back to plain characters.
            String text = (includeMetaData && !TextUtils.isEmpty(title) ? title + "\r\n" : "")
                    + (shareLink == null ? "" : shareLink) + "\r\n\n" + Html.fromHtml(Util.getAppDownloadTextLink());
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // If saving fails, saveImage throws, so the whole share is dropped rather than sent as
            // text only.
            Uri image = bitmap != null ? saveImage() : null;
            if (image != null) {
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, image);
                // The read grant lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setType("text/plain");
            }
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
            // The returned text is what onPostExecute copies to the clipboard.
            return text;
        } catch (Exception e) {
            Log.e(TAG, "Error sharing " + e);
        }
        return null;
    }

    /**
     * Matching ignores case, and industry and space share one segment. Null or any unknown type
     * gets the post segment.
     */
    private static String pathFor(String type) {
        if ("userProfile".equalsIgnoreCase(type)) return "member";
        if ("tag".equalsIgnoreCase(type)) return "tag";
        if ("industry".equalsIgnoreCase(type) || "space".equalsIgnoreCase(type)) return "in";
        if ("company".equalsIgnoreCase(type)) return "co";
        if ("product".equalsIgnoreCase(type)) return "pr";
        if ("location".equalsIgnoreCase(type)) return "location";
        return "post";
    }

    /**
     * Always writes the same file name, so each share overwrites the last image. The mkdirs result
     * is ignored, so a missing folder shows up as an exception from FileOutputStream. The
     * authority string must match a declared FileProvider that covers this cache path, or
     * getUriForFile throws IllegalArgumentException.
     */
    private Uri saveImage() throws java.io.IOException {
        File cachePath = new File(activity.getCacheDir(), "images");
        cachePath.mkdirs();
        File file = new File(cachePath, "image.jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        }
        return FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), file);
    }

    @Override
    protected void onPostExecute(String text) {
        // Runs on the UI thread. A null result (failure) or an empty result does nothing.
        if (CANT_SHARE.equals(text)) {
            Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(text)) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("Source Text", text));
            }
        }
    }
}
