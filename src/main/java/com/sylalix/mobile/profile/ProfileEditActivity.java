/*
 * Edits the signed-in member's profile. The form is filled from the member cached in
 * UserSharedPref. Search screens and date pickers hand back values that are kept in fields such as
 * roleId, orgId, bloodGroupId, occupationId and locationModel. Save posts the form as JSON to the
 * member update endpoint and copies it into the cache only when the reply's count is "1". Camera
 * or gallery photos pass through the cropper and a multipart upload, and the returned text becomes
 * the new imageUrl; remove and sticker choices send their value directly. Sticker labels are
 * fetched through PreferenceHanlder when the local database holds none.
 */
package com.sylalix.mobile.profile;

import android.app.FragmentManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.StickersResponseModel;
import com.sylalix.mobile.customviews.ItemOffsetDecoration;
import com.sylalix.mobile.customviews.segmentedgroup.SegmentedGroup;
import com.sylalix.mobile.customviews.spinnerdatepicker.SpinnerDatePicker;
import com.sylalix.mobile.customviews.spinnerdatepicker.SpinnerDatePickerDialog;
import com.sylalix.mobile.customviews.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.imagecropper.CropImage;
import com.sylalix.mobile.imagecropper.CropImageActivity;
import com.sylalix.mobile.imagecropper.CropImageOptions;
import com.sylalix.mobile.imagecropper.CropImageView;
import com.sylalix.mobile.location.CustomLocationSearchActivity;
import com.sylalix.mobile.location.LocationsModel;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.myfeeds.PreferenceHanlder;
import com.sylalix.mobile.other.CustomPermissionsDialog;
import com.sylalix.mobile.personal.ReporterLocationSearchActivity;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.profile.user.BloodGroupSearchActivity;
import com.sylalix.mobile.profile.user.HandleNameSearchActivity;
import com.sylalix.mobile.profile.user.OccupationSearchActivity;
import com.sylalix.mobile.profile.user.OrgSearchActivity;
import com.sylalix.mobile.profile.user.RoleSearchActivity;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.volleyrequest.VolleyMultipartRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Serves as the click listener for the two photo views and the callback for both date pickers. It
 * also listens for the sticker request started in getDefaultStickers, whose reply arrives in
 * onResponse or onErrorResponse.
 */
public class ProfileEditActivity extends BaseAppCompatActivity implements View.OnClickListener,
        SpinnerDatePickerDialog.OnDateSetListener,
        SpinnerDatePickerDialog.OnDateCancelListener, PreferenceHanlder.PreferenceListner {
    private static final String SCREEN_NAME = ProfileEditActivity.class.getSimpleName();
    public static final String PAGE_NAME = "edit_profile";
    /**
     * Request codes for the reporter location search, the blood group search and the occupation
     * search. onActivityResult matches each returning result against these and the other request
     * codes below, so each code must differ from the rest.
     */
    public static int RESULT_LOAD_LOCATION = 6;
    public static int RESULT_BLOOD_GROUP_SEARCH = 7;
    public static int RESULT_OCCUPATION_SEARCH = 8;
    /**
     * Camera and gallery request codes. The camera writes into the file at imagePath and the
     * gallery returns a content URI; both results then go to cropPickedImage.
     */
    private static final int CAMERA_REQUEST = 5;
    private static int GALLERY_REQUEST = 4;
    /**
     * Codes handed to CustomPermissionsDialog after a permission is refused with no rationale due.
     * onActivityResult checks them and opens the gallery or camera if the permission is now
     * granted. 999 is also a date dialog id, but that id reaches onDateSet, not onActivityResult,
     * so the two never meet.
     */
    private static final int GALLERY_REQUEST_PERMISSION_SETTING = 999;
    private static final int CAMERA_REQUEST_PERMISSION_SETTING = 888;
    /**
     * Runtime permission request codes answered in onRequestPermissionsResult: 21 for camera plus
     * storage, 22 for the gallery.
     */
    private static final int REQUEST_CAMERA_READ_EXTERNAL_STORAGE = 21;
    private static final int REQUEST_READ_EXTERNAL_STORAGE = 22;
    /**
     * Obtained lazily from LoaderDialog.getInstance and shared by the sticker fetch and the photo
     * upload; their success and error handlers dismiss it.
     */
    private LoaderDialog loaderdialog;
    private String imgDecodableString;
    /**
     * Absolute path of the file the camera is told to write into. It is set just before the camera
     * starts and read when CAMERA_REQUEST returns, to rebuild the FileProvider URI.
     */
    private String imagePath;
    /**
     * Cropped image decoded from the uploaded bytes, used as the preview while the upload runs.
     */
    private Bitmap bitmap;
    /**
     * RESULT_CODE is -1, the value of Activity.RESULT_OK. Most result branches require it; the
     * crop branch also reacts to the cropper's error code, and the two permission-setting branches
     * ignore the result code. The other constants are request codes for the custom location search
     * (100), role (1), organisation (2) and handle name (3).
     */
    private static final int REQUEST_CONSTANT = 100,REQUEST_CONSTANT_VALUE=1,REQUEST_CONSTANT_VALUE_ONE=2,RESULT_HANDLE_NAME_CONSTANT_VALUE=3,RESULT_CODE=-1;

    /**
     * Values picked this session, null until a pick is made. groupName holds the gender code M, F
     * or O and is also preset from the cached member. updateMember sends roleId, orgId and
     * bloodGroupId only when they are non-empty.
     */
    private String groupName,roleId,orgId,handleName,occupationName,bloodGroupName,bloodGroupId;
    /**
     * Gallery URI kept so that uploadImageToServer can preview the original image when it is given
     * GALLERY_REQUEST.
     */
    private Uri gallerySelectedimage;
    /**
     * Expert level id from the occupation search. 0 means none was picked, and compareValues,
     * updateMember and the save success handler all skip it in that case.
     */
    private int occupationId;
    /**
     * Set by either location search. While it is null, updateMember leaves out every location key,
     * so an untouched location is not resent.
     */
    private LocationsModel locationModel;

    /**
     * Set to remove, default or upload before updateMember(String) runs. The image reply handler
     * reads it to decide whether to refresh the preview when the count is not 1.
     */
    private String imageType;

    /**
     * Today's date, read once in onCreate. year, month (zero-based, as Calendar gives it) and day
     * become the default for both date pickers.
     */
    private Calendar calendar;
    private int year, month, day;
    /**
     * Member cached in UserSharedPref. onClick and showPhotoDialog reload it, and the save and
     * image handlers change this object and write it back.
     */
    private Member member;

    @BindView(R.id.profile_image_change)
    ImageView profileImageChangeView;
    /**
     * Shows the current photo. Tapping it opens the fullscreen viewer, and the upload flow puts
     * its preview here.
     */
    @BindView(R.id.profile_image)
    NewCircularImageView selectableRoundedImageView;
    @BindView(R.id.profileName_layout)
    LinearLayout userNameLayout;

    @BindView(R.id.profile_name)
    EditText userNameView;
    /**
     * Header line showing the occupation name, or a prompt when the member has none.
     */
    @BindView(R.id.user_work_status)
    TextView userProfileDisplayWorkingName;

    /**
     * Header name, kept equal to the name field by a text watcher added in onCreate.
     */
    @BindView(R.id.user_profile_name)
    TextView userProfileDisplayName;

    @BindView(R.id.handleName_layout)
    LinearLayout userHandleNameLayout;
    @BindView(R.id.handle_name)
    EditText userHandleNameView;

    @BindView(R.id.profile_status_layout)
    LinearLayout userStatusLayout;
    @BindView(R.id.profile_status)
    EditText userStatusView;
    @BindView(R.id.profile_location_layout)
    LinearLayout userLocationLayout;

    @BindView(R.id.profile_location)
    EditText userLocationView;

    @BindView(R.id.occupation_layout)
    LinearLayout userOccupationLayout;

    @BindView(R.id.occupation)
    EditText userOccupationView;

    @BindView(R.id.profile_blood_group_layout)
    LinearLayout userBloodGroupLayout;

    @BindView(R.id.profile_blood_group)
    EditText userBloodGroupView;

    @BindView(R.id.blood_last_donated_layout)
    LinearLayout userBloodLastDonatedLayout;
    @BindView(R.id.profile_blood_lastupdated)
    EditText lastUpdateDateView;

    @BindView(R.id.profile_email_layout)
    LinearLayout userEmailLayout;
    @BindView(R.id.profile_email)
    EditText userEmailView;
    @BindView(R.id.profile_date_of_birth_layout)
    LinearLayout userDateOfBirthLayout;
    @BindView(R.id.profile_date_of_birth)
    EditText dateOfBirthView;
    @BindView(R.id.profile_mobile_number)
    EditText userNumberView;
    //group
    @BindView(R.id.radioMale)
    RadioButton radioMaleView;
    @BindView(R.id.radioFemale)
    RadioButton radioFemaleView;
    @BindView(R.id.radioOthers)
    RadioButton radioOthersView;
    /**
     * Segmented container of the three gender buttons; its change listener sets groupName.
     */
    @BindView(R.id.radioSex)
    SegmentedGroup radioGroupView;

    @BindView(R.id.role)
    EditText roleView;
    @BindView(R.id.organization)
    EditText organizationView;

    /**
     * A result returning with this request code reloads the photo from the cached member.
     */
    private final static int UPDATE_PROFILE = 101;

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    /**
     * Also passed as the origin_previous extra to the search, crop and photo screens, and logged
     * as the screen view in onResume.
     */
    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so that the inflated layout uses it. A stored
        // night mode of 0 picks the main theme; any other value picks the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_profile_edit);
        // Binds the annotated views and click methods; each bound field is null until this runs.
        ButterKnife.bind(this);
        profileImageChangeView.setOnClickListener(this);
        selectableRoundedImageView.setOnClickListener(this);
        // Applies the regular font to each input and radio button.
        TypefaceUtils.setFontRegular(userNameView, this);
        TypefaceUtils.setFontRegular(userHandleNameView, this);
        TypefaceUtils.setFontRegular(userStatusView, this);
        TypefaceUtils.setFontRegular(userLocationView, this);
        TypefaceUtils.setFontRegular(userOccupationView, this);
        TypefaceUtils.setFontRegular(userBloodGroupView, this);
        TypefaceUtils.setFontRegular(lastUpdateDateView, this);
        TypefaceUtils.setFontRegular(userEmailView, this);
        TypefaceUtils.setFontRegular(dateOfBirthView, this);
        TypefaceUtils.setFontRegular(radioMaleView, this);
        TypefaceUtils.setFontRegular(radioFemaleView, this);
        TypefaceUtils.setFontRegular(radioOthersView, this);
        TypefaceUtils.setFontRegular(userNumberView, this);
        TypefaceUtils.setFontRegular(roleView, this);
        TypefaceUtils.setFontRegular(organizationView, this);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        Intent intent = getIntent();
        // Without an intent the method returns here, so no field is filled, no listener is added
        // and the photo is not loaded.
        if (intent == null) return;
        // The form starts from the cached member, not from intent extras.
        member = UserSharedPref.getInstance().getMemberProfile();
        if (member != null) {
            // The cursor is moved to the end of the name. The header gets the same text directly
            // because the name watcher is attached only further down.
            if (!TextUtils.isEmpty(member.getName())) {
                userNameView.setText(member.getName());
                userNameView.setSelection(member.getName().length());
                userProfileDisplayName.setText(member.getName());
            }
            if (!TextUtils.isEmpty(member.getHandleName())) {
                userHandleNameView.setText(member.getHandleName());
            }
            if (!TextUtils.isEmpty(member.getStatus())) {
                userStatusView.setText(member.getStatus());
            }
            if (!TextUtils.isEmpty(member.getLocation())) {
                userLocationView.setText(member.getLocation());
            }
            // An expert level of 0 means no occupation. Util maps a non-zero id to its display
            // name for both the field and the header.
            if (member.getExpertLevel() != 0) {
                userOccupationView.setText(Util.getExpertLevelIdNamefromMember(String.valueOf(member.getExpertLevel())));
            }
            if (member.getExpertLevel() != 0) {
                userProfileDisplayWorkingName.setText(Util.getExpertLevelIdNamefromMember(String.valueOf(member.getExpertLevel())));
            } else {
                userProfileDisplayWorkingName.setText(R.string.enter_your_occupation);
            }

            if (!TextUtils.isEmpty(member.getBloodGroup())) {
                // The member stores a blood group id; the field shows the name Util maps it to.
                userBloodGroupView.setText(Util.getBloodIdNamefromMember(member.getBloodGroup()));
            }
            if (!TextUtils.isEmpty(member.getRecentDonationDt())) {
                lastUpdateDateView.setText(member.getRecentDonationDt());
            }
            if (!TextUtils.isEmpty(member.getEmail())) {
                userEmailView.setText(member.getEmail());
            }
            if (!TextUtils.isEmpty(member.getDob())) {
                dateOfBirthView.setText(member.getDob());
            }
            // Gender codes M, F and O check the matching button and seed groupName. Any other
            // value leaves all three buttons unchecked and groupName null.
            if (!TextUtils.isEmpty(member.getGender())) {
                if (member.getGender().equals("M")) {
                    radioMaleView.setChecked(true);
                    groupName = "M";
                } else if (member.getGender().equals("F")) {
                    radioFemaleView.setChecked(true);
                    groupName = "F";
                } else if (member.getGender().equals("O")) {
                    radioOthersView.setChecked(true);
                    groupName = "O";
                }
            }
            // A stored number longer than 10 characters that starts with "91" loses its
            // first two characters for display. Example: 919876543210 is shown as 9876543210.
            if (!TextUtils.isEmpty(member.getMobileNumber()) && member.getMobileNumber().toString().length() > 10 && member.getMobileNumber().startsWith("91")) {
                userNumberView.setText(member.getMobileNumber().substring(2));
            } else {
                userNumberView.setText(member.getMobileNumber());
            }
            // The organisation field shows the name that Util maps the stored id to.
            if (!TextUtils.isEmpty(member.getOrgId())) {
                organizationView.setText(Util.getOrgIdNamefromMember(member.getOrgId()));
            }
        }

        // Keeps groupName in step with the checked button so that the save sees the user's choice.
        radioGroupView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = group.getCheckedRadioButtonId();
                // Looks up the checked button by its id; each of the three ids maps to one gender
                // code.
                RadioButton radioButton = findViewById(selectedId);
                if (radioButton.getId() == R.id.radioMale) {
                    groupName = "M";
                } else if (radioButton.getId() == R.id.radioFemale) {
                    groupName = "F";
                } else if (radioButton.getId() == R.id.radioOthers) {
                    groupName = "O";
                }
            }
        });

        // Mirrors every edit of the name field into the header; only afterTextChanged does any
        // work.
        userNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                userProfileDisplayName.setText(s.toString());
            }
        });
        // Loads the cached photo once the form is set up.
        appendProfileData();
    }

    /**
     * Loads the cached member's image URL into the round view through Universal Image Loader,
     * using the shared profile display options. Unlike appendImageData, it never sets the default
     * drawable itself, and a null member leaves the view unchanged. Exceptions are printed and
     * otherwise ignored.
     */
    private void appendProfileData() {
        try {
            if (member != null) {
                ImageLoader.getInstance().displayImage(member.getImageUrl(), selectableRoundedImageView, com.sylalix.mobile.utils.Utils.getDisplayImageOptionsCommunityProfile());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to a view through its numeric resource id. profileEditData also calls it with the
     * tapped date field after opening a picker. HIDE_NOT_ALWAYS hides the keyboard unless it was
     * shown with SHOW_FORCED.
     */
    @OnClick(2131363539)
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Formats the picked date as year-MM-dd. The zero-based month is first turned into 1 to 12,
     * then month and day are padded to two digits. Example: monthOfYear 2 and dayOfMonth 5 give
     * the suffix -03-05, while monthOfYear 10 and dayOfMonth 21 give -11-21.
     */
    @Override
    public void onDateSet(SpinnerDatePicker view, int year, int monthOfYear, int dayOfMonth, int dialogId) {
        String dateStr = "" + (monthOfYear + 1);
        String dayStr = "" + dayOfMonth;
        if (monthOfYear + 1 < 10) {
            dateStr = "0" + (monthOfYear + 1);
        }
        if (dayOfMonth < 10) {
            dayStr = "0" + dayOfMonth;
        }
        // 999 = date of birth picker, 1000 = last blood donation picker
        if (dialogId == 999) {
            dateOfBirthView.setText(year + "-" + dateStr + "-" + dayStr);
        } else if (dialogId == 1000) {
            lastUpdateDateView.setText(year + "-" + dateStr + "-" + dayStr);
        }
    }

    /**
     * Cancelling a picker leaves both date fields as they were.
     */
    @Override
    public void onCancelled(SpinnerDatePicker fragment) {

    }

    /**
     * Opens the spinner picker preset to the date captured in onCreate, not to the field's current
     * text. The dialogId comes back in onDateSet to choose which field receives the date.
     */
    @VisibleForTesting
    void showDate(int dialogId) {
        new SpinnerDatePickerDialogBuilder()
                .context(this).callback(this).onCancel(this)
                .spinnerTheme(R.style.SpinnerDialogStyle)
                .dialogTheme(R.style.SpinnerDialogStyle)
                .defaultDate(year, month, day).dialogCode(dialogId)
                .build()
                .show();
    }

    /**
     * Handles the save button, the back button and taps on the fields that open search screens or
     * date pickers.
     */
    @OnClick({R.id.save_profile_data, R.id.role, R.id.organization, R.id.occupation, R.id.profile_blood_group, R.id.profile_date_of_birth, R.id.profile_blood_lastupdated, R.id.btnBackEditProfile, R.id.handle_name, R.id.profile_location})
    public void profileEditData(View view) {
        switch (view.getId()) {
            case R.id.save_profile_data:
                // Save proceeds only when compareValues finds a change. With no change the screen
                // closes without setting a result.
                if (compareValues()) {
                    // The name anonymous is refused in any letter case and with surrounding
                    // spaces. The error is shown on the field and nothing is sent.
                    if (userNameView.getText().toString().trim().equalsIgnoreCase("anonymous")) {
                        userNameView.setError("invalid name");
                    } else {
                        // Email and mobile are checked only when they are filled. Each validator
                        // sets its own field error (except for an all-letter mobile), and a
                        // failure stops the save.
                        if (!TextUtils.isEmpty(userEmailView.getText().toString())) {
                            if (!isValidMail(userEmailView.getText().toString())) return;
                        }
                        if (!TextUtils.isEmpty(userNumberView.getText().toString())) {
                            if (!isValidMobile(userNumberView.getText().toString()))
                                return;
                        }
                        updateData();
                    }
                } else {//No changes made
                    finish();
                }
                break;
            case R.id.role:
                // Each search screen is started with its own request code, which onActivityResult
                // maps back to the field it fills. In each branch of this switch that starts a
                // screen, the slide transition is skipped on notch devices.
                Intent roleIntent = new Intent(this, RoleSearchActivity.class);
                roleIntent.putExtra("origin_previous", getPageName());
                startActivityForResult(roleIntent, REQUEST_CONSTANT_VALUE);
                if (!Util.isNotchDevice(this))
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                break;
            case R.id.handle_name:
                Intent handleNameIntent = new Intent(this, HandleNameSearchActivity.class);
                handleNameIntent.putExtra("origin_previous", getPageName());
                startActivityForResult(handleNameIntent, RESULT_HANDLE_NAME_CONSTANT_VALUE);
                if (!Util.isNotchDevice(this))
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                break;
            case R.id.organization:
                Intent orgIntent = new Intent(this, OrgSearchActivity.class);
                orgIntent.putExtra("origin_previous", getPageName());
                startActivityForResult(orgIntent, REQUEST_CONSTANT_VALUE_ONE);
                if (!Util.isNotchDevice(this))
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                break;
            case R.id.occupation:
                Intent occupationIntent = new Intent(this, OccupationSearchActivity.class);
                occupationIntent.putExtra("origin_previous", getPageName());
                startActivityForResult(occupationIntent, RESULT_OCCUPATION_SEARCH);
                if (!Util.isNotchDevice(this))
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                break;
            case R.id.profile_blood_group:
                Intent bloodIntent = new Intent(this, BloodGroupSearchActivity.class);
                bloodIntent.putExtra("origin_previous", getPageName());
                startActivityForResult(bloodIntent, RESULT_BLOOD_GROUP_SEARCH);
                if (!Util.isNotchDevice(this))
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                break;
            case R.id.btnBackEditProfile:
                onBackPressed();
                break;
            case R.id.profile_date_of_birth:
                showDate(999);
                hideKeyboard(view);
                break;
            case R.id.profile_blood_lastupdated:
                showDate(1000);
                hideKeyboard(view);
                break;
            case R.id.profile_location:
                // Reporters use a different search screen and request code 6. onActivityResult
                // treats both results the same way, storing locationModel and showing its name.
                if (Util.amIReporter()) {
                    Intent intent = new Intent(this, ReporterLocationSearchActivity.class);
                    intent.putExtra("origin_previous", getPageName());
                    startActivityForResult(intent, RESULT_LOAD_LOCATION);
                    if (!Util.isNotchDevice(this))
                        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                } else {
                    Intent intent = new Intent(this, CustomLocationSearchActivity.class);
                    intent.putExtra("origin_previous", getPageName());
                    startActivityForResult(intent, REQUEST_CONSTANT);
                    if (!Util.isNotchDevice(this))
                        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the request code, and the first matching branch handles the result and
     * returns. The custom location search has its own try ahead of the rest. Every later branch
     * shares one try, so a null data intent or a missing name extra in a search result is caught
     * there and shown as a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONSTANT && resultCode == RESULT_CODE) {
            try {
                if (data == null) {
                    return;
                }
                // A returned model replaces any earlier pick even when it is null. The field text
                // changes only when the model has a name, so a null model keeps the old text but
                // drops the location keys from the request.
                locationModel = data.getParcelableExtra("location");
                if (locationModel != null && !TextUtils.isEmpty(locationModel.getLocationName())) {
                    userLocationView.setText(locationModel.getLocationName());
                }
                return;
            } catch (Exception e) {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
                return;
            }
        }
        try {
            if (requestCode == REQUEST_CONSTANT_VALUE && resultCode == RESULT_CODE) {
                // The id goes into the request and the field shows the name.
                roleId = data.getStringExtra("id");
                String result = data.getStringExtra("name");
                roleView.setText(result.toString());
                return;
            }
            if (requestCode == REQUEST_CONSTANT_VALUE_ONE && resultCode == RESULT_CODE) {
                orgId = data.getStringExtra("id");
                String result = data.getStringExtra("name");
                organizationView.setText(result.toString());
                return;
            }
            if (requestCode == RESULT_BLOOD_GROUP_SEARCH && resultCode == RESULT_CODE) {
                // Id and name are stored separately; updateMember sends the id.
                bloodGroupId = data.getStringExtra("id");
                bloodGroupName = data.getStringExtra("name");
                userBloodGroupView.setText(bloodGroupName.toString());
                return;
            }
            if (requestCode == RESULT_HANDLE_NAME_CONSTANT_VALUE && resultCode == RESULT_CODE) {
                // The handle name is only shown in its field. The request reads the field's text,
                // not this variable.
                handleName = data.getStringExtra("name");
                userHandleNameView.setText(handleName.toString());
                return;
            }

            if (requestCode == RESULT_OCCUPATION_SEARCH && resultCode == RESULT_CODE) {
                // A missing id extra reads as 0, which the rest of the class treats as no
                // occupation picked. The name is also copied to the header line.
                occupationId = data.getIntExtra("id", 0);
                occupationName = (data.getStringExtra("name"));
                userOccupationView.setText(occupationName.toString());
                userProfileDisplayWorkingName.setText(occupationName.toString());
                return;
            }
            if (requestCode == RESULT_LOAD_LOCATION && resultCode == RESULT_CODE) {
                if (data == null) {
                    return;
                }
                locationModel = data.getParcelableExtra("location");
                if (locationModel != null && !TextUtils.isEmpty(locationModel.getLocationName())) {
                    userLocationView.setText(locationModel.getLocationName());
                }
                return;
            }
            // Requires a data intent. The URI is kept for the preview before the cropper opens.
            if (requestCode == GALLERY_REQUEST && resultCode == RESULT_CODE && data != null) {
                gallerySelectedimage = data.getData();
                cropPickedImage(gallerySelectedimage);
                return;
            }
            // The camera returns no data here. The image is the file at imagePath, wrapped as a
            // FileProvider URI for the cropper.
            if (requestCode == CAMERA_REQUEST && resultCode == RESULT_CODE) {
                File imgFile = new File(imagePath);
                Uri uri = FileProvider.getUriForFile(ProfileEditActivity.this, getString(R.string.file_provider_authority), imgFile);
                cropPickedImage(uri);
                return;
            }
            // The crop result is read before the result code is checked. On success, the file at
            // the result URI's path is read into memory, decoded for the preview and uploaded. The
            // cropper's error code shows the reason in a toast, and any other code, such as a
            // cancel, does nothing.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_CODE) {
                    Uri uri = result.getUri();
                    byte[] imageBytes = FileUtils.readFileToByteArray(new File(uri.getPath()));
                    bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    // uploadImageToServer compares this request code with GALLERY_REQUEST to
                    // choose between the gallery URI and the decoded bitmap for its preview.
                    uploadImageToServer(requestCode, imageBytes);
                    return;
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                }
                return;
            }
            if (requestCode == UPDATE_PROFILE && resultCode == RESULT_CODE) {
                appendProfileData();
                return;
            }
            // If READ_EXTERNAL_STORAGE is granted by the time this result arrives, the gallery
            // picker opens. Otherwise nothing happens.
            if (requestCode == GALLERY_REQUEST_PERMISSION_SETTING) {
                if (ContextCompat.checkSelfPermission(ProfileEditActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, GALLERY_REQUEST);
                    }
                    return;
                }
            } else if (requestCode == CAMERA_REQUEST_PERMISSION_SETTING) {
                // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted before the camera starts
                // with a fresh output file.
                if (checkPermissionWriteExternalStorage()) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        Uri photoURI = null;
                        try {
                            File photoFile;
                            // From Android 11 (R), the output goes to the app's Images directory
                            // when Utils returns one, else to the public Pictures directory. Below
                            // Android 11 it goes to the external storage root. The name is
                            // appPhoto plus five random characters. showPhotoDialog and
                            // onRequestPermissionsResult repeat this setup, so a change here
                            // belongs there too.
                            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                                photoFile = !TextUtils.isEmpty(Utils.getAppRootDirectory(this, "Images"))?
                                        new File(Utils.getAppRootDirectory(this, "Images"), "appPhoto" + Utils.getRandomString(5) + ".jpg"):
                                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"appPhoto" + Utils.getRandomString(5) + ".jpg");
                            }else {
                                photoFile = new File(Environment.getExternalStorageDirectory(),"appPhoto" + Utils.getRandomString(5) + ".jpg");
                            }
                            // Stored before the camera starts so that the CAMERA_REQUEST result
                            // can find the file.
                            imagePath = photoFile.getAbsolutePath();
                            photoURI = FileProvider.getUriForFile(ProfileEditActivity.this, getString(R.string.file_provider_authority), photoFile);
                        } catch (Exception ex) {
                            // If building the file or URI throws, the error is logged and photoURI
                            // stays null. The camera is still started, with that null output.
                            Log.e("TakePicture", ex.getMessage());
                            // Error occurred while creating the File
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        // On Android 5.0 (API 21) and below, the output URI is also attached as
                        // ClipData with the read grant flag set.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                            intent.setClipData(ClipData.newRawUri("", photoURI));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        startActivityForResult(intent, CAMERA_REQUEST);
                    }
                    return;
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Starts the cropper with a fixed 1:1 square, visible guidelines, a zoom cap of 1, a Done
     * button and PNG output. Source and options travel in a bundle under the cropper's keys. The
     * result returns to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void cropPickedImage(Uri uri) {
        CropImageOptions cropImageOptions = new CropImageOptions();
        cropImageOptions.guidelines = CropImageView.Guidelines.ON;
        cropImageOptions.activityTitle = "Crop Selected Image";
        cropImageOptions.maxZoom = 1;
        cropImageOptions.cropMenuCropButtonTitle = "Done";
        cropImageOptions.cropMenuCropButtonIcon = R.drawable.crop;
        cropImageOptions.fixAspectRatio = true;
        cropImageOptions.aspectRatioX = 1;
        cropImageOptions.aspectRatioY = 1;
        cropImageOptions.outputCompressFormat = Bitmap.CompressFormat.PNG;
        Intent intent = new Intent();
        intent.setClass(this, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, uri);
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, cropImageOptions);
        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
        intent.putExtra("origin_previous", getPageName());
        startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Sends the whole form through the no-argument updateMember; the overload that takes a URL
     * serves only the photo flow.
     */
    private void updateData() {
        updateMember();
    }

    /**
     * Applies the language from Util.getLocalizationString as the default locale and as an
     * override configuration. An override configuration has to be set before the activity's
     * resources are first created. The configuration object is taken from the application's
     * resources and changed in place.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        final String locale = Util.getLocalizationString();
        Locale myLocale = new Locale(locale);
        Locale.setDefault(myLocale);
        Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(myLocale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    /**
     * Plays the reverse slide unless the device has a notch.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (!Util.isNotchDevice(this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onBackPressed();
    }

    /**
     * The change icon needs the sticker labels first. With none in LabelsDatabase it fetches them,
     * and onResponse opens the dialog once they are saved. Tapping the photo re-reads the cached
     * member and opens the fullscreen viewer only when an image URL exists.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile_image_change:
                List<String> stickerList = LabelsDatabase.getInstance().getStickersLabel();
                if (CollectionUtils.isEmpty(stickerList)) {
                    getDefaultStickers();
                    return;
                }
                showPhotoDialog();
                break;
            case R.id.profile_image:
                member = UserSharedPref.getInstance().getMemberProfile();
                if (member != null && !TextUtils.isEmpty(member.getImageUrl())) {
                    launchPhotoActivity(member.getImageUrl());
                }
                break;
        }
    }

    /**
     * Requests the sticker list for the current user with a fixed version number, device type 2,
     * the SDK level and the stored etag; Locale.US keeps the numbers in ASCII digits. Type 47
     * marks the reply for onResponse. The loader is shown after the request is made and is
     * dismissed by either callback.
     */
    private void getDefaultStickers() {
        try {
            String requestStickerUrl = "https://api.app-backend.example/pvrest-2/restapi/dimlabels/stickers" + String.format(Locale.US, "?userid=%s&version=%d&devicetype=2&osversion=%d&etag=%s",
                    AppContext.getCurrentUserId(), 1509, Build.VERSION.SDK_INT, LabelSharedPreference.getInstance().getstickersetag());
            PreferenceHanlder pref = new PreferenceHanlder();
            pref.setType(47);
            pref.setPreferenceListner(this);
            pref.setClassType(StickersResponseModel.class);
            String url = requestStickerUrl;
            pref.makePreferenceRequest(url);
            if (loaderdialog == null) {
                loaderdialog = LoaderDialog.getInstance();
            }
            if (!loaderdialog.isShowing()) {
                loaderdialog.showLoading(ProfileEditActivity.this);
            }
        } catch (Exception e) {
            Timber.e(e, "Exception fetching stickers");
        }
    }

    /**
     * Shows a three-column grid built from the stored sticker labels and the current image URL,
     * inside a cancelable dialog with a cancel button. The click handler treats positions 0, 1 and
     * 2 as take photo, gallery and remove. Any other position is a sticker whose URL becomes the
     * new image.
     */
    private void showPhotoDialog() {
        List<String> sticker = new ArrayList<>(3);
        sticker.add(getResources().getString(R.string.take_photo));
        sticker.add(getResources().getString(R.string.choose_from_gallery));
        sticker.add(getResources().getString(R.string.remove_photo));
        LayoutInflater inflaterProfile = LayoutInflater.from(this);
        View layout = inflaterProfile.inflate(R.layout.profile_selection_image, null);
        AlertDialog.Builder builderProfile = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builderProfile.setTitle(getResources().getString(R.string.add_image_title));
        builderProfile.setView(layout);
        RecyclerView recyclerView = layout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.genre_gridspacing1));
        LabelsDatabase db = LabelsDatabase.getInstance();
        List<String> stickers = db.getStickersLabel();
        member = UserSharedPref.getInstance().getMemberProfile();
        ProfileImageRecyclerViewAdapter profileImageRecyclerViewAdapter = new ProfileImageRecyclerViewAdapter(this, stickers, member != null ? member.getImageUrl() : "");
        recyclerView.setAdapter(profileImageRecyclerViewAdapter);
        builderProfile.setCancelable(true);
        builderProfile.setNegativeButton(getResources().getString(R.string.cancel), null);
        final AlertDialog dialog = builderProfile.show();
        // The title view is found through the platform's alertTitle id at run time. A lookup
        // result of 0 or a missing view leaves the title font unchanged.
        final int alertTitle = getResources().getIdentifier("alertTitle", "id", "android");
        if (alertTitle > 0) {
            final TextView title = (TextView) dialog.findViewById(alertTitle);
            if (title != null) {
                TypefaceUtils.setFontSemiBold(title, this);
            }
        }

        profileImageRecyclerViewAdapter.setOnItemClickListener(new ProfileImageRecyclerViewAdapter.OnItemSelectedListener() {
            @Override
            public void onItemClick(int positon, String imgURL) {
                // The dialog closes before any choice is acted on.
                dialog.dismiss();
                if (positon == 0) {
                    // The camera needs CAMERA and WRITE_EXTERNAL_STORAGE. Without both,
                    // askPermissionCamera asks for them and onRequestPermissionsResult continues
                    // under code 21.
                    if (checkPermissionWriteExternalStorage()) {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                            Uri photoURI = null;
                            try {
                                File photoFile;
                                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                                    photoFile = !TextUtils.isEmpty(Utils.getAppRootDirectory(ProfileEditActivity.this, "Images"))?
                                            new File(Utils.getAppRootDirectory(ProfileEditActivity.this, "Images"), "appPhoto" + Utils.getRandomString(5) + ".jpg"):
                                            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"appPhoto" + Utils.getRandomString(5) + ".jpg");
                                }else {
                                    photoFile = new File(Environment.getExternalStorageDirectory(), "appPhoto" + Utils.getRandomString(5) + ".jpg");
                                }
                                imagePath = photoFile.getAbsolutePath();
                                photoURI = FileProvider.getUriForFile(ProfileEditActivity.this, getString(R.string.file_provider_authority), photoFile);
                            } catch (Exception ex) {
                                Log.e("TakePicture", ex.getMessage());
                                // Error occurred while creating the File
                            }
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                                cameraIntent.setClipData(ClipData.newRawUri("", photoURI));
                                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            startActivityForResult(cameraIntent, CAMERA_REQUEST);
                        }
                    } else {
                        askPermissionCamera();
                    }
                } else if (positon == 1) {
                    // Opening the gallery here requires only READ_EXTERNAL_STORAGE, though
                    // askPermissionGallery asks for write access as well.
                    if (checkPermissionStorage()) {
                        try {
                            Intent intent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(intent, GALLERY_REQUEST);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        askPermissionGallery();
                    }
                } else if (positon == 2) {
                    // updateMember sends the empty URL as JSON null. On success the cached URL
                    // becomes empty and the default drawable is shown.
                    imageType = "remove";
                    updateMember("");
                } else {
                    // A sticker is applied by its URL, with no upload.
                    imageType = "default";
                    updateMember(imgURL);
                }
            }
        });
    }

    /**
     * Wraps the single URL in a CommunityPost, using the same one-item list for the large, medium
     * and small sizes. It then opens the fullscreen viewer at position 0 with the member attached.
     */
    private void launchPhotoActivity(String profileImageUrl) {
        Intent intent = new Intent(this, PhotosFullscreenActivity.class);
        CommunityPost communityPost = new CommunityPost();
        List<String> list = new ArrayList<>();
        list.add(profileImageUrl);
        communityPost.setImageUrlLarge(list);
        communityPost.setImageUrlMedium(list);
        communityPost.setImageUrlSmall(list);
        intent.putExtra("hide.all", true);
        intent.putExtra("page.name", PAGE_NAME);
        intent.putExtra("post.object", communityPost);
        intent.putExtra("position.in.list", 0);
        intent.putExtra("image.position", 0);
        intent.putExtra("is.member", true);
        intent.putExtra("member.obj", member);
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
    }

    /**
     * Completes a permission request made from the photo dialog. For code 21, both results must be
     * granted before the camera starts as in showPhotoDialog; askPermissionCamera sets their order
     * as CAMERA, then WRITE_EXTERNAL_STORAGE.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_READ_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                        Uri photoURI = null;
                        try {
                            File photoFile;
                            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                                photoFile = !TextUtils.isEmpty(Utils.getAppRootDirectory(this, "Images"))?
                                        new File(Utils.getAppRootDirectory(this, "Images"), "appPhoto" + Utils.getRandomString(5) + ".jpg"):
                                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"appPhoto" + Utils.getRandomString(5) + ".jpg");
                            }else {
                                photoFile = new File(Environment.getExternalStorageDirectory(), "appPhoto" + Utils.getRandomString(5) + ".jpg");
                            }
                            imagePath = photoFile.getAbsolutePath();
                            photoURI = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), photoFile);
                        } catch (Exception ex) {
                            Log.e("TakePicture", ex.getMessage());
                            // Error occurred while creating the File
                        }
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                            cameraIntent.setClipData(ClipData.newRawUri("", photoURI));
                            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    }
                } else {
                    // If neither permission calls for a rationale, which includes a refusal marked
                    // don't ask again, CustomPermissionsDialog is shown with the setting code that
                    // onActivityResult checks later.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(ProfileEditActivity.this, android.Manifest.permission.CAMERA)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(ProfileEditActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        int permission = CAMERA_REQUEST_PERMISSION_SETTING;
                        CustomPermissionsDialog cdd = new CustomPermissionsDialog(permission);
                        FragmentManager fragmentManager = getFragmentManager();
                        Bundle args = new Bundle();
                        cdd.setArguments(args);
                        cdd.show(fragmentManager, "Sample Fragment");
                    }
                }
                break;
            case REQUEST_READ_EXTERNAL_STORAGE:
                // Only the first result, READ_EXTERNAL_STORAGE, is checked before the gallery
                // opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        Intent intent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(intent, GALLERY_REQUEST);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Whether the fallback dialog appears depends on the rationale state of
                    // WRITE_EXTERNAL_STORAGE.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(ProfileEditActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        int permission = GALLERY_REQUEST_PERMISSION_SETTING;
                        CustomPermissionsDialog cdd = new CustomPermissionsDialog(permission);
                        FragmentManager fragmentManager = getFragmentManager();
                        Bundle args = new Bundle();
                        cdd.setArguments(args);
                        cdd.show(fragmentManager, "Sample Fragment");
                    }
                }

        }
    }

    /**
     * The order of this array fixes the indexes that onRequestPermissionsResult reads.
     */
    private void askPermissionCamera() {
        String[] permission = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(ProfileEditActivity.this, permission, REQUEST_CAMERA_READ_EXTERNAL_STORAGE);
    }

    /**
     * Asks for read and write storage under code 22.
     */
    private void askPermissionGallery() {
        String[] permission = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(ProfileEditActivity.this, permission, REQUEST_READ_EXTERNAL_STORAGE);
    }

    /**
     * Checks READ_EXTERNAL_STORAGE alone, for the gallery.
     */
    private boolean checkPermissionStorage() {
        return ContextCompat.checkSelfPermission(ProfileEditActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted to the application
     * context.
     */
    public boolean checkPermissionWriteExternalStorage() {
        int permissionstorage = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA);
        int permissionCamera = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (permissionstorage == PackageManager.PERMISSION_GRANTED) && (permissionCamera == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns true when the form differs from the cached member, and also when there is no cached
     * member. The comparison ignores case, so a change only in letter case counts as no change and
     * save just closes the screen. Gender and a picked occupation are compared exactly.
     */
    private boolean compareValues() {
        boolean flag = false;
        // With no cached member, any save counts as a change.
        if(member == null){
            return true;
        }
        // Each text is compared with the member's value, with an empty or null value counting as
        // the empty string, so an empty field against a missing value is no change.
        if (!userNameView.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getName()) ? member.getName() : "")
                || !userHandleNameView.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getHandleName()) ? member.getHandleName() : "")
                || !userLocationView.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getLocation()) ? member.getLocation() : "")
                || !userStatusView.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getStatus()) ? member.getStatus() : "")
                || !roleView.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getRoleId()) ? member.getRoleId() : "")
                || !organizationView.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getOrgId()) ? member.getOrgId() : "")
                || !dateOfBirthView.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getDob()) ? member.getDob() : "")
                || !lastUpdateDateView.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getRecentDonationDt()) ? member.getRecentDonationDt() : "")
                || !userEmailView.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getEmail()) ? member.getEmail() : "")
                || !userNumberView.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getMobileNumber()) ? member.getMobileNumber() : "")
                || !userBloodGroupView.getText().toString().equalsIgnoreCase(!TextUtils.isEmpty(member.getBloodGroup()) ? member.getBloodGroup() : "")
                || (occupationId != 0 && occupationId != member.getExpertLevel())
                || (!TextUtils.isEmpty(groupName) && !groupName.equals(member.getGender()))) {
            flag = true;
        }
        return flag;
    }

    /**
     * Handles only the sticker reply. It closes the loader, keeps the etag when one is sent,
     * replaces the stored stickers with the new list and opens the photo dialog. A reply with no
     * items changes nothing and opens no dialog.
     */
    @Override
    public void onResponse(Object successObj, int what) {
        if (successObj == null) return;
        // 47 = default stickers request
        if (what == 47) {
            try {
                if (loaderdialog != null) {
                    loaderdialog.dismissLoader();
                }

                StickersResponseModel stickersResponseModel = (StickersResponseModel) successObj;
                if (stickersResponseModel != null && stickersResponseModel.getItems() != null && stickersResponseModel.getItems().size() > 0) {
                    if (stickersResponseModel.getEtag() != null) {
                        LabelSharedPreference.getInstance().setStickersetag(stickersResponseModel.getEtag());
                    }
                    // Old labels are removed only after the reply is known to hold items, so an
                    // error or an empty reply keeps the previous set.
                    LabelsDatabase.getInstance().removeStickers();
                    List<String> allstickers = stickersResponseModel.getItems();

                    if (CollectionUtils.isEmpty(allstickers)) {
                        if (loaderdialog != null) {
                            loaderdialog.dismissLoader();
                        }
                        return;
                    }
                    LabelsDatabase.getInstance().saveStickersLabels(allstickers);
                    showPhotoDialog();
                }
            } catch (Exception e) {
                if (loaderdialog != null)
                    loaderdialog.dismissLoader();
            }
        }
    }

    /**
     * Closes the loader. The sticker table stays empty, so the next tap on the change icon fetches
     * again.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (loaderdialog != null)
            loaderdialog.dismissLoader();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs a screen view under the page name on every resume, including returns from the
        // search, picker and crop screens.
        AnalyticsHelper.getInstance().logScreenView(getPageName(),null);
    }

    /**
     * Saves the form. The server's "count" must be the string "1" for success. Only then is the
     * cached member updated from the fields and the screen closed with RESULT_CODE. Any other
     * count leaves the screen open. A parse error closes it and a network error keeps it open with
     * a message, neither touching the cache.
     */
    private void makeJsonRequest(JSONObject jsonObject) {
        String url = Util.appendApiKey("https://api.app-backend.example/pvrest-2/restapi/member/update?" + Util.getDefaultParamsOld());
        VolleyJsonObjectRequest req = new VolleyJsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null reply is ignored and the screen stays open.
                if (response != null) {
                    try {
                        // getString throws when count is absent. That JSONException closes the
                        // screen without writing to the cache.
                        String count = response.getString("count");
                        if (!TextUtils.isEmpty(count) && count.equals("1")) {
                            // Cached fields are taken from the visible text of each view, except
                            // occupation, role, organisation and blood group, which take the ids
                            // picked here and are kept when none was picked, plus groupName.
                            member.setName(userNameView.getText().toString());
                            member.setHandleName(userHandleNameView.getText().toString());
                            if (occupationId != 0) {
                                member.setExpertLevel(occupationId);
                            }
                            member.setLocation(userLocationView.getText().toString());
                            member.setStatus(userStatusView.getText().toString());
                            member.setEmail(userEmailView.getText().toString());
                            member.setDob(dateOfBirthView.getText().toString());
                            member.setRecentDonationDt(lastUpdateDateView.getText().toString());
                            if (!TextUtils.isEmpty(roleId)) {
                                member.setRoleId(roleId);
                            }
                            if (!TextUtils.isEmpty(orgId)) {
                                member.setOrgId(orgId);
                            }
                            member.setMobileNumber(userNumberView.getText().toString());
                            member.setGender(groupName);
                            if (!TextUtils.isEmpty(bloodGroupId)) {
                                member.setBloodGroup(bloodGroupId);
                            }
                            // The updated member is written back so later reads of UserSharedPref
                            // see the new values.
                            UserSharedPref.getInstance().putMemberProfile(member);

                            // Tells the caller that the profile changed before the screen closes.
                            setResult(RESULT_CODE);
                            finish();
                        }
                    } catch (JSONException e) {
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
                Toast.makeText(ProfileEditActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
        req.fire();
    }

    /**
     * Sends only the member id and the new image URL, closing the loader first. When count is "1",
     * the URL is stored in the cached member and the preview reloads from it. For remove and
     * default choices, the preview also reloads from the cache when the count is anything else,
     * which shows the old image again. For an upload with another count, the local preview stays.
     * A network error reloads the cached image.
     */
    private void makeJsonRequest(JSONObject jsonObject, final String imgUrl) {
        String url = Util.appendApiKey("https://api.app-backend.example/pvrest-2/restapi/member/update?" + Util.getDefaultParamsOld());
        VolleyJsonObjectRequest req = new VolleyJsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (loaderdialog != null) {
                        loaderdialog.dismissLoader();
                    }
                    String count = response.getString("count");
                    if (!TextUtils.isEmpty(count) && count.equals("1")) {
                        member.setImageUrl(imgUrl);
                        UserSharedPref.getInstance().putMemberProfile(member);

                        setResult(RESULT_CODE);
                        appendImageData();
                    }
                    if(!imageType.equalsIgnoreCase("upload")) {
                        appendImageData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (loaderdialog != null)
                    loaderdialog.dismissLoader();
                appendImageData();
            }
        });
        req.fire();
    }

    /**
     * Shows the cached photo, or the default drawable when there is no member or no URL.
     */
    private void appendImageData() {
        if(member!=null && !TextUtils.isEmpty(member.getImageUrl())) {
            ImageLoader.getInstance().displayImage(member.getImageUrl(), selectableRoundedImageView, com.sylalix.mobile.utils.Utils.getDisplayImageOptionsCommunityProfile());
        } else {
            selectableRoundedImageView.setImageResource(R.drawable.default_profile_image);
        }
    }

    /**
     * Builds the image-only update with the id from the cached member, sends an empty URL as JSON
     * null, and starts the request. The callers here ignore the returned object. A null member
     * makes getId throw, which is printed, and no request is sent.
     */
    private JSONObject updateMember(String imgUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", member.getId());
            jsonObject.put("imageUrl", TextUtils.isEmpty(imgUrl) ? JSONObject.NULL : imgUrl);
            makeJsonRequest(jsonObject, imgUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the full update. id, name, handleName and status are always present, with empty text
     * becoming JSON null. The location keys appear only when a location was picked. Every other
     * key appears only when its value is non-empty or, for expertLevel, non-zero. So clearing the
     * email field leaves email out rather than sending null. Example: picking an organisation and
     * nothing else adds orgId but no roleId.
     */
    private void updateMember() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id comes from UserSharedPref's stored member id, not from the member object.
            jsonObject.put("id", UserSharedPref.getInstance().getMemberId());
            jsonObject.put("name", !TextUtils.isEmpty(userNameView.getText().toString()) ? userNameView.getText().toString() : JSONObject.NULL);
            jsonObject.put("handleName", !TextUtils.isEmpty(userHandleNameView.getText().toString()) ? userHandleNameView.getText().toString() : JSONObject.NULL);
            jsonObject.put("status", !TextUtils.isEmpty(userStatusView.getText().toString()) ? userStatusView.getText().toString() : JSONObject.NULL);
            if (locationModel != null) {
                jsonObject.put("location", !TextUtils.isEmpty(userLocationView.getText().toString()) ? userLocationView.getText().toString() : JSONObject.NULL);
                jsonObject.put("latitude", !TextUtils.isEmpty(locationModel.getLattitude()) ? locationModel.getLattitude() : JSONObject.NULL);
                jsonObject.put("longitude", !TextUtils.isEmpty(locationModel.getLongitude()) ? locationModel.getLongitude() : JSONObject.NULL);
                jsonObject.put("locationTypeId", !TextUtils.isEmpty(locationModel.getTableId()) ? locationModel.getTableId() : JSONObject.NULL);
                jsonObject.put("locationId", !TextUtils.isEmpty(locationModel.getLocationId()) ? locationModel.getLocationId() : JSONObject.NULL);
            }
            if (occupationId != 0) {
                jsonObject.put("expertLevel", occupationId);
            }
            if (!TextUtils.isEmpty(userNumberView.getText().toString())) {
                jsonObject.put("mobileNumber", userNumberView.getText().toString());
            }
            if (!TextUtils.isEmpty(roleId)) {
                jsonObject.put("roleId", roleId);
            }
            if (!TextUtils.isEmpty(orgId)) {
                jsonObject.put("orgId", orgId);
            }
            if (!TextUtils.isEmpty(dateOfBirthView.getText().toString())) {
                jsonObject.put("dob", dateOfBirthView.getText().toString());
            }
            if (!TextUtils.isEmpty(lastUpdateDateView.getText().toString())) {
                jsonObject.put("recentDonationDt", lastUpdateDateView.getText().toString());
            }
            if (!TextUtils.isEmpty(groupName)) {
                jsonObject.put("gender", groupName);
            }
            if (!TextUtils.isEmpty(userEmailView.getText().toString())) {
                jsonObject.put("email", userEmailView.getText().toString());
            }

            if (!TextUtils.isEmpty(bloodGroupId)) {
                jsonObject.put("bloodGroup", bloodGroupId);
            }
            // The request goes out only if building the JSON threw nothing.
            makeJsonRequest(jsonObject);
        } catch (JSONException e) {
            Timber.e(e, "error");
        }

    }

    /**
     * Accepts a local part of letters, digits, underscore, hyphen and plus with optional
     * dot-separated parts, then @, then domain labels, then a final dot and at least two letters.
     * A value with no dot after the @ therefore fails. On failure the email field shows an error.
     */
    private boolean isValidMail(String email) {
        boolean isValid = false;
        Pattern p = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        Matcher m = p.matcher(email);
        if (m.matches()) {
            isValid = true;
        } else {
            userEmailView.setError("Not Valid Email");
        }
        return isValid;
    }

    /**
     * Text made only of letters is rejected without a field error. Anything else passes when its
     * length is 10 to 15 characters inclusive, so 9 digits fail with an error and 12 pass. The
     * letter test reads the view and the length test reads the argument, which profileEditData
     * takes from the same view.
     */
    private boolean isValidMobile(String phone) {
        boolean check = false;
        if (!Pattern.matches("[a-zA-Z]+", userNumberView.getText().toString())) {
            if (phone.length() < 10 || phone.length() > 15) {
                userNumberView.setError("Not Valid Number");
            } else {
                check = true;
            }
        } else {
            check = false;
        }
        return check;
    }

    /**
     * Previews the new image, shows the loader and posts the bytes as one multipart part under the
     * files key, named file_cover.jpg with type image/jpeg. The success body is read as text and
     * passed to updateMember(String) as the new image URL, with imageType set to upload. On
     * failure, the loader closes, the preview returns to the cached photo and a toast asks the
     * user to try again.
     */
    private void uploadImageToServer(int requestCode, final byte[] imgbytes) {
        if (requestCode == GALLERY_REQUEST) {
            ImageLoader.getInstance().displayImage(gallerySelectedimage.toString(), selectableRoundedImageView, com.sylalix.mobile.utils.Utils.getDisplayImageOptionsCommunityProfile());
        } else {
            selectableRoundedImageView.setImageBitmap(bitmap);
        }
        if (loaderdialog == null) {
            loaderdialog = LoaderDialog.getInstance();
        }
        if (!loaderdialog.isShowing()) {
            loaderdialog.showLoading(ProfileEditActivity.this);
        }
        VolleyMultipartRequest multipartRequest;
        String url = Util.appendApiKey("https://api.app-backend.example/pvrest-2/restapi/upload/files/list?filetype=image&relativepath=profile");

        multipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // The raw bytes become a string in the platform default charset, UTF-8 on
                        // Android, and are used as the URL without parsing.
                        String resultResponse = new String(response.data);
                        imageType="upload";
                        updateMember(resultResponse);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (loaderdialog != null)
                    loaderdialog.dismissLoader();
                appendImageData();
                Toast.makeText(ProfileEditActivity.this, "Please try changing image again", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, List<DataPart>> getByteData() throws AuthFailureError {
                Map<String, List<DataPart>> params = new HashMap<>();
                List<DataPart> list = new ArrayList<>();
                list.add(new DataPart("file_cover.jpg", imgbytes, "image/jpeg"));
                params.put("files", list);
                return params;
            }
        };

        // Timeout, retry count and backoff come from Util, and the request joins the app's shared
        // Volley queue.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(Util.getMultipartRequestTimeOut(), Util.getMultipartRequestMaxRetryCount(), Util.getMultipartRequestBackoffMultiplier()));
        AppContext.getInstance().getRequestQueue().add(multipartRequest);
    }

    /**
     * Picks a BitmapFactory sample size. When the image exceeds the target, it starts from the
     * smaller of the rounded height and width ratios. It then raises the size until the sampled
     * pixel count is at most twice the target's. Example: a 3000 by 4000 image for a 337 by 450
     * target gives ratios 9 and 9, and 12,000,000 / 81 = 148,148 is within 303,300, so 9 is
     * returned.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        float totalPixels = width * height;
        float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Reads the image behind a content or file URI string and scales it to fit within 600 by 450
     * while keeping its shape. It turns the image upright from its EXIF orientation, writes it as
     * JPEG at quality 80 to a new file from getFilename, and returns that path.
     */
    public String compressImage(String imageUri) {
        String filePath = getRealPathFromURI(imageUri);
        Bitmap scaledBitmapCompress = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight; no bitmap is returned.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float imgRatio = (float) actualWidth / (float) actualHeight;
        float maxHeight = 450.0f;
        float maxWidth = 600.0f;
        float maxRatio = maxWidth / maxHeight;
        // An image larger than the box is shrunk along its tighter side. Example: 3000 by 4000 has
        // ratio 0.75, below 600/450, so the scale is 450/4000 = 0.1125, giving 337 by 450.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }
        // Decoding with a sample size uses less memory. The canvas below then stretches the
        // decoded bitmap to the exact target size.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        // inPurgeable and inInputShareable are deprecated and are ignored from Android 5.0 on.
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];
        try {
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        try {
            scaledBitmapCompress = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        // options.outWidth and outHeight now hold the sampled size, so these ratios scale the
        // decoded bitmap about its centre to fill the target.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmapCompress);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // EXIF orientations 6, 3 and 8 are the standard codes for a 90, 180 and 270 degree
            // turn; other values leave the image as drawn.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            // The rotation is applied by copying through the matrix with filtering on. If the EXIF
            // read fails, the unrotated bitmap is kept.
            scaledBitmapCompress = Bitmap.createBitmap(scaledBitmapCompress, 0, 0, scaledBitmapCompress.getWidth(), scaledBitmapCompress.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream out = null;
        // If the file cannot be opened, the stream stays null, nothing is written and the path is
        // still returned.
        String filename = getFilename();
        try {
            out = new FileOutputStream(filename);
            scaledBitmapCompress.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filename;

    }

    /**
     * Builds a unique JPEG path named by the current milliseconds. From Android 11 it uses the
     * app's Images directory when Utils supplies one, else a PVImages folder under public
     * Pictures; below Android 11 it uses a MyFolder/Images folder at the external storage root.
     * The directory is created when missing.
     */
    public String getFilename() {
        File file;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
            file = !TextUtils.isEmpty(Utils.getAppRootDirectory(this, "Images"))?
                    new File(Utils.getAppRootDirectory(this, "Images")) :
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString(), "PVImages");
        }else {
            file = new File(Environment.getExternalStorageDirectory().getPath(), "MyFolder/Images");
        }
        if (!file.exists())
            file.mkdirs();
        return file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";

    }

    /**
     * Returns the file path behind a URI. When the resolver gives no cursor, the URI's own path is
     * used; otherwise it is the DATA column of the first row. A cursor, when there is one, is
     * closed in the finally block.
     */
    private String getRealPathFromURI(String contentURI) {
        Uri contentUri = Uri.parse(contentURI);
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                return cursor.getString(index);
            } finally {
                cursor.close();
            }
        }
    }

}
