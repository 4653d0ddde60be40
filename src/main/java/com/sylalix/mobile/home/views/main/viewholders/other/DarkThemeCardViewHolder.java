/*
 * Renders a feed card that offers to switch between the dark and day themes, whose choice is
 * stored as a night-mode flag in a shared preference. bind sets the title and subtitle from the
 * current flag. It then attaches a switch listener that flips the flag, logs an analytics event,
 * records that the mode changed and asks the listener to reapply the theme.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.pagination.DarkThemeChangeClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import java.util.Map;

public class DarkThemeCardViewHolder extends PlayerViewHolder {

	@BindView(R.id.dark_mode_title)
	TextView darkModeTitle;
	@BindView(R.id.dark_mode_sub_title)
	TextView darkModeSubTitle;
	@BindView(R.id.tbNightMode)
	SwitchCompat toggleNightMode;

	private DarkThemeChangeClickListener darkThemeChangeClickListener;

	public DarkThemeCardViewHolder(Activity activity, View itemView, String pageName, DarkThemeChangeClickListener darkThemeChangeClickListener) {
		super(itemView);
		this.pageName=pageName;
		this.darkThemeChangeClickListener = darkThemeChangeClickListener;
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(Activity activity, CommunityPost post, int position, Map<String, String> params) {
		super.bind(activity, post, position, params);
		// The listener is removed before the switch is reset, so the setChecked calls below do not
		// fire the previously attached listener.
		toggleNightMode.setOnCheckedChangeListener(null);
		// A flag of 0 offers the dark theme and any other value offers the day theme. In both
		// cases the switch starts unchecked.
		if (CountrySharedPreference.getInstance().getNightMode() == 0) {
			toggleNightMode.setChecked(false);
			darkModeTitle.setText(R.string.dark_theme);
			darkModeSubTitle.setText(R.string.dark_theme_sub_title);
		} else {
			darkModeTitle.setText(R.string.day_theme);
			darkModeSubTitle.setText(R.string.day_theme_sub_text);
			toggleNightMode.setChecked(false);
		}

		try {
			toggleNightMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					Bundle params = new Bundle();
					params.putString("origin", pageName);
					params.putString("type", "feed");
					// Only a change to checked flips the flag: 0 becomes 1 with a dark-theme
					// event, and any other value becomes 0 with a day-theme event. Unchecking
					// still calls setTheme and updates the compare id without changing the flag.
					if (isChecked) {
						if (CountrySharedPreference.getInstance().getNightMode() == 0) {
							toggleNightMode.setChecked(true);
							AnalyticsHelper.getInstance().logEvent("trk_dark_theme", params);
							CountrySharedPreference.getInstance().putNightMode(1);
						} else {
							toggleNightMode.setChecked(true);
							AnalyticsHelper.getInstance().logEvent("trk_day_theme", params);
							CountrySharedPreference.getInstance().putNightMode(0);
						}
						CountrySharedPreference.getInstance().putModeChanges(1);
					}
					if (darkThemeChangeClickListener != null) {
						darkThemeChangeClickListener.setTheme();
					}
					// Copies the flag, as it stands after any change, into the app context.
					AppContext.getInstance().setNightModeCompareId(CountrySharedPreference.getInstance().getNightMode());
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
