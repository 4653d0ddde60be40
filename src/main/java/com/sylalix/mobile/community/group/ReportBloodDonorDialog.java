/*
 * Shows a dialog where a member reports a blood donor by ticking any of five numbered issue boxes,
 * typing a comment, or both, then posts the report as JSON and closes. The donor and blood group
 * ids come in through the two-argument constructor and survive recreation through the saved-state
 * bundle. Each checkbox listener and the text watcher call changeSubmitBtnStatus, so the submit
 * button follows whether anything has been entered. Pressing submit builds the payload in onClick
 * and passes it to requsetToNetWork, whose callbacks show a toast and dismiss the dialog.
 */
package com.sylalix.mobile.community.group;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sylalix.mobile.R;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportBloodDonorDialog extends DialogFragment implements View.OnClickListener{

	private EditText reportArticalText;
	private TextView reportSubmit, reportCancel;
	public CheckBox issue1Btn, issue2Btn, issue3Btn, issue4Btn, issue5Btn;
	public String getcondtions;
	private String reportString;

	public ReportBloodDonorDialog() {
	}

	private TextView issue3Text;
	private String donorId;
	private String bloodGroupId;
	/**
	 * The framework recreates fragments through the no-argument constructor, so values set here
	 * would be lost; onSaveInstanceState and onCreate carry them across in the Bundle.
	 */
	public ReportBloodDonorDialog(String donorId, String bloodGroupId) {
		this.donorId = donorId;
		this.bloodGroupId = bloodGroupId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A non-null bundle means the fragment is being recreated; the keys must match the ones
		// written in onSaveInstanceState.
		if (savedInstanceState != null) {
			donorId = savedInstanceState.getString("donorId");
			bloodGroupId = savedInstanceState.getString("bloodGroupId");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("donorId", donorId);
		outState.putString("bloodGroupId", bloodGroupId);
	}

	/**
	 * Submit is disabled only when all five boxes are unchecked and the comment is empty; one
	 * ticked box or one typed character enables it. It reads the views found in onCreateView, so
	 * it cannot run before that method.
	 */
	private void changeSubmitBtnStatus(){
		if(!issue1Btn.isChecked() && !issue2Btn.isChecked() && !issue3Btn.isChecked()
				&& !issue4Btn.isChecked() && !issue5Btn.isChecked()
				&& reportArticalText.getText().length() <= 0){
			reportSubmit.setEnabled(false);
		}else{
			reportSubmit.setEnabled(true);
		}
	}

	private void requsetToNetWork(JSONObject jsonObject){
		String url = Util.appendApiKey("https://api.news-portal.example/pvrest-2/restapi/community/reportdonor");
		VolleyJsonObjectRequest jsObjRequest = new VolleyJsonObjectRequest(Request.Method.POST, url, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						if(response == null) return;
						try {
							// The reply's "id" decides the outcome: "1", in any letter case, is
							// success and any other non-empty value is failure. An empty id leaves
							// the dialog open with no message, and a missing id throws
							// JSONException, which is only printed and also leaves it open.
							String id = response.getString("id");
							if (!TextUtils.isEmpty(id)) {
								if (id.equalsIgnoreCase("1")) {
									showSuccesMessage();
									dismiss();
								} else {
									// The reply can arrive after the fragment has detached, when
									// getActivity() returns null; the toast is then skipped but
									// the dialog is still dismissed.
									if (getActivity() != null) {
										Toast.makeText(getActivity(), "Failed to post", Toast.LENGTH_SHORT).show();
									}
                                    dismiss();
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "Failed to post", Toast.LENGTH_SHORT).show();
				}
				dismiss();
			}

		});

		// The request runs asynchronously, and the dialog stays open until one of the listeners
		// above dismisses it.
		jsObjRequest.fire();
	}

	private void showSuccesMessage() {
		try{
			if(getActivity() != null){
				Toast.makeText(getActivity(), getString(R.string.report_feedback_name), Toast.LENGTH_SHORT).show();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		if (view == reportSubmit) {
			// Each ticked box adds its number and a comma, so boxes 1 and 3 give "1,3,". The
			// trailing comma is cut below to send "1,3", and with nothing ticked reportTypes
			// becomes an empty string.
			StringBuilder sb = new StringBuilder();
			if(issue1Btn.isChecked()){
				sb.append("1,");
			}
			if(issue2Btn.isChecked()){
				sb.append("2,");
			}
			if(issue3Btn.isChecked()){
				sb.append("3,");
			}
			if(issue4Btn.isChecked()){
				sb.append("4,");
			}
			if(issue5Btn.isChecked()){
				sb.append("5,");
			}

			if(sb.length() > 1){
			     reportString = sb.substring(0, sb.length()-1);
			}else{
				reportString = "";
			}
			JSONObject jsonObject = new JSONObject();
			try {
				// memberId comes from the shared-preferences singleton, and donorId and
				// bloodGroupId come from the constructor or the restored state. deviceType is
				// always the fixed string "2".
				jsonObject.put("memberId", UserSharedPref.getInstance().getMemberId());
				jsonObject.put("donorId", donorId);
				jsonObject.put("donorBloodGroupId", bloodGroupId);
				jsonObject.put("reportTypes", reportString);
				jsonObject.put("comments", reportArticalText.getText());
				jsonObject.put("deviceType", "2");
				requsetToNetWork(jsonObject);
			} catch (JSONException e) {
				// If building the JSON fails, no request is sent and the dialog just closes.
				dismiss();
				e.printStackTrace();
			}
		}else if(view == reportCancel){
			dismiss();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v =  inflater.inflate(R.layout.report_bloodgroup_popup, null);

		issue1Btn = (CheckBox) v.findViewById(R.id.issue_1_btn);
		issue2Btn = (CheckBox) v.findViewById(R.id.issue_2_btn);
		issue3Btn = (CheckBox) v.findViewById(R.id.issue_3_btn);
		issue4Btn = (CheckBox) v.findViewById(R.id.issue_4_btn);
		issue5Btn = (CheckBox) v.findViewById(R.id.issue_5_btn);
		issue3Text = (TextView) v.findViewById(R.id.issue_3_text);

		reportSubmit = (TextView) v.findViewById(R.id.BtnColorPickerOk);
		reportArticalText = (EditText) v.findViewById(R.id.edittext);
		reportCancel = (TextView) v.findViewById(R.id.BtnColorPickerCancel);

		TypefaceUtils.setFontRegular(reportArticalText, getActivity());

		// Requesting no title has to happen before the dialog's content is set, which
		// DialogFragment does after onCreateView returns.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		// An arguments Bundle must have been set before the dialog is shown, because
		// getArguments() is read here without a null check.
		if (this.getArguments().getString("LocationReportText") != null) {
			getcondtions = this.getArguments().getString("LocationReportText");
		}

		reportSubmit.setOnClickListener(this);
		reportCancel.setOnClickListener(this);
		// The five boxes and the text watcher share one rule, so any change re-checks whether
		// submit should be enabled.
		issue1Btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				changeSubmitBtnStatus();
			}
		});

		issue2Btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				changeSubmitBtnStatus();
			}
		});

		issue3Btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				changeSubmitBtnStatus();
			}
		});

		issue4Btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				changeSubmitBtnStatus();
			}
		});

		issue5Btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				changeSubmitBtnStatus();
			}
		});

		reportArticalText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				changeSubmitBtnStatus();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		return v;
	}

}
