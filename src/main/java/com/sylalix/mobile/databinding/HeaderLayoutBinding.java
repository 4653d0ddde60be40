/*
 * Binds the header_layout layout, rooted at a LinearLayout. It exposes a slider container, a
 * navigation container, two RecyclerViews and a topic text. inflate creates the tree and bind
 * resolves all five children by ID. Unlike some sibling bindings, no field here is the root
 * itself, so getRoot() is the only way to reach the top LinearLayout. A missing child stops bind
 * with an exception naming its ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

// ViewBinding for {@code header_layout.xml}
public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeNewsSliderLayout;

  @NonNull
  public final RelativeLayout navigationLayout;

  @NonNull
  public final RecyclerView navigationRecyclerViewLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView tvTopic;

  /**
   * Private so that bind is the only way to build an instance with non-null views.
   */
  private HeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeNewsSliderLayout, @NonNull RelativeLayout navigationLayout,
      @NonNull RecyclerView navigationRecyclerViewLayout, @NonNull RecyclerView recyclerView,
      @NonNull CustomFontTextView tvTopic) {
    this.rootView = rootView;
    this.homeNewsSliderLayout = homeNewsSliderLayout;
    this.navigationLayout = navigationLayout;
    this.navigationRecyclerViewLayout = navigationRecyclerViewLayout;
    this.recyclerView = recyclerView;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. Passing attachToParent true with a null
    // parent therefore fails at addView.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order home_news_slider_layout, navigation_layout,
    // navigation_recycler_view_layout, recycler_view, tv_topic. The first null jumps past the
    // constructor call with id still set to that ID.
    missingId: {
      id = R.id.home_news_slider_layout;
      LinearLayout homeNewsSliderLayout = rootView.findViewById(id);
      if (homeNewsSliderLayout == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      RelativeLayout navigationLayout = rootView.findViewById(id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.navigation_recycler_view_layout;
      // Each lookup searches the whole tree under the root, so a nested child is found as long as
      // its ID is unique enough to be found first.
      RecyclerView navigationRecyclerViewLayout = rootView.findViewById(id);
      if (navigationRecyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      CustomFontTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new HeaderLayoutBinding((LinearLayout) rootView, homeNewsSliderLayout, navigationLayout,
          navigationRecyclerViewLayout, recyclerView, tvTopic);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
