/*
 * Opens TopicSearchActivity for a keyword typed into a single-line search box, once the keyboard's
 * search action or an Enter press is sent. Nothing is loaded here, so the screen only reads the
 * box and builds the intent for the next screen.
 */
package com.sylalix.mobile.home.common.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.databinding.ActivityTopicsBinding;
import com.sylalix.mobile.fun.TopicSearchActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;

/**
 * Searches the topics: the keyword typed opens the posts on that topic (TopicSearchActivity).
 */
public class AllTopicsSearchActivity extends BaseAppCompatActivity {

    /**
     * Also sent to the next screen as both its source page and its previous page.
     */
    public static final String PAGE_NAME = "all_topics_search";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before the layout is inflated so the views pick it up; any
        // night-mode value other than 0 selects the night theme.
        setTheme(CountrySharedPreference.getInstance().getNightMode() == 0 ? R.style.AppMainTheme : R.style.AppMainThemeNight);
        ActivityTopicsBinding binding = ActivityTopicsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.topicsProgress.setVisibility(View.GONE);
        binding.btnBackSearch.setOnClickListener(v -> onBackPressed());
        binding.etTopicsSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.etTopicsSearch.setSingleLine(true);
        binding.etTopicsSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Enter counts only on ACTION_DOWN, so one hardware key press opens the next screen
            // once, not twice.
            boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
            String keyword = view.getText().toString().trim();
            // Returning false lets the editor handle other actions normally; a box holding "   "
            // trims to empty and also falls through.
            if (!search || TextUtils.isEmpty(keyword)) {
                return false;
            }
            Intent intent = new Intent(this, TopicSearchActivity.class);
            intent.putExtra("keyword", keyword);
            // The keyword also serves as the next screen's title.
            intent.putExtra("key.title", keyword);
            intent.putExtra("source.page", PAGE_NAME);
            intent.putExtra("origin_previous", PAGE_NAME);
            startActivity(intent);
            return true;
        });
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
