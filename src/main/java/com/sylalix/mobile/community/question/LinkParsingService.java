/*
 * Background service that, when the "doc" flag is set and the text ends in a space, extracts the
 * last word before the trailing spaces and broadcasts it with action "msg" together with the
 * caller's index. On Android O and later it runs in the foreground while it works.
 */
package com.sylalix.mobile.community.question;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

import com.sylalix.mobile.utils.NotificationUtils;

public class LinkParsingService extends IntentService {


    public LinkParsingService() {
        super("test-service");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification notification = NotificationUtils.getNotification(this);
                startForeground(4, notification);
            }

            int index = intent.getIntExtra("intg", 0);
            boolean isAtend = intent.getBooleanExtra("doc", false);
            String imsg = intent.getStringExtra("imsg");

            // The lastIndexOf test means the final character is a space; an empty message also
            // passes, since both sides are -1, and then broadcasts an empty string.
            if(imsg!=null&&imsg.toString().lastIndexOf(' ')==imsg.length()-1&&isAtend) {
                int s = imsg.length();
                int e = imsg.length();

                // skip trailing spaces, e ends at the first of them
                while (s > 0) {
                    s = s - 1;
                    if (imsg.charAt(s) != ' ') {
                        break;
                    }
                    e = s;
                }
                // walk back to the space before the last word
                while (s > 0) {
                    s = s - 1;
                    if (imsg.charAt(s) == ' ') {
                        break;
                    }
                }

                // Example: "hi there  " leaves e at 8 and s at 2, giving " there" with its leading
                // space; for a single word, "hello " stops s at 0 and gives "hello".
                String input = imsg.substring(s, e);
                Intent local = new Intent("msg");
                local.putExtra("omsg", input);
                local.putExtra("omtg", index);
                sendBroadcast(local);
            }
            stopForeground(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
