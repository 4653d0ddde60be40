/*
 * Binds the views of NewsMapActivity's layout to the activity's fields and wires their click
 * handlers, then undoes both on unbind. The constructor looks each view up by id in a source view
 * and casts it to the field's type. For views with a handler, it also attaches a listener that
 * calls the matching activity method and keeps the view in a private field. unbind() clears the
 * activity's view fields and then detaches those listeners through the kept views, so it must
 * follow construction and can succeed only once per binding.
 */
package com.sylalix.mobile.map;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class NewsMapActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, which is how a second
   * unbind() call is detected.
   */
  private NewsMapActivity target;

  /**
   * Each view field here keeps a view that received a listener, so unbind() can remove that
   * listener later; views bound without a listener are not kept.
   */
  private View view2131362411;

  private View view2131362412;

  private View view2131362360;

  private View view2131362421;

  private View view2131362459;

  private View view2131362404;

  private View view2131362468;

  private View view2131362410;

  private View view2131362463;

  private View view2131362466;

  private View view2131362465;

  private View view2131362475;

  private View view2131362464;

  private View view2131362478;

  private View view2131362477;

  private View view2131362473;

  /**
   * Searches the activity's whole window decor view, so the content view must already be set;
   * otherwise every required lookup fails.
   */
  @UiThread
  public NewsMapActivity_ViewBinding(NewsMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source, and each cast throws if the view
   * is not of the field's type; the quoted description names the field and method in that error.
   * Bindings run in order, so a failure partway leaves earlier fields set and later ones unset.
   */
  @UiThread
  public NewsMapActivity_ViewBinding(final NewsMapActivity target, View source) {
    // Stored so unbind() can reach the same activity's fields later.
    this.target = target;

    // Reused for every view that gets both a field and a listener, before it is copied into its
    // own kept field.
    View view;
    view = Utils.findRequiredView(source, R.id.imgBtnIssues, "field 'imgBtnIssues' and method 'onIssuesPopupClicked'");
    target.imgBtnIssues = Utils.castView(view, R.id.imgBtnIssues, "field 'imgBtnIssues'", ImageView.class);
    view2131362411 = view;
    // The debouncing listener drops a click that comes too soon after one already handled, so a
    // quick double tap calls onIssuesPopupClicked() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIssuesPopupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnInterests, "field 'imgBtnInterests' and method 'onInterestsPopupClicked'");
    target.imgBtnInterests = Utils.castView(view, R.id.imgBtnInterests, "field 'imgBtnInterests'", ImageView.class);
    view2131362412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterestsPopupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.locationName, "field 'locationName' and method 'onLocationClicked'");
    target.locationName = Utils.castView(view, R.id.locationName, "field 'locationName'", TextView.class);
    view2131362421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.redo_search_btn, "field 'redoSearchBtn' and method 'onRedoSearchClicked'");
    target.redoSearchBtn = Utils.castView(view, R.id.redo_search_btn, "field 'redoSearchBtn'", TextView.class);
    view2131362459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedoSearchClicked();
      }
    });
    // A view bound without a handler uses findRequiredViewAsType, which does the lookup and cast
    // in one step, and is not kept in a view field.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.location_marker, "field 'locationMarker' and method 'markerInvokeLevel2Genres'");
    target.locationMarker = Utils.castView(view, R.id.location_marker, "field 'locationMarker'", ImageView.class);
    view2131362404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markerInvokeLevel2Genres();
      }
    });
    target.currentLocationPin = Utils.findRequiredViewAsType(source, R.id.current_location_pin, "field 'currentLocationPin'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.post_btn, "field 'post_btn' and method 'createIssuePost'");
    target.post_btn = Utils.castView(view, R.id.post_btn, "field 'post_btn'", Button.class);
    view2131362468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createIssuePost();
      }
    });
    // The description names both methods because this one view carries two handlers.
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo', method 'openFullImage', and method 'clearPhoto'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", ImageView.class);
    view2131362410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFullImage();
      }
    });
    // A tap opens the full image, while a long press returns clearPhoto()'s result; on Android,
    // returning true consumes the long press so no tap follows on release, while false lets the
    // tap handler run as well.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.clearPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'photoAlertDialog'");
    target.camera = Utils.castView(view, R.id.camera, "field 'camera'", ImageView.class);
    view2131362463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoAlertDialog();
      }
    });
    target.sub_issues = Utils.findRequiredViewAsType(source, R.id.sub_issues, "field 'sub_issues'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.issue_card, "field 'issue_card' and method 'invokeLevel2Geners'");
    target.issue_card = Utils.castView(view, R.id.issue_card, "field 'issue_card'", RelativeLayout.class);
    view2131362466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invokeLevel2Geners();
      }
    });
    target.issue_detail_cardview = Utils.findRequiredViewAsType(source, R.id.issue_detail_cardview, "field 'issue_detail_cardview'", CardView.class);
    target.issue_text = Utils.findRequiredViewAsType(source, R.id.issue_text, "field 'issue_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.issue_txt_data, "field 'issue_txt_data' and method 'invokeEditText'");
    target.issue_txt_data = Utils.castView(view, R.id.issue_txt_data, "field 'issue_txt_data'", TextView.class);
    view2131362465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invokeEditText();
      }
    });
    view = Utils.findRequiredView(source, R.id.issues_expand, "field 'issues_expand' and method 'issueExpand'");
    target.issues_expand = Utils.castView(view, R.id.issues_expand, "field 'issues_expand'", ImageButton.class);
    view2131362475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.issueExpand();
      }
    });
    view = Utils.findRequiredView(source, R.id.issues_close, "field 'issues_close' and method 'issueClose'");
    target.issues_close = Utils.castView(view, R.id.issues_close, "field 'issues_close'", ImageButton.class);
    view2131362464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.issueClose();
      }
    });
    // The id and the field name differ here; the description strings use the field name,
    // imgMyLocation, so an error message names the field, not the id.
    view = Utils.findRequiredView(source, R.id.imgBtnMyLocation, "field 'imgMyLocation' and method 'getCurrentLocation'");
    target.imgMyLocation = Utils.castView(view, R.id.imgBtnMyLocation, "field 'imgMyLocation'", ImageView.class);
    view2131362360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCurrentLocation();
      }
    });
    // Bound as a plain View with no cast, since the field needs no subtype.
    target.sampleView = Utils.findRequiredView(source, R.id.sampleView, "field 'sampleView'");
    view = Utils.findRequiredView(source, R.id.dashboard, "field 'dashboardLayout' and method 'onDashboardClick'");
    target.dashboardLayout = Utils.castView(view, R.id.dashboard, "field 'dashboardLayout'", LinearLayout.class);
    view2131362478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDashboardClick();
      }
    });
    target.dashboardText = Utils.findRequiredViewAsType(source, R.id.dashboardText, "field 'dashboardText'", TextView.class);
    target.dashboardSubText = Utils.findRequiredViewAsType(source, R.id.dashboardSubText, "field 'dashboardSubText'", TextView.class);
    target.issue_txt = Utils.findRequiredViewAsType(source, R.id.issue_txt, "field 'issue_txt'", TextView.class);
    // btnBack and share get only a listener and no activity field, so unbind() has nothing to null
    // for them and only detaches their listeners.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackBtnClicked'");
    view2131362473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onShareBtnClicked'");
    view2131362477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareBtnClicked();
      }
    });
  }

  /**
   * A subclass that overrides this must call super so these bindings are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsMapActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call throws even if a later step here fails.
    this.target = null;

    // Drops the activity's references to the bound views; the activity must not use these fields
    // after unbind(), since they are now null.
    target.imgBtnIssues = null;
    target.imgBtnInterests = null;
    target.locationName = null;
    target.redoSearchBtn = null;
    target.progressbar = null;
    target.locationMarker = null;
    target.currentLocationPin = null;
    target.post_btn = null;
    target.photo = null;
    target.camera = null;
    target.sub_issues = null;
    target.issue_card = null;
    target.issue_detail_cardview = null;
    target.issue_text = null;
    target.issue_txt_data = null;
    target.issues_expand = null;
    target.issues_close = null;
    target.imgMyLocation = null;
    target.sampleView = null;
    target.dashboardLayout = null;
    target.dashboardText = null;
    target.dashboardSubText = null;
    target.issue_txt = null;

    // Each listener reaches the activity through target, so detaching it through the kept view
    // ends that link; nulling the kept field afterwards drops the binding's own reference to the
    // view.
    view2131362411.setOnClickListener(null);
    view2131362411 = null;
    view2131362412.setOnClickListener(null);
    view2131362412 = null;
    view2131362421.setOnClickListener(null);
    view2131362421 = null;
    view2131362459.setOnClickListener(null);
    view2131362459 = null;
    view2131362404.setOnClickListener(null);
    view2131362404 = null;
    view2131362468.setOnClickListener(null);
    view2131362468 = null;
    view2131362410.setOnClickListener(null);
    // Photo is the only view given a long-press listener, so it alone needs this second detach.
    view2131362410.setOnLongClickListener(null);
    view2131362410 = null;
    view2131362463.setOnClickListener(null);
    view2131362463 = null;
    view2131362466.setOnClickListener(null);
    view2131362466 = null;
    view2131362465.setOnClickListener(null);
    view2131362465 = null;
    view2131362475.setOnClickListener(null);
    view2131362475 = null;
    view2131362464.setOnClickListener(null);
    view2131362464 = null;
    view2131362360.setOnClickListener(null);
    view2131362360 = null;
    view2131362478.setOnClickListener(null);
    view2131362478 = null;
    view2131362473.setOnClickListener(null);
    view2131362473 = null;
    view2131362477.setOnClickListener(null);
    view2131362477 = null;
  }
}
