/*
 * Extracts the last word of a document message that ends in spaces and broadcasts it with the
 * action "msg". doWorkContinue runs doWork only for a non-null intent, then calls doneWork either
 * way, so the service callback completes whether or not anything was sent. The "intg" extra is
 * passed back unchanged as "omtg" beside the word in "omsg".
 */
package com.sylalix.mobile.community.question;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.PVServiceDelegate;

import java.util.Map;

public class LinkParsingServiceDelegate extends PVServiceDelegate {

    public LinkParsingServiceDelegate() { }

    private void doWork(Context context, @Nullable Intent intent) {
        int intg = intent.getIntExtra("intg",0);
        boolean isDoc = intent.getBooleanExtra("doc", false);
        String elink = intent.getStringExtra("imsg");

        if (elink != null) {
            int eLastIndexOfDot = elink.lastIndexOf(' ');
            int eLength = elink.length();
            // Nothing is sent unless the "imsg" text is non-null, its last character is a space
            // and the "doc" flag is true.
            if (eLastIndexOfDot == eLength - 1 && isDoc) {
                // skip the trailing spaces, remembering where they begin
                int startIndex = elink.length(), indexOfDot = elink.length();
                while (startIndex > 0) {
                    startIndex--;
                    if (elink.charAt(startIndex) != ' ') {
                        break;
                    }
                    indexOfDot = startIndex;
                }
                // walk back to the space before the last word
                int lastIndex = startIndex;
                while (lastIndex > 0) {
                    lastIndex--;
                    if (elink.charAt(lastIndex) == ' ') {
                        break;
                    }
                }
                // Example: "see the doc  " leaves startIndex at 10 and indexOfDot at 11. lastIndex
                // stops at the space at 7, so endString is " doc" with its leading space. With no
                // earlier space, lastIndex reaches 0 and the word starts at index 0.
                String endString = elink.substring(lastIndex, indexOfDot);
                Intent iRes = new Intent("msg");
                iRes.putExtra("omsg",  endString);
                iRes.putExtra("omtg", intg);
                context.sendBroadcast(iRes);
            }
        }

    }

    @Override
    protected void doWorkContinue(@NonNull Context context, @Nullable Intent intent, @NonNull Map<String, Object> map, @NonNull AsyncServiceWorkCallback asyncServiceWorkCallback) {
        if (intent != null) {
            doWork(context, intent);
        }
        asyncServiceWorkCallback.doneWork();
    }

}
