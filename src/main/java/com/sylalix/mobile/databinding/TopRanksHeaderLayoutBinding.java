/*
 * Binds the top_ranks_header_layout, whose root is a LinearLayout, to sixteen typed child
 * references. These are two inner LinearLayouts, three option groups (each a label text, a
 * ColorArcProgressBar and a result text), a RecyclerView, a RelativeLayout and three more text
 * views. inflate builds the view tree and hands it to bind, which resolves every child by ID in a
 * fixed order. The private constructor is reached only from bind, after all lookups have
 * succeeded, so callers never get a partly filled binding. The references are final and keep
 * pointing at the same views for the binding's lifetime.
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
import com.sylalix.mobile.customviews.shinelw.library.ColorArcProgressBar;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class TopRanksHeaderLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the very LinearLayout that was
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout mainLayoutTwo;

  /**
   * No array or list groups the three options, so code that updates them must touch each of the
   * nine option fields by name.
   */
  @NonNull
  public final CustomFontTextView option1;

  @NonNull
  public final ColorArcProgressBar option1Progress;

  @NonNull
  public final CustomFontTextView option1Result;

  @NonNull
  public final CustomFontTextView option2;

  @NonNull
  public final ColorArcProgressBar option2Progress;

  @NonNull
  public final CustomFontTextView option2Result;

  @NonNull
  public final CustomFontTextView option3;

  @NonNull
  public final ColorArcProgressBar option3Progress;

  @NonNull
  public final CustomFontTextView option3Result;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final CustomFontTextView sectionShowAllButton;

  @NonNull
  public final CustomFontTextView tvSentimentTitle;

  @NonNull
  public final CustomFontTextView tvTopic;

  /**
   * Only bind calls this constructor, and bind passes only views it has already checked for null.
   */
  private TopRanksHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout mainLayoutTwo,
      @NonNull CustomFontTextView option1, @NonNull ColorArcProgressBar option1Progress,
      @NonNull CustomFontTextView option1Result, @NonNull CustomFontTextView option2,
      @NonNull ColorArcProgressBar option2Progress, @NonNull CustomFontTextView option2Result,
      @NonNull CustomFontTextView option3, @NonNull ColorArcProgressBar option3Progress,
      @NonNull CustomFontTextView option3Result, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout sectionLayout, @NonNull CustomFontTextView sectionShowAllButton,
      @NonNull CustomFontTextView tvSentimentTitle, @NonNull CustomFontTextView tvTopic) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.mainLayoutTwo = mainLayoutTwo;
    this.option1 = option1;
    this.option1Progress = option1Progress;
    this.option1Result = option1Result;
    this.option2 = option2;
    this.option2Progress = option2Progress;
    this.option2Result = option2Result;
    this.option3 = option3;
    this.option3Progress = option3Progress;
    this.option3Result = option3Result;
    this.recyclerView = recyclerView;
    this.sectionLayout = sectionLayout;
    this.sectionShowAllButton = sectionShowAllButton;
    this.tvSentimentTitle = tvSentimentTitle;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRanksHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached,
    // so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopRanksHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the parent's layout parameters apply
    // while attaching stays under this method's control. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.top_ranks_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRanksHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in declaration order, from main_layout to tv_topic. When several views are
      // missing, only the first one in this sequence is reported.
      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.main_layout_two;
      LinearLayout mainLayoutTwo = rootView.findViewById(id);
      if (mainLayoutTwo == null) {
        break missingId;
      }

      id = R.id.option_1;
      CustomFontTextView option1 = rootView.findViewById(id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_1_progress;
      // findViewById is generic, so the cast to ColorArcProgressBar happens on assignment. If a
      // view with this ID exists but has a different class, a ClassCastException is thrown here
      // instead of the null check being reached.
      ColorArcProgressBar option1Progress = rootView.findViewById(id);
      if (option1Progress == null) {
        break missingId;
      }

      id = R.id.option_1_result;
      CustomFontTextView option1Result = rootView.findViewById(id);
      if (option1Result == null) {
        break missingId;
      }

      id = R.id.option_2;
      CustomFontTextView option2 = rootView.findViewById(id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option_2_progress;
      ColorArcProgressBar option2Progress = rootView.findViewById(id);
      if (option2Progress == null) {
        break missingId;
      }

      id = R.id.option_2_result;
      CustomFontTextView option2Result = rootView.findViewById(id);
      if (option2Result == null) {
        break missingId;
      }

      id = R.id.option_3;
      CustomFontTextView option3 = rootView.findViewById(id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option_3_progress;
      ColorArcProgressBar option3Progress = rootView.findViewById(id);
      if (option3Progress == null) {
        break missingId;
      }

      id = R.id.option_3_result;
      CustomFontTextView option3Result = rootView.findViewById(id);
      if (option3Result == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Only the RecyclerView reference is stored. Its adapter and layout manager are left for the
      // caller to set.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.section_layout;
      RelativeLayout sectionLayout = rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.section_show_all_button;
      CustomFontTextView sectionShowAllButton = rootView.findViewById(id);
      if (sectionShowAllButton == null) {
        break missingId;
      }

      id = R.id.tv_sentiment_title;
      CustomFontTextView tvSentimentTitle = rootView.findViewById(id);
      if (tvSentimentTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      CustomFontTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a LinearLayout,
      // even after every child lookup has succeeded.
      return new TopRanksHeaderLayoutBinding((LinearLayout) rootView, mainLayout, mainLayoutTwo,
          option1, option1Progress, option1Result, option2, option2Progress, option2Result, option3,
          option3Progress, option3Result, recyclerView, sectionLayout, sectionShowAllButton,
          tvSentimentTitle, tvTopic);
    }
    // getResourceName turns the numeric ID into a package:type/entry string. For example, a
    // missing tv_topic gives a message ending in "id/tv_topic", which names the missing view
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
