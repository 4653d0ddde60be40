/*
 * The listeners are static fields the caller sets before launch; onCreate passes one of them to
 * the list adapter, and it hears the pick. A "flag" of "1" selects the single app-language
 * adapter; any other value, or none, selects the multi-language one. The listeners are cleared
 * only when the screen is finishing, so a screen recreated on a configuration change still finds
 * them.
 */
package com.sylalix.mobile.languages;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.databinding.LanguageSelectBinding;
import com.sylalix.mobile.filterbean.InitialLanguageModel;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.settings.AppLanguageAdapterNew;
import com.sylalix.mobile.settings.MultiLanguagesAdapterNew;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

/**
 * Picks the app's language ("flag" 1) or the feed's language. The pick goes to the listener the
 * caller registered before starting the screen (setSingleLanguage or setFetchLanguage); the list's
 * adapter closes the screen.
 */
public class LanguageSelectionActivity extends BaseAppCompatActivity {

    /** Told the feed languages picked, as one string of ids. */
    public interface fetchSelectedLanguage {
        void selectedLanguages(String languageIdsNew);
    }

    /** Told the app language picked. */
    public interface fetchSingleLanguage {
        void selectSingleLanguage(int languageId);
    }

    /**
     * Being static, each holds one listener per process, and a new registration replaces the
     * previous one.
     */
    private static fetchSelectedLanguage fetchLanguage;
    private static fetchSingleLanguage singleLanguage;

    public static void setFetchLanguage(fetchSelectedLanguage listener) {
        fetchLanguage = listener;
    }

    public static void setSingleLanguage(fetchSingleLanguage listener) {
        singleLanguage = listener;
    }

    private String pageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views take the day or night
        // styling; night mode 0 picks the day theme.
        setTheme(CountrySharedPreference.getInstance().getNightMode() == 0 ? R.style.AppMainTheme : R.style.AppMainThemeNight);
        LanguageSelectBinding binding = LanguageSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pageName = getIntent().getStringExtra("page.name");
        boolean appLanguage = "1".equals(getIntent().getStringExtra("flag"));
        binding.tvFilterText.setText(appLanguage ? R.string.languagehint : R.string.multi_languges);
        binding.btnBackEditProfile.setOnClickListener(v -> onBackPressed());
        binding.selectionDoneBtn.setOnClickListener(v -> finish());
        // The map's values are copied into a new ArrayList, which the adapters take.
        ArrayList<InitialLanguageModel> languages = new ArrayList<>(Util.getLanguagesMapList().values());
        binding.lvLanguagesList.setLayoutManager(new LinearLayoutManager(this));
        binding.lvLanguagesList.setAdapter(appLanguage
                ? new AppLanguageAdapterNew(languages, this, singleLanguage)
                : new MultiLanguagesAdapterNew(languages, this, fetchLanguage));
    }

    @Override
    protected void onDestroy() {
        // isFinishing is false when the activity is being recreated, so the listeners survive that
        // case.
        if (isFinishing()) {
            fetchLanguage = null;
            singleLanguage = null;
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        // A caller that sends no "page.name" gets this fixed name.
        return pageName != null ? pageName : "language_selection";
    }
}
