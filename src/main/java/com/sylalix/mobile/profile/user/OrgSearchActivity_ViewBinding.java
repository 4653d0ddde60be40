/*
 * Binds OrgSearchActivity's list view and search field by resource id, and routes back-button
 * clicks to its backButton method through a debouncing listener. The single-argument constructor
 * binds against the activity window's decor view. unbind clears the fields and the click listener;
 * a second unbind throws IllegalStateException because target is already null.
 */
package com.sylalix.mobile.profile.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class OrgSearchActivity_ViewBinding implements Unbinder {
  private OrgSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View btnBackEditProfileView;

  @UiThread
  public OrgSearchActivity_ViewBinding(OrgSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgSearchActivity_ViewBinding(final OrgSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id or the view has a different type, and names the field in the
    // message.
    target.roleListview = Utils.findRequiredViewAsType(source, R.id.role_list, "field 'roleListview'", ListView.class);
    target.autoCompleteRoleName = Utils.findRequiredViewAsType(source, R.id.et_topics_search, "field 'autoCompleteRoleName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnBackEditProfile, "method 'backButton'");
    btnBackEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roleListview = null;
    target.autoCompleteRoleName = null;

    btnBackEditProfileView.setOnClickListener(null);
    btnBackEditProfileView = null;
  }
}
