/*
 * Renders a feed card that asks the signed-in member for a birth year and a gender, then posts
 * whichever of the two is filled to the member update endpoint. bind calls updateView, which loads
 * the stored profile and hides the inputs for values the profile already holds. updateView also
 * wires a text watcher, a gender spinner and a submit click listener. The spinner listener sets
 * groupName to a one-letter code, and both the watcher and the spinner listener refresh the submit
 * button through updatePublishButton. A submit click validates, builds the JSON in updateMember
 * and fires the request; a response whose count is "1" copies the same values into the cached
 * member and saves it back to shared preferences.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.customviews.customtoast.CustomToast;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * One profile-hint row. The member and groupName fields are filled during updateView and by the
 * spinner, and are read later by the submit and response callbacks.
 */
public class MemberProfileHintViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.member_profile_hint_layout)
    RelativeLayout memberProfileHintLayout;
    @BindView(R.id.yearOfBirthTextInputLayout)
    TextInputLayout textInputLayoutYearofBirthView;
    @BindView(R.id.year_of_birth)
    EditText yearOfBirth;
    @BindView(R.id.option)
    Spinner genderSpinner;
    @BindView(R.id.submit)
    RelativeLayout submitLayout;
    @BindView(R.id.spinner_layout)
    RelativeLayout spinnerLayout;

    private Activity activity;
    /**
     * Spinner entries. Index 0 is a localized hint that the adapter disables, so real choices
     * start at index 1.
     */
    String[] gender;
    private OnNewsItemClickListener newsItemClickListener;
    /**
     * Profile read from UserSharedPref on every updateView. The success callback mutates this
     * object and saves it back.
     */
    private Member member;
    private String pageName;
    /**
     * One-letter gender code (M, F or O) set by the spinner. It stays null until a real option is
     * picked, and isValid, updateMember and updatePublishButton all treat null as no gender.
     */
    private String groupName;

    public MemberProfileHintViewHolder(@NonNull View itemView, Activity activity, String pageName, OnNewsItemClickListener onNewsItemClickListener, String groupName) {
        super(itemView);
        // ButterKnife.bind has to run first, because the font calls below read the bound fields.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = onNewsItemClickListener;
        TypefaceUtils.setFontRegular(textInputLayoutYearofBirthView, activity);
        TypefaceUtils.setFontRegular(yearOfBirth, activity);
        TypefaceUtils.setFontRegular(genderSpinner, activity);
        // Only the hint comes from resources. The other three labels have to match the literals
        // compared in the spinner listener.
        gender = new String[]{
                activity.getResources().getString(R.string.select_gender),
                "Male",
                "Female",
                "Others"
        };
    }

    /**
     * Returns false only when both the year text and groupName are empty, so one filled value is
     * enough. The year text is not checked for format or range.
     */
    private boolean isValid(){
        if (TextUtils.isEmpty(yearOfBirth.getText().toString()) && TextUtils.isEmpty(groupName)) {
              return false;
        }
        return true;
    }

    /**
     * Sends params as a POST. On success it mirrors the submitted values into the cached member,
     * rereading yearOfBirth at response time rather than reading params.
     */
    private void makeJsonRequest(JSONObject params) {
        String url = Util.appendApiKey("https://api.newsfeed.example/rest-2/restapi/member/update?" + Util.getDefaultParamsOld());
        VolleyJsonObjectRequest jsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            try {
                                // getString throws JSONException when count is absent, and the
                                // catch below logs it. Only the exact string "1" updates the
                                // profile.
                                String count = response.getString("count");
                                if (!TextUtils.isEmpty(count) && count.equals("1")) {
                                       // Whitespace is stripped the same way as in updateMember,
                                       // so typed " 1990 " is stored as 1990-01-01.
                                       String year = yearOfBirth.getText().toString().replaceAll("\\s+", "");
                                       if (!TextUtils.isEmpty(year)) {
                                           member.setDob(year + "-01-01");
                                       }
                                       if (!TextUtils.isEmpty(groupName)) {
                                           member.setGender(groupName);
                                       }
                                       // Persisting the mutated profile means the next updateView
                                       // hides the inputs for the fields now filled.
                                       UserSharedPref.getInstance().putMemberProfile(member);
                                }

                            } catch (JSONException e) {
                                Timber.e(e,"Error while updating the profile");
                            } catch (Exception e) {
                                Timber.e(e,"Error while updating the profile");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
             
            }
        });
        jsonObjectRequest.fire();
    }

    /**
     * Builds the update body. The id is always included, dob only when the year field has text,
     * and gender only when groupName is set. For example, year "1990" with Female selected gives
     * id, dob "1990-01-01" and gender "F".
     */
    private void updateMember() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", UserSharedPref.getInstance().getMemberId());
            // The emptiness test runs on the raw text, before whitespace is stripped.
            if (!TextUtils.isEmpty(yearOfBirth.getText().toString())) {
                String year = yearOfBirth.getText().toString().replaceAll("\\s+", "");
                jsonObject.put("dob", year + "-01-01");
            }

            if (!TextUtils.isEmpty(groupName)) {
                jsonObject.put("gender", groupName);
            }

            // If any put throws JSONException, the request is never sent.
            makeJsonRequest(jsonObject);
        } catch (JSONException e) {
            Timber.e(e, "error");
        }
    }

    /**
     * Uses the same rule as isValid. Either value present enables submit with the gradient
     * background; neither present disables it with the unselected background.
     */
    private void updatePublishButton() {
        if (TextUtils.isEmpty(yearOfBirth.getText().toString()) && TextUtils.isEmpty(groupName)) {
            submitLayout.setEnabled(false);
            submitLayout.setBackgroundResource(R.drawable.buttons_unselect);
        } else {
            submitLayout.setEnabled(true);
            submitLayout.setBackgroundResource(R.drawable.button_shape_gradient);
        }
    }

    public void bind(final int position, int viewType) {
        // viewType -1 leaves the row untouched; any other value rebuilds it for this position.
        if (viewType == -1) {
            return;
        }
        updateView(position);
    }

    private void updateView(int position) {

        if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
        }
        // Reloads the profile on every bind, so a saved update is reflected the next time the row
        // is shown.
        member = UserSharedPref.getInstance().getMemberProfile();

        // Night mode 0 picks the day spinner frame; any other value picks the night frame.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            spinnerLayout.setBackground(activity.getResources().getDrawable(R.drawable.spinner_react));
        } else {
            spinnerLayout.setBackground(activity.getResources().getDrawable(R.drawable.spinner_react_night));
        }

        // Inputs whose values the stored profile already has are hidden. With a null profile, both
        // inputs keep their current visibility.
        if (member != null) {
            if (!TextUtils.isEmpty(member.getDob())) {
                textInputLayoutYearofBirthView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(member.getGender())) {
                spinnerLayout.setVisibility(View.GONE);
            }
        }

        // Submit starts disabled on each bind. Only the watcher or the spinner listener enables it
        // again.
        submitLayout.setEnabled(false);

        yearOfBirth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text triggers a refresh, so clearing the field afterwards does
                // not disable submit.
                if (s.length() > 0) {
                    updatePublishButton();
                }
            }

            @Override
            public void afterTextChanged(Editable lText) {

            }
        });

        // Copies the array into a list for the adapter.
        ArrayList<String> genderList = new ArrayList<>(Arrays.asList(gender));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, genderList) {
            @Override
            public boolean isEnabled(int position) {
                // Disabling index 0 keeps the hint from being picked in the dropdown.
                return position == 0 ? false : true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // The hint row gets the placeholder colour. Other rows get black text in day mode
                // and white text otherwise.
                if (position == 0) {
                    tv.setTextColor(activity.getResources().getColor(R.color.place_holder_text_color_two));
                } else {
                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                        tv.setTextColor(activity.getResources().getColor(R.color.black));
                    } else {
                        tv.setTextColor(activity.getResources().getColor(R.color.white));
                    }
                }
                return view;
            }
        };

        arrayAdapter.setDropDownViewResource(R.layout.gender_spinner_item);
        genderSpinner.setAdapter(arrayAdapter);
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Index 0 is the hint, so any selection at 0, including the spinner's initial one,
                // leaves groupName unchanged.
                String selectedItemText = (String) parent.getItemAtPosition(position);
                // If user change the default selection
                // First item is disable and it is used for hint
                if (position > 0) {
                    // Labels are matched case-insensitively against the constructor's literals and
                    // mapped to M, F or O.
                    if (selectedItemText.equalsIgnoreCase("Male")) {
                        groupName = "M";
                    } else if (selectedItemText.equalsIgnoreCase("Female")) {
                        groupName = "F";
                    } else if (selectedItemText.equalsIgnoreCase("Others")) {
                        groupName = "O";
                    }
                    updatePublishButton();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is logged on every tap, before validation. The page name is
                // used both as the origin and to derive the event name.
                Bundle bundle = new Bundle();
                bundle.putString("origin", pageName );
                bundle.putString("action", "click");
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(pageName), bundle);

                // When the input is valid, the update is sent and the listener is notified right
                // away, without waiting for the server's answer. The position passed is the one
                // captured when this row was bound.
                if (isValid()) {
                    updateMember();
                    if (null != newsItemClickListener) {
                        newsItemClickListener.onItemClicked(position, null, null);
                    }
                } else {
                    // With neither value set, nothing is sent and a short toast is shown instead.
                    CustomToast.makeText(activity, activity.getString(R.string.invalid_profile_details), CustomToast.LENGTH_SHORT, 3).show();
                }
            }
        });
    }

}
