/*
 * Bottom sheet, built in setupDialog from the invitefriends layout, that offers two ways to invite
 * friends. The WhatsApp row hands the invitation title, deep link, image and message string
 * resources to InviteWhatsapp. The contacts row launches the Google App Invite screen built from
 * the same strings plus a call-to-action text. Both rows dismiss the sheet after starting their
 * action.
 */
package com.sylalix.mobile.settings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.InviteWhatsapp;
import com.sylalix.mobile.utils.Util;

public class InviteFriendsBottomSheet extends BottomSheetDialogFragment {

    private static final String TAG = InviteFriendsBottomSheet.class.getSimpleName();
    /**
     * Request code sent with the App Invite intent. onActivityResult only forwards to super, so
     * the returned result is not checked or acted on.
     */
    private int REQUEST_INVITE = 10;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(Util.getLocalization(context));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);


        // Inflated with the activity as context and no parent, then set as the whole dialog
        // content.
        View contentView = View.inflate(getActivity(), R.layout.invitefriends, null);
        dialog.setContentView(contentView);


        RelativeLayout whatsappLayout = (RelativeLayout) contentView.findViewById(R.id.whatsapp_layout);
        RelativeLayout contactsLayout = (RelativeLayout) contentView.findViewById(R.id.contacts_layout);

        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If InviteWhatsapp throws, the error is logged and dismiss is skipped, so the
                // sheet stays open.
                try {
                    InviteWhatsapp inviteWhatsapp = new InviteWhatsapp(getActivity(), "whatsapp");
                    inviteWhatsapp.execute(getString(R.string.invitation_title),
                            getString(R.string.invitation_deep_link),
                            getString(R.string.invitation_custom_image),
                            getString(R.string.invitation_message));
                    dismiss();

                } catch (Exception e) {
                    Log.e(TAG, "Exception posting to whatsapp " + e);
                }
            }
        });

        contactsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new AppInviteInvitation.IntentBuilder(getString(R.string.invitation_title))
                        .setMessage(getString(R.string.invitation_message))
                        .setDeepLink(Uri.parse(getString(R.string.invitation_deep_link)))
                        .setCustomImage(Uri.parse(getString(R.string.invitation_custom_image)))
                        .setCallToActionText(getString(R.string.invitation_cta))
                        .build();
                startActivityForResult(intent, REQUEST_INVITE);
                // Dismissed straight after launching, without waiting for the invite screen to
                // return.
                dismiss();
            }
        });

    }

}
