/*
 * Lets the user pick a tag for a post. On start it fetches the suggested tags for the post type
 * named in the launching intent and shows them as tappable chips in a flow layout, leaving out
 * names already in the "tag.list" extra. Each edit of the search field schedules a search one
 * second later on the main-thread handler. The reply fills the list under a first row that holds
 * the typed text. Both requests report to onResponse, which tells them apart by the type codes 606
 * and 608. Tapping a chip hands its id, name and community ids back as RESULT_OK and closes the
 * screen.
 */
package com.sylalix.mobile.community.question;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.PostTypeTagModel;
import com.sylalix.mobile.community.model.PostTypeTagResponse;
import com.sylalix.mobile.community.model.Tag;
import com.sylalix.mobile.community.model.TagsList;
import com.sylalix.mobile.community.question.adapter.TagsRecyclerViewAdapter;
import com.sylalix.mobile.customviews.FlowLayout;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;

/**
 * The activity is the direct listener only for the 608 request; search replies reach onResponse
 * through a wrapper that first drops stale replies.
 */
public class TagsSearchActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener {

    private static final String TAG = TagsSearchActivity.class.getSimpleName();
    private static final String PAGE_NAME = "tag_search";

    @BindView(R.id.back_btn)
    ImageButton backButtonView;

    @BindView(R.id.tags_search)
    AutoCompleteTextView tagsSearchView;

    @BindView(R.id.close_button)
    ImageView clearTextButtonView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private TagsRecyclerViewAdapter adapter;
    /**
     * Created on the main thread, so runnables posted here run on the UI thread and may touch
     * views; onDestroy clears it.
     */
    private Handler mHandler = new Handler();
    // Counts search runs so only the latest request's reply is shown.
    private int searchGeneration = 0;
    /**
     * The search adapter is built over this same list object, so a clear or addAll here shows up
     * after notifyDataSetChanged. It is created in onCreate after attachTags, before any search
     * can run.
     */
    private List<Tag> selectedTagsList;
    @BindView(R.id.tags_recycler_view)
    FlowLayout tagsRecyclerView;
    @BindView(R.id.search_hint)
    TextView hintText;
    private String postType;
    public String mainFeedUrl;
    /**
     * Sent as the "etag" query parameter of the suggested-tags request; it stays "0" here.
     */
    public String etagOfMainFeed = "0";
    /**
     * The intent extra replaces this in onCreate and may be null when absent; isSelectedDefaultTag
     * handles null and empty alike.
     */
    private ArrayList<String> selectedDefaultTagsList = new ArrayList<>();

    @OnClick(R.id.back_btn)
    public void onBackButtonClick(View v) {
        if (v.getId() == R.id.back_btn) {
            hideKeyboard(v);
            onBackPressed();
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void checkTagsClearButtonStatus() {
        // Runs after every edit through afterTextChanged, so the clear button shows only while the
        // field holds text.
        if (tagsSearchView.getText().length() > 0) {

            clearTextButtonView.setVisibility(View.VISIBLE);

        } else {
            clearTextButtonView.setVisibility(View.GONE);
        }

    }

    private void attachTags(){
        fillTags();
    }

    /**
     * Wraps the typed text in a Tag that carries only a label, so the user's own entry becomes a
     * row of the list.
     */
    private void createNewTag(String name) {
        Tag selectedTag = new Tag();
        selectedTag.setLabelName(name);
        selectedTagsList.add(selectedTag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // would not use it.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adding_tags);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            postType = getIntent().getStringExtra("post.type");
            selectedDefaultTagsList = getIntent().getStringArrayListExtra("tag.list");
        }
        // Starts the suggested-tags request; its reply needs tagsRecyclerView, which
        // ButterKnife.bind has already filled.
        attachTags();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectedTagsList = new ArrayList<>();
        TypefaceUtils.setFontRegular(tagsSearchView, this);
        tagsSearchView.requestFocus();

        // The work happens in beforeTextChanged: when online each edit queues a delayed run, and
        // when offline it only shows a toast.
        tagsSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (Util.isConnectedToNetwork(TagsSearchActivity.this)) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // An empty field hides the results list; any text hides the hint and
                            // shows the list.
                            if (s.length() == 0) {
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                hintText.setVisibility(View.GONE);
                            }
                            selectedTagsList.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // Taking a new number before the request means any request still in
                            // flight now fails the checks in the listener. Example: typing "a"
                            // runs with 1 and "ab" with 2, so a late reply to 1 finds 1 != 2 and
                            // is dropped.
                            final int requestId = ++searchGeneration;
                            if (s.length() >= 1) {
                                selectedTagsList.clear();
                                // The typed text is added first, so the server's tags are appended
                                // after it in onResponse.
                                TagsSearchActivity.this.createNewTag(tagsSearchView.getText().toString());
                                // Uri.encode percent-encodes the text so spaces or slashes stay
                                // inside one path segment; the default parameters follow as the
                                // query.
                                String url = "https://api.appserver.example/pvrest-2/restapi/tags/search/"
                                        + Uri.encode(String.valueOf(s)) + "?" + Util.getDefaultParamsOld();
                                ResponseHandler handler = new ResponseHandler(TagsSearchActivity.this);
                                handler.setClazz(TagsList.class);
                                handler.setListener(new ResponseHandler.ResponseHandlerListener() {
                                    @Override
                                    public void onResponse(Object response, int tag) {
                                        if (requestId == searchGeneration) {
                                            TagsSearchActivity.this.onResponse(response, tag);
                                        }
                                    }

                                    @Override
                                    public void onErrorResponse(VolleyError error, int tag) {
                                        if (requestId == searchGeneration) {
                                            TagsSearchActivity.this.onErrorResponse(error, tag);
                                        }
                                    }
                                });
                                // 606 comes back as the tag argument and routes the reply to the
                                // search branch of onResponse.
                                handler.setType(606);
                                handler.makeRequest(url);
                                recyclerView.setNestedScrollingEnabled(false);
                                // Each run builds a fresh adapter over the shared list, so the
                                // adapter exists before its reply can arrive.
                                adapter = new TagsRecyclerViewAdapter(TagsSearchActivity.this, selectedTagsList);
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            // Removes every pending callback and message on mHandler, so runnables
                            // queued by keystrokes during the delay do not run after this one.
                            mHandler.removeCallbacksAndMessages(null);
                        }
                    }, 1000);
                } else {
                    Toast.makeText(TagsSearchActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                checkTagsClearButtonStatus();
            }
        });
        clearTextButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the text watcher, whose afterTextChanged then hides this button.
                tagsSearchView.getText().clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void fillTags() {
        String tagUrl = getTagsUrl();
        // An empty URL means no request, and the chip area stays as laid out.
        if (TextUtils.isEmpty(tagUrl))
            return;

        ResponseHandler handler = new ResponseHandler(this);
        handler.setClazz(PostTypeTagResponse.class);
        handler.setListener(this);
        handler.setType(608);

        // When offline no request is made and no message is shown.
        if (Util.isConnectedToNetwork(this)) {
            handler.makeRequest(tagUrl);
        }
    }
    private String getTagsUrl() {

        // Adds the etag and page name as query parameters to the endpoint chosen for the current
        // postType.
        final List<NameValuePair> params = new ArrayList<>();
        params.add(Util.getNameValuePair("etag", etagOfMainFeed));
        params.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = getTagsUrl(postType);
        return Util.buildUrl(mainFeedUrl, params);
    }

    private String getTagsUrl(String postType) {
        // Matching ignores case. Some types are pluralized in the path ("issue" becomes "issues",
        // "job" becomes "jobs"), and a null or unknown type falls back to the news endpoint.
        if ("news".equalsIgnoreCase(postType)) {
            return "https://api.appserver.example/pvrest-2/restapi/tags/" + postType;
        } else if ("issue".equalsIgnoreCase(postType)) {
            return "https://api.appserver.example/pvrest-2/restapi/tags/issues";
        } else if ("impact".equalsIgnoreCase(postType)) {
            return "https://api.appserver.example/pvrest-2/restapi/tags/" + postType;
        } else if ("job".equalsIgnoreCase(postType)) {
            return "https://api.appserver.example/pvrest-2/restapi/tags/" + "jobs";
        } else if ("question".equalsIgnoreCase(postType)) {
            return "https://api.appserver.example/pvrest-2/restapi/tags/" + "questions";
        } else if ("event".equalsIgnoreCase(postType)) {
            return "https://api.appserver.example/pvrest-2/restapi/tags/" + "events";
        } else if ("classifieds".equalsIgnoreCase(postType)) {
            return "https://api.appserver.example/pvrest-2/restapi/tags/" + postType;
        }

        return "https://api.appserver.example/pvrest-2/restapi/tags/news";
    }

   @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any delayed search so no runnable touches views or sends a request after the
        // screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        if(tagsRecyclerView != null) {
            tagsRecyclerView.removeAllViews();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int requestId) {
        Log.e("Error", String.valueOf(error));
    }

    @Override
    public void onResponse(Object obj, int requestId) {
        if (obj == null) return;
        if (requestId == 606) {
            TagsList tagsList = (TagsList) obj;
            // An empty result leaves only the typed-text row in the list.
            if (CollectionUtils.isEmpty(tagsList.getList())) return;
            selectedTagsList.addAll(tagsList.getList());
            adapter.notifyDataSetChanged();
        } else if (requestId == 608) {
            // A reply of another type is treated like an empty list and hides the chip area.
            PostTypeTagResponse response = obj instanceof PostTypeTagResponse ? (PostTypeTagResponse) obj : null;
            List<PostTypeTagModel> tagsList = null;
            if(response != null) {
                tagsList = response.getList();
            }
            if (CollectionUtils.isEmpty(tagsList)){
                tagsRecyclerView.setVisibility(View.GONE);
                return;
            }
            setAdapter(tagsList);
        }
    }

    private boolean isSelectedDefaultTag(PostTypeTagModel tagModel) {
        // True only when the list is non-null, non-empty and contains this label name exactly.
        return !CollectionUtils.isEmpty(selectedDefaultTagsList) && selectedDefaultTagsList.contains(tagModel.getLabelName());
    }
    private void setAdapter(List<PostTypeTagModel> tagsList) {
        // Old chips are removed first, so a repeated reply does not add duplicates.
        tagsRecyclerView.removeAllViews();
        if (CollectionUtils.isEmpty(tagsList)) {
            tagsRecyclerView.setVisibility(View.GONE);
        }
        else {

            for (final PostTypeTagModel label: tagsList) {
                // Tags the caller already chose are skipped. If every tag is skipped, the area is
                // still made visible but stays empty.
                if (isSelectedDefaultTag(label)) continue;
                View convertView = LayoutInflater.from(this).inflate(R.layout.post_type_tags_item, null);
                TextView title = convertView.findViewById(R.id.tag_name);
                if(!TextUtils.isEmpty(label.getLabelName())) {
                    title.setText(label.getLabelName());
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The result carries four extras that the caller reads back under these
                        // keys; finish closes the screen right after.
                        if(label != null) {
                            hideKeyboard(v);
                            Intent intent = new Intent();
                            intent.putExtra("tag.id", label.getId());
                            intent.putExtra("tag.name", label.getLabelName());
                            intent.putExtra("tag.community.type.id", label.getCommunityTypeId());
                            intent.putExtra("tag.community.id", label.getCommunityId());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
                tagsRecyclerView.addView(convertView);
            }

            if(tagsRecyclerView.getVisibility() == View.GONE) {
                tagsRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Each time the window regains focus the search field takes focus back.
            tagsSearchView.requestFocus();
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom transition is applied only on devices without a notch.
        if(!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale comes from Util and is set as the process default. It is then applied over a
        // copy of the application's configuration before super.attachBaseContext, so this
        // activity's resources use it.
        String locale = Util.getLocalizationString();
        Locale newLocale = new Locale(locale);
        Locale.setDefault(newLocale);
        Configuration config = new Configuration(AppContext.getInstance().getResources().getConfiguration());
        config.setLocale(newLocale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }
}
