/*
 * Shows a rate-the-app popup built from a server-supplied popup model and reports the user's
 * choice back to the server. onCreate inflates the layout and picks the positive and negative
 * child actions from the model. After that, every rating change runs updateRatingHelper. Four or
 * five stars report the positive action and open the store listing. Lower ratings reveal helper
 * text and, when a named negative action exists, the comment and phone fields. Submit posts
 * feedback and cancel reports the negative action, while onResponse and onErrorResponse close the
 * shared loader and use requestType to decide whether to open the store.
 */
package com.sylalix.mobile.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.cricketbean.CountResponse;
import com.sylalix.mobile.cricket.cricketbean.RateUsChildPModel;
import com.sylalix.mobile.cricket.cricketbean.RateUsPModel;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.volleyrequest.DetailResponse;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Implements the server callback, rating-change and click interfaces itself, so one instance
 * handles all three kinds of event.
 */
public class AppRatingDialog extends Dialog implements DetailResponse.HandlerListener, RatingBar.OnRatingBarChangeListener, View.OnClickListener{

    private static final String TAG=AppRatingDialog.class.getSimpleName();

    // Type of the last request sent to the server
    private int requestType;

    /**
     * Popup model from the constructor; it supplies the popup id for every action URL, the title,
     * and the child actions scanned in onCreate.
     */
    private RateUsPModel response;

    /**
     * Child whose action equals yes ignoring case, set in onCreate; if none matches it stays null,
     * getparams throws, and the caller's catch block closes the dialog.
     */
    private RateUsChildPModel positiveAction;

    /**
     * Child matched by cancel in any case or by exactly lowercase no. A non-empty name decides
     * whether the comment and phone fields are shown, and the cancel button reports its action.
     */
    private RateUsChildPModel negativeAction;

    /**
     * Kept for toasts, string resources and starting the store activity, which can happen after
     * the dialog is dismissed.
     */
    private Context context;

    private TextInputEditText commentEditText;

    private TextInputEditText mobileNumberEditText;

    private TextView submitText;

    private TextView cancelText;

    private TextView ratingbarHelperTextView;

    private TextView ratingTitleTextView;

    private AppCompatRatingBar ratingBar;

    /**
     * Obtained in onCreate and null before then, hence the null checks in the callbacks; it is
     * shown before each request and closed by the callbacks or catch blocks.
     */
    private LoaderDialog loaderDialog;

    //Request types
    private static final int NOT_NOW=1;

    /**
     * Given to the handler as its type; onErrorResponse opens the store only when requestType
     * holds this value.
     */
    private static final int PLAY_STORE=2;

    /**
     * Passed directly to onResponse by showFeedbackSuccess to trigger the thank-you toast, and
     * stored in requestType once the feedback POST is fired.
     */
    private static final int FEEDBACK=3;

    //------------------------------------------------------------------------------------------------------------
    //Get parameters to send to server for adding user action on the popup
    //------------------------------------------------------------------------------------------------------------
    private String getparams (RateUsChildPModel rateUsChildPModel) {
        StringBuilder sb = new StringBuilder();
        // Built by plain concatenation with no encoding: user id abc, popup id 7 and action yes
        // give ?deviceid=abc&popupid=7&actiontype=yes, which callers append straight to the action
        // endpoint.
        String url = "?deviceid=" + AppContext.getCurrentUserId() + "&popupid=" + response.getId() + "&actiontype=" + rateUsChildPModel.getAction();
        sb.append(url);
        return sb.toString();
    }

    //------------------------------------------------------------------------------------------------------------
    //Check whether the number provide is valid or not ?
    //------------------------------------------------------------------------------------------------------------
    private boolean isValidMobile(String phone) {
        boolean check = false;
        // Input containing any letter returns false without setting an error. Anything else is
        // judged by the length of phone, 10 to 15 characters inclusive, so "98765 43210" (11)
        // passes.
        if (!Pattern.matches(".*[a-zA-Z].*", mobileNumberEditText.getText().toString())) {
            // A nine-character entry such as 987654321 sets the field error and returns false, and
            // submitNegativeFeedback then shows the incorrect-number toast.
            if (phone.length() < 10 || phone.length() > 15) {
                mobileNumberEditText.setError("Not Valid Number");
            } else {
                check = true;
            }
        }
        return check;
    }

    //------------------------------------------------------------------------------------------------------------
    //Redirect user to play store to rate the app
    //------------------------------------------------------------------------------------------------------------

    private void proceedToPlaystore () {
        try {
            // When offline, only a toast is shown and the dialog stays open, so the user can pick
            // a rating again.
            if (Util.isConnectedToNetwork(context)) {
                loaderDialog.showLoading(context);
                String getUrl = "https://api.app.example/pvrest-2/restapi/companyinfo/android/popup/action" + getparams(positiveAction);
                DetailResponse handler = new DetailResponse();
                handler.setaClass(CountResponse.class);
                // This dialog receives the callbacks, so onResponse closes the loader once the
                // action report completes.
                handler.setHandlerListener(this);
                handler.setType(PLAY_STORE);
                // The store is opened below, so the request is not marked PLAY_STORE and a
                // failure callback does not open it a second time.
                requestType = 0;
                handler.makeServerRequest(getUrl);
                // The store is opened right after the request is queued, without waiting for the
                // server. FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the
                // stored Context, which need not be an activity.
                String urlOne = "market://details?id=com.sylalix.mobile";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlOne));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                dismiss();
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Failures such as a null positiveAction in getparams, or no app handling the market
            // URI, are logged, and both the loader and the dialog are closed.
            String error = "proceedToPlaystore exception " + e;
            Log.e(TAG, error);
            loaderDialog.dismissLoader();
            dismiss();
        }
    }


    //------------------------------------------------------------------------------------------------------------
    //If the feedback submission fails it is handled like an error response
    //------------------------------------------------------------------------------------------------------------
    private void showFeedbackFailed (VolleyError volleyError) {
        onErrorResponse(volleyError);
    }

    //------------------------------------------------------------------------------------------------------------
    //If the feedback submit successfully then it will show up the toast message
    //------------------------------------------------------------------------------------------------------------

    private void showFeedbackSuccess (JSONObject jsonObject) {
        // Routing through onResponse with FEEDBACK reuses its loader dismissal and thank-you
        // toast; the JSON body itself is not read.
        onResponse(jsonObject,FEEDBACK);
    }

    //------------------------------------------------------------------------------------------------------------
    //When user submit the negative feedback then it will sent to server with data
    //------------------------------------------------------------------------------------------------------------
    private void submitNegativeFeedback () {
        try {
            if (Util.isConnectedToNetwork(context)) {
                // Trimmed before validation, so surrounding spaces do not count toward the 10 to
                // 15 character limit.
                String phoneNumber=mobileNumberEditText.getText().toString().trim();
                // An empty phone skips validation entirely. A non-empty one must pass
                // isValidMobile, otherwise a toast is shown and nothing is sent.
                if((!TextUtils.isEmpty(phoneNumber)) && (!isValidMobile(phoneNumber)))
                {
                    Toast.makeText(context,context.getString(R.string.incorrect_phonenumber),Toast.LENGTH_SHORT).show();
                }
                else
                {
                    loaderDialog.showLoading(context);
                    // Adds &version=1509&devicetype=2 to the action report, formatted with
                    // Locale.US so the digits stay ASCII whatever the device locale.
                    String getUrl = "https://api.app.example/pvrest-2/restapi/companyinfo/android/popup/action" + getparams(positiveAction) + String.format(Locale.US, "&version=%d&devicetype=2", 1509);
                    DetailResponse handler = new DetailResponse();
                    handler.setaClass(CountResponse.class);
                    // No listener or type is set on this handler; only the POST below reports
                    // back, through showFeedbackSuccess or showFeedbackFailed.
                    handler.makeServerRequest(getUrl);
                    HashMap<String, String> postData = new HashMap<>();
                    postData.put("userId", AppContext.getCurrentUserId());
                    postData.put("easeOfUse","0");
                    postData.put("availInfo","0");
                    postData.put("lookFeel","0");
                    // The rating is truncated to an int, so 2.5 stars is sent as 2; the three
                    // detail scores are always sent as 0.
                    postData.put("overall",""+(int)ratingBar.getRating());
                    postData.put("comments",""+commentEditText.getText().toString());
                    // An empty phone is sent as an empty string.
                    postData.put("mobileNo",phoneNumber);
                    // sent the negative feedback here with comment
                    String url = Util.appendApiKey("https://api.app.example/pvrest-2/restapi/v3/companyinfo/feedback/add/"+ String.format(Locale.US, "?version=%d&devicetype=2", 1509));
                    // The map becomes the JSON body. Its callbacks can arrive after the dismiss
                    // below, so they rely only on context and the loader.
                    new VolleyJsonObjectRequest(Request.Method.POST, url, new JSONObject(postData),
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject jsonObject) {
                                    showFeedbackSuccess(jsonObject);
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            showFeedbackFailed(error);
                        }
                    }).fireWithRetry();
                    // With FEEDBACK stored here, a later error arriving through showFeedbackFailed
                    // does not open the store.
                    requestType = FEEDBACK;
                    dismiss();
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            String error = "submitNegativeFeedback exception " + e;
            Log.e(TAG, error);
            loaderDialog.dismissLoader();
            dismiss();
        }
    }

    //------------------------------------------------------------------------------------------------------------
    //When user presses not now on the popup, the action is sent to the server in background
    //------------------------------------------------------------------------------------------------------------
    private void submitNotNowFeedback () {

        try {
            if (Util.isConnectedToNetwork(context)) {
                loaderDialog.showLoading(context);
                // Reports negativeAction's action; if onCreate matched no such child, getparams
                // throws and the catch block closes the dialog.
                String getUrl = "https://api.app.example/pvrest-2/restapi/companyinfo/android/popup/action" + getparams(negativeAction) + String.format(Locale.US, "&version=%d&devicetype=2", 1509);
                DetailResponse handler = new DetailResponse();
                handler.setaClass(CountResponse.class);
                handler.setHandlerListener(this);
                handler.setType(NOT_NOW);
                // NOT_NOW is not PLAY_STORE, so an error callback only closes the loader and the
                // dialog.
                requestType = NOT_NOW;
                handler.makeServerRequest(getUrl);
                dismiss();
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            String error = "submitNotNowFeedback exception " + e;
            Log.e(TAG, error);
            loaderDialog.dismissLoader();
            dismiss();
        }
    }

    //------------------------------------------------------------------------------------------------------------
    //Navigate according to the rating with star
    //------------------------------------------------------------------------------------------------------------
    private void updateRatingHelper () {
        try {
            // The float rating is truncated, so 3.5 stars is handled as 3 and 4.5 as 4.
            int rating = (int) ratingBar.getRating();
            switch (rating) {
                case 0:
                    // Zero stars hides the helper text and, when a named negative action exists,
                    // the comment and phone fields, undoing what a lower rating showed.
                    ratingbarHelperTextView.setVisibility(View.GONE);
                    ratingbarHelperTextView.setText("");
                    if (negativeAction != null && !TextUtils.isEmpty(negativeAction.getName())) {
                        commentEditText.setVisibility(View.GONE);
                        mobileNumberEditText.setVisibility(View.GONE);
                        break;
                    } else {
                        break;
                    }
                case 1:
                    ratingbarHelperTextView.setVisibility(View.VISIBLE);
                    ratingbarHelperTextView.setText(R.string.app_rating_text_one);
                    // The fields are toggled only when the negative action has a name; without one
                    // they keep whatever visibility they already had.
                    if (negativeAction != null && !TextUtils.isEmpty(negativeAction.getName())) {
                        commentEditText.setVisibility(View.VISIBLE);
                        mobileNumberEditText.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        break;
                    }
                case 2:
                    ratingbarHelperTextView.setVisibility(View.VISIBLE);
                    ratingbarHelperTextView.setText(R.string.app_rating_text_two);
                    if (negativeAction != null && !TextUtils.isEmpty(negativeAction.getName())) {
                        commentEditText.setVisibility(View.VISIBLE);
                        mobileNumberEditText.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        break;
                    }
                case 3:
                    ratingbarHelperTextView.setVisibility(View.VISIBLE);
                    ratingbarHelperTextView.setText(R.string.app_rating_text_three);
                    if (negativeAction != null && !TextUtils.isEmpty(negativeAction.getName())) {
                        commentEditText.setVisibility(View.VISIBLE);
                        mobileNumberEditText.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        break;
                    }
                case 4:
                // Four and five stars bypass the feedback fields and take the store path. Because
                // onCreate also calls this method, a starting rating of 4 or more would open the
                // store as soon as the dialog is created.
                case 5:
                    proceedToPlaystore();
                    break;
            }
        } catch (Exception e) {
            // Exceptions are only logged, so the views stay as they were.
            Log.e(TAG,"Exception updating the rating popup "+e);
        }
    }

    //Constructor
    public AppRatingDialog(Context context, RateUsPModel response) {
        // No views are looked up here; they are bound in onCreate, and the other methods assume it
        // has run.
        super(context);
        this.context=context;
        this.response=response;
    }


    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.submitText)
        {
            // Zero stars, including a half star truncated to 0, makes submit do nothing.
            if ((int) ratingBar.getRating() > 0)
            {
                //If the rating is 3 or below 3 then provide the comment on which he want to send the feedback
               // sent the call to server
                submitNegativeFeedback();
            }
        }
        else if(v.getId()==R.id.cancelText)
        {
            // user press the not not from the the popup so count should update on server for that popup id
            submitNotNowFeedback();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rating_popup);
        commentEditText = findViewById(R.id.rating_comment);
        mobileNumberEditText = findViewById(R.id.rating_phone);
        submitText =  findViewById(R.id.submitText);
        cancelText = findViewById(R.id.cancelText);
        ratingbarHelperTextView = findViewById(R.id.rating_bar_text);
        ratingTitleTextView = findViewById(R.id.rating_title);
        ratingBar = findViewById(R.id.comment_rating_bar);
        ratingBar.setOnRatingBarChangeListener(this);
        cancelText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        loaderDialog=LoaderDialog.getInstance();
        TypefaceUtils.setFontRegular(commentEditText,context);
        TypefaceUtils.setFontRegular(mobileNumberEditText,context);
        ratingTitleTextView.setText(response.getTitle());
        // A later child matching the same rule replaces an earlier one. Matching for yes and
        // cancel ignores case, but no must be exactly lowercase.
        for(RateUsChildPModel item : response.getRateUsChildModelArrayList())
        {
            if("yes".equalsIgnoreCase(item.getAction()))
            {
                positiveAction=item;
            }
            else if("cancel".equalsIgnoreCase(item.getAction()) || "no".equals(item.getAction()))
            {
                negativeAction=item;
            }
        }
        // Runs once here so the helper text and field visibility match the starting rating before
        // the user touches the bar.
        updateRatingHelper();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            if(loaderDialog!=null)
            {
                loaderDialog.dismissLoader();
            }
            dismiss();
            // Only a PLAY_STORE request opens the store on error; NOT_NOW, FEEDBACK and 0 just
            // close the loader and the dialog.
            if(requestType==PLAY_STORE)
            {
                String urlOne="market://details?id=com.sylalix.mobile";
                Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(urlOne));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
        catch (Exception e)
        {
            // If dismiss or starting the store throws, the loader is still closed and the error is
            // logged.
            if(loaderDialog!=null)
            {
                loaderDialog.dismissLoader();
            }
            Log.e(TAG,"Error handling exceptions "+e);
        }

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is ignored, so any change, including one set in code, re-runs the branch logic,
        // and moving to four stars starts the store flow at once.
        updateRatingHelper();
    }

    @Override
    public void onResponse(Object object, int type) {
        try {
            if(loaderDialog!=null)
            {
                loaderDialog.dismissLoader();
            }
            // Only FEEDBACK shows the thank-you toast; other completions just close the loader.
            if(type==FEEDBACK)
            {
                Toast.makeText(context,context.getResources().getString(R.string.thanks_feedback),Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            if(loaderDialog!=null)
            {
                loaderDialog.dismissLoader();
            }
            Log.e(TAG,"onResponse "+e);
        }

    }
}
