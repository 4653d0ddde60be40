/*
 * Full-screen editor for the channel, type and date filters, each shown in a fragment swapped into
 * one frame, which returns a result code to the caller. On creation it copies the stored filters
 * from FilterHomeSharedPreferences into the public filters map, which the fragments read and
 * write. Channel and genre strings from HomeSharedPref are kept as snapshots for comparison. Done,
 * Clear and Back arrive from the toolbar listener or from fragments through FilterDoneInterface. A
 * save writes the map back to preferences, and the Intent extra "finished" is -100 after a save
 * and -102 when nothing was saved.
 */
package com.sylalix.mobile.homefilters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sylalix.mobile.filters.HomeSharedPref;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.HashMap;
import java.util.Locale;

import timber.log.Timber;

@Deprecated
public class FilterHomeActivity extends BaseActivity implements View.OnClickListener,FilterDoneInterface {
    private Toolbar toolbar;
    private RelativeLayout btnChannel, btnType, btnDate,relativeLayoutgenre;
    private FilterHomeSharedPreferences filterSharedPreferences;
    private AppContext appContext;
    private TextView tvFilterText, tvClear, tvDone;
    private  int type,fromHome;
    private ImageButton backButton;
    private TextView tvFilterChannel, tvFilterType, tvFilterDate,tvFilterGenre;
    /**
     * Current filter choices keyed by "channel", "type" and "date". A key is absent while its
     * filter is unset, and fragments and the date adapter write into this map directly.
     */
    public HashMap<String, Integer> filters = new HashMap<>();
    protected HashMap<String, String> channelFilter = new HashMap<>();
    protected HashMap<String, String> genreFilter = new HashMap<>();
    /**
     * Row layouts and label TextViews keyed by view id, so setTextViewBg can find the label to
     * highlight.
     */
    private HashMap<Integer, RelativeLayout> layoutHashMap = new HashMap<>();
    private HashMap<Integer, TextView> hashMapTextView = new HashMap<>();
    private LinearLayout home_linear;
    /**
     * Set once Clear has emptied the filters, so that Back then saves the emptied map instead of
     * leaving preferences as they were.
     */
    private boolean isClearChanged=false;
    /**
     * 1 for the normal screen and 2 when opened with the Newsplayer extra; it is passed to the
     * channel fragment and checked in filterDone.
     */
    private int channeltype=1;
    private int countryId;
    private int resourceId;
    private  int newsplayerintent;
    private View divider;
    private View channelDivider;
    private View dateDivider;
    private boolean checkstopnews=false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is overridden before the base context is attached, so this activity's
        // resources use the language from Util.getLocalizationString(). Locale.setDefault also
        // changes the default for the whole process.
        String languageCode = Util.getLocalizationString();
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    /**
     * Returns true when the channel or genre snapshot is empty or differs, ignoring case, from the
     * value now in HomeSharedPref; a missing key counts as empty. Example: snapshot channel
     * "news", stored "NEWS" and equal non-empty genres give false, so Done saves nothing.
     */
    private boolean compareValuesInSharedPreferences(){
        String channelName="",provider="";
        if(null!=channelFilter.get("channel"))
             channelName = channelFilter.get("channel");
        if(null!=genreFilter.get("genre"))
            provider = genreFilter.get("genre");
        return (TextUtils.isEmpty(channelName) ||
                !channelName.equalsIgnoreCase(HomeSharedPref.getInstance().getChannel()) ||
                TextUtils.isEmpty(provider) || !provider.equalsIgnoreCase(HomeSharedPref.getInstance().getGenre()));
    }


    private void initializeMenuViews(Toolbar mToolbar) {
        backButton = (ImageButton) mToolbar.findViewById(R.id.btnBackSearch);
        tvFilterText = (TextView) mToolbar.findViewById(R.id.tvFilterText);
        tvClear = (TextView) mToolbar.findViewById(R.id.tvClearFilter);
        tvDone = (TextView) mToolbar.findViewById(R.id.tvDoneFilter);
    }

    /**
     * newsplayerintent must already be read from the extras, because a value of 1 hides the type,
     * date and genre rows and their dividers here.
     */
    private void initializeViews() {
        btnChannel = findViewById(R.id.rlChannel);
        btnType = findViewById(R.id.rlNewsType);
        btnDate = findViewById(R.id.rlDate);
        relativeLayoutgenre = findViewById(R.id.rlgenre);
        divider =findViewById(R.id.typedivider);

        dateDivider = findViewById(R.id.date_divider);

            home_linear = findViewById(R.id.home_filter);
            if(newsplayerintent==1){
                btnType.setVisibility(View.GONE);
                btnDate.setVisibility(View.GONE);
                relativeLayoutgenre.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                dateDivider.setVisibility(View.GONE);
            }

        tvFilterChannel = findViewById(R.id.channel_text);
        tvFilterType = findViewById(R.id.type_text);
        tvFilterDate = findViewById(R.id.date_text);
        tvFilterGenre= findViewById(R.id.genre_text);

        appContext.setSemiBoldFont(tvFilterChannel);
        appContext.setSemiBoldFont(tvFilterType);
        appContext.setSemiBoldFont(tvFilterDate);
        appContext.setSemiBoldFont(tvFilterGenre);
    }

    /**
     * Needs the toolbar views from initializeMenuViews and the final channeltype, since both are
     * handed to the fragment when it is created.
     */
    private void loadChannelFragment() {
        Fragment fragment = ChannelHomeFragment.newInstance(tvDone,tvClear,backButton,this,channeltype);
        getFragmentManager().beginTransaction().replace(R.id.filter_frame, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onBackPressed();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        Fragment fragment = null;
        // Each row swaps its fragment into filter_frame and highlights its label. The genre row
        // has this listener but no case, so its tap leaves fragment null and changes nothing.
        switch ((v.getId())) {
            case R.id.rlChannel:
                fragment = new ChannelHomeFragment();
                setTextViewBg(tvFilterChannel.getId());
                break;
            case R.id.rlDate:
                fragment = new DateHomeFrament();
                setTextViewBg(tvFilterDate.getId());
                break;
            case R.id.rlNewsType:
                fragment = new TypeHomeFragment();
                setTextViewBg(tvFilterType.getId());
                break;
        }
        if (fragment != null)
            getFragmentManager().beginTransaction().replace(R.id.filter_frame, fragment).commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int theme = CountrySharedPreference.getInstance().getNightMode();

        // Night mode 0 selects the day theme. resourceId keeps the chosen style so setTextViewBg
        // can read its text_large colour, and the theme is set before setContentView so the layout
        // inflates with it.
        if (theme==0){
            resourceId = R.style.AppMainTheme;
            setTheme(R.style.AppMainTheme);
        }else {
            resourceId = R.style.AppMainThemeNight;
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_filters1);

        channeltype=1;
        isClearChanged=false;

        // Bundle.getInt returns 0 for a missing key, so an absent "type" or "Newsplayer" extra
        // gives the default screen.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                type = extras.getInt("type");
                fromHome=extras.getInt("isfromhome");
                newsplayerintent = extras.getInt("Newsplayer");
            } catch (Exception e) {
                Timber.e(e, "Error retrieving the bundle");
            }
        }

        filterSharedPreferences = FilterHomeSharedPreferences.getInstance();
        countryId= filterSharedPreferences.getCountry();

        // Needs filterSharedPreferences from the line above, and fills filters before any fragment
        // is created so the fragments see the stored choices.
        storeValuesinHashMap();

        toolbar = (Toolbar) findViewById(R.id.headerToolbar);
         // appContext is assigned before initializeViews, which uses it to set the label fonts.
         appContext = AppContext.getInstance();
        initializeViews();
        initializeMenuViews(toolbar);
        MenuItemClickListner menuItemClickListner = new MenuItemClickListner();
        backButton.setOnClickListener(menuItemClickListner);
        tvClear.setOnClickListener(menuItemClickListner);
        tvDone.setOnClickListener(menuItemClickListner);


            tvFilterText.setText(R.string.filters);

        // News-player mode switches the channel fragment to type 2 and hides the home filter
        // block; this must run before loadChannelFragment reads channeltype.
        if(newsplayerintent==1){
            channeltype=2;
            home_linear.setVisibility(View.GONE);
            tvFilterText.setText(R.string.filters);
        }


        hashMapTextView.put(tvFilterChannel.getId(), tvFilterChannel);
        hashMapTextView.put(tvFilterType.getId(), tvFilterType);
        hashMapTextView.put(tvFilterDate.getId(), tvFilterDate);
        hashMapTextView.put(tvFilterGenre.getId(), tvFilterGenre);

        btnChannel.setOnClickListener(this);
        layoutHashMap.put(btnChannel.getId(), btnChannel);

        btnType.setOnClickListener(this);
        layoutHashMap.put(btnType.getId(), btnType);

        btnDate.setOnClickListener(this);
        layoutHashMap.put(btnDate.getId(), btnDate);

        relativeLayoutgenre.setOnClickListener(this);
        layoutHashMap.put(relativeLayoutgenre.getId(), relativeLayoutgenre);

        // The channel fragment opens first, and its label is highlighted to match.
        loadChannelFragment();
        setTextViewBg(tvFilterChannel.getId());

        // Type 1 hides only the type row, while type 3 hides the home filter block as news-player
        // mode does.
        if (type ==1)
        {
            btnType.setVisibility(View.GONE);
        }else if (type==3)
        {
            home_linear.setVisibility(View.GONE);
            tvFilterText.setText(R.string.filters);
        }
    }

    /**
     * Colours every label. The label whose id equals l gets the colour resource named by
     * text_large in the chosen theme style, and the rest get filter_item_text_normal; the
     * TypedArray is recycled after its single read.
     */
    private void setTextViewBg(int l) {

        for (int i : hashMapTextView.keySet()) {

            if (i == l) {
                TypedArray themeArray = hashMapTextView.get(i).getContext()
                        .getTheme().obtainStyledAttributes(
                                resourceId, new int[]{R.attr.text_large});
                int index = 0;
                int textViewColor = themeArray.getResourceId(index, 0);
                hashMapTextView.get(i).setTextColor(hashMapTextView.get(i).getResources().getColor(textViewColor));
                themeArray.recycle();
            } else {
                hashMapTextView.get(i).setTextColor(getResources().getColor(R.color.filter_item_text_normal));
            }
        }
    }
    /**
     * Copies only positive stored values, since 0 means unset, so an unset filter has no key. The
     * channel and genre strings are stored as they are for the later comparison.
     */
    private void storeValuesinHashMap() {
        if (filterSharedPreferences.getChannel() > 0) {
            filters.put("channel", filterSharedPreferences.getChannel());
        }
        if (filterSharedPreferences.getType() > 0) {
            filters.put("type", filterSharedPreferences.getType());
        }
        if (filterSharedPreferences.getDate1() > 0) {
            filters.put("date", filterSharedPreferences.getDate1());
        }

        channelFilter.put("channel", HomeSharedPref.getInstance().getChannel());
        genreFilter.put("genre", HomeSharedPref.getInstance().getGenre());
    }

    private void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Any key missing from filters is written as 0, so saving an emptied map resets channel, type
     * and date in preferences. The channel is stored twice, as an int and as a string for the news
     * player.
     */
    private void storeValuesinSharedPreferences() {

                int state = 0, channel = 0, type = 0, date = 0;
                if (!(filters.get("state") == null)) {
                    state = filters.get("state");
                }

                if (!(filters.get("channel") == null)) {
                    channel = filters.get("channel");
                }
                if (!(filters.get("type") == null)) {
                    type = filters.get("type");
                }
                if (!(filters.get("date") == null)) {
                    date = filters.get("date");
                }


                filterSharedPreferences.putChannel(channel);
                filterSharedPreferences.putNewsPlayerChannel(String.valueOf(channel));
                filterSharedPreferences.putType(type);
                filterSharedPreferences.putDate(date);

    }

    @Override
    public void filterDone() {
        Intent intent;
        // When the snapshot check reports a change, the filters are saved and -100 is returned
        // with a toast; otherwise -102 is returned without saving. All three maps are emptied in
        // both branches.
        if(compareValuesInSharedPreferences() ){
            storeValuesinSharedPreferences();
            filters.clear();
            channelFilter.clear();
            genreFilter.clear();
            intent=new Intent();
            intent.putExtra("finished", -100);
            showToastMessage(getResources().getString(R.string.filter_apply));
            setResult(Activity.RESULT_OK,intent);
        } else {
            intent=new Intent();
            intent.putExtra("finished", -102);
            setResult(Activity.RESULT_OK, intent);
            filters.clear();
            channelFilter.clear();
            genreFilter.clear();
        }
        // In news-player mode the result is replaced by a save and -100, whatever the check above
        // decided.
        if(channeltype==2){
            storeValuesinSharedPreferences();

            filters.clear();
            channelFilter.clear();
            intent=new Intent();
            intent.putExtra("finished", -100);
            showToastMessage(getResources().getString(R.string.filter_apply));
            setResult(Activity.RESULT_OK,intent);

        }
        finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void filterClear() {
        // Only records that a clear happened; saving is left to filterBack or the toolbar Back
        // button.
        isClearChanged=true;
    }

    @Override
    public void filterBack() {
        checkstopnews=true;
        Intent intent;
        // Without a prior clear, Back leaves preferences as they were and reports -102. After a
        // clear it saves the current map, which may be empty, and reports -100.
        if(!isClearChanged){
            intent=new Intent();
            intent.putExtra("finished", -102);
            setResult(Activity.RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }else{
            storeValuesinSharedPreferences();
            intent=new Intent();
            intent.putExtra("finished", -100);
            setResult(Activity.RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Handles the toolbar's Back, Clear and Done buttons. Back behaves like filterBack. Done
     * behaves like filterDone, except that it returns result codes 2 and 1, leaves the channel and
     * genre snapshots in place and has no news-player override.
     */
    private class MenuItemClickListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent=null;
            switch (v.getId()) {
                case R.id.btnBackSearch:
                    if(!isClearChanged){
                        intent=new Intent();
                        intent.putExtra("finished", -102);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                    }else{
                        storeValuesinSharedPreferences();
                        intent=new Intent();
                        intent.putExtra("finished", -100);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                    }
                    break;
                case R.id.tvClearFilter:
                    // Clear does nothing on an empty map. Otherwise it empties filters without
                    // saving, and when the country id is 1 it reloads the channel fragment and
                    // highlights the channel label again.
                    if (!filters.isEmpty()) {
                        filters.clear();
                        showToastMessage(getResources().getString(R.string.filter_clear));
                        if(countryId==1){
                            loadChannelFragment();
                            setTextViewBg(tvFilterChannel.getId());
                        }
                        isClearChanged=true;
                    }
                    break;
                case R.id.tvDoneFilter:
                    if(compareValuesInSharedPreferences() ){
                        storeValuesinSharedPreferences();
                        filters.clear();
                        intent=new Intent();
                        intent.putExtra("finished", -100);
                        setResult(2,intent);
                    } else {
                        intent=new Intent();
                        intent.putExtra("finished", -102);
                        setResult(1, intent);
                        filters.clear();
                    }

                    finish();
                    overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                    break;
            }
        }
    }

}
