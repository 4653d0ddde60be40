/*
 * Binds the languages screen layout to typed final fields. Its RelativeLayout root holds a
 * progress bar, a RelativeLayout section, a CustomFontTextView and a RecyclerView. inflate builds
 * the view tree and hands it to bind, which checks the four children in order and either returns a
 * complete binding or throws naming the first absent ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class LanguagesScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar childProgressbar;

  /**
   * Despite its name this is a RelativeLayout container, not a text view; it is found under
   * language_txt.
   */
  @NonNull
  public final RelativeLayout languageTxt;

  @NonNull
  public final CustomFontTextView nextScreen;

  @NonNull
  public final RecyclerView recyclerview;

  private LanguagesScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar childProgressbar, @NonNull RelativeLayout languageTxt,
      @NonNull CustomFontTextView nextScreen, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.childProgressbar = childProgressbar;
    this.languageTxt = languageTxt;
    this.nextScreen = nextScreen;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the result has no parent and must be added by the caller before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent, which is
    // the view bind must search.
    View root = inflater.inflate(R.layout.languages_screen, parent, false);
    // A true flag with a null parent is not allowed here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagesScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.child_progressbar;
      ProgressBar childProgressbar = rootView.findViewById(id);
      if (childProgressbar == null) {
        break missingId;
      }

      id = R.id.language_txt;
      RelativeLayout languageTxt = rootView.findViewById(id);
      if (languageTxt == null) {
        break missingId;
      }

      id = R.id.next_screen;
      CustomFontTextView nextScreen = rootView.findViewById(id);
      if (nextScreen == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // Example: with next_screen absent, child_progressbar and language_txt are found and id
      // becomes R.id.next_screen. The break then skips this return.
      return new LanguagesScreenBinding((RelativeLayout) rootView, childProgressbar, languageTxt,
          nextScreen, recyclerview);
    }
    // The ID is turned into its resource name, so the message reads like package:id/next_screen
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
