/*
 * Collects typed references to the fifteen views that view_time_line exposes by id under its
 * LinearLayout root: buttons, a SeekBar, text views, a range bar, a progress bar, a timeline view,
 * a VideoView and layouts. inflate creates the tree, optionally attaches it, then calls bind. bind
 * resolves each id in a fixed order and stops at the first absent one, so a constructed binding
 * never holds a null field. Code that already has an inflated view can call bind directly.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.videotrimmer.view.ProgressBarView;
import com.sylalix.mobile.videotrimmer.view.RangeSeekBarView;
import com.sylalix.mobile.videotrimmer.view.TimeLineView;

public final class ViewTimeLineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSave;

  @NonNull
  public final SeekBar handlerTop;

  @NonNull
  public final AppCompatImageView iconVideoPlay;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  /**
   * lineTop is typed as plain View, so callers get no widget-specific methods without casting it
   * themselves.
   */
  @NonNull
  public final View lineTop;

  /**
   * textSize, textTime and textTimeSelection use the app's CustomFontTextView. If the layout
   * declares another class for these ids, bind throws ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public final CustomFontTextView textSize;

  @NonNull
  public final CustomFontTextView textTime;

  @NonNull
  public final CustomFontTextView textTimeSelection;

  @NonNull
  public final RangeSeekBarView timeLineBar;

  @NonNull
  public final TimeLineView timeLineView;

  @NonNull
  public final RelativeLayout timeText;

  @NonNull
  public final ProgressBarView timeVideoView;

  @NonNull
  public final VideoView videoLoader;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private ViewTimeLineBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btSave, @NonNull SeekBar handlerTop, @NonNull AppCompatImageView iconVideoPlay,
      @NonNull LinearLayout layout, @NonNull RelativeLayout layoutSurfaceView, @NonNull View lineTop,
      @NonNull CustomFontTextView textSize, @NonNull CustomFontTextView textTime,
      @NonNull CustomFontTextView textTimeSelection, @NonNull RangeSeekBarView timeLineBar,
      @NonNull TimeLineView timeLineView, @NonNull RelativeLayout timeText,
      @NonNull ProgressBarView timeVideoView, @NonNull VideoView videoLoader) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.handlerTop = handlerTop;
    this.iconVideoPlay = iconVideoPlay;
    this.layout = layout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.lineTop = lineTop;
    this.textSize = textSize;
    this.textTime = textTime;
    this.textTimeSelection = textTimeSelection;
    this.timeLineBar = timeLineBar;
    this.timeLineView = timeLineView;
    this.timeText = timeText;
    this.timeVideoView = timeVideoView;
    this.videoLoader = videoLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToParent false lets the inflater size the root from parent's layout
    // params without adding it. Adding is done explicitly below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeLineBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a failed one reports the missing view's name.
    int id;
    // Order matters only for the error message. If btCancel and timeLineBar were both absent, the
    // exception names btCancel, because the first break leaves the block.
    missingId: {
      id = R.id.btCancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.handlerTop;
      SeekBar handlerTop = rootView.findViewById(id);
      if (handlerTop == null) {
        break missingId;
      }

      id = R.id.icon_video_play;
      AppCompatImageView iconVideoPlay = rootView.findViewById(id);
      if (iconVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = rootView.findViewById(id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.lineTop;
      // Any view type satisfies View, so this check only confirms that the lineTop id exists.
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.textSize;
      CustomFontTextView textSize = rootView.findViewById(id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.textTime;
      CustomFontTextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTimeSelection;
      CustomFontTextView textTimeSelection = rootView.findViewById(id);
      if (textTimeSelection == null) {
        break missingId;
      }

      id = R.id.timeLineBar;
      RangeSeekBarView timeLineBar = rootView.findViewById(id);
      if (timeLineBar == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TimeLineView timeLineView = rootView.findViewById(id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.timeText;
      RelativeLayout timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.timeVideoView;
      ProgressBarView timeVideoView = rootView.findViewById(id);
      if (timeVideoView == null) {
        break missingId;
      }

      id = R.id.video_loader;
      VideoView videoLoader = rootView.findViewById(id);
      if (videoLoader == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all fifteen lookups succeed, so a wrong root
      // type shows up as ClassCastException here.
      return new ViewTimeLineBinding((LinearLayout) rootView, btCancel, btSave, handlerTop,
          iconVideoPlay, layout, layoutSurfaceView, lineTop, textSize, textTime, textTimeSelection,
          timeLineBar, timeLineView, timeText, timeVideoView, videoLoader);
    }
    // Example: if only video_loader is missing, id still holds R.id.video_loader at the break.
    // getResourceName returns its full resource name, ending in id/video_loader, and the message
    // becomes "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
