/*
 * Static helpers that turn HTML descriptions into plain preview text and apply the app's font and
 * size settings to text views. Each view setter hands the text to an AppContext font method, and
 * most then set a pixel size read from a dimension resource. Some wrap the work in a try block
 * that logs any failure instead of throwing.
 */
package com.sylalix.mobile.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ArticlePageViews {

    private static final String TAG = "ArticlePageViews";


    /**
     * The HTML is wrapped in a body so Jsoup parses a fragment as a full document. The visible
     * text is then cut to 300 characters, so 450 characters return the first 300 and 120 return
     * all 120. A null description reaches the parser unwrapped, and any exception returns the
     * empty string.
     */
    public static String getDescString (String description){
        String text="";
        try {
            String descriptionText = description;
            if (descriptionText != null) {
                descriptionText = "<html><head></head><body>" + descriptionText + "</body>";
            }
            Document doc = Jsoup.parse(descriptionText);
            // Math.min keeps substring in range when the text is shorter than 300 characters.
            text = doc.text().substring(0, Math.min(300, doc.text().length()));
        }catch (Exception e) {
            // unparsable description yields empty text
        }
        return text;
    }

    public static int getDeviceVersionApp() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Font errors are logged rather than thrown, so a failure leaves the view with its current
     * font.
     */
    public static void setDescritionView(TextView tv, String text){
        try {
            AppContext.getInstance().setDescriptionFont(tv, text);
        } catch (Exception ex){
            Log.e(TAG, "Error setting the font styling " + ex);
        }
    }


    public static void setMagazineTitleView(TextView tv, String text){
        AppContext.getInstance().setSemiBoldFont(tv, text);
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.getInstance().getResources().
                getDimension(R.dimen.pn_tsize));
    }

    public static void setNotificationTitleView(TextView tv, String text){
        AppContext.getInstance().setSemiBoldFont(tv, text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.getInstance().getResources().
                getDimension(R.dimen.pnl_tv_size));
    }

    public static void setNotificationDescriptionView(TextView tv, String text){
        AppContext.getInstance().setRegularFont(tv, text);
    }


    public static void setFollowsTitlePage(TextView tv, String text){
        AppContext.getInstance().setRegularFont(tv, text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.getInstance().getResources().
                getDimension(R.dimen.menu_filters_txt_size));
    }


    /**
     * A text of exactly "1" gives a size one sp larger than community_answer_txt_size. The extra
     * sp is converted to pixels so it can be added to the pixel dimension. Any other text,
     * including null or empty, gets the plain size.
     */
    public static void setDescritionViewForCommunityQuestion(TextView tv, String text){
        try {
            AppContext.getInstance().setDescriptionFont(tv, text);
            if(!TextUtils.isEmpty(text) && text.equals("1")) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.getInstance().getResources().
                        getDimension(R.dimen.community_answer_txt_size) + DisplayUtils.convertSpToPx(1,AppContext.getInstance()));
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.getInstance().getResources().
                        getDimension(R.dimen.community_answer_txt_size));
            }

        } catch (Exception ex){
            Log.e(TAG, "Error setting the font styling " + ex);
        }
    }


    /**
     * This uses the same "1" rule as the question view, but with the regular title font and
     * community_desc_text_size.
     */
    public static void setDescritionViewForCommunityAnswer(TextView tv, String text){
        try {
            AppContext.getInstance().setRegularTitleFont(tv, text);
            if(!TextUtils.isEmpty(text) && text.equals("1")) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.getInstance().getResources().
                        getDimension(R.dimen.community_desc_text_size) + DisplayUtils.convertSpToPx(1,AppContext.getInstance()));
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.getInstance().getResources().
                        getDimension(R.dimen.community_desc_text_size));
            }

        } catch (Exception ex){
            Log.e(TAG, "Error setting the font styling " + ex);
        }
    }

    public static void    setChannelName(TextView tv, String text){
        AppContext.getInstance().setRegularFont(tv, text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.getInstance().getResources().
                getDimension(R.dimen.nav_chanltxtsize));
    }

    public static void setChannelNameRecent(TextView tv, String text){
        AppContext.getInstance().setRegularFont(tv, text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.getInstance().getResources().
                getDimension(R.dimen.chanl_name_rectn));
    }

    public static void setGenreName(TextView tv, String text){
        AppContext.getInstance().setRegularFont(tv, text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.getInstance().getResources().
                getDimension(R.dimen.nav_nametxtsize));
    }
}
