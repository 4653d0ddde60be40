/*
 * Binds the three views VideoPopupActivity uses (a frame layout, a web view and a text view) into
 * its fields by resource id, and clears them again on unbind. Each lookup is required, so a
 * missing or wrongly typed view makes construction fail.
 */
package com.sylalix.mobile.search;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class VideoPopupActivity_ViewBinding implements Unbinder {
  private VideoPopupActivity target;

  @UiThread
  public VideoPopupActivity_ViewBinding(VideoPopupActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPopupActivity_ViewBinding(VideoPopupActivity target, View source) {
    this.target = target;

    target.youtubeVideoContainerLayout = Utils.findRequiredViewAsType(source, R.id.youtube_video_container, "field 'youtubeVideoContainerLayout'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.textSkip = Utils.findRequiredViewAsType(source, R.id.text_skip, "field 'textSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPopupActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youtubeVideoContainerLayout = null;
    target.webView = null;
    target.textSkip = null;
  }
}
