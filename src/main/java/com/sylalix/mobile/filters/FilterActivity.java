/*
 * Screen for picking channel, type and date filters for a feed. It works on a selection held in
 * the public filters map and writes that selection to one of several FilterSharedPreferences files
 * when the user confirms. onCreate chooses the preference file from the intent's "type" extra,
 * seeds the map from the stored values, wires the header rows and toolbar actions, and shows the
 * channel picker first. Tapping a header row swaps a picker fragment into filter_frame and
 * highlights the matching label through setTextViewBg. Done compares the map with storage and
 * returns "finished" as -100 when it saved a change, or -102 otherwise; Clear empties the map so
 * that a later toolbar Back saves the cleared state and returns -100.
 */
package com.sylalix.mobile.filters;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.HashMap;
import java.util.Locale;

/**
 * The class is itself the click listener for the three header rows, while the toolbar actions go
 * through MenuItemClickListner instead.
 */
@Deprecated
public class FilterActivity extends BaseActivity implements View.OnClickListener{

    LinearLayout filterslayout;
    private TextView tvFilterChannel,tvFilterType,tvFilterDate,tvFilterText,tvClear,tvDone;
    private RelativeLayout btnChannel,btnType,btnDate;
    private View typedivider;
    /**
     * type is the screen code from the intent that picked the preference file; countryId comes
     * from the country preference, and together with type it decides whether the Type row stays
     * visible.
     */
    private int type,countryId;
    private AppContext appContext;

    /**
     * The selection being edited, keyed by "channel", "type" and "date". A missing key means 0,
     * which is the same as no filter. Being public, it can be changed from outside this class.
     */
    public HashMap<String, Integer> filters = new HashMap<String, Integer>();
    /**
     * Header rows keyed by their view id, filled in onCreate.
     */
    private HashMap<Integer,RelativeLayout> layoutHashMap = new HashMap<>();
    /**
     * Header labels keyed by view id; setTextViewBg walks this map to highlight one label and
     * reset the others.
     */
    private HashMap<Integer,TextView> hashMapTextView = new HashMap<>();
    private Toolbar toolbar;
    private ImageButton backButton;
    /**
     * Becomes true only when Clear empties a non-empty selection; it makes the toolbar back button
     * save and report -100 instead of leaving storage untouched.
     */
    private boolean isClearChanged = false;
    /**
     * Genre id from the intent extra "genreid", or 0 if absent, passed on to every ChannelFragment
     * under the same key.
     */
    private int genreId = 0;
    /**
     * Preference file chosen in onCreate from type; every read and write of stored filters goes
     * through it, so it must be set before storeValuesinHashMap runs.
     */
    private FilterSharedPreferences filterSharedPreferences;
    /**
     * Theme style applied in onCreate; setTextViewBg resolves the highlight colour from this
     * style, so it has to match the theme actually set.
     */
    private int resourceId;

    /**
     * Reports whether the selection differs from the preference file. Absent keys count as 0,
     * which matches the stored default of 0, so an empty map against empty storage is unchanged.
     * Example: map {channel=5} with stored channel 5, type 0 and date 0 gives false; an empty map
     * with stored date 3 gives true because 0 != 3.
     */
    private boolean compareValuesInSharedPreferences() {
        boolean changed=false;
        int typeId = 0 ;
        if (filters.get("type") != null) {
            typeId = filters.get("type");
        }
        int dateId = 0 ;
        if (filters.get("date") != null) {
            dateId = filters.get("date");
        }
        int channelId = 0 ;
        if (filters.get("channel") != null) {
            channelId = filters.get("channel");
        }
        // Each flag is 1 on a mismatch, and any single one marks the whole selection as changed.
        int dateChanged= (dateId != filterSharedPreferences.getDate1()) ? 1:0;
        int typeChanged= (typeId != filterSharedPreferences.getType()) ? 1:0;
        int channelChanged= (channelId != filterSharedPreferences.getChannel()) ? 1:0;
        if (dateChanged>0 || typeChanged > 0 || channelChanged>0){
            changed=true;
        }
        return changed;
    }

    /**
     * Looks up the back button, title, Clear and Done inside the toolbar; onCreate attaches
     * listeners to these right afterwards, so this must run first.
     */
    private void initializeMenuViews(Toolbar toolbar) {

        backButton = (ImageButton)toolbar.findViewById(R.id.btnBackSearch);
        tvFilterText = (TextView)toolbar.findViewById(R.id.tvFilterText);
        tvClear = (TextView)toolbar.findViewById(R.id.tvClearFilter);
        tvDone = (TextView)toolbar.findViewById(R.id.tvDoneFilter);

    }

    /**
     * Binds the header rows, divider and labels from the content layout and gives the three labels
     * the semibold font; appContext must already be set, as onCreate ensures.
     */
    private void initializeViews() {
        filterslayout = (LinearLayout)findViewById(R.id.home_filter);
        btnChannel = (RelativeLayout) findViewById(R.id.rlChannel);
        btnType = (RelativeLayout) findViewById(R.id.rlNewsType);
        btnDate = (RelativeLayout) findViewById(R.id.rlDate);
        typedivider = findViewById(R.id.typedivider);
        tvFilterChannel = (TextView)findViewById(R.id.channel_text);
        tvFilterType = (TextView) findViewById(R.id.type_text);
        tvFilterDate = (TextView) findViewById(R.id.date_text);

        appContext.setSemiBoldFont(tvFilterChannel);
        appContext.setSemiBoldFont(tvFilterType);
        appContext.setSemiBoldFont(tvFilterDate);
    }

    /**
     * Highlights the channel label and replaces whatever is in filter_frame with a new
     * ChannelFragment carrying genreId; used for the first screen and again after Clear.
     */
    private void loadChannelFragment() {
        setTextViewBg(tvFilterChannel.getId());
        Fragment fragment = new ChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("genreid",genreId);
        fragment.setArguments(bundle);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.filter_frame, fragment);
        ft.commit();
    }

    /**
     * Sets the default locale to the app's chosen language and applies it as an override
     * configuration before super.attachBaseContext, so the override is in place when the base
     * context is attached.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String languid = Util.getLocalizationString();
        Locale myLocale = new Locale(languid);
        Locale.setDefault(myLocale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(myLocale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }


    /**
     * Closes without writing stored filters or setting a result, unlike the toolbar back button;
     * the custom exit animation is skipped on notch devices.
     */
    @Override
    public void onBackPressed() {
            finish();
            if (!Util.isNotchDevice(this)){
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);}
            super.onBackPressed();

    }

    /**
     * For each of the three header rows, builds the matching picker fragment, highlights its label
     * and swaps the fragment into filter_frame. The channel picker gets genreId in its arguments,
     * just as in loadChannelFragment.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View view)
    {
        Fragment fragment=null;
        switch (view.getId())
        {
            case R.id.rlNewsType:
                fragment = new TypeFragment();
                setTextViewBg(tvFilterType.getId());
                break;
            case R.id.rlChannel:
                setTextViewBg(tvFilterChannel.getId());
                fragment = new ChannelFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("genreid",genreId);
                fragment.setArguments(bundle);
                break;
            case R.id.rlDate:
                fragment = new DateFrament();
                setTextViewBg(tvFilterDate.getId());
                break;
        }
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.filter_frame, fragment);
        ft.commit();

    }

    private void loadStateFragment() {

    }

    /**
     * Order matters here: the theme is set before setContentView, the preference file is chosen
     * before the map is seeded from it, and appContext is set before initializeViews uses it.
     */
    @Override
     protected void onCreate(Bundle savedInstanceState)
     {
          super.onCreate(savedInstanceState);
          CountrySharedPreference preference = CountrySharedPreference.getInstance();
          // Night mode 0 means the day theme and any other value picks the night theme; resourceId
          // records the choice for setTextViewBg.
          if (preference.getNightMode() == 0)
          {
              resourceId = R.style.AppMainTheme;
              this.setTheme(R.style.AppMainTheme);
          }
          else
          {
              resourceId = R.style.AppMainThemeNight;
              this.setTheme(R.style.AppMainThemeNight);
          }
         setContentView(R.layout.activity_filters1);
         toolbar = (Toolbar)findViewById(R.id.headerToolbar);

         Intent intent = getIntent();
         Bundle bundle = intent.getExtras();
         if (bundle != null) {
             /*
             * @param type
             * 1 -- For HomeFilters
             * 3 -- For TrendingFilters
             * 4 -- For VideoFilters
             * */
             type = bundle.getInt("type");
             genreId = bundle.getInt("genreid",0);
         }
         // Type 1 and any unknown or missing type share the home file, since a missing bundle
         // leaves type at 0; types 3 and 4 get their own trending and videos files.
         if (this.type == 1) {
          filterSharedPreferences = FilterSharedPreferences.getInstance();
         } else if (this.type == 3) {
          filterSharedPreferences = FilterSharedPreferences.getTrendingInstance();
         } else if (this.type == 4) {
          filterSharedPreferences = FilterSharedPreferences.getVideosInstance();
         }else {
          filterSharedPreferences = FilterSharedPreferences.getInstance();
         }
         countryId = filterSharedPreferences.getCountry();
         storeValuesinHashMap();
         appContext = AppContext.getInstance();
         initializeViews();
         initializeMenuViews(toolbar);
         MenuItemClickListner mMenuclick = new MenuItemClickListner();
         backButton.setOnClickListener(mMenuclick);
         tvClear.setOnClickListener(mMenuclick);
         tvDone.setOnClickListener(mMenuclick);
         tvFilterText.setText(R.string.filters);

        /*
        * for setting textviews
        * */
         hashMapTextView.put(tvFilterChannel.getId(), tvFilterChannel);
         hashMapTextView.put(tvFilterType.getId(), tvFilterType);
         hashMapTextView.put(tvFilterDate.getId(), tvFilterDate);

        /*
        * for header layout clicks
        * */

        btnChannel.setOnClickListener(this);
        layoutHashMap.put(btnChannel.getId(),btnChannel);
        btnType.setOnClickListener(this);
        layoutHashMap.put(btnType.getId(),btnType);
        btnDate.setOnClickListener(this);
        layoutHashMap.put(btnDate.getId(),btnDate);
        // Shows the channel picker first with its label highlighted, then hides the filterslayout
        // container.
        loadChannelFragment();
        filterslayout.setVisibility(View.GONE);
        /**
         * for disabling the Type filter
         */
         if (countryId == 1 || type == 6) {
             setTextViewBg(tvFilterChannel.getId());
         } else if (type == 1 || type == 21 || type == 3) {
             btnType.setVisibility(View.GONE);
             typedivider.setVisibility(View.GONE);
         }
     }

    /**
     * Seeds the selection from storage, adding only keys whose stored value is above 0, so a zero
     * filter stays absent. Example: stored channel 7, type 0 and date 2 give {channel=7, date=2}.
     */
    private void storeValuesinHashMap() {

        if ((filterSharedPreferences.getChannel()> 0))
            filters.put("channel", filterSharedPreferences.getChannel());


        if (filterSharedPreferences.getType() > 0)
            filters.put("type", filterSharedPreferences.getType());

        if (filterSharedPreferences.getDate1() > 0)
            filters.put("date",filterSharedPreferences.getDate1());
    }

    /**
     * Writes channel, type and date back, storing 0 for any key absent from the map, so an empty
     * map resets all three stored filters to 0.
     */
    private void storeValuesinSharedPreferences() {
        int stateId = 0;
        int channelId = 0;
        int typeId = 0;
        int dateId = 0;

        if (filters.get("state") != null) {
            stateId = filters.get("state");
        }
        if (filters.get("channel") != null) {
            channelId = filters.get("channel");
        }
        if (filters.get("type") != null) {
            typeId = filters.get("type");
        }
        if (filters.get("date") != null) {
            dateId = filters.get("date");
        }
        filterSharedPreferences.putChannel(channelId);
        filterSharedPreferences.putType(typeId);
        filterSharedPreferences.putDate(dateId);
    }

    @Override
     protected void onResume() {
          super.onResume();
     }

    /**
     * Colours the label whose view id equals id with the theme's text_large colour and every other
     * label with the normal filter colour; an id not in the map leaves all labels normal.
     */
    private void setTextViewBg(int id) {
        for (int key : hashMapTextView.keySet()) {
            if (id == key) {
                // Reads text_large from the style held in the resourceId field; the local declared
                // next shadows that field and holds the colour resource found, or 0 if the
                // attribute is missing.
                TypedArray ta = hashMapTextView.get(key).getContext().getTheme().obtainStyledAttributes(resourceId,new int[]{R.attr.text_large});
                int resourceId = ta.getResourceId(0, 0);
                hashMapTextView.get(key).setTextColor(hashMapTextView.get(key).getResources().getColor(resourceId));
                ta.recycle();
            } else {
                hashMapTextView.get(key).setTextColor(getResources().getColor(R.color.filter_item_text_normal));
            }
        }
    }

    /*
     * List item actions to respective functions.
     * */
    private class MenuItemClickListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnBackSearch:
                    // Without a prior Clear nothing is saved and -102 is returned; after a Clear
                    // the emptied selection is saved and -100 is returned.
                    if (!isClearChanged) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("finished", -102);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                    }
                    else {
                        storeValuesinSharedPreferences();
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("finished", -100);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

                    }

                    break;
                case R.id.tvClearFilter:
                    // Clear does nothing on an empty map, so isClearChanged becomes true only when
                    // there was something to clear; the channel picker is then reloaded and
                    // highlighted, as on opening.
                    if (!(filters.isEmpty())) {
                        filters.clear();

                        showToastMessage(getResources().getString(R.string.filter_clear));
                        FilterActivity.this.loadChannelFragment();
                        setTextViewBg(tvFilterChannel.getId());
                        isClearChanged = true;
                    }
                    break;

                case R.id.tvDoneFilter:
                    /**
                     * returning values from FilterActivity to the caller
                     */
                    boolean flag = compareValuesInSharedPreferences();
                    // Only a real difference from storage is saved and reported as -100; otherwise
                    // the result is -102. In both cases the map is emptied before finishing.
                    if (flag) {
                        storeValuesinSharedPreferences();
                        /**
                         * clearing data from hashmap
                         */

                        filters.clear();

                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("finished", -100);
                        setResult(RESULT_OK,resultIntent);
                        showToastMessage(getResources().getString(R.string.filter_apply));

                    } else {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("finished", -102);
                        setResult(RESULT_OK,resultIntent);
                        filters.clear();
                    }
                    // finish comes before overridePendingTransition so the closing uses these
                    // animations.
                    finish();
                    overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                    break;

            }
        }
    }

    private void showToastMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }
}
