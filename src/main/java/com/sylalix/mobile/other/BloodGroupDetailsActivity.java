/*
 * Lets a user edit the name, mobile number, blood group and last donation date of the stored
 * member profile, then posts the changes to a member update endpoint. onCreate sets the theme,
 * binds views, fills the fields from the saved Member, and wires the blood group field to a popup
 * list and the date field to a date picker. Blood group labels come from LabelCache or, when that
 * is empty, from a network request whose reply reaches onResponse and opens the same popup. Saving
 * posts only when a field differs from the profile. A reply with count 1 stores the new profile
 * locally and finishes with RESULT_OK.
 */
package com.sylalix.mobile.other;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.community.model.CommunityIssuesList;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.myfeeds.PreferenceHanlder;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class BloodGroupDetailsActivity extends BaseAppCompatActivity implements PreferenceHanlder.PreferenceListner {

    /**
     * Label list from the cache or the latest network reply. filteredItems is a copy of it that is
     * handed to the popup adapter.
     */
    private List<CommunityIssuesLabelInfo> allItems;
    private List<CommunityIssuesLabelInfo> filteredItems;

    /**
     * Profile read in onCreate. It is the baseline that compareValues checks against and the
     * object that is updated and saved after a successful post.
     */
    private Member member;
    @BindView(R.id.profile_mobile_number)
    EditText userNumber;
    @BindView(R.id.profile_blood_group)
    EditText userBloodGroup;

    @BindView(R.id.profile_name)
    EditText userName;

    @BindView(R.id.profile_blood_lastupdated)
    EditText showLastUpdated;

    @BindView(R.id.passwordTextInputLayout)
    TextInputLayout textInputLayoutName;

    @BindView(R.id.mobile_number_text_input_layout)
    TextInputLayout textInputLayoutMobileNumber;

    @BindView(R.id.profile_blood_group_TextInputLayout)
    TextInputLayout textInputLayoutBloodGroup;

    @BindView(R.id.blood_last_donated_TextInputLayout)
    TextInputLayout textInputLayoutBloodLastDonated;

    private Calendar calendar;
    /**
     * Read from the caller's blood.group.position extra and returned in the result intent; stays 0
     * when the extra is absent.
     */
    int position;
    /**
     * Today's date, captured in onCreate; the date picker opens on it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Id of the label picked in the popup. It stays null until a pick, and while null the request
     * omits bloodGroup and the profile keeps its old value.
     */
    private String bloodGroupId;

    @Override
    protected void attachBaseContext(final Context base) {
        String lang = Util.getLocalizationString();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(base);
    }

    @OnClick(R.id.profile_edit)
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.new_pushdown_in, R.anim.new_pushdown_out);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A night mode setting of 0 means day; any other value picks the night theme. The theme is
        // set before setContentView so the inflated views use it.
        boolean isDayMode = CountrySharedPreference.getInstance().getNightMode() == 0;
        if (isDayMode) {
            setTheme(R.style.AppMainTheme);
        } else
            setTheme(R.style.AppMainThemeNight);

        setContentView(R.layout.activity_blood_group_details);
        // Binding must follow setContentView; it fills the @BindView fields and attaches the click
        // handlers.
        ButterKnife.bind(this);

        TypefaceUtils.setFontRegular(userNumber, this);
        TypefaceUtils.setFontRegular(userBloodGroup, this);
        TypefaceUtils.setFontRegular(userName, this);
        TypefaceUtils.setFontRegular(showLastUpdated, this);
        TypefaceUtils.setFontTextInputLayout(textInputLayoutName, this);
        TypefaceUtils.setFontTextInputLayout(textInputLayoutBloodGroup, this);
        TypefaceUtils.setFontTextInputLayout(textInputLayoutBloodLastDonated, this);
        TypefaceUtils.setFontTextInputLayout(textInputLayoutMobileNumber, this);

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        if (getIntent().hasExtra("blood.group.position")) {
            Bundle b = getIntent().getExtras();
            if (b != null)
                position = b.getInt("blood.group.position");
        }
        // With no saved profile the fields stay empty, and compareValues then treats any save as a
        // change.
        member = UserSharedPref.getInstance().getMemberProfile();
        if (member != null) {
            if (!TextUtils.isEmpty(member.getName())) {
                userName.setText(member.getName());
                userName.setSelection(member.getName().length());
            }
            // Drop the leading "91" country code from longer numbers
            if (TextUtils.isEmpty(member.getMobileNumber()) || member.getMobileNumber().toString().length() <= 10 || !member.getMobileNumber().toString().startsWith("91")) {
                // Reached when the number is empty, has at most 10 characters, or lacks the 91
                // prefix, so a 10-digit number starting with 91 is kept whole.
                userNumber.setText(member.getMobileNumber());
            } else {
                // A 12-character value starting with 91 shows only its last 10 characters.
                userNumber.setText(member.getMobileNumber().toString().substring(2));
            }

            if (!TextUtils.isEmpty(member.getBloodGroup())) {
                // The field shows the text Util derives from the stored blood group value, not the
                // value itself.
                userBloodGroup.setText(Util.getBloodIdNamefromMember(member.getBloodGroup()));
            }

            if (!TextUtils.isEmpty(member.getRecentDonationDt()))
                showLastUpdated.setText(member.getRecentDonationDt());
        }
        userBloodGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the cache on every tap, so labels stored since the last tap are used. An
                // empty or missing list triggers a request, and the popup opens only if onResponse
                // gets labels.
                allItems = LabelCache.getInstance().getBloodAllItemsList();
                final EditText editText = (EditText) view;
                filteredItems = allItems != null ? new ArrayList<>(allItems) : null;
                if (allItems == null || allItems.isEmpty()) {
                    requsetToNetWork();
                } else {
                    BloodGroupListpopupAdapter listPopupAdapter = new BloodGroupListpopupAdapter(filteredItems);
                    // No popup is shown once the activity is finishing, because it needs a live
                    // window.
                    if (!isFinishing())
                        showBloodGroupPopup(editText, filteredItems, listPopupAdapter);
                }
            }
        });
        showLastUpdated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Id 999 must match the one onCreateDialog checks. Activity keeps the dialog built
                // for an id and reuses it, so the picker's starting date comes from the first
                // build.
                BloodGroupDetailsActivity.this.showDialog(999);
                hideKeyboard(view);
            }
        });

    }

    /**
     * Formats the pick as year-month-day with two-digit month and day. The picker's month is
     * 0-based, so month index 2 and day 5 become -03-05 after the year.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay)
        {
            int month = selectedMonth + 1;
            String month2 =  month + "";
            String day2 =  selectedDay + "";
            if(month < 10){
                month2 = "0" + month;
            }
            if(selectedDay < 10){
                day2 = "0" + selectedDay;
            }
            showLastUpdated.setText(selectedYear + "-" + month2 + "-" + day2);
        }
    };

    @Override
    protected Dialog onCreateDialog(int id)
    {
        if (id == 999)
        {
            DatePickerDialog dialog = new DatePickerDialog(this, myDateListener, year, month, day);
            // Caps the picker at the current moment so a future date cannot be chosen.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            return dialog;
        }
        return null;
    }

    /**
     * Caches a row's text view on the row, so recycled rows skip findViewById.
     */
    private static class ViewHolderPopup {
        private TextView tvFilter;
    }

    /**
     * Adapts a list of blood group labels to popup rows showing each label's text; item ids are
     * just positions.
     */
    public class BloodGroupListpopupAdapter extends BaseAdapter {

        private List<CommunityIssuesLabelInfo> bloodGroupList;


        public BloodGroupListpopupAdapter(List<CommunityIssuesLabelInfo> bloodGroupList) {
            this.bloodGroupList = bloodGroupList;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return bloodGroupList == null ? 0 : bloodGroupList.size();
        }

        @Override
        public Object getItem(int position) {
            return bloodGroupList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            BloodGroupDetailsActivity.ViewHolderPopup holder;
            View rowView;

            // A null view means there is no row to recycle, so a fresh one is inflated and its
            // holder stored as its tag. Otherwise the holder is read back from the recycled row.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(BloodGroupDetailsActivity.this);
                rowView = inflater.inflate(R.layout.language_listpopup, null);
                holder = new BloodGroupDetailsActivity.ViewHolderPopup();
                holder.tvFilter = rowView.findViewById(R.id.tvFilterPopup);

                rowView.setTag(holder);
            } else {
                rowView = view;
                holder = (BloodGroupDetailsActivity.ViewHolderPopup) rowView.getTag();
            }

            CommunityIssuesLabelInfo labelInfo = bloodGroupList.get(position);
            holder.tvFilter.setText(labelInfo.getLabel());

            return rowView;
        }
    }

    private void updateData() {
        updateMember();
    }

    @OnClick({R.id.btnBackEditProfile, R.id.save_profile_data})
    public void profileEditData(View view) {
        switch (view.getId()) {
            case R.id.btnBackEditProfile:
                onBackPressed();
                break;
            case R.id.save_profile_data:
                if (compareValues()) {
                    if (userName.getText().toString().trim().equalsIgnoreCase("anonymous")) {
                        userName.setError("invalid name");
                        return;
                    } else if (!TextUtils.isEmpty(userNumber.getText().toString())) {
                        if (!isValidMobile(userNumber.getText().toString()))
                            return;
                    }

                    updateData();
                } else finish();
                break;
        }
    }

    /**
     * True when there is no profile, or when any field's text differs, ignoring case, from its
     * profile value, with missing profile values compared as empty strings. For example, an edited
     * date with all other fields unchanged returns true.
     */
    private boolean compareValues() {
        return member == null ||
                !(userName.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getName()) ? member.getName() : "")
                        && userNumber.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getMobileNumber()) ? member.getMobileNumber() : "")
                        && showLastUpdated.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getRecentDonationDt()) ? member.getRecentDonationDt() : "")
                        && userBloodGroup.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getBloodGroup()) ? member.getBloodGroup() : ""));
    }

    /**
     * If the field's text is not letters only, a length of 10 to 15 passes. A shorter or longer
     * one sets an error and returns false, so 12 digits pass and 9 fail. Letters-only text returns
     * false with no error shown.
     */
    private boolean isValidMobile(String phone) {
        boolean check = false;
        if (!Pattern.matches("[a-zA-Z]+", userNumber.getText().toString())) {
            if (phone.length() < 10 || phone.length() > 15) {

                userNumber.setError("Not Valid Number");
            } else {
                check = true;
            }
        }
        return check;
    }

    /**
     * Builds the update body. The id is always sent, and the name is sent as JSON null when empty.
     * Number, blood group id and date are put only when non-empty, so a blank field leaves its key
     * out instead of clearing it.
     */
    private void updateMember() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", UserSharedPref.getInstance().getMemberId());

            jsonObject.put("name", !TextUtils.isEmpty(userName.getText().toString()) ?
                    userName.getText().toString() :
                    JSONObject.NULL);

            if (!TextUtils.isEmpty(userNumber.getText().toString()))
                jsonObject.put("mobileNumber", userNumber.getText().toString());

            if (!TextUtils.isEmpty(bloodGroupId))
                jsonObject.put("bloodGroup", bloodGroupId);

            if (!TextUtils.isEmpty(showLastUpdated.getText().toString()))
                jsonObject.put("recentDonationDt", showLastUpdated.getText().toString());

            makeJsonRequest(jsonObject);
        } catch (JSONException e) {
            Timber.e(e, "error");
        }
    }

    private void makeJsonRequest(JSONObject jsonObject) {
        // The URL is the member update endpoint with the default query parameters, and Util then
        // adds the API key.
        String endPoint = Util.getDefaultParamsOld();
        String url = "https://api.newsapp.example/pvrest-2/restapi/member/update?" + endPoint;
        VolleyJsonObjectRequest jsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST, Util.appendApiKey(url), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only a count of exactly 1 copies the form into the profile, saves it and
                // finishes with RESULT_OK. Any other count leaves the screen open.
                if (response != null) {
                    try {
                        String count = response.getString("count");
                        if (!TextUtils.isEmpty(count) && count.equals("1")) {
                            member.setName(userName.getText().toString());
                            member.setMobileNumber(userNumber.getText().toString());
                            // The profile keeps the group's id: a newly chosen one, else the one it had.
                            if (!TextUtils.isEmpty(bloodGroupId))
                                member.setBloodGroup(bloodGroupId);
                            member.setRecentDonationDt(showLastUpdated.getText().toString());
                            UserSharedPref.getInstance().putMemberProfile(member);
                            // Puts position back on the launching intent, which is returned as the
                            // result.
                            if (getIntent() != null)
                                getIntent().putExtra("blood.group.position", String.valueOf(position));
                            setResult(Activity.RESULT_OK, getIntent());
                            finish();
                        }

                    } catch (JSONException e) {
                        // A reply without a count, or any failure while updating the profile,
                        // closes the screen without setting a result.
                        finish();
                        Timber.e(e, "Error while updating the profile");
                    } catch (Exception e) {
                        finish();
                        Timber.e(e, "Error while updating the profile");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors also close the screen without a result, and the edits
                // are not saved.
                finish();
            }
        });
        jsonObjectRequest.fire();
    }

    /**
     * Requests the blood group labels. Type 53 tags the request so onResponse can route the reply,
     * and this activity is the listener that receives it.
     */
    private void requsetToNetWork() {
        PreferenceHanlder preferenceHanlder = new PreferenceHanlder();
        preferenceHanlder.setType(53);
        preferenceHanlder.setPreferenceListner(this);
        preferenceHanlder.setClassType(CommunityIssuesList.class);
        preferenceHanlder.makePreferenceRequest("https://api.newsapp.example/pvrest-2/restapi/labels/bloodgroups");
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(Object response, int resType) {

        if (response == null) {
            return;
        }
        switch (resType) {
            case 53:

                CommunityIssuesList result = ((CommunityIssuesList) response);
                if (result == null || result.getLabels() == null || result.getLabels().size() == 0)
                    return;

                allItems = result.getLabels();
                filteredItems = new ArrayList<>(allItems);
                BloodGroupDetailsActivity.BloodGroupListpopupAdapter bloodGroupListpopupAdapter = new BloodGroupDetailsActivity.BloodGroupListpopupAdapter(filteredItems);
                if (!isFinishing())
                    showBloodGroupPopup(userBloodGroup, filteredItems, bloodGroupListpopupAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a modal, content-sized list anchored to the field. Both offsets are the anchor's
     * negative height, which moves the popup left and up by that amount.
     */
    private void showBloodGroupPopup(EditText anchor, List<CommunityIssuesLabelInfo> bloodGroupList, BaseAdapter listPopupAdapter) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAnchorView(anchor);
        listPopupWindow.setAdapter(listPopupAdapter);
        listPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setModal(true);
        anchor.measure(0, 0);
        listPopupWindow.setHorizontalOffset(-anchor.getHeight());
        listPopupWindow.setVerticalOffset(-anchor.getHeight());
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter shows. The label fills the field
                // when it is non-empty, and its id is kept for the update request either way.
                CommunityIssuesLabelInfo bloodGroupModal = bloodGroupList.get(position);
                if (!TextUtils.isEmpty(bloodGroupModal.getLabel()))
                    userBloodGroup.setText(bloodGroupModal.getLabel());
                bloodGroupId = bloodGroupModal.getId();
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.show();
    }
}
