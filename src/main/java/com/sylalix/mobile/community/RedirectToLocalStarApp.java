/*
 * Sends the user to a separate app whose package name comes from Util.getLocalReporterPackageName.
 * redirectToLocalStar launches that app at once when the package manager has a launch intent for
 * it, and otherwise shows a dialog offering to install it. Both paths attach intent extras: the
 * login type, this app's package id and the previous screen name. When a cached member exists, the
 * launched app also gets the member id and mobile number. The dialog's install button checks the
 * package again at click time and opens the store page when the app is still absent.
 */
package com.sylalix.mobile.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.utils.Util;

public class RedirectToLocalStarApp {

    /**
     * Builds and shows the install dialog. The content view is passed only so the inflated root
     * gets layout params; attachToRoot is false because the AlertDialog owns the view.
     */
    private void showCustomDialog(final Activity activity, final String packageName,
                                  String previousScreen, UserSharedPref mDataSource) {
        final ViewGroup nullParent = (ViewGroup) activity.findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_install_app,
                nullParent,
                false); // Create custom view object
        final TextView cancelButton = (TextView) dialogView.findViewById(R.id.cancel);
        final TextView installButton = (TextView) dialogView.findViewById(R.id.install);
        final TextView skipButton = (TextView) dialogView.findViewById(R.id.skip);
        // Reporters, judged by Util.isReporter on the cached member's role, get no skip option.
        // INVISIBLE hides the button but keeps its space. With no cached member or no role, the
        // button stays visible.
        Member mMember = mDataSource.getMemberProfileCached();
        if (mMember != null && mMember.getRoleId() != null) {
            if (Util.isReporter(mMember.getRoleId())) {
                skipButton.setVisibility(View.INVISIBLE);
            }
        }

        // The label shows whether the package is installed when the dialog opens: the
        // invitation_cta string if it is not, "Open" if it is.
        PackageManager pm = activity.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
            installButton.setText(activity.getResources().getString(R.string.invitation_cta));
        } else {
            installButton.setText("Open");
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView); // Just set view of AlertDialog builder
        final AlertDialog alertDialog = builder.create();
        cancelButton.setOnClickListener(v -> alertDialog.dismiss());
        installButton.setOnClickListener(v -> {
            Intent intent;
            PackageManager packageManager = activity.getPackageManager();
            intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent == null) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + packageName));
            }
            intent.putExtra("login.type", mDataSource.getLogInType());
            intent.putExtra("source.app", "com.sylalix.mobile");
            // Member id and mobile number are added only to the app's own launch intent, so the
            // store intent carries no member details.
            if (mMember != null && !Intent.ACTION_VIEW.equals(intent.getAction())) {
                intent.putExtra("member.id", mMember.getId());
                intent.putExtra("mobile.number", mMember.getMobileNumber());
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("origin_previous", previousScreen);
            activity.startActivity(intent);
            alertDialog.dismiss();
        });
        skipButton.setOnClickListener(v -> alertDialog.dismiss());
        // Showing a dialog for an activity that is finishing can fail with a window token error,
        // so the dialog is skipped in that case.
        if (!activity.isFinishing()) {
            alertDialog.show();
        }

    }

    /**
     * Starts the app directly when it is installed, using FLAG_ACTIVITY_CLEAR_TOP rather than the
     * dialog path's NEW_TASK. Otherwise it falls back to the install dialog. Member extras are
     * added whenever a cached member exists.
     */
    public void redirectToLocalStar(final Activity activity,
                                    String previousScreen) {
        final String package_name = Util.getLocalReporterPackageName();
        PackageManager pm = activity.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(package_name);
        final UserSharedPref mDataSource = UserSharedPref.getInstance();
        if (intent == null) {
            showCustomDialog(activity, package_name, previousScreen, mDataSource);
        } else {
            intent.putExtra("login.type", mDataSource.getLogInType());
            intent.putExtra("source.app", "com.sylalix.mobile");
            Member mMember = mDataSource.getMemberProfileCached();
            if (mMember != null) {
                intent.putExtra("member.id", mMember.getId());
                intent.putExtra("mobile.number", mMember.getMobileNumber());
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("origin_previous", previousScreen);
            activity.startActivity(intent);
        }
    }

}
