/*
 * Connects DiscoverActivity's fields and click handlers to the views under a given root and
 * detaches them again. The constructor looks up each view by id and fails with a message naming
 * the field if one is missing or of the wrong type. It adds click listeners on the mic and clear
 * icons that call searchSpeechInput and onSearchClear. unbind nulls every field, removes those two
 * listeners and then lets the superclass clear its own bindings.
 */
package com.sylalix.mobile.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.activities.DefaultDiscoverRecyclerViewActivity_ViewBinding;

public class DiscoverActivity_ViewBinding extends DefaultDiscoverRecyclerViewActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private DiscoverActivity target;

  /**
   * The mic and clear icon views are kept so unbind can remove their click listeners.
   */
  private View micIconView;
  private View searchClearIconView;

  @UiThread
  public DiscoverActivity_ViewBinding(DiscoverActivity target) {
    // With only the activity given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverActivity_ViewBinding(final DiscoverActivity target, View source) {
    // The superclass binds the shared feed views before the search views are bound here.
    super(target, source);

    this.target = target;

    target.searchNewsEt = Utils.findRequiredViewAsType(source, R.id.search_news, "field 'searchNewsEt'", EditText.class);
    target.clearRecentSearches = Utils.findRequiredViewAsType(source, R.id.clear_recent_searches, "field 'clearRecentSearches'", TextView.class);
    target.searchBackIcon = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'searchBackIcon'", ImageButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mic_icon, "field 'micIcon' and method 'searchSpeechInput'");
    target.micIcon = Utils.castView(view, R.id.mic_icon, "field 'micIcon'", ImageView.class);
    micIconView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap opens the language popup only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSpeechInput(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clear_icon, "field 'searchClearIcon' and method 'onSearchClear'");
    target.searchClearIcon = Utils.castView(view, R.id.search_clear_icon, "field 'searchClearIcon'", ImageView.class);
    searchClearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClear(p0);
      }
    });
    target.recentSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_recent_search, "field 'recentSearchRecyclerView'", RecyclerView.class);
    target.recentSearchesLayout = Utils.findRequiredViewAsType(source, R.id.recent_search_layout, "field 'recentSearchesLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchNewsEt = null;
    target.clearRecentSearches = null;
    target.searchBackIcon = null;
    target.micIcon = null;
    target.searchClearIcon = null;
    target.recentSearchRecyclerView = null;
    target.recentSearchesLayout = null;

    micIconView.setOnClickListener(null);
    micIconView = null;
    searchClearIconView.setOnClickListener(null);
    searchClearIconView = null;

    super.unbind();
  }
}
