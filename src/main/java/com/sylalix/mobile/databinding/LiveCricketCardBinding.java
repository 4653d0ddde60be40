/*
 * Wraps the live_cricket_card layout: a RelativeLayout root holding a header row and, for each of
 * two teams, an image, a row container, and score, overs and alias text views, plus result and
 * live-status texts. inflate builds the view tree and hands it to bind, which finds every required
 * child by id in a fixed order and passes them, with the root, to the private constructor. The
 * resulting object holds only final references, so its set of views is fixed once built.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class LiveCricketCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cricketHeader;

  /**
   * Refers to the same object as rootView, since bind takes it from the root cast rather than by
   * id lookup.
   */
  @NonNull
  public final RelativeLayout cricketrelativelay;

  @NonNull
  public final NewCircularImageView imagefirstteam;

  @NonNull
  public final NewCircularImageView imagesecondteam;

  @NonNull
  public final LinearLayout linearfirstteam;

  @NonNull
  public final LinearLayout linearsecondteam;

  @NonNull
  public final EnglishFontTextView tvCardResult;

  @NonNull
  public final EnglishFontTextView tvIsLive;

  @NonNull
  public final EnglishFontTextView txtoversfirstteam;

  @NonNull
  public final EnglishFontTextView txtoverssecondteam;

  @NonNull
  public final EnglishFontTextView txtscorefirstteam;

  @NonNull
  public final EnglishFontTextView txtscoresecondteam;

  @NonNull
  public final EnglishFontTextView txtteamaliasfirstname;

  @NonNull
  public final EnglishFontTextView txtteamaliassecondname;

  /**
   * Reached only through bind, after every child has been found, so no field is ever null.
   */
  private LiveCricketCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cricketHeader, @NonNull RelativeLayout cricketrelativelay,
      @NonNull NewCircularImageView imagefirstteam, @NonNull NewCircularImageView imagesecondteam,
      @NonNull LinearLayout linearfirstteam, @NonNull LinearLayout linearsecondteam,
      @NonNull EnglishFontTextView tvCardResult, @NonNull EnglishFontTextView tvIsLive,
      @NonNull EnglishFontTextView txtoversfirstteam,
      @NonNull EnglishFontTextView txtoverssecondteam,
      @NonNull EnglishFontTextView txtscorefirstteam,
      @NonNull EnglishFontTextView txtscoresecondteam,
      @NonNull EnglishFontTextView txtteamaliasfirstname,
      @NonNull EnglishFontTextView txtteamaliassecondname) {
    this.rootView = rootView;
    this.cricketHeader = cricketHeader;
    this.cricketrelativelay = cricketrelativelay;
    this.imagefirstteam = imagefirstteam;
    this.imagesecondteam = imagesecondteam;
    this.linearfirstteam = linearfirstteam;
    this.linearsecondteam = linearsecondteam;
    this.tvCardResult = tvCardResult;
    this.tvIsLive = tvIsLive;
    this.txtoversfirstteam = txtoversfirstteam;
    this.txtoverssecondteam = txtoverssecondteam;
    this.txtscorefirstteam = txtscorefirstteam;
    this.txtscoresecondteam = txtscoresecondteam;
    this.txtteamaliasfirstname = txtteamaliasfirstname;
    this.txtteamaliassecondname = txtteamaliassecondname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCricketCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCricketCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done with addView, so one code path serves
    // both flag values. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.live_cricket_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCricketCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so at the first missing child the break leaves
    // id pointing at that child. For example, if only imagesecondteam is absent, the search stops
    // there and the later text views are never looked up.
    missingId: {
      id = R.id.cricket_header;
      LinearLayout cricketHeader = rootView.findViewById(id);
      if (cricketHeader == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a RelativeLayout fails with
      // ClassCastException at this point rather than with the missing-view error.
      RelativeLayout cricketrelativelay = (RelativeLayout) rootView;

      // findViewById searches the root and all its descendants, so these children may sit at any
      // depth under it.
      id = R.id.imagefirstteam;
      NewCircularImageView imagefirstteam = rootView.findViewById(id);
      if (imagefirstteam == null) {
        break missingId;
      }

      id = R.id.imagesecondteam;
      NewCircularImageView imagesecondteam = rootView.findViewById(id);
      if (imagesecondteam == null) {
        break missingId;
      }

      id = R.id.linearfirstteam;
      LinearLayout linearfirstteam = rootView.findViewById(id);
      if (linearfirstteam == null) {
        break missingId;
      }

      id = R.id.linearsecondteam;
      LinearLayout linearsecondteam = rootView.findViewById(id);
      if (linearsecondteam == null) {
        break missingId;
      }

      id = R.id.tv_card_result;
      EnglishFontTextView tvCardResult = rootView.findViewById(id);
      if (tvCardResult == null) {
        break missingId;
      }

      id = R.id.tv_isLive;
      EnglishFontTextView tvIsLive = rootView.findViewById(id);
      if (tvIsLive == null) {
        break missingId;
      }

      id = R.id.txtoversfirstteam;
      EnglishFontTextView txtoversfirstteam = rootView.findViewById(id);
      if (txtoversfirstteam == null) {
        break missingId;
      }

      id = R.id.txtoverssecondteam;
      EnglishFontTextView txtoverssecondteam = rootView.findViewById(id);
      if (txtoverssecondteam == null) {
        break missingId;
      }

      id = R.id.txtscorefirstteam;
      EnglishFontTextView txtscorefirstteam = rootView.findViewById(id);
      if (txtscorefirstteam == null) {
        break missingId;
      }

      id = R.id.txtscoresecondteam;
      EnglishFontTextView txtscoresecondteam = rootView.findViewById(id);
      if (txtscoresecondteam == null) {
        break missingId;
      }

      id = R.id.txtteamaliasfirstname;
      EnglishFontTextView txtteamaliasfirstname = rootView.findViewById(id);
      if (txtteamaliasfirstname == null) {
        break missingId;
      }

      id = R.id.txtteamaliassecondname;
      EnglishFontTextView txtteamaliassecondname = rootView.findViewById(id);
      if (txtteamaliassecondname == null) {
        break missingId;
      }

      // The root cast is repeated for the rootView field, so the root and cricketrelativelay end
      // up as the same RelativeLayout.
      return new LiveCricketCardBinding((RelativeLayout) rootView, cricketHeader, cricketrelativelay,
          imagefirstteam, imagesecondteam, linearfirstteam, linearsecondteam, tvCardResult, tvIsLive,
          txtoversfirstteam, txtoverssecondteam, txtscorefirstteam, txtscoresecondteam,
          txtteamaliasfirstname, txtteamaliassecondname);
    }
    // getResourceName turns the saved id into a package:type/entry name. For example, an absent
    // imagesecondteam yields a message ending in id/imagesecondteam before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
