/*
 * Binds the fullscreen photo activity's view pager and progress loader to its fields, looking each
 * one up by id and expected type under a root view, and clears both fields on unbind. The
 * one-argument constructor uses the window's decor view as that root. unbind works only once, and
 * a second call throws IllegalStateException.
 */
package com.sylalix.mobile.photos;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class PhotosFullscreenActivity_ViewBinding implements Unbinder {
  private PhotosFullscreenActivity target;

  @UiThread
  public PhotosFullscreenActivity_ViewBinding(PhotosFullscreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotosFullscreenActivity_ViewBinding(PhotosFullscreenActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_photos, "field 'viewPager'", ViewPager.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.progressloader, "field 'loader'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosFullscreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.loader = null;
  }
}
