/*
 * Shows an industry space as a tabbed page. onCreate binds the header views, reads the title and
 * image url from the launching intent and fills the header from them. getDefaultTabs gives the
 * order of the tabs. The inherited id field is handed to setSpaceId and read again by the search
 * and share clicks. Each resume logs a screen view under the page name.
 */
package com.sylalix.mobile.space.industry.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.home.common.activities.DefaultTabActivity;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.space.other.GenerateShareUrl;
import com.sylalix.mobile.space.search.activities.SpaceSearchPageActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * An industry space: its name and picture in the header, and its tabs (home feed, topics, polls,
 * companies, products). The header searches within the space and shares it.
 */
public class SpaceActivity extends DefaultTabActivity {

    /**
     * Page name for analytics, and sent to search both as the source page and as the previous
     * page.
     */
    public static final String PAGE_NAME = "space";

    @BindView(R.id.metadata_layout)
    LinearLayout metadataLayout;
    @BindView(R.id.tabParentLayout)
    RelativeLayout tabParentLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.space_background)
    BlurImageView spaceBackground;
    @BindView(R.id.space_icon)
    ImageView spaceIcon;
    @BindView(R.id.search_icon)
    ImageButton searchIcon;
    @BindView(R.id.share_icon)
    ImageButton shareIcon;
    @BindView(R.id.back_button)
    ImageButton backBtn;
    @BindView(R.id.space_description)
    TextView description;
    @BindView(R.id.profile_name)
    TextView toolbarSpaceName;
    @BindView(R.id.space_sub_header)
    TextView spaceSubHeader;
    @BindView(R.id.space_header)
    TextView spaceHeader;
    @BindView(R.id.meta_data_fetch_progress_bar)
    ProgressBar metaDataFetchProgressBar;

    /**
     * Title from the intent: shown in the header and the toolbar, and sent along with a share.
     */
    private String title;
    /**
     * Image url from the intent. It is loaded into both the icon and the blurred background and
     * sent with a share. It may be null.
     */
    private String imageUrl;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_space);
        // Binding must come after setContentView so that the @BindView fields find their views in
        // this layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("key.title");
        imageUrl = intent.getStringExtra("image.url");
        setSpaceId(id);
        // The toolbar's own title is turned off because the profile_name view shows the title
        // instead.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Nothing is fetched here, so the progress bar is hidden straight away.
        metaDataFetchProgressBar.setVisibility(View.GONE);
        spaceHeader.setText(title);
        toolbarSpaceName.setText(title);
        // Glide runs only when there is a url and Utils judges this context fit for Glide.
        // Otherwise both images stay as the layout has them.
        if (!TextUtils.isEmpty(imageUrl) && Utils.isValidContextForGlide(this)) {
            Glide.with(this).load(imageUrl).into(spaceIcon);
            Glide.with(this).load(imageUrl).into(spaceBackground);
        }
    }

    @Override
    public List<Object> getDefaultTabs() {
        // Returns a new mutable list in this order: home, topics, polls, companies, products. A
        // caller may change it without changing the next call's result.
        return new ArrayList<>(Arrays.asList(TabEnum.SPACE_HOME, TabEnum.SPACE_TOPICS, TabEnum.SPACE_POLLS,
                TabEnum.SPACE_COMPANIES, TabEnum.SPACE_PRODUCTS));
    }

    @OnClick(R.id.search_icon)
    public void onSearchIconClick() {
        Intent intent = new Intent(this, SpaceSearchPageActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("source.page", getPageName());
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
    }

    @OnClick(R.id.share_icon)
    public void onShareIconClick() {
        // With no id there is nothing to link to, so the tap does nothing.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        GenerateShareUrl shareUrl = new GenerateShareUrl(this, GenerateShareUrl.SPACE);
        try {
            JSONObject payload = new JSONObject();
            // The share url is built from the id with the "in/" path part.
            payload.put("url", shareUrl.prepareShareUrl(id, "in/"));
            payload.put("pageName", getPageName());
            payload.put("id", id);
            payload.put("title", title);
            shareUrl.requestToNetWork(payload, id, imageUrl, title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.back_button)
    public void backButtonClick() {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so coming back to this page counts as a new screen view.
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
