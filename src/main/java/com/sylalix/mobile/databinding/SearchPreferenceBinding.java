/*
 * Binds the search_preference layout: a RelativeLayout root with a card, a header row, a send
 * ImageView, a hint text, an EditText and a ListView. The inflate overloads create the tree and
 * pass it to bind. bind looks up all six children by id before constructing the binding, so no
 * field is ever null. The binding only keeps references; it sets no text, listeners or adapters
 * itself.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class SearchPreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnKeywordSend;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ListView locationsList;

  @NonNull
  public final CustomFontTextView searchHint;

  @NonNull
  public final EditText searchtxt;

  private SearchPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnKeywordSend, @NonNull CardView card,
      @NonNull LinearLayout headerLayout, @NonNull ListView locationsList,
      @NonNull CustomFontTextView searchHint, @NonNull EditText searchtxt) {
    this.rootView = rootView;
    this.btnKeywordSend = btnKeywordSend;
    this.card = card;
    this.headerLayout = headerLayout;
    this.locationsList = locationsList;
    this.searchHint = searchHint;
    this.searchtxt = searchtxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards means the returned view is always
    // the inflated layout root rather than the parent. That root is what bind expects to search
    // and cast.
    View root = inflater.inflate(R.layout.search_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPreferenceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in declaration order. If several views are missing, only the first is
      // reported, here btnKeywordSend, because the block is left at the first null.
      id = R.id.btnKeywordSend;
      ImageView btnKeywordSend = rootView.findViewById(id);
      if (btnKeywordSend == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.locations_list;
      ListView locationsList = rootView.findViewById(id);
      if (locationsList == null) {
        break missingId;
      }

      id = R.id.search_hint;
      // The declared type is CustomFontTextView, so the layout's search_hint element must be that
      // class or a subclass, or the assignment fails with ClassCastException.
      CustomFontTextView searchHint = rootView.findViewById(id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.searchtxt;
      EditText searchtxt = rootView.findViewById(id);
      if (searchtxt == null) {
        break missingId;
      }

      return new SearchPreferenceBinding((RelativeLayout) rootView, btnKeywordSend, card,
          headerLayout, locationsList, searchHint, searchtxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
