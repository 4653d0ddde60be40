/*
 * Lets the user report a post by checking one of six issue radio buttons and/or typing a comment,
 * then sends the report to the server. Each radio listener turns off the other five buttons, so at
 * most one issue is checked, and then updates whether submit is enabled. On submit, onClick builds
 * a JSON body, hands it to requsetToNetWork, shows a toast and dismisses. postid and sourceName
 * are restored from the saved state bundle when the dialog is re-created. sourceName also decides
 * whether the report URL carries the member report flag.
 */
package com.sylalix.mobile.other;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportArticalDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Copied from the LocationReportText argument in onCreateView, and only when that argument is
     * present.
     */
    public String getcondtions;
    public RadioButton issue1Btn, issue2Btn, issue3Btn, issue4Btn, issue5Btn, issue6Btn;
    private TextView reportSubmit;
    private TextInputEditText reportArticalText;
    private TextView reportCancel;
    /**
     * postid goes into the request body; newsTypeId is set only by the three-argument constructor.
     */
    private String postid, newsTypeId;
    /**
     * Comma-joined bug type ids, built on submit; empty when no issue is checked.
     */
    private String reportString;
    /**
     * A value of "member_profile", in any case, selects the URL with memberreport=true.
     */
    private String sourceName;

    public ReportArticalDialog(String id, String fromScreen, String newsType) {
        this.postid = id;
        this.sourceName = fromScreen;
        this.newsTypeId = newsType;
    }

    public ReportArticalDialog(String id, String fromScreen) {
        this.postid = id;
        this.sourceName = fromScreen;
    }

    /**
     * Used when the framework re-creates the dialog; postid and sourceName are restored from the
     * saved state in onCreate.
     */
    public ReportArticalDialog() {
    }

    /**
     * Restores the values here, before onCreateView, so they are back before any click can send a
     * report.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            postid = savedInstanceState.getString("postid");
            sourceName = savedInstanceState.getString("sourceName");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("postid", postid);
        outState.putString("sourceName", sourceName);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.report_artical_popup, null);

        issue1Btn = (RadioButton) v.findViewById(R.id.issue_1_btn);
        issue2Btn = (RadioButton) v.findViewById(R.id.issue_2_btn);
        issue3Btn = (RadioButton) v.findViewById(R.id.issue_3_btn);
        issue4Btn = (RadioButton) v.findViewById(R.id.issue_4_btn);
        issue5Btn = (RadioButton) v.findViewById(R.id.issue_5_btn);
        issue6Btn = (RadioButton) v.findViewById(R.id.issue_6_btn);
        reportSubmit = (TextView) v.findViewById(R.id.BtnColorPickerOk);
        reportArticalText = (TextInputEditText) v.findViewById(R.id.edittext);
        reportCancel = (TextView) v.findViewById(R.id.BtnColorPickerCancel);

        // Requested here because a window feature has to be set before the dialog's content view
        // is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Arguments must have been set by the caller before showing, since getArguments() is
        // dereferenced directly; the text is copied only when the key exists.
        if (getArguments().getString("LocationReportText") != null) {
            getcondtions = getArguments().getString("LocationReportText");
        }

        reportSubmit.setOnClickListener(this);
        reportCancel.setOnClickListener(this);
        // Each of the six listeners recomputes the submit state first, then forces the other
        // buttons off only when its own button becomes checked. The unchecks this causes fire
        // those buttons' listeners with b false, and they only recompute the state.
        issue1Btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                changeSubmitBtnStatus(v, issue1Btn.getId());
                if (b) {
                    checkUnCheckViews(v, issue1Btn.getId());
                }
            }
        });

        issue2Btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                changeSubmitBtnStatus(v, issue2Btn.getId());
                if (b) {
                    checkUnCheckViews(v, issue2Btn.getId());
                }
            }
        });

        issue3Btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                changeSubmitBtnStatus(v, issue3Btn.getId());
                if (b) {
                    checkUnCheckViews(v, issue3Btn.getId());
                }
            }
        });

        issue4Btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                changeSubmitBtnStatus(v, issue4Btn.getId());
                if (b) {
                    checkUnCheckViews(v, issue4Btn.getId());
                }
            }
        });

        issue5Btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                changeSubmitBtnStatus(v, issue5Btn.getId());
                if (b) {
                    checkUnCheckViews(v, issue5Btn.getId());
                }
            }
        });

        issue6Btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                changeSubmitBtnStatus(v, issue6Btn.getId());
                if (b) {
                    checkUnCheckViews(v, issue6Btn.getId());
                }
            }
        });

        // Enables submit once the comment has text; disabling is left to changeSubmitBtnStatus,
        // which runs on radio button changes.
        reportArticalText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    reportSubmit.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return v;
    }

    /**
     * Submit is disabled only when no issue is checked and the comment is empty; any checked issue
     * or any typed text enables it.
     */
    private void changeSubmitBtnStatus(View v, int id) {
        if (!issue1Btn.isChecked() && !issue2Btn.isChecked() && !issue3Btn.isChecked() && !issue4Btn.isChecked() && !issue5Btn.isChecked() && !issue6Btn.isChecked() && (reportArticalText.getText().length() <= 0)) {
            reportSubmit.setEnabled(false);
        } else {
            reportSubmit.setEnabled(true);
        }

    }

    /**
     * Walks the six button ids inside v and checks only the one equal to id. For example, the id
     * of issue_3_btn leaves the third button on and the other five off.
     */
    void checkUnCheckViews(View v, int id) {
        int buttons[] = {R.id.issue_1_btn, R.id.issue_2_btn, R.id.issue_3_btn, R.id.issue_4_btn, R.id.issue_5_btn, R.id.issue_6_btn};
        for (int i = 0; i < buttons.length; i++) {
            if (id == buttons[i])
                ((RadioButton) v.findViewById(buttons[i])).setChecked(true);
            else
                ((RadioButton) v.findViewById(buttons[i])).setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == reportSubmit) {
            // Comma-separated bug type ids of the checked issues
            StringBuilder reportStringBuilder = new StringBuilder();

            if (issue1Btn.isChecked())
                reportStringBuilder.append("23,");
            if (issue2Btn.isChecked())
                reportStringBuilder.append("22,");
            if (issue3Btn.isChecked())
                reportStringBuilder.append("24,");
            if (issue4Btn.isChecked())
                reportStringBuilder.append("25,");
            if (issue5Btn.isChecked())
                reportStringBuilder.append("26,");
            if (issue6Btn.isChecked())
                reportStringBuilder.append("6,");

            // Trims the trailing comma, so "24," becomes "24". With nothing checked the builder is
            // empty and reportString becomes "".
            if (reportStringBuilder.length() > 1)
                reportString = reportStringBuilder.substring(0, reportStringBuilder.length() - 1);
            else reportString = "";

            JSONObject request = new JSONObject();
            try {
                request.put("userId", AppContext.getCurrentUserId());
                request.put("postId", postid);
                request.put("networkType", Util.getNetworkValue());
                request.put("bugType", reportString);
                request.put("comments", reportArticalText.getText());
                // The "2" device type matches the devicetype=2 query parameter used in
                // requsetToNetWork.
                request.put("deviceType", "2");
                // The toast and dismiss below do not wait on the response listener, which shows
                // the toast again when the server returns a body.
                requsetToNetWork(request);
                showSuccesMessage();
                dismiss();
            } catch (JSONException e1) {
                dismiss();
                e1.printStackTrace();
            }
        } else if (v == reportCancel) {
            dismiss();
        }
    }

    /**
     * Builds the report URL from the current network value and the stored image quality. It adds
     * memberreport=true for member_profile reports and appends the API key through
     * Util.appendApiKey. It then POSTs the JSON body once.
     */
    private void requsetToNetWork(JSONObject request) {

        final String urlPath;

        if ("member_profile".equalsIgnoreCase(sourceName)) {
            urlPath = Util.appendApiKey("https://api.reportservice.example/" + "pvrest-2/" + "restapi/v3/companyinfo/reportbug?networktype=" + Util.getNetworkValue() +
                    "&memberreport=true&" + "imagequality=" + CountrySharedPreference.getInstance().getIMAGEQUALITY() + "&devicetype=2&title=AppFeedback&version=1509");
        } else {
            urlPath = Util.appendApiKey("https://api.reportservice.example/" + "pvrest-2/" + "restapi/v3/companyinfo/reportbug?networktype=" + Util.getNetworkValue() +
                    "&" + "imagequality=" + CountrySharedPreference.getInstance().getIMAGEQUALITY() + "&devicetype=2&title=AppFeedback&version=1509");
        }


        VolleyJsonObjectRequest request_json = new VolleyJsonObjectRequest(Request.Method.POST, urlPath, request, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {

                // A null body shows no message; otherwise the toast is repeated.
                if (response == null) {
                    return;
                }
                showSuccesMessage();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                // On failure the dialog is closed and the user gets no message.
                dismiss();

            }
        });

        request_json.fireOneTime();

    }


    /**
     * Skips the toast when the fragment has no activity, because getString would fail on a
     * detached fragment; any other exception is printed and ignored.
     */
    private void showSuccesMessage() {
        try {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), getString(R.string.report_feedback_name), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
