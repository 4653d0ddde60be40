/*
 * Binds each MatchP to a listitem_previous row. A ViewHolder kept in the row's tag caches its
 * views, and every bind rebuilds the innings strip with one cricket_team_display view per innings.
 * Each row also shows a sponsor logo whose URL comes from remote config and which opens the
 * sponsor page for pageName when tapped. Team logos load through Universal Image Loader, the
 * sponsor logo through Glide.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PreviousAdapter extends BaseAdapter {

	private Activity activity;
	private List<MatchP> matchPList;
	private String pageName;
	private ImageLoader imageLoader;

	/**
	 * pageName is passed to Util.loadSponsorUrl when the sponsor logo is tapped.
	 */
	PreviousAdapter(Activity activity, List<MatchP> matchPList,
			String pageName) {
		this.activity = activity;
		this.matchPList = matchPList;
		this.pageName = pageName;
		imageLoader = ImageLoader.getInstance();

	}

	@Override
	public int getCount() {
		return matchPList.size();
	}

	@Override
	public Object getItem(int row) {
		return matchPList.get(row);
	}

	@Override
	public long getItemId(int row) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// A new row is inflated only when there is nothing to recycle; its ViewHolder is stored as
		// the tag so later binds skip the findViewById calls.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = LayoutInflater.from(activity).inflate(
					R.layout.listitem_previous, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			holder.tvResult = (TextView) convertView
					.findViewById(R.id.tvResult);
			holder.tvVenue = (TextView) convertView.findViewById(R.id.tvVenue);
			holder.linearInnings = convertView
					.findViewById(R.id.linearInnings);
			holder.sponseredLogo = convertView
					.findViewById(R.id.sponsered_company_logo);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MatchP m = (MatchP) getItem(position);

		String name, series, startTs, venue;
		List<InningsP> innings;

		series = m.getSeries();
		name = m.getName();
		venue = m.getVenue();
		startTs = m.getStartTs();
		innings = m.getInnings();

		LinearLayout linearInnings = holder.linearInnings;
		// A recycled row still holds the previous match's innings views; without clearing them the
		// strip would grow on every bind.
		linearInnings.removeAllViews();

		// The logo URL is the remote config value for cricket_company_logo, with the given URL as
		// fallback.
		String companyLogoUrl = RemoteConfigHelper.getInstance().getConfigValue("0","cricket_company_logo","http://assets.sportsfeed.example/server_assets/espn.png");
		// Glide is skipped when Utils.isValidContextForGlide rejects the activity, leaving the
		// logo view as it was.
		if (Utils.isValidContextForGlide(activity)) {
			Glide.with(activity).load(companyLogoUrl).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(holder.sponseredLogo);
		}
		holder.sponseredLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Util.loadSponsorUrl(activity,pageName);
			}
		});

		for (int i = 0; i < innings.size(); i++) {
			LayoutInflater vi = LayoutInflater.from(activity);
			// Inflated against linearInnings without attaching, so the parent's layout params
			// apply; the view is added once it is filled.
			View v = vi.inflate(R.layout.cricket_team_display, linearInnings, false);

			ImageView ivCard1Logo = v.findViewById(R.id.iv_card_1_logo);
			// When the inflated layout has no logo view, the team logo is skipped.
			if (null != ivCard1Logo) {
				String url = innings.get(i).getTeamImageUrl();
				ImageLoader imgload = Utils.getImageLoader(0,0);
				imgload.displayImage(url, ivCard1Logo);
			}
			TextView tv_card_1_team_name = v.findViewById(R.id.tv_card_1_team_name);
			tv_card_1_team_name.setText(" "
					+ innings.get(i).getTeamName());

			TextView tv_card_1_runs = v
					.findViewById(R.id.tv_card_1_runs);
			// The score reads as runs over wickets, so 245 runs and 6 wickets give " - 245/6".
			tv_card_1_runs.setText(" - " + innings.get(i).getRuns()
					+ "/" + innings.get(i).getWickets());

			TextView tv_card_1_overs = v.findViewById(R.id.tv_card_1_overs);
			if(null != activity)
				tv_card_1_overs.setText(activity.getString(R.string.overs_count_leading_space, innings.get(i).getOvers()));

			linearInnings.addView(v);

			AppContext.getInstance().setRegularFont(tv_card_1_team_name);
			AppContext.getInstance().setSemiBoldFont(tv_card_1_runs);
			AppContext.getInstance().setRegularFont(tv_card_1_overs);
		}

		holder.tvName.setText(series + " - " + name);
		// The venue line puts the formatted start time before the venue, separated by a comma.
		holder.tvVenue.setText(Utils.getDateType(startTs) + ", "
				+ venue);
		holder.tvResult.setText(m.getResult());

		AppContext.getInstance().setExtraBoldFont(holder.tvName);
		AppContext.getInstance().setRegularFont(holder.tvVenue);
		AppContext.getInstance().setRegularFont(holder.tvResult);

		return convertView;
	}

	private static class ViewHolder {
		private TextView tvName;
		private TextView tvResult;
		private TextView tvVenue;
		private ImageView sponseredLogo;

		private LinearLayout linearInnings;
	}

}
