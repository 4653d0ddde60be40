/*
 * Binds one followed entry into a horizontal carousel cell. Glide loads the entry's image into the
 * circular view, and the entry's name is shown with a "#" prefix unless its community type id is
 * "9". A tap first tells the optional click listener the bound position and page name, then hands
 * the entry to a Navigator. ButterKnife injects the two views in the constructor, so bind only
 * works on a holder built through that constructor.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

public class FollowingPeopleCarouselItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.people_image_view)
    NewCircularImageView peopleImageView;
    @BindView(R.id.people_name)
    TextView peopleName;
    private static final String TAG = "FollowingPeopleCarouselItemViewHolder";
    private final String pageName;
    private final OnNewsItemClickListener newsItemClickListener;
    private Activity activity;

    public FollowingPeopleCarouselItemViewHolder(View itemView, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Activity activity, final FollowResponse followResponse, int position, int i, int i1) {
        // When the activity is not a valid Glide context the load is skipped, and a recycled cell
        // keeps whatever image it last showed; a failed load falls back to the square profile
        // placeholder.
        if (Utils.isValidContextForGlide(activity)) {
            ((RequestBuilder) Glide.with(activity).setDefaultRequestOptions(Utils.getProfilePlaceHolder()).load(followResponse.getImageUrl()).error(R.drawable.ic_profile_placeholder_sqaure_light)).into(peopleImageView);
        }

        // A null or empty name clears the text view, so no earlier name stays shown.
        if (!TextUtils.isEmpty(followResponse.getName())) {
            String personName = Util.initCap(followResponse.getName().trim());
            // Only type id "9" is shown bare; for example, a name under type "14" is shown as "#"
            // followed by the capitalised name.
            if(!followResponse.getCommunityTypeId().equals( "9")) {
                personName = "#" + personName;
            }
            peopleName.setText(personName);
        } else {
            peopleName.setText("");
        }
        // Each bind sets a new listener over the old one, so a recycled cell reports the position
        // and entry it currently holds rather than those of an earlier bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }
                new Navigator(activity, followResponse, pageName, null, pageName).navigate();
            }
        });
    }

}
