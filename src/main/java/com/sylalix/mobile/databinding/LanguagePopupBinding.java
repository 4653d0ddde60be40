/*
 * Wraps the inflated language popup layout, whose root LinearLayout holds seven
 * EnglishFontTextView children, in typed final fields. Both inflate overloads end in bind, which
 * resolves the children once and either returns a fully populated binding or throws. A returned
 * instance therefore never holds a null view, and its references stay fixed to one view tree.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class LanguagePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind takes it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llBucket;

  @NonNull
  public final EnglishFontTextView tvBengali;

  @NonNull
  public final EnglishFontTextView tvEnglish;

  @NonNull
  public final EnglishFontTextView tvHindi;

  @NonNull
  public final EnglishFontTextView tvKanada;

  @NonNull
  public final EnglishFontTextView tvMalayalam;

  @NonNull
  public final EnglishFontTextView tvTamil;

  @NonNull
  public final EnglishFontTextView tvTelugu;

  private LanguagePopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBucket,
      @NonNull EnglishFontTextView tvBengali, @NonNull EnglishFontTextView tvEnglish,
      @NonNull EnglishFontTextView tvHindi, @NonNull EnglishFontTextView tvKanada,
      @NonNull EnglishFontTextView tvMalayalam, @NonNull EnglishFontTextView tvTamil,
      @NonNull EnglishFontTextView tvTelugu) {
    this.rootView = rootView;
    this.llBucket = llBucket;
    this.tvBengali = tvBengali;
    this.tvEnglish = tvEnglish;
    this.tvHindi = tvHindi;
    this.tvKanada = tvKanada;
    this.tvMalayalam = tvMalayalam;
    this.tvTamil = tvTamil;
    this.tvTelugu = tvTelugu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container or
   * window before it shows.
   */
  @NonNull
  public static LanguagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. When attachToParent
    // is true, parent must be non-null, or the addView call below fails.
    View root = inflater.inflate(R.layout.language_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagePopupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child
      // lookup.
      LinearLayout llBucket = (LinearLayout) rootView;

      id = R.id.tvBengali;
      EnglishFontTextView tvBengali = rootView.findViewById(id);
      if (tvBengali == null) {
        break missingId;
      }

      id = R.id.tvEnglish;
      EnglishFontTextView tvEnglish = rootView.findViewById(id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvHindi;
      EnglishFontTextView tvHindi = rootView.findViewById(id);
      if (tvHindi == null) {
        break missingId;
      }

      id = R.id.tvKanada;
      EnglishFontTextView tvKanada = rootView.findViewById(id);
      if (tvKanada == null) {
        break missingId;
      }

      id = R.id.tvMalayalam;
      EnglishFontTextView tvMalayalam = rootView.findViewById(id);
      if (tvMalayalam == null) {
        break missingId;
      }

      id = R.id.tvTamil;
      EnglishFontTextView tvTamil = rootView.findViewById(id);
      if (tvTamil == null) {
        break missingId;
      }

      id = R.id.tvTelugu;
      EnglishFontTextView tvTelugu = rootView.findViewById(id);
      if (tvTelugu == null) {
        break missingId;
      }

      return new LanguagePopupBinding((LinearLayout) rootView, llBucket, tvBengali, tvEnglish,
          tvHindi, tvKanada, tvMalayalam, tvTamil, tvTelugu);
    }
    // Example: with tvHindi absent, the tvBengali and tvEnglish lookups pass and id ends as
    // R.id.tvHindi. getResourceName turns that int into a package:id/tvHindi style name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
