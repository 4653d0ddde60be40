/*
 * A tabbed screen built on the inherited tab activity. It picks the day or night theme, inflates
 * its layout, binds views, lets BuildParcelData read the launching intent, and shows the title
 * resource from getHeaderTitle. The back button calls onBackPressed. Two unexported broadcast
 * receivers are registered in onResume and removed in onPause. One turns a finished video download
 * into a share notification and a share Snackbar; the other shows a custom saved-post Snackbar
 * linking to the saved posts screen. Both Snackbars are anchored to the topCordinator view.
 */
package com.sylalix.mobile.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.home.common.activities.DefaultTabActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

public class SimpleTabActivity extends DefaultTabActivity {

    private static final String TAG = SimpleTabActivity.class.getSimpleName();


    @Nullable @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.back_button)
    public ImageButton backButton;

    @Override
    public void onCreate() {
        // The theme is set before setContentView so it applies to the inflated layout. A night
        // mode value of 0 gives the day theme, and any other value gives the night theme.
        if(CountrySharedPreference.getInstance().getNightMode() == 0) {
            this.setTheme(R.style.AppMainTheme);
        }else{
            this.setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.simple_tab_activity);
        // backButton is a required binding, so a layout without it fails here; titleView may be
        // left null. Binding comes before BuildParcelData, so an override there can use bound
        // views.
        ButterKnife.bind(this);
        BuildParcelData(getIntent());
        // setText receives a string resource id, so getHeaderTitle must return a valid @StringRes.
        titleView.setText(getHeaderTitle());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }



    /**
     * Does nothing in this class. An override runs once from onCreate with the launching intent,
     * after binding and before the title is set.
     */
    public void BuildParcelData(Intent intent) {

    }

    @Override
    protected void onPause() {
        super.onPause();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The exception is caught and printed so onPause completes.
        try {
            if(broadcastReceiver != null)
                unregisterReceiver(broadcastReceiver);
            if(savedBroadcastReceiver != null)
                unregisterReceiver(savedBroadcastReceiver);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // intent to filter for file downloaded intent
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DownloadFileService");
        // register the receiver for file download intent
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter savedFilter = new IntentFilter();
        savedFilter.addAction("SavedPost");
        // register the receiver for saved post intent
        ContextCompat.registerReceiver(this, savedBroadcastReceiver, savedFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    /**
     * Reads the directory, name, share link and post id extras and posts a share notification
     * numbered by AppMetrics. It then shows a Snackbar whose Share action sends the same values to
     * Utils.shareVideo.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            final String absolute_file_directory = intent.getStringExtra("video.file.directory");
            final String title = intent.getStringExtra("video.file.name");
            final String PVLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");

            int notificationId = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(SimpleTabActivity.this, title, absolute_file_directory, notificationId,PVLink, postId);

            // 25000 is read as milliseconds, giving a 25-second Snackbar. A missing name extra
            // appends the text null.
            Snackbar snackbar =  Snackbar.make(findViewById(R.id.topCordinator), getString(R.string.video_download_success)+title, 25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.shareVideo(SimpleTabActivity.this, title, absolute_file_directory, notificationId, PVLink, postId);
                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            snackbar.show();
            // The regular font is set on the Snackbar's own message and action views after it is
            // shown.
            TextView message = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            TextView action = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(message, SimpleTabActivity.this);
            TypefaceUtils.setFontRegular(action, SimpleTabActivity.this);
        }
    };
    /**
     * Acts only when is.saved.post is true (false when absent) and topCordinator exists.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            boolean isSaved = intent.getBooleanExtra("is.saved.post", false);
            View parentLayout = findViewById(R.id.topCordinator);
            if (parentLayout != null && isSaved) {
                final Snackbar savedSnackBar = Snackbar.make(parentLayout, "", Snackbar.LENGTH_LONG);
                LayoutInflater inflater = getLayoutInflater();
                View savedLayout = inflater.inflate(R.layout.snackbar_layout, null);
                // The built-in background and padding are cleared so only the custom layout shows.
                savedSnackBar.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout snackView = (Snackbar.SnackbarLayout) savedSnackBar.getView();
                snackView.setPadding(0, 0, 0, 0);
                Button btnViewAll = savedLayout.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(btnViewAll, SimpleTabActivity.this);
                btnViewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(SimpleTabActivity.this, SavedPostsActivity.class);
                        intent.putExtra("origin_previous",getPageName());
                        startActivity(intent);

                        if (!Util.isNotchDevice(SimpleTabActivity.this)) {
                            // This must follow startActivity directly to affect that transition.
                            // Notch devices keep the default animation.
                            SimpleTabActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }

                    }
                });
                // Index 0 puts the custom layout ahead of the Snackbar's own children.
                snackView.addView(savedLayout, 0);
                savedSnackBar.show();
            }
        }
    };

    /**
     * Returns the blank string resource. An override supplies the screen title shown in onCreate.
     */
    @StringRes
    public int getHeaderTitle() {
        return R.string.blank;
    }

}
