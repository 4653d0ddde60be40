/*
 * Shows a dialog where the user types comments to report the given member id, then posts that
 * report as JSON to a report endpoint. The caller passes the member id and a source name;
 * onCreateView inflates the form and wires both buttons to onClick. Submitting builds the body,
 * sends it with requsetToNetWork, shows a toast and closes the dialog at once, and the request's
 * success callback shows the toast again if the dialog still has an activity. onSaveInstanceState
 * and onCreate carry the two constructor values across re-creation.
 */
package com.sylalix.mobile.other;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use : UserBlockDialog userBlockDialog = new UserBlockDialog(memberId,
 * "member_profile"); userBlockDialog.show(fm, "user_block_dialog");
 **
 */
@SuppressLint("ValidFragment")
public class UserBlockDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set by the constructor and held in fields, not in the fragment arguments; kept across a
     * re-creation through the saved state.
     */
    private String memberId;
    private String sourceName;
    private TextView reportSubmit, reportCancel;
    private TextInputEditText reportUserBlockText;

    /**
     * The values live only in fields, so they rely on onSaveInstanceState to survive re-creation.
     */
    public UserBlockDialog(String memberId, String sourceName) {
        this.memberId = memberId;
        this.sourceName = sourceName;
    }

    /**
     * Used when the framework re-creates the dialog; memberId and sourceName are restored from the
     * saved state in onCreate.
     */
    public UserBlockDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, so the constructor values stay; on re-creation the no-argument
        // constructor left them null and they are read back here.
        if (savedInstanceState != null) {
            memberId = savedInstanceState.getString("memberId");
            sourceName = savedInstanceState.getString("sourceName");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("memberId", memberId);
        outState.putString("sourceName", sourceName);
    }

    /**
     * A source name equal to "member_profile", ignoring case, adds memberreport=true; any other or
     * null source omits it. Both URLs read network type and image quality at call time before
     * appendApiKey.
     */
    private void requsetToNetWork(JSONObject jsonObject) {
        String url = Util.appendApiKey("member_profile".equalsIgnoreCase(sourceName) ?
                "https://api.feedservice.example/pvrest-2/restapi/v3/companyinfo/reportbug?networktype=" + Util.getNetworkValue()
                        + "&memberreport=true"
                        + "&imagequality=" + CountrySharedPreference.getInstance().getIMAGEQUALITY()
                        + "&devicetype=2&title=AppFeedback&version=1509"
                : "https://api.feedservice.example/pvrest-2/restapi/v3/companyinfo/reportbug?networktype=" + Util.getNetworkValue()
                + "&imagequality=" + CountrySharedPreference.getInstance().getIMAGEQUALITY()
                + "&devicetype=2&title=AppFeedback&version=1509");
        VolleyJsonObjectRequest jsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject agencyAdvertiserResponse) {
                // A null body shows nothing; any other reply shows the toast.
                if(agencyAdvertiserResponse==null){
                    return;
                }
                showSuccesMessage();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors just close the dialog; onClick has already shown its toast.
                dismiss();
            }
        });
        jsonObjectRequest.fireOneTime();
    }

    /**
     * Checks getActivity because this can run after dismiss, once the fragment is detached; any
     * exception while showing is printed and swallowed.
     */
    private void showSuccesMessage() {
        try {
            if (getActivity() != null)
                Toast.makeText(getActivity(), getString(R.string.report_feedback_name), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onClick(View v) {
        // Clicks on any view other than these two buttons do nothing.
        switch (v.getId()) {
            case R.id.BtnColorPickerCancel:
                dismiss();
                break;
            case R.id.BtnColorPickerOk:
                JSONObject jsonObject = new JSONObject();
                try {
                    // The reported member id goes under "postId", alongside the current user id,
                    // network type, bug type, typed comments and device type.
                    jsonObject.put("userId", AppContext.getCurrentUserId());
                    jsonObject.put("postId", memberId);
                    jsonObject.put("networkType", Util.getNetworkValue());
                    jsonObject.put("bugType", "50");
                    jsonObject.put("comments", reportUserBlockText.getText());
                    jsonObject.put("deviceType", "2");
                    requsetToNetWork(jsonObject);
                    // The toast and dismiss run right after the request is sent, not after the
                    // reply; a JSONException from put closes the dialog without sending.
                    showSuccesMessage();
                    dismiss();
                } catch (JSONException e) {
                    dismiss();
                    e.printStackTrace();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout attributes on the popup's root view are not
        // applied.
        View view = inflater.inflate(R.layout.block_user_popup, null);
        reportSubmit = (TextView) view.findViewById(R.id.BtnColorPickerOk);
        reportUserBlockText = (TextInputEditText) view.findViewById(R.id.edittext);
        reportCancel = (TextView) view.findViewById(R.id.BtnColorPickerCancel);
        // Removes the dialog's title bar; requestFeature has to run before the window's content is
        // set, which is why it sits here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        reportSubmit.setOnClickListener(this);
        reportCancel.setOnClickListener(this);
        return view;
    }

}
