/*
 * Shows a dialog that asks the member for missing profile details (name, year of birth, gender and
 * role) and posts them to a member update endpoint. onCreate reads the stored member profile,
 * hides each input whose value is already known and copies that value into the matching field. It
 * then attaches text watchers and a spinner listener that keep profileName, yearOfBirth, roleName
 * and groupName current and re-run updateSubmitButton. Tapping the role field opens a dropdown of
 * roles. Submit builds the request body in updateMember, and only a response whose count is "1"
 * saves the values back into the member before dismissing.
 */
package com.sylalix.mobile.search;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.customviews.customtoast.CustomToast;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.user.Role;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonArrayRequest;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MemberProfileHintPopup extends Dialog implements View.OnClickListener {
    @BindView(R.id.profileName)
    TextInputLayout textInputLayoutProfileNameView;
    @BindView(R.id.profileNameText)
    EditText profileNameTextView;
    @BindView(R.id.yearOfBirthTextInputLayout)
    TextInputLayout textInputLayoutYearofBirthView;
    @BindView(R.id.year_of_birth)
    EditText yearOfBirthTextView;
    @BindView(R.id.member_role_TextInputLayout)
    TextInputLayout textInputLayoutRoleView;
    @BindView(R.id.member_role)
    EditText roleView;
    @BindView(R.id.option)
    Spinner genderSpinner;
    @BindView(R.id.submit)
    TextView submitLayout;
    private Activity activity;
    private Member member;
    @BindView(R.id.spinner_layout)
    RelativeLayout spinnerLayout;
    /**
     * Form state shared by the watchers, the spinner listener and the submit path. yearOfBirth
     * holds a full date string, groupName holds a one-letter gender code, and roleId comes from
     * the picked Role rather than from typed text.
     */
    private String profileName, yearOfBirth, roleId, roleName, groupName;
    /**
     * Spinner entries; index 0 is a hint string that the adapter disables, so it can never be
     * chosen as a gender.
     */
    private String[] gender;
    @BindView(R.id.cancelText)
    TextView cancelText;
    /**
     * allItems is the full role list, taken from memory, LabelCache or the network. filteredItems
     * is the copy handed to both the dropdown adapter and its click handler.
     */
    private List<Role> allItems;
    private List<Role> filteredItems;
    public static final String PAGE_NAME = "member_profile_hint_popup";
    public MemberProfileHintPopup(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * True as soon as any one of the four values is non-empty; roleId is not checked. Example:
     * only "Female" picked gives groupName "F", so the result is true.
     */
    private boolean isValid() {


        if (!TextUtils.isEmpty(profileName) || !TextUtils.isEmpty(yearOfBirth) || !TextUtils.isEmpty(roleName) || !TextUtils.isEmpty(groupName) ) {
            return true;
        }else{
            return false;
        }


    }

    /**
     * On a response, count is read as a string and compared with "1". JSONObject.getString turns a
     * numeric 1 into "1", so a number or a string both match. Any other count leaves the dialog
     * open with nothing saved. A missing count key throws a JSONException, which dismisses without
     * saving, and a network error also just dismisses.
     */
    private void makeJsonRequest(JSONObject dataObject) {

        String url = null;
        url = Util.appendApiKey("https://api.service.example/pvrest-2/restapi/member/update?" + Util.getDefaultParamsOld());

        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.POST, url, dataObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        String success = jsonObject.getString("count");
                        if (!TextUtils.isEmpty(success) && success.equals("1")) {
                            // The member is updated from the local form values, not from the
                            // response body, and then persisted through UserSharedPref.
                            member.setName(profileName);
                            member.setDob(yearOfBirth);
                            member.setGender(groupName);
                            member.setRoleId(roleId);
                            member.setRole(roleName);
                            UserSharedPref.getInstance().putMemberProfile(member);
                            dismiss();

                        }
                    } catch (JSONException e) {
                        dismiss();
                        Timber.e(e, "Error while updating the profile");
                    } catch (Exception e) {
                        dismiss();
                        Timber.e(e, "Error while updating the profile");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismiss();
            }
        });
        request.fire();
    }


    /**
     * Loads role labels into allItems through Gson and copies them into filteredItems when
     * non-empty. No popup opens here: the next tap on the role field finds allItems filled and
     * shows the list. Errors are ignored, so allItems keeps its previous value.
     */
    private void requsetToNetWork() {
        String url = Util.appendApiKey("https://api.service.example/pvrest-2/restapi/labels/memberroles");

        VolleyJsonArrayRequest volleyJsonArrayRequest = new VolleyJsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                allItems = new Gson().fromJson(response.toString(), new TypeToken<List<Role>>() {
                }.getType());
                if (allItems != null && allItems.size() != 0) {
                    filteredItems = new ArrayList<>(allItems);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        volleyJsonArrayRequest.fire();
    }

    /**
     * Builds a modal dropdown anchored to the role field. A clicked row's position indexes
     * roleList, so roleList must be the same list the adapter shows, as onClick ensures by passing
     * filteredItems to both.
     */
    private void showRolePopUp(EditText roleView, final List<Role> roleList, BaseAdapter roleAdapterSearch) {
        final ListPopupWindow dropDownRole = new ListPopupWindow(activity);
        dropDownRole.setAnchorView(roleView);
        dropDownRole.setAdapter(roleAdapterSearch);
        dropDownRole.setHeight(ListPopupWindow.WRAP_CONTENT);
        dropDownRole.setWidth(ListPopupWindow.WRAP_CONTENT);
        dropDownRole.setModal(true);
        roleView.measure(0, 0);
        // Both offsets are the negative field height, moving the popup left and up by that amount
        // so it overlaps the field.
        dropDownRole.setHorizontalOffset(-roleView.getHeight());
        dropDownRole.setVerticalOffset(-roleView.getHeight());
        dropDownRole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Role role = roleList.get(position);
                if (!TextUtils.isEmpty(role.getName())) {
                    // Writes to the dialog's bound roleView field, which the text watcher
                    // observes, so roleName follows the pick. A role with an empty name still sets
                    // roleId but keeps the old text.
                    MemberProfileHintPopup.this.roleView.setText(role.getName());
                }
                roleId = role.getId();
                dropDownRole.dismiss();
            }
        });
        // The popup is not shown for an activity that is already finishing, since there would be
        // no live window to attach it to.
        if (!this.activity.isFinishing()) {
            dropDownRole.show();
        }
    }

    /**
     * The id is always sent, and name is sent as JSON null when empty so the key is present either
     * way. dob, gender and roleId are left out when empty. Example: empty name with year 1990
     * gives {"id":…, "name":null, "dob":"1990-01-01"}. The role is sent by roleId only, not by
     * name.
     */
    private void updateMember() {
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("id", UserSharedPref.getInstance().getMemberId());
            dataObject.put("name", !TextUtils.isEmpty(profileName) ? profileName : JSONObject.NULL);
            if (!TextUtils.isEmpty(yearOfBirth))
                dataObject.put("dob", yearOfBirth);
            if (!TextUtils.isEmpty(groupName))
                dataObject.put("gender", groupName);
            if (!TextUtils.isEmpty(roleId))
                dataObject.put("roleId", roleId);
            makeJsonRequest(dataObject);

        } catch (JSONException e) {
            // If building the body fails, the error is logged and no request is sent.
            Timber.e(e, "error");
        }
    }


    /**
     * Uses the same four-field rule as isValid, so an enabled button normally means submit will
     * pass validation.
     */
    private void updateSubmitButton() {
        if (TextUtils.isEmpty(profileName) && TextUtils.isEmpty(yearOfBirth) && TextUtils.isEmpty(roleName) && TextUtils.isEmpty(groupName)) {
            submitLayout.setEnabled(false);

        } else {
            submitLayout.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_member_profile_hint);
        // Binding must follow setContentView because the generated binder looks views up in the
        // window's decor view.
        ButterKnife.bind(this);
        TypefaceUtils.setFontRegular(textInputLayoutProfileNameView, activity);
        TypefaceUtils.setFontRegular(profileNameTextView, activity);
        TypefaceUtils.setFontRegular(textInputLayoutYearofBirthView, activity);
        TypefaceUtils.setFontRegular(yearOfBirthTextView, activity);
        TypefaceUtils.setFontRegular(textInputLayoutRoleView, activity);
        TypefaceUtils.setFontRegular(roleView, activity);
        TypefaceUtils.setFontRegular(genderSpinner, activity);
        cancelText.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        roleView.setOnClickListener(this);
        // Only the hint comes from resources. The fixed English labels must match the strings
        // tested in onItemSelected.
        gender = new String[]{activity.getResources().getString(R.string.select_gender), "Male", "Female", "Others"};


        member = UserSharedPref.getInstance().getMemberProfile();
        // A night mode value of 0 selects the day drawable; any other value selects the night one.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            spinnerLayout.setBackground(activity.getResources().getDrawable(R.drawable.spinner_react));
        } else {
            spinnerLayout.setBackground(activity.getResources().getDrawable(R.drawable.spinner_react_night));
        }
        if (member != null) {
            // A name of "guest" in any letter case counts as missing, so the name field stays
            // visible and profileName stays unset.
            if (!TextUtils.isEmpty(member.getName()) && !"guest".equalsIgnoreCase(member.getName())) {
                profileName=member.getName();
                profileNameTextView.setText(member.getName());
                // Known values are stored and their inputs hidden, so the member is asked only for
                // what is missing. Because the watchers are attached later, these setText calls do
                // not run updateSubmitButton.
                profileNameTextView.setVisibility(View.GONE);
            } else {
                profileNameTextView.setText("");
                profileNameTextView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(member.getDob())) {
                yearOfBirth=member.getDob();
                yearOfBirthTextView.setText(member.getDob());
                yearOfBirthTextView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(member.getGender())) {
                groupName=member.getGender();
                spinnerLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(member.getRole())) {
                roleName=member.getRole();
                roleView.setText(member.getRole());
                roleView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(member.getRoleId())) {
                roleId=member.getRoleId();
            }


        }
        // Submit starts disabled even when stored values exist, and becomes enabled only after a
        // watcher or the spinner reports a change.
        submitLayout.setEnabled(false);
        profileNameTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field clears profileName as well.
                if (s.length() > 0) {
                    // Emptying the field sets profileName to "", so an emptied name counts as
                    // blank in both checks.
                    profileName = s.toString();
                    updateSubmitButton();
                } else {
                    profileName = "";
                    updateSubmitButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        yearOfBirthTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Whitespace is stripped and a fixed month and day appended. For example,
                    // typing "19 90" yields "1990-01-01". A value taken from the stored profile is
                    // used as-is, without this suffix.
                    String text=s.toString().replaceAll("\\s+","");
                    yearOfBirth = text+"-01-01";
                    updateSubmitButton();
                } else {
                    yearOfBirth = "";
                    updateSubmitButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        roleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text updates roleName, so clearing the field keeps the last role
                // name.
                if (s.length() > 0) {
                    roleName = s.toString();
                    updateSubmitButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        final List<String> categoryArrayLst = new ArrayList<String>(Arrays.asList(gender));
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, categoryArrayLst) {
            @Override
            public boolean isEnabled(int position) {
                // Position 0 is the hint, so it is reported as disabled and cannot be picked from
                // the dropdown.
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // The hint row gets a placeholder colour. Real options are black or white
                // depending on night mode, matching the spinner background chosen above.
                if (position == 0) {
                    // Set the hint text color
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
        adapter.setDropDownViewResource(R.layout.gender_spinner_item);
        genderSpinner.setAdapter(adapter);
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner reports its initial selection at position 0. The position > 0 check
                // keeps that hint from changing groupName.
                String selectedItemText = (String) parent.getItemAtPosition(position);

                // If user change the default selection
                // First item is disable and it is used for hint
                if (position > 0) {
                    // Labels are mapped to the codes sent as "gender": Male to M, Female to F,
                    // Others to O.
                    if (selectedItemText.equalsIgnoreCase("Male")) {
                        groupName="M";

                    } else if (selectedItemText.equalsIgnoreCase("Female")) {
                        groupName="F";

                    } else if (selectedItemText.equalsIgnoreCase("Others")) {
                        groupName="O";

                    }
                    updateSubmitButton();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A single listener serves cancel, submit and the role field, told apart by view id.
        if (id == R.id.cancelText) {
            dismiss();

        } else if (id == R.id.member_role) {
            // Roles are looked for first in memory and then in LabelCache. Only when both are
            // empty is a network load started instead of showing the dropdown.
            if (allItems == null || allItems.isEmpty()) {
                allItems = LabelCache.getInstance().getAllRoleList();
            }
            filteredItems = new ArrayList<>(allItems);
            if (allItems != null && !allItems.isEmpty()) {
                RoleSearchAdapter roleSearchAdapter = new RoleSearchAdapter(filteredItems);
                showRolePopUp(roleView, filteredItems, roleSearchAdapter);
            } else {
                requsetToNetWork();
            }
        } else if (id == R.id.submit) {
            // The click event is logged on every submit tap, before validation, so taps that fail
            // validation are counted too.
            Bundle bundle = new Bundle();
            bundle.putString("origin", PAGE_NAME);
            bundle.putString("action", "click");
            AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(PAGE_NAME), bundle);
            // A failed check shows a toast and keeps the dialog open.
            if (isValid()) {
                updateMember();
            }else{
                CustomToast.makeText(activity, activity.getString(R.string.invalid_profile_details), CustomToast.LENGTH_SHORT, 3).show();
            }

        }
    }

    /**
     * Adapter for the role dropdown that shows each Role's name in a recycled row, and reports a
     * count of 0 for a null list.
     */
    private class RoleSearchAdapter extends BaseAdapter {

        private List<Role> roleList;

        public RoleSearchAdapter(List<Role> roleList) {
            this.roleList = roleList;
        }

        @Override
        public int getCount() {
            return roleList == null ? 0 : roleList.size();
        }

        @Override
        public Object getItem(int position) {
            return roleList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position itself, because roles are looked up by position in the
            // click handler.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            ViewHolderPopup viewHolder = null;
            Role value = roleList.get(position);
            // A new row is inflated only when no recycled view is supplied. Its holder is kept in
            // the view's tag, so recycled rows skip findViewById.
            if (rowView == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflated with a null parent, so any layout params on the row's root element are
                // not applied.
                rowView = inflater.inflate(R.layout.language_listpopup, null);
                // Configure view holder
                viewHolder = new ViewHolderPopup();
                viewHolder.tvFilter = (TextView) rowView.findViewById(R.id.tvFilterPopup);

                rowView.setTag(viewHolder);
            }
            // Fill data
            viewHolder = (ViewHolderPopup) rowView.getTag();
            viewHolder.tvFilter.setText(value.getName());
            return rowView;
        }
    }

    /**
     * Holds the row's text view so a recycled row can be refilled without a new lookup.
     */
    private static class ViewHolderPopup {
        private TextView tvFilter;

    }
}
