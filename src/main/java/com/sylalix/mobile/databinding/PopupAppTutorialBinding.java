/*
 * Wraps the popup_app_tutorial layout: a LinearLayout root holding a skip label, a title label, a
 * WebView and a YouTubePlayerView. Both inflate overloads funnel into bind, which finds the four
 * children under the root and stores them. A binding is built only when every child is present;
 * otherwise bind throws, naming the first id it could not find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubePlayerView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class PopupAppTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView textSkip;

  @NonNull
  public final CustomFontTextView textTitle;

  @NonNull
  public final WebView webView;

  @NonNull
  public final YouTubePlayerView youtubeView1;

  private PopupAppTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView textSkip, @NonNull CustomFontTextView textTitle,
      @NonNull WebView webView, @NonNull YouTubePlayerView youtubeView1) {
    this.rootView = rootView;
    this.textSkip = textSkip;
    this.textTitle = textTitle;
    this.webView = webView;
    this.youtubeView1 = youtubeView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAppTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAppTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root even when a parent is
    // given, so bind receives the right view. The parent only supplies layout params here.
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_app_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.text_skip;
      CustomFontTextView textSkip = rootView.findViewById(id);
      if (textSkip == null) {
        break missingId;
      }

      id = R.id.text_title;
      CustomFontTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.youtube_view1;
      YouTubePlayerView youtubeView1 = rootView.findViewById(id);
      if (youtubeView1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopupAppTutorialBinding((LinearLayout) rootView, textSkip, textTitle, webView,
          youtubeView1);
    }
    // id still holds the failed lookup; for example, a layout lacking webView reports that id, and
    // youtube_view1 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
