/*
 * Shows the shareable apps gathered by DeviceDataUtil and records which one the user picks. The
 * list appears only once a stored data-safety consent flag is set. Without that flag, a
 * non-cancelable dialog must be agreed to first, and declining or pressing back closes the screen.
 * Tapping a row checks its radio button, logs the app label to analytics and finishes the
 * activity. The locale and the day or night theme are applied from stored preferences before any
 * views are created.
 */
package com.sylalix.mobile.pvutil;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.datacollection.DeviceDataUtil;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pvutil.shareapps.ShareAppDetails;
import com.sylalix.mobile.utils.Util;

import java.util.List;
import java.util.Locale;

public class SelectAppToShareActivity extends AppCompatActivity {

    /**
     * Bound in onCreate and then used there without a null check, so the layout must contain this
     * id.
     */
    @BindView(R.id.recycler_view)
    @Nullable
    public RecyclerView recyclerView;

    @BindView(R.id.back_button)
    @Nullable
    public ImageButton backBtn;

    @Override
    protected void attachBaseContext(Context context) {
        // Sets the default Locale and the application's resource configuration to the stored
        // language, then uses that configuration to override this activity's configuration.
        String language = Util.getLocalizationString();
        Locale newLocale = new Locale(language);
        Locale.setDefault(newLocale);
        Resources resources = AppContext.getInstance().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(newLocale);
        // Has to run before any resources are requested from this activity, which is why it comes
        // before super.attachBaseContext.
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Night mode 0 selects the day theme and any other value selects the night theme. setTheme
        // runs before super.onCreate and setContentView so that the inflated views use it.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_app_to_share);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.hasFixedSize();
        // The list loads at once only when consent is already stored; otherwise it waits for the
        // dialog's agree button.
        if (CountrySharedPreference.getInstance().isDataSafetyPermissionGranted()) {
            displayAppList();
        } else {
            showDataSafetyPermissionDialog();
        }
        backBtn.setOnClickListener(v -> finish());
    }

    /**
     * A null or empty list sets no adapter, so the screen stays blank.
     */
    private void displayAppList() {
        List<ShareAppDetails> shareAppDetails = DeviceDataUtil.getShareableAppsData();
        if (!CollectionUtils.isEmpty(shareAppDetails)) {
            AppListAdapter appListAdapter = new AppListAdapter(this, shareAppDetails);
            recyclerView.setAdapter(appListAdapter);
        }
    }

    private void showDataSafetyPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only for layout params; attachToRoot false leaves attaching
        // to the dialog.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.data_safety_permission_dialog, viewGroup, false);
        builder.setView(dialogView);
        // Because the dialog is not cancelable, touching outside it cannot dismiss it; only the
        // two buttons and the back key close it.
        builder.setCancelable(false);
        TextView titleTextView = dialogView.findViewById(R.id.dialog_title);
        TextView dialogContent = dialogView.findViewById(R.id.dialog_content);
        TextView permissionBtn = dialogView.findViewById(R.id.agree_text);
        TextView cancelBtn = dialogView.findViewById(R.id.cancel_text);
        titleTextView.setText("Your data safe with us");
        dialogContent.setText(getResources().getString(R.string.data_safety_text));
        AlertDialog alertDialog = builder.create();
        // Agree shows the list and then saves consent, so later visits skip the dialog.
        permissionBtn.setOnClickListener(p -> {
            alertDialog.dismiss();
            displayAppList();
            CountrySharedPreference.getInstance().putDataSafetyPermissionGranted(true);
        });

        // Returning true consumes every key event, so back is the only key with an effect, and it
        // closes both the dialog and the activity.
        alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                finish();
            }
            return true;
        });
        cancelBtn.setOnClickListener(p -> {
            alertDialog.dismiss();
            finish();
        });

        // Showing a dialog on a finishing activity can fail, so the dialog is skipped in that
        // case.
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Single-choice list in which selectedPosition is the checked row, or -1 for none, and each
     * bind sets the row's radio button from it.
     */
    private static class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {

        private List<ShareAppDetails> shareAppDetails;
        private Context context;
        private int selectedPosition = -1;

        AppListAdapter(Context context, List<ShareAppDetails> shareAppDetails) {
            this.context = context;
            this.shareAppDetails = shareAppDetails;
        }

        @Override
        public int getItemCount() {
            return shareAppDetails.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            final ShareAppDetails appDetails = shareAppDetails.get(position);
            // Empty labels and missing icons are cleared explicitly, because holders are recycled
            // and would otherwise show an earlier row's content.
            if (appDetails != null) {
                if (!TextUtils.isEmpty(appDetails.getLabel())) {
                    holder.textView.setText(appDetails.getLabel());
                } else {
                    holder.textView.setText("");
                }
                if (appDetails.getIcon() != null) {
                    holder.imageView.setImageDrawable(appDetails.getIcon());
                } else {
                    holder.imageView.setImageDrawable(null);
                }
            }
            holder.radioButton.setChecked(selectedPosition == position);
            // The click handler uses the position captured at bind time.
            holder.itemView.setOnClickListener(p -> {
                try {
                    // The old row is refreshed so its radio button unchecks, then the new row so
                    // it checks. For example, moving from row 2 to row 5 rebinds both rows.
                    if (selectedPosition >= 0) {
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                    Bundle bundle = new Bundle();
                    if (appDetails != null) {
                        bundle.putString("selected_app_to_share", appDetails.getLabel());
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_selected_app_to_share", bundle);
                    // Closes only when the adapter was built with this activity as its context,
                    // which is how displayAppList creates it.
                    if (context != null && context instanceof SelectAppToShareActivity) {
                        ((SelectAppToShareActivity) (context)).finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.select_share_app_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Each holder looks up its views once and reuses them on every bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView textView;
            private ImageView imageView;
            private RadioButton radioButton;

            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text_view);
                imageView = itemView.findViewById(R.id.image_view);
                radioButton = itemView.findViewById(R.id.radio_button);
            }
        }
    }
}
