/*
 * Lets the signed-in member fill in missing profile fields (name, handle name, location,
 * occupation) and saves them on the server. onCreate shows only the sections the stored member
 * still lacks. Taps on the location, handle-name and occupation fields open search screens, whose
 * results come back through onActivityResult into the views and the locationModel/occupationId
 * fields. Submit checks that something was entered, then builds the request body in updateMember
 * and posts it in makeJsonRequest. On a success reply the same values are written into the cached
 * Member, and the screen finishes with RESULT_CODE.
 */
package com.sylalix.mobile.profile;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.customviews.customtoast.CustomToast;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.location.LocationsModel;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.personal.ReporterLocationSearchActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.user.HandleNameSearchActivity;
import com.sylalix.mobile.profile.user.OccupationSearchActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class BasicProfileEditActivity extends BaseAppCompatActivity {

    /**
     * Views are bound by ButterKnife.bind in onCreate; they stay null before that and are set back
     * to null by the binding's unbind.
     */
    @BindView(R.id.profileName_layout)
    LinearLayout userNameLayout;
    @BindView(R.id.profile_name)
    EditText userNameView;
    @BindView(R.id.handleName_layout)
    LinearLayout userHandleNameLayout;
    @BindView(R.id.handle_name)
    EditText userHandleNameView;
    @BindView(R.id.profile_location_layout)
    LinearLayout userLocationLayout;
    @BindView(R.id.profile_location)
    TextView userLocationView;
    @BindView(R.id.occupation_layout)
    LinearLayout userOccupationLayout;
    @BindView(R.id.occupation)
    EditText userOccupationView;
    @BindView(R.id.progressbar)
    ProgressBar progressBarView;

    /**
     * Request codes for the location and occupation pickers; onActivityResult matches on them, so
     * each must differ from the other codes below.
     */
    public static int RESULT_LOAD_LOCATION = 3;
    public static int RESULT_OCCUPATION_SEARCH = 4;
    private static final int REQUEST_CONSTANT = 1;
    private static final int RESULT_HANDLE_NAME_CONSTANT_VALUE = 2;
    /**
     * -1 equals Activity.RESULT_OK, so picker results are used only when the child screen reported
     * success; the same value is sent back to this screen's caller after a successful update.
     */
    private static final int RESULT_CODE = -1;

    /**
     * Set only by a picker result; while null, updateMember sends no location keys at all.
     */
    private LocationsModel locationModel;
    private String handleName;
    private Member member;
    /**
     * 0 means no occupation was picked; both the request body and the cached member skip it in
     * that case.
     */
    private int occupationId;
    private String occupationName;

    /**
     * The locale must be forced here, before super.attachBaseContext, because
     * applyOverrideConfiguration has to run before the activity's resources are first created, so
     * every string this screen loads comes from the chosen language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String value = Util.getLocalizationString();
        Locale locale = new Locale(value);
        Locale.setDefault(locale);
        Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(locale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    /**
     * Posts the prepared body to the member update endpoint and shows the progress bar until a
     * reply or an error arrives; the callbacks run later, after this method has returned.
     */
    private void makeJsonRequest(JSONObject request) {
        String requstUrl = "https://api.news-service.example/pvrest-2/restapi/member/update?" + Util.getDefaultParamsOld();
        String url = Util.appendApiKey(requstUrl);
        if (progressBarView != null) {
            progressBarView.setVisibility(View.VISIBLE);
        }
        VolleyJsonObjectRequest jsonObjReq = new VolleyJsonObjectRequest(Request.Method.POST, url, request,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            try {
                                if (progressBarView != null) {
                                    progressBarView.setVisibility(View.GONE);
                                }
                                // The update counts as successful only when "count" is exactly
                                // "1"; any other non-empty value hides the progress bar but leaves
                                // the screen open so the user can retry. A missing key throws
                                // JSONException and closes the screen.
                                String count = response.getString("count");
                                if (!TextUtils.isEmpty(count)) {
                                    if (count.equals("1")) {
                                        // The cached member is patched with the same rules
                                        // updateMember used: empty text and occupationId 0 never
                                        // overwrite existing values, so the local copy matches
                                        // what was sent.
                                        if (member != null) {
                                        if(!TextUtils.isEmpty(userNameView.getText().toString())){
                                            member.setName(userNameView.getText().toString());
                                        }
                                        if(!TextUtils.isEmpty(userHandleNameView.getText().toString())){
                                            member.setHandleName(userHandleNameView.getText().toString());
                                        }
                                        if (occupationId != 0 ){
                                            member.setExpertLevel(occupationId);
                                        }
                                        if(!TextUtils.isEmpty(userLocationView.getText().toString())){
                                            member.setLocation(userLocationView.getText().toString());
                                        }
                                        UserSharedPref.getInstance().putMemberProfile(member);
                                        }
                                        // Set before finish so the caller receives RESULT_OK; the
                                        // error paths below finish without setResult and the
                                        // caller gets RESULT_CANCELED.
                                        setResult(RESULT_CODE);
                                        finish();
                                    }
                                }
                            } catch (JSONException e) {
                                if (progressBarView != null) {
                                    progressBarView.setVisibility(View.GONE);
                                }
                                finish();
                                Timber.e(e, "Error while updating the profile");
                            } catch (Exception e) {
                                if (progressBarView != null) {
                                    progressBarView.setVisibility(View.GONE);
                                }
                                finish();
                                Timber.e(e, "Error while updating the profile");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressBarView != null) {
                            progressBarView.setVisibility(View.GONE);
                        }
                        finish();
                    }
                });
        jsonObjReq.fire();
    }

    /**
     * Builds the request body from the current screen state; "id" is always sent, and the other
     * keys only when they have a value, so the server gets just the fields the user filled in.
     */
    private void updateMember() {
        JSONObject props = new JSONObject();
        try {
            props.put("id", UserSharedPref.getInstance().getMemberId());
            if (!TextUtils.isEmpty(userNameView.getText())) {
                props.put("name", userNameView.getText().toString());
            }
            if (!TextUtils.isEmpty(userHandleNameView.getText())) {
                props.put("handleName", userHandleNameView.getText().toString());
            }
            if (locationModel != null) {
                // When a location was picked, each of the five location keys is always present,
                // with JSONObject.NULL for empty values. For example, a picked location with no
                // latitude sends "latitude": null rather than leaving the key out.
                props.put("location", !TextUtils.isEmpty(userLocationView.getText().toString()) ? userLocationView.getText().toString() : JSONObject.NULL);
                props.put("latitude", !TextUtils.isEmpty(locationModel.getLattitude()) ? locationModel.getLattitude() : JSONObject.NULL);
                props.put("longitude", !TextUtils.isEmpty(locationModel.getLongitude()) ? locationModel.getLongitude() : JSONObject.NULL);
                props.put("locationTypeId", !TextUtils.isEmpty(locationModel.getTableId()) ? locationModel.getTableId() : JSONObject.NULL);
                props.put("locationId", !TextUtils.isEmpty(locationModel.getLocationId()) ? locationModel.getLocationId() : JSONObject.NULL);
            }
            if (occupationId != 0 ){
                props.put("expertLevel", occupationId);
            }
            makeJsonRequest(props);
        } catch (JSONException e) {
            Timber.e(e, "error");
        }
    }

    /**
     * Submit handler: it refuses only when all four fields are empty, so a single filled field is
     * enough to send the update.
     */
    @OnClick(R.id.submit_layout)
    public void continueFillProfile() {
        // This checks the occupation text, but updateMember sends the occupation only through
        // occupationId, which is set only by the occupation picker.
        if (TextUtils.isEmpty(userNameView.getText().toString()) && TextUtils.isEmpty(userHandleNameView.getText().toString()) &&
                TextUtils.isEmpty(userLocationView.getText().toString()) && TextUtils.isEmpty(userOccupationView.getText().toString())) {
            CustomToast.makeText(BasicProfileEditActivity.this, " Details cannot be empty", CustomToast.LENGTH_SHORT, 3).show();
        } else {
            updateMember();
        }
    }

    /**
     * Copies picker results into the views and fields. Only results returned with RESULT_CODE are
     * used; a cancelled picker leaves the current values unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 and RESULT_LOAD_LOCATION are handled the same way: the parcelable
        // "location" extra replaces locationModel, and the label changes only when it has a name.
        if (requestCode == REQUEST_CONSTANT && resultCode == RESULT_CODE) {
            if (data != null) {
                locationModel = (LocationsModel) data.getParcelableExtra("location");
                if (locationModel != null) {
                    if (!TextUtils.isEmpty(locationModel.getLocationName()))
                        userLocationView.setText(locationModel.getLocationName());
                }
            }
        } else if (requestCode == RESULT_HANDLE_NAME_CONSTANT_VALUE && resultCode == RESULT_CODE) {
            handleName = data.getStringExtra("name");
            userHandleNameView.setText(handleName.toString());
        } else if (requestCode == RESULT_OCCUPATION_SEARCH && resultCode == RESULT_CODE) {
            // A missing "id" extra falls back to 0, which later counts as no occupation chosen.
            occupationId = data.getIntExtra("id",0);
            occupationName = data.getStringExtra("name");
            userOccupationView.setText(occupationName.toString());
        } else if (requestCode == RESULT_LOAD_LOCATION && resultCode == RESULT_CODE) {
            if (data != null) {
                locationModel = (LocationsModel) data.getParcelableExtra("location");
                if (locationModel != null) {
                    if (!TextUtils.isEmpty(locationModel.getLocationName()))
                        userLocationView.setText(locationModel.getLocationName());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // take its styles; night mode 0 picks the day theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0)
            setTheme(R.style.AppMainTheme);
        else
            setTheme(R.style.AppMainThemeNight);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_user_details);
        ButterKnife.bind(this);

        TypefaceUtils.setFontRegular(userNameView, this);
        TypefaceUtils.setFontRegular(userHandleNameView, this);
        TypefaceUtils.setFontRegular(userLocationView, this);
        TypefaceUtils.setFontRegular(userOccupationView, this);

        // If no member is cached, every section keeps the visibility given in the layout.
        member = UserSharedPref.getInstance().getMemberProfile();
        if (member != null) {
            // A name equal to "guest" (any case) counts as unset, so the name section stays
            // visible for it.
            if (!TextUtils.isEmpty(member.getName()) && !"guest".equalsIgnoreCase(member.getName())) {
                userNameLayout.setVisibility(View.GONE);
            } else {
                userNameLayout.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(member.getHandleName()) && !"guest".equalsIgnoreCase(member.getHandleName())) {
                userHandleNameLayout.setVisibility(View.GONE);
            } else {
                userHandleNameLayout.setVisibility(View.VISIBLE);
            }
            // The location section is shown only to reporters, and only when the member has a
            // location id and a location type other than "11".
            if( Util.amIReporter()) {
                if (!TextUtils.isEmpty(member.getLocationId()) && !"11".equalsIgnoreCase(member.getLocationTypeId())) {
                    userLocationLayout.setVisibility(View.VISIBLE);
                } else {
                    userLocationLayout.setVisibility(View.GONE);
                }
            } else {
                userLocationLayout.setVisibility(View.GONE);
            }
            // Occupation is hidden when no function labels are cached to choose from, or when the
            // member already has an expert level above 0; otherwise the layout's own visibility
            // stays in place.
            if(CollectionUtils.isEmpty(LabelCache.getInstance().getFunctions()) || member.getExpertLevel() > 0){
                userOccupationLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shared click handler: the three picker views launch their search screens with this page's
     * name as "origin_previous", and back delegates to onBackPressed.
     */
    @OnClick({R.id.profile_location,R.id.handle_name,R.id.back_button,R.id.occupation})
    public void profileEditData(View view) {
        switch (view.getId()) {
            case R.id.profile_location:
                Intent i = new Intent(this, ReporterLocationSearchActivity.class);
                i.putExtra("origin_previous", getPageName());
                startActivityForResult(i, RESULT_LOAD_LOCATION);
                // The custom open and close animation is skipped on notch devices; they get the
                // default transition.
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.handle_name:
                Intent handleNameIntent = new Intent(this, HandleNameSearchActivity.class);
                handleNameIntent.putExtra("origin_previous", getPageName());
                startActivityForResult(handleNameIntent, RESULT_HANDLE_NAME_CONSTANT_VALUE);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.occupation:
                Intent occupationIntent = new Intent(this, OccupationSearchActivity.class);
                occupationIntent.putExtra("origin_previous", getPageName());
                startActivityForResult(occupationIntent, RESULT_OCCUPATION_SEARCH);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;

            case R.id.back_button:
                onBackPressed();
                break;
        }
    }
}
