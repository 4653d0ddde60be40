/*
 * Binds the invite layout: a RelativeLayout root holding two RelativeLayout containers, one image
 * in each, and a text view. Callers get an instance from either inflate overload or by calling
 * bind on a tree they already have. bind resolves the five children in order and throws on the
 * first one that is missing. The fields are final and set once in the private constructor, so the
 * references stay fixed for the life of the binding.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class InvitefriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contactsLayout;

  @NonNull
  public final ImageView imgContacts;

  @NonNull
  public final ImageView imgWhatsapp;

  @NonNull
  public final RelativeLayout whatsappLayout;

  @NonNull
  public final CustomFontTextView whatsappTxt;

  private InvitefriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contactsLayout, @NonNull ImageView imgContacts,
      @NonNull ImageView imgWhatsapp, @NonNull RelativeLayout whatsappLayout,
      @NonNull CustomFontTextView whatsappTxt) {
    this.rootView = rootView;
    this.contactsLayout = contactsLayout;
    this.imgContacts = imgContacts;
    this.imgWhatsapp = imgWhatsapp;
    this.whatsappLayout = whatsappLayout;
    this.whatsappTxt = whatsappTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitefriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitefriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets parent supply layout params
    // whatever the flag is. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.invitefriends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitefriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup. When a check breaks out, it still names the view that
    // was not found, for example whatsapp_layout if both images exist but that container does not.
    missingId: {
      id = R.id.contacts_layout;
      RelativeLayout contactsLayout = rootView.findViewById(id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.imgContacts;
      ImageView imgContacts = rootView.findViewById(id);
      if (imgContacts == null) {
        break missingId;
      }

      id = R.id.imgWhatsapp;
      ImageView imgWhatsapp = rootView.findViewById(id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.whatsapp_layout;
      RelativeLayout whatsappLayout = rootView.findViewById(id);
      if (whatsappLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp_txt;
      CustomFontTextView whatsappTxt = rootView.findViewById(id);
      if (whatsappTxt == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new InvitefriendsBinding((RelativeLayout) rootView, contactsLayout, imgContacts,
          imgWhatsapp, whatsappLayout, whatsappTxt);
    }
    // Runs only after a break; the resource name comes from the root's Resources, so the message
    // shows the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
