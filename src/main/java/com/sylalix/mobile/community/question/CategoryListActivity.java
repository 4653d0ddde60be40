/*
 * Screen that lists the categories under one genre, whose id arrives as the "genreid" intent
 * extra. onCreate first asks LabelsDatabase for categories stored locally and shows them through
 * CategoryListAdapter. Only when that list is empty does it request them from the categories
 * endpoint through PreferenceHanlder, with this activity registered as the listener. The request
 * ends in onResponse or onErrorResponse, which hide the progress bar and either bind the returned
 * items or show a not-found message. Theme and locale are applied before the window is built, so
 * the layout inflates with them.
 */
package com.sylalix.mobile.community.question;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.sylalix.mobile.community.model.GenreListResponse;
import com.sylalix.mobile.community.model.GenreObject;
import com.sylalix.mobile.community.question.adapter.CategoryListAdapter;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.myfeeds.PreferenceHanlder;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class CategoryListActivity extends BaseAppCompatActivity implements PreferenceHanlder.PreferenceListner {
  private static final String TAG = CategoryListActivity.class.getSimpleName();
  /**
   * When null or empty, onCreate skips both the local lookup and the network request, so the list
   * stays blank.
   */
  private String genreId;

  @BindView(R.id.back_btn)
  ImageButton backButtonView;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @BindView(R.id.child_progressbar)
  ProgressBar progressbar;

  @BindView(R.id.tv_no_postData)
  TextView noPostsData;

  @OnClick(R.id.back_btn)
  public void onBackButtonClick() {
    onBackPressed();
  }

  /**
   * Calls super first, which finishes the activity, then swaps in the scale/translate exit
   * animation, except on devices Util reports as having a notch.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    if (!Util.isNotchDevice(CategoryListActivity.this)) {
      overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    //Keep this before super call
    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
      setTheme(R.style.AppMainTheme);
    } else {
      setTheme(R.style.AppMainThemeNight);
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_category_list);
    ButterKnife.bind(this);
    if (getIntent() != null) {
      genreId = getIntent().getStringExtra("genreid");
    }
    // Row changes never resize the list itself, so fixed size lets RecyclerView skip re-measuring
    // on adapter updates.
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Stays hidden until a fetch fails or returns nothing.
    noPostsData.setVisibility(View.GONE);
    if (!TextUtils.isEmpty(genreId)) {
      LabelsDatabase labelsDatabase = new LabelsDatabase();
      List<GenreObject> categoryListResponses = labelsDatabase.getAllCategories(genreId);
      // Local categories win; the network is used only when the stored list is null or empty.
      if (CollectionUtils.isEmpty(categoryListResponses)) {
        fetchAllCategory(genreId);
      } else {
        setAdapter(categoryListResponses);
      }
    }
  }

  /**
   * Shows the progress bar and starts an asynchronous request. The result arrives later through
   * onResponse or onErrorResponse, not as a return value; exceptions raised while building or
   * sending the request are logged.
   */
  private void fetchAllCategory(String genreId) {
    try {
      if (progressbar != null)
        progressbar.setVisibility(View.VISIBLE);
      StringBuilder urlBuilder = new StringBuilder();
      // Builds the query as genre=<id>& followed by the default parameters; for genre 42 it reads
      // categories?genre=42& followed by whatever Util.getDefaultParamsOld returns.
      urlBuilder
              .append("https://api.newsportal.example/pvrest-2/restapi/dimlabels/categories?")
              .append("genre=" + genreId).append("&").append(Util.getDefaultParamsOld());
      PreferenceHanlder preferenceHanlder = new PreferenceHanlder();
      preferenceHanlder.setPreferenceListner(this);
      // Tells the handler which type to parse the reply into, which is why onResponse can cast to
      // GenreListResponse.
      preferenceHanlder.setClassType(GenreListResponse.class);
      preferenceHanlder.makePreferenceRequest(urlBuilder.toString());
    } catch (Exception e) {
      Timber.e(e, "Exception fetching filtered labels");
    }
  }

  /**
   * Runs before onCreate. It sets the JVM default locale to the app's chosen language and applies
   * it as an override configuration before the base context is attached, so the activity's
   * resources resolve strings in that language.
   */
  @Override
  protected void attachBaseContext(Context newBase) {
    String language = Util.getLocalizationString();
    Locale locale = new Locale(language);
    Locale.setDefault(locale);
    Configuration config = AppContext.getInstance().getResources().getConfiguration();
    config.setLocale(locale);
    applyOverrideConfiguration(config);
    super.attachBaseContext(newBase);
  }

  @Override
  public String getScreenName() {
    return TAG;
  }


  /**
   * Replaces any adapter the list had, passing PAGE_NAME along with the items.
   */
  private void setAdapter(List<GenreObject> genreListResponseItemsList) {
    CategoryListAdapter genreListAdapter = new CategoryListAdapter(CategoryListActivity.this, genreListResponseItemsList, PAGE_NAME);
    recyclerView.setAdapter(genreListAdapter);
}

  /**
   * On a failed request, hides the spinner and shows the not-found text instead of an empty list.
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    if (progressbar != null)
      progressbar.setVisibility(View.GONE);
    noPostsData.setVisibility(View.VISIBLE);
    noPostsData.setText(R.string.categories_not_found);

  }

  @Override
  public String getPageName() {
    return PAGE_NAME;
  }

    /**
     * Casts the response to GenreListResponse, the class set in fetchAllCategory. A null response,
     * or one with a null or empty item list, ends with the not-found text; only a non-empty list
     * reaches setAdapter. A null response passes both checks, so the message is set twice with the
     * same result.
     */
    @Override
    public void onResponse(Object response, int preferenceType) {
        if(response==null){
            if (progressbar != null) {
                progressbar.setVisibility(View.GONE);
            }
            noPostsData.setVisibility(View.VISIBLE);
            noPostsData.setText(R.string.categories_not_found);
        }
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
        }
        GenreListResponse categoryListResponses = (GenreListResponse) response;
        if(categoryListResponses==null || CollectionUtils.isEmpty(categoryListResponses.getItems())){
            noPostsData.setVisibility(View.VISIBLE);
            noPostsData.setText(R.string.categories_not_found);
        }
        else {
            List<GenreObject> genreObjectList = categoryListResponses.getItems();
            if (genreObjectList != null && genreObjectList.size() > 0) {
                setAdapter(genreObjectList);
            }
        }
    }

    /**
     * Page identifier returned by getPageName and handed to the adapter.
     */
    public static final String PAGE_NAME = "category_selection";

}
