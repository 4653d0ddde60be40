/*
 * Lets the user pick a role from a list narrowed by typed text, and returns the chosen role's id
 * and name to the caller. Roles come from LabelCache, or from a network request when the cache is
 * null or empty. allItems is the source for filtering, and filteredItems backs the
 * RoleSearchAdapter. Typing schedules a delayed prefix filter on mHandler. Tapping a row puts "id"
 * and "name" extras on the launch intent, sets RESULT_OK and finishes.
 */
package com.sylalix.mobile.profile.user;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonArrayRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class RoleSearchActivity extends BaseAppCompatActivity {

    private static final String SCREEN_NAME = RoleSearchActivity.class.getSimpleName();
    public static final String PAGE_NAME = "role_search";
    /**
     * The full role list, from the cache or the network response; filtering reads from it and
     * never changes it.
     */
    private List<Role> allItems;
    /**
     * Backs the adapter; filtering clears and refills it in place so notifyDataSetChanged shows
     * the result. A network load replaces it together with the adapter.
     */
    private List<Role> filteredItems;
    private RoleSearchAdapter adapter;
    private LoaderDialog loaderdialog;
    /**
     * Created with the activity on the main thread, so queued filter runs can touch views.
     */
    private Handler mHandler = new Handler();

    @BindView(R.id.et_topics_search)
    EditText autoCompleteRoleName;

    @BindView(R.id.role_list)
    ListView roleListview;


    @Override
    protected void attachBaseContext(Context baseContext) {
        // The stored language becomes the default locale and the override configuration, so this
        // screen's resources load in that language.
        String language = Util.getLocalizationString();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = AppContext.getInstance().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(baseContext);
    }

    @OnClick(R.id.btnBackEditProfile)
    public void backButton(View v) {
        if (v.getId() == R.id.btnBackEditProfile)
            onBackPressed();
    }


    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onBackPressed() {
        finish();
        if (!Util.isNotchDevice(this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A night mode of 0 picks the day theme and any other value the night theme; it is set
        // before setContentView so the layout inflates with it.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_role_search);
        ButterKnife.bind(this);

        allItems = LabelCache.getInstance().getAllRoleList();
        // A copy, so filtering never alters the cached list; a null cache gives an empty list.
        filteredItems = allItems == null ? new ArrayList<Role>() : new ArrayList<Role>(allItems);
        // Without cached roles the adapter is only created when the network response arrives.
        if (allItems==null || allItems.isEmpty()){
            requsetToNetWork();
        }else{
            adapter = new RoleSearchAdapter(this, filteredItems);
            roleListview.setAdapter(adapter);
        }


        AppContext.getInstance().setRegularFont(autoCompleteRoleName);
        TypefaceUtils.setFontRegular(autoCompleteRoleName, this);
        autoCompleteRoleName.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Runs before each edit. Online, it queues a filter run for one second later;
                // offline, every keystroke shows a toast and nothing is filtered.
                if (Util.isConnectedToNetwork(RoleSearchActivity.this)) {
                    // Filter after a short delay, using the field's text at that time
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Until an adapter exists, a queued run does nothing.
                            if (adapter != null) {
                                filteredItems.clear();
                                // Example: the query "dev" keeps "Developer" but not "Web
                                // Developer", since the match is a lowercase prefix.
                                String query = autoCompleteRoleName.getText().toString().toLowerCase();
                                for (Role item : allItems) {
                                    if (item.getName().toLowerCase()
                                            .startsWith(query)) {
                                        filteredItems.add(item);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }else
                                return;

                            // After one run, the queued runs are dropped. A burst of keystrokes is
                            // filtered once, a second after its first key, with the text present
                            // at that moment.
                            mHandler.removeCallbacksAndMessages(null);
                        }
                    }, 1000);
                } else {
                    Toast.makeText(RoleSearchActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        roleListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes filteredItems, the list behind the adapter. The extras go
                // on the intent that started this screen, which is then returned as the result.
                getIntent().putExtra("id", filteredItems.get(position).getId());
                getIntent().putExtra("name", filteredItems.get(position).getName());
                setResult(RESULT_OK, getIntent());
                finish();
                hideKeyboard(view);
            }
        });
    }

    private void requsetToNetWork() {
        // One loader instance is reused and only shown if it is not already showing.
        if (loaderdialog==null)
            loaderdialog = LoaderDialog.getInstance();
        if (!loaderdialog.isShowing())
            loaderdialog.showLoading(this);

        String url = Util.appendApiKey("https://api.feedhost.example/pvrest-2/restapi/labels/memberroles");
        VolleyJsonArrayRequest vjsonArrayRequest = new VolleyJsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray array) {
                if (loaderdialog != null) {
                    loaderdialog.dismissLoader();
                }

                // An empty or null parse returns with no adapter, so typing never filters
                // anything.
                allItems= new Gson().fromJson(array.toString(), new TypeToken<List<Role>>() {}.getType());
                if (allItems==null||allItems.size()==0){
                    return;
                }
                // A new list and adapter replace the empty list made in onCreate.
                filteredItems = new ArrayList<>(allItems);
                adapter = new RoleSearchAdapter(RoleSearchActivity.this, filteredItems);
                roleListview.setAdapter(adapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the loader is dismissed and the list stays empty.
                if (loaderdialog != null) {
                    loaderdialog.dismissLoader();
                }
            }
        });
        vjsonArrayRequest.fire();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending filter runs so none touch the views after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view on every resume, not just the first.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
