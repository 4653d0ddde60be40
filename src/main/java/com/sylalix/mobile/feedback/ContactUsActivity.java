/*
 * submit reads the four fields trimmed and requires only a non-empty message. It checks
 * connectivity, then posts a JSON body with the user id to the contact endpoint. The post goes
 * through a one-time Volley request while a loader dialog shows. Success thanks the user and
 * closes the screen; failure keeps the form open with an error toast.
 */
package com.sylalix.mobile.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Request;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.databinding.ContactusLayoutBinding;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.ApiUrls;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The contact-us form: name, email, mobile number and message, sent to the company's contact
 * address (ApiUrls.CONTACT_US).
 */
public class ContactUsActivity extends BaseAppCompatActivity {

    /**
     * Returned by getPageName.
     */
    public static final String PAGE_NAME = "contact_us";

    private ContactusLayoutBinding binding;
    /**
     * Held as a field so both response callbacks can dismiss it.
     */
    private LoaderDialog loaderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode 0 keeps the day theme. The theme is set before inflation so the binding's
        // views use it.
        setTheme(CountrySharedPreference.getInstance().getNightMode() == 0 ? R.style.AppMainTheme : R.style.AppMainThemeNight);
        binding = ContactusLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.submitBtn.setOnClickListener(v -> submit());
    }

    private void submit() {
        String name = binding.firstName.getText().toString().trim();
        String email = binding.email.getText().toString().trim();
        String mobile = binding.mobileNumber.getText().toString().trim();
        String comments = binding.comments.getText().toString().trim();
        // Name, email and mobile may be empty or in any format. Only the message is required, and
        // the error shows on that field.
        if (TextUtils.isEmpty(comments)) {
            binding.comments.setError(getString(R.string.please_enter_review));
            return;
        }
        // Checked before any loader shows, so the offline case leaves nothing to dismiss.
        if (!Util.isConnectedToNetwork(this)) {
            Toast.makeText(this, getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("userId", AppContext.getCurrentUserId());
            payload.put("name", name);
            payload.put("email", email);
            payload.put("mobileNo", mobile);
            payload.put("comments", comments);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // A loader instance comes from LoaderDialog.getInstance and is shown before the request
        // starts; both callbacks dismiss it.
        loaderDialog = LoaderDialog.getInstance();
        loaderDialog.showLoader(this);
        String url = Util.appendApiKey(ApiUrls.BASE_URL + ApiUrls.CONTACT_US + "?" + Util.getDefaultParamsOld());
        new VolleyJsonObjectRequest(Request.Method.POST, url, payload, response -> {
            loaderDialog.dismissLoader();
            Toast.makeText(this, getString(R.string.thanks_feedback), Toast.LENGTH_SHORT).show();
            // finish runs only on success, so after a failed send the typed text stays for another
            // try.
            finish();
        }, error -> {
            loaderDialog.dismissLoader();
            Toast.makeText(this, getString(R.string.errsubmitfeedback), Toast.LENGTH_SHORT).show();
        }).fireOneTime();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
