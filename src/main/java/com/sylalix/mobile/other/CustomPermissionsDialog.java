/*
 * Shows a two-button dialog that either sends the user to this app's system settings page or
 * simply closes. The allow button builds an application-details settings intent for the app's own
 * package. It starts that intent from the host activity with the request code passed to the
 * constructor, so the outcome arrives in that activity's onActivityResult, and then dismisses. The
 * other button only dismisses.
 */
package com.sylalix.mobile.other;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

public class CustomPermissionsDialog extends DialogFragment {

    private Button allowbtn;
    private Button canclebtn;
    /**
     * Request code for startActivityForResult. It stays 0 when the no-argument constructor is
     * used, which is also the constructor the framework calls when it recreates the fragment.
     */
    private int requestPermissions;

    @SuppressLint("ValidFragment")
    public CustomPermissionsDialog(int requestPermissions) {

        this.requestPermissions = requestPermissions;
    }

    public CustomPermissionsDialog() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.custom_alert_dialog, container, false);
        allowbtn = (Button) view.findViewById(R.id.dialog_allow_bt);
        canclebtn = (Button) view.findViewById(R.id.dialog_not_now_bt);
        TypefaceUtils.setFontRegular(allowbtn,getActivity());
        TypefaceUtils.setFontRegular(canclebtn,getActivity());
        allowbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                getActivity().startActivityForResult(intent, requestPermissions);
                dismiss();
            }
        });

        canclebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        return view;
    }
}
