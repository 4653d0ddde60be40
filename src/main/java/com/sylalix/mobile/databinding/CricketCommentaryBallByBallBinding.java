/*
 * Binds the cricket_commentary_ball_by_ball layout, a LinearLayout root with three text views for
 * a ball comment, a ring commentary and a number. inflate builds the tree and passes it to bind,
 * which confirms the three ids before the private constructor runs, so all fields are non-null.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class CricketCommentaryBallByBallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ballComment;

  @NonNull
  public final TextView ballRingCommentary;

  @NonNull
  public final TextView number;

  private CricketCommentaryBallByBallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ballComment, @NonNull TextView ballRingCommentary,
      @NonNull TextView number) {
    this.rootView = rootView;
    this.ballComment = ballComment;
    this.ballRingCommentary = ballRingCommentary;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketCommentaryBallByBallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes declared on the root in XML are not applied, and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketCommentaryBallByBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the item root is what reaches bind;
    // attaching then happens only on request.
    View root = inflater.inflate(R.layout.cricket_commentary_ball_by_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketCommentaryBallByBallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ball_comment;
      TextView ballComment = rootView.findViewById(id);
      if (ballComment == null) {
        break missingId;
      }

      id = R.id.ball_ring_commentary;
      TextView ballRingCommentary = rootView.findViewById(id);
      if (ballRingCommentary == null) {
        break missingId;
      }

      // number is checked last, so it is reported missing only when ball_comment and
      // ball_ring_commentary were both found.
      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CricketCommentaryBallByBallBinding((LinearLayout) rootView, ballComment,
          ballRingCommentary, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
