/*
 * Inflates or wraps a layout whose RelativeLayout root holds a ListView and a CustomFontTextView,
 * and keeps final references to them. inflate passes the new root to bind. bind looks up the list
 * first, then the text view, and builds the instance only if both exist; otherwise it throws with
 * the first missing id's name.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ListitemLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvLiveCards;

  @NonNull
  public final CustomFontTextView noMatches;

  private ListitemLiveBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvLiveCards,
      @NonNull CustomFontTextView noMatches) {
    this.rootView = rootView;
    this.lvLiveCards = lvLiveCards;
    this.noMatches = noMatches;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back and parent only supplies
    // LayoutParams. Attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.listitem_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // If lv_live_cards is missing, the block exits here and noMatches is never searched, so only
      // the list's id appears in the message.
      id = R.id.lv_live_cards;
      ListView lvLiveCards = rootView.findViewById(id);
      if (lvLiveCards == null) {
        break missingId;
      }

      id = R.id.noMatches;
      CustomFontTextView noMatches = rootView.findViewById(id);
      if (noMatches == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a RelativeLayout for this cast to pass.
      return new ListitemLiveBinding((RelativeLayout) rootView, lvLiveCards, noMatches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
