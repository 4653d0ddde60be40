/*
 * Exposes the LinearLayout root of webview_video_play_fragment and the android.webkit.WebView with
 * id webView_video inside it. bind looks the WebView up once and does not configure it, so
 * settings and content loading stay outside this class.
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

import com.sylalix.mobile.R;

public final class WebviewVideoPlayFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewVideo;

  private WebviewVideoPlayFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webViewVideo) {
    this.rootView = rootView;
    this.webViewVideo = webViewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewVideoPlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewVideoPlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent's layout params without attaching it. The
    // explicit addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.webview_video_play_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewVideoPlayFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a failed one reports the missing view's name.
    int id;
    missingId: {
      id = R.id.webView_video;
      WebView webViewVideo = rootView.findViewById(id);
      if (webViewVideo == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException if the layout's outer view is
      // of another type.
      return new WebviewVideoPlayFragmentBinding((LinearLayout) rootView, webViewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
