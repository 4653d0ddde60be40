/*
 * Full-screen picker for every explore section, shown three to a row with
 * ExploreRecyclerViewAdapter over the list from LabelsDatabase. The title comes from the
 * "key.title" extra, and the close button finishes the screen.
 */
package com.sylalix.mobile.home.navigation.popular.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.home.navigation.popular.ExploreRecyclerViewAdapter;
import com.sylalix.mobile.preferences.CountrySharedPreference;

/**
 * All the explore sections in a grid ("key.title" as the screen's title); a tap opens the section.
 */
public class ExploreDetailedActivity extends BaseAppCompatActivity {

    public static final String PAGE_NAME = "explore_detail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses it. A night mode of 0
        // selects the day theme; any other value selects the night theme.
        setTheme(CountrySharedPreference.getInstance().getNightMode() == 0 ? R.style.AppMainTheme : R.style.AppMainThemeNight);
        setContentView(R.layout.explore_selection);
        setTitle(getIntent().getStringExtra("key.title"));
        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // No item listener is set, so taps only navigate, and PAGE_NAME goes to the Navigator as
        // the page name.
        recyclerView.setAdapter(new ExploreRecyclerViewAdapter(this, LabelsDatabase.getInstance().getExploreList(), PAGE_NAME));
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
