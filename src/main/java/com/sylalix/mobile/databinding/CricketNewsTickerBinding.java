/*
 * Holds direct references to the views of the cricket_news_ticker layout: a LinearLayout root plus
 * fifteen child views, so callers resolve each view once instead of repeating findViewById. Both
 * inflate overloads build the view tree and pass it to bind, and bind can also wrap a tree that
 * was inflated elsewhere. bind looks up every id in a fixed order and calls the private
 * constructor only after all lookups succeed. The public fields are final and set only in the
 * constructor, so a binding stays tied to the tree it was built from.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class CricketNewsTickerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cricketrelativelay;

  @NonNull
  public final ImageView imagefirstteam;

  @NonNull
  public final ImageView imagesecondteam;

  @NonNull
  public final LinearLayout linearfirstteam;

  @NonNull
  public final LinearLayout linearsecondteam;

  @NonNull
  public final TextView matchstatus;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final LinearLayout settingspanel;

  @NonNull
  public final TextView txtoversfirstteam;

  @NonNull
  public final TextView txtoverssecondteam;

  @NonNull
  public final TextView txtscorefirstteam;

  @NonNull
  public final TextView txtscoresecondteam;

  @NonNull
  public final TextView txtteamaliasfirstname;

  @NonNull
  public final TextView txtteamaliassecondname;

  /**
   * Private, so bind is the only way to create an instance, and bind passes an argument only after
   * checking that it is non-null.
   */
  private CricketNewsTickerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cricketrelativelay, @NonNull ImageView imagefirstteam,
      @NonNull ImageView imagesecondteam, @NonNull LinearLayout linearfirstteam,
      @NonNull LinearLayout linearsecondteam, @NonNull TextView matchstatus,
      @NonNull ImageButton refresh, @NonNull LinearLayout refreshLayout,
      @NonNull LinearLayout settingspanel, @NonNull TextView txtoversfirstteam,
      @NonNull TextView txtoverssecondteam, @NonNull TextView txtscorefirstteam,
      @NonNull TextView txtscoresecondteam, @NonNull TextView txtteamaliasfirstname,
      @NonNull TextView txtteamaliassecondname) {
    this.rootView = rootView;
    this.cricketrelativelay = cricketrelativelay;
    this.imagefirstteam = imagefirstteam;
    this.imagesecondteam = imagesecondteam;
    this.linearfirstteam = linearfirstteam;
    this.linearsecondteam = linearsecondteam;
    this.matchstatus = matchstatus;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.settingspanel = settingspanel;
    this.txtoversfirstteam = txtoversfirstteam;
    this.txtoverssecondteam = txtoverssecondteam;
    this.txtscorefirstteam = txtscorefirstteam;
    this.txtscoresecondteam = txtscoresecondteam;
    this.txtteamaliasfirstname = txtteamaliasfirstname;
    this.txtteamaliassecondname = txtteamaliassecondname;
  }

  /**
   * Returns the outermost view that bind was given, not one of its children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not matched to any container and
   * the returned tree is detached.
   */
  @NonNull
  public static CricketNewsTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters suited to that container. Passing
   * false to the inflater stops it from attaching the view, so the view is added only when
   * attachToParent asks for it. When attachToParent is true, parent must be non-null, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static CricketNewsTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cricket_news_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before calling findViewById, so a break leaves id holding the id that
   * failed. For example, if settingspanel is absent, the first eight lookups succeed and the
   * exception names the settingspanel resource. findViewById matches rootView and any of its
   * descendants, so the views may sit at any depth.
   */
  @NonNull
  public static CricketNewsTickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A full pass returns from inside this labelled block, so the code after it runs only after a
    // break.
    missingId: {
      id = R.id.cricketrelativelay;
      RelativeLayout cricketrelativelay = rootView.findViewById(id);
      if (cricketrelativelay == null) {
        break missingId;
      }

      id = R.id.imagefirstteam;
      ImageView imagefirstteam = rootView.findViewById(id);
      if (imagefirstteam == null) {
        break missingId;
      }

      id = R.id.imagesecondteam;
      ImageView imagesecondteam = rootView.findViewById(id);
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

      id = R.id.matchstatus;
      TextView matchstatus = rootView.findViewById(id);
      if (matchstatus == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageButton refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LinearLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.settingspanel;
      LinearLayout settingspanel = rootView.findViewById(id);
      if (settingspanel == null) {
        break missingId;
      }

      id = R.id.txtoversfirstteam;
      TextView txtoversfirstteam = rootView.findViewById(id);
      if (txtoversfirstteam == null) {
        break missingId;
      }

      id = R.id.txtoverssecondteam;
      TextView txtoverssecondteam = rootView.findViewById(id);
      if (txtoverssecondteam == null) {
        break missingId;
      }

      id = R.id.txtscorefirstteam;
      TextView txtscorefirstteam = rootView.findViewById(id);
      if (txtscorefirstteam == null) {
        break missingId;
      }

      id = R.id.txtscoresecondteam;
      TextView txtscoresecondteam = rootView.findViewById(id);
      if (txtscoresecondteam == null) {
        break missingId;
      }

      id = R.id.txtteamaliasfirstname;
      TextView txtteamaliasfirstname = rootView.findViewById(id);
      if (txtteamaliasfirstname == null) {
        break missingId;
      }

      id = R.id.txtteamaliassecondname;
      TextView txtteamaliassecondname = rootView.findViewById(id);
      if (txtteamaliassecondname == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here, even if its children carry all the ids.
      return new CricketNewsTickerBinding((LinearLayout) rootView, cricketrelativelay,
          imagefirstteam, imagesecondteam, linearfirstteam, linearsecondteam, matchstatus, refresh,
          refreshLayout, settingspanel, txtoversfirstteam, txtoverssecondteam, txtscorefirstteam,
          txtscoresecondteam, txtteamaliasfirstname, txtteamaliassecondname);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
