/*
 * Shares a post to the Twitter app as plain text, using an AsyncTask that shows a progress dialog
 * in onPreExecute and cancels it in onPostExecute. doInBackground builds the share text from a
 * caption, a post link and a download-link string. It trims the caption to fit a character budget,
 * then starts a SEND intent restricted to that app's package.
 */
package com.sylalix.mobile.detailed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;

import com.sylalix.mobile.search.ProgressDialogCustom;
import com.sylalix.mobile.utils.Util;

public class TwitterSharing extends AsyncTask<String, Void, String> {
    private Activity activity;
    private String type;
    private ProgressDialogCustom progressDialogCustom;

    public TwitterSharing(Activity activity) {
        this.activity = activity;
        progressDialogCustom = new ProgressDialogCustom(activity);
    }

    public TwitterSharing(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
        progressDialogCustom = new ProgressDialogCustom(activity);
    }

    @Override
    protected void onPreExecute() {
        progressDialogCustom.showDialog();
    }

    @Override
    protected String doInBackground(String... params) {
        try {

            String url = null;
            String caption = null;
            String pvpost = null;
            if(params != null) {
                caption = params[0];
                pvpost = params[3];
                url = params[4];
            }

            String packageName = "com.twitter.android";

            String urlPart = "https://www.publicvibe.com/post/" + pvpost;
            String downloadTextLink = Util.getAppDownloadTextLink();
            // Html.fromHtml turns the markup into styled text, and concatenating it with "" keeps
            // only the plain characters, so the length counted below is the visible length.
            downloadTextLink = "" + Html.fromHtml(downloadTextLink);
            int dynamicCharSize = url.length() + caption.length() + urlPart.length() + downloadTextLink.length();
            // Removes one trailing caption character per pass while the summed length exceeds 135.
            // For example, lengths 20+100+40+30=190 lose 55 characters, leaving a 45-character
            // caption. If the caption becomes empty, the loop stops even when the total is still
            // over 135.
            while(dynamicCharSize > 135 && caption.length() > 0) {
                caption =   caption.substring(0, caption.length()-1);
                dynamicCharSize--;
            }
            String shareText = caption + "\r\n" + urlPart + "\r\n" + downloadTextLink;
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            shareIntent.setPackage(packageName);
            activity.startActivityForResult(shareIntent, 101);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        progressDialogCustom.cancel();
    }
}
