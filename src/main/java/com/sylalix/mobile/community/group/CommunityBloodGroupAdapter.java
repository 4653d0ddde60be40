/*
 * Feeds a RecyclerView with up to three kinds of rows: a prompt card about the member's blood
 * group at row 0, an optional horizontal strip of blood group filters at row 1, and one donor card
 * for each entry of communityPosts after them. getItemCount, getItemViewType and
 * getAdjustedPosition must agree on that layout, because onBindViewHolder maps each adapter
 * position back to a list index by subtracting the one or two header rows. The filter list is a
 * static field set through setTopics, so every instance of the adapter shares it. Donor cards show
 * the name, contact actions, a report dialog and a distance measured from the device location, or
 * from the community coordinates when the device has none. Clicks leave through
 * BloodGroupListener, the filter adapter's FetchSelectedBloodGroups callback, or new activities
 * and dialogs.
 */
package com.sylalix.mobile.community.group;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.BloodDonor;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messages.ConversationDetailActivity;
import com.sylalix.mobile.other.BloodGroupDetailsActivity;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class CommunityBloodGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so the filter list set by setTopics on one adapter is also seen by every other
     * instance; whether it is non-empty decides if row 1 is a filter strip and whether the header
     * offset is 1 or 2.
     */
    public static List<CommunityIssuesLabelInfo> bloodGroupList;
    public Activity activity;
    private List<Object> communityPosts;
    /**
     * Holds only the membership flag of the donor bound most recently; each bindDataViewHolder
     * call overwrites it before use.
     */
    private boolean isMember = false;
    private OnNewsItemClickListener newsItemClickListener;
    private CommunityBloodFliterAdapter.FetchSelectedBloodGroups anInterface;
    private static final int BLOODGROUPSFILTER = 1;
    private CommunityBloodFliterAdapter bloodFliterAdapter;
    private BloodGroupListener bloodGroupListener;
    private String pageType;
    private String screenLocation;
    private static final int BLOODGROUPCARD = 0;
    private static final int BLOODGROUPCARDDATA = 2;
    private String communityLatitude;
    private String communityLongitude;

    /**
     * The communityPosts reference is stored as given, so the caller's list and this adapter share
     * one object, and destroy() clears it for both.
     */
    public CommunityBloodGroupAdapter(Activity activity, List<Object> communityPosts, String type, String screenLocation, CommunityBloodFliterAdapter.FetchSelectedBloodGroups anInterface, String latitude, String longitude) {
        this.activity = activity;
        this.communityPosts = communityPosts;
        this.pageType = type;
        this.screenLocation = screenLocation;
        this.anInterface = anInterface;
        this.communityLongitude = longitude;
        this.communityLatitude = latitude;
    }

    public static class BloodHorizontalViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;

        public BloodHorizontalViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recommended_blood_layout);
        }
    }

    public static class BloodGroupDataViewHolder extends RecyclerView.ViewHolder {
        private TextView bloodGroupName;
        private TextView bloodDonorName;
        private TextView Location;
        private TextView bloodDonordesignation;
        private TextView call;
        private TextView message;
        private ImageView report;

        public BloodGroupDataViewHolder(View itemView) {
            super(itemView);
            bloodGroupName = itemView.findViewById(R.id.blood_group_name);
            bloodDonorName = itemView.findViewById(R.id.donor_name);
            Location = itemView.findViewById(R.id.published_time_info);
            bloodDonordesignation = itemView.findViewById(R.id.author_designation);
            call = itemView.findViewById(R.id.call_text);
            message = itemView.findViewById(R.id.message_text);
            report = itemView.findViewById(R.id.imgReport);
        }
    }

    /**
     * Non-static so its click handlers can read the adapter's pageType and bloodGroupListener.
     */
    public class BloodGroupCardViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearbloodCard;
        private RelativeLayout relativeBloodText;
        private ImageButton viewDetailes;
        private ImageButton add;
        private TextView yesBtn;
        private TextView noBtn;
        private Member member;

        public BloodGroupCardViewHolder(View itemView) {
            super(itemView);
            linearbloodCard = (LinearLayout) itemView.findViewById(R.id.linearBloodCard);
            relativeBloodText = (RelativeLayout) itemView.findViewById(R.id.relativeBloodText);
            viewDetailes = (ImageButton) itemView.findViewById(R.id.view_detailes);
            add = (ImageButton) itemView.findViewById(R.id.add_more);
            yesBtn = (TextView) itemView.findViewById(R.id.yes_btn);
            noBtn = (TextView) itemView.findViewById(R.id.no_btn);
            // The profile is read once, when the holder is created, and is re-read at bind time
            // only if it has no blood group.
            member = UserSharedPref.getInstance().getMemberProfile();
        }

        public void bindNoMoreDataViewHolder(final Activity activity, final int position) {
            // Once the user has answered "no" (see noBtn below), the saved flag hides the prompt
            // on every later bind, whatever the profile holds.
            if (CountrySharedPreference.getInstance().getBloodGroupPopup()) {
                linearbloodCard.setVisibility(View.GONE);
                relativeBloodText.setVisibility(View.VISIBLE);
            } else {
                // With no profile at all, neither view's visibility is set here, so both keep
                // their layout or recycled state.
                if (member != null) {
                    if (TextUtils.isEmpty(member.getBloodGroup())) {
                        // Re-reads the stored profile in case a blood group was saved after this
                        // holder was created.
                        member = UserSharedPref.getInstance().getMemberProfile();
                    }
                    if (TextUtils.isEmpty(member.getBloodGroup())) {
                        linearbloodCard.setVisibility(View.VISIBLE);
                        relativeBloodText.setVisibility(View.GONE);
                    } else {
                        linearbloodCard.setVisibility(View.GONE);
                        relativeBloodText.setVisibility(View.VISIBLE);
                    }
                }
            }
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the network first; offline, only a toast is shown and no tab is
                    // opened.
                    boolean internetStatus = Util.isConnectedToNetwork(activity);
                    if (internetStatus) {
                        String externalUri = "https://www.donors.example/donor.html";
                        if (TextUtils.isEmpty(externalUri)) {
                            return;
                        }
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        CustomTabsIntent customTabsIntent = builder.build();
                        // The link goes through Utils.deriveWebviewUrl before parsing, and a
                        // WebviewFallback is handed to the helper together with the custom tab
                        // intent.
                        CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, Uri.parse(Utils.deriveWebviewUrl(externalUri, null)), new WebviewFallback());
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            viewDetailes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, BloodGroupDetailsActivity.class);
                    // pageType travels as the "origin_previous" extra, the same key the message
                    // action uses.
                    intent.putExtra("origin_previous", pageType);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.pushup_in, R.anim.pushup_out);
                }
            });
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the adapter position on to the listener;
                    // setBloodGroupButtonClickListener must have been called first, because this
                    // call has no null check.
                    bloodGroupListener.onButtonCLicked(position);
                }
            });
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the answer before hiding the card, so the check at the top of this
                    // method keeps the card hidden after rebinds and restarts.
                    CountrySharedPreference.getInstance().putBloodGroupPopup(true);
                    linearbloodCard.setVisibility(View.GONE);
                    relativeBloodText.setVisibility(View.VISIBLE);

                }
            });
        }

    }

    /**
     * Builds a new CommunityBloodFliterAdapter on every bind and keeps only the newest one in
     * bloodFliterAdapter; filter selections go out through anInterface.
     */
    private void bindSquareViewHolder(final BloodHorizontalViewHolder holder, final List<CommunityIssuesLabelInfo> followingDataSet, int position) {
        holder.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerView.setLayoutManager(layoutManager);
        bloodFliterAdapter = new CommunityBloodFliterAdapter(followingDataSet, activity, anInterface);
        holder.recyclerView.setAdapter(bloodFliterAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the two header types inflates a donor card, which matches
        // BLOODGROUPCARDDATA from getItemViewType.
        if (viewType == BLOODGROUPSFILTER) {
            View view = LayoutInflater.from(activity).inflate(R.layout.recommended_blood_layout, parent, false);
            return new BloodHorizontalViewHolder(view);
        } else if (viewType == BLOODGROUPCARD) {
            View view = LayoutInflater.from(activity).inflate(R.layout.communitygroup_recommended_blood_group_card, parent, false);
            return new BloodGroupCardViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.bloodgroup_item_card, parent, false);
            return new BloodGroupDataViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int data) {
        // The same adjusted index is passed as both position and dataIndex. For example, with
        // filters present, adapter position 2 becomes index 0 and position 5 becomes index 3.
        int finalPosition = getAdjustedPosition(data);
        int position = finalPosition;
        if (holder instanceof BloodHorizontalViewHolder) {
            bindSquareViewHolder(((BloodHorizontalViewHolder) holder), bloodGroupList, position);
        } else if (holder instanceof BloodGroupCardViewHolder) {
            ((BloodGroupCardViewHolder) holder).bindNoMoreDataViewHolder(activity, position);
        } else {
            // Every entry of communityPosts must be a BloodDonor, or this cast throws.
            BloodDonor members = (BloodDonor) communityPosts.get(position);
            bindDataViewHolder(activity, members, (BloodGroupDataViewHolder) holder, position, finalPosition);
        }
    }

    /**
     * The offset is the number of header rows: 2 when the filter strip exists and 1 otherwise.
     * Positions below the offset are header rows and are returned unchanged, so row 0 stays 0;
     * without filters, position 1 maps to index 0.
     */
    private int getAdjustedPosition(int data) {
        int adjustedPosition;
        if (bloodGroupList != null && bloodGroupList.size() > 0) {
            adjustedPosition = 2;
        } else {
            adjustedPosition = 1;
        }
        return data >= adjustedPosition ? data - adjustedPosition : data;
    }

    @Override
    public int getItemCount() {
        // Counts match getItemViewType. Posts plus filters gives size + 2, and posts alone give
        // size + 1 (the prompt card). Filters alone give 2, the card and the strip. With neither,
        // the list is empty and not even the prompt card is shown.
        if (communityPosts != null && communityPosts.size() > 0) {
            if (bloodGroupList != null && bloodGroupList.size() > 0)
                return communityPosts.size() + 2;
            else
                return communityPosts.size() + 1;
        } else {
            if (bloodGroupList != null && bloodGroupList.size() > 0)
                return 2;
            else return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the adapter position, so a row's id changes whenever rows before it move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 1 is the filter strip only while the static list is non-empty; without it, row 1
        // falls through to a donor card.
        if (position == 1 && bloodGroupList != null && bloodGroupList.size() > 0) {
            return BLOODGROUPSFILTER;
        } else if (position == 0) {
            return BLOODGROUPCARD;
        } else {
            return BLOODGROUPCARDDATA;
        }
    }

    /**
     * Clears and drops the posts list and nulls the activity and listeners; the adapter must not
     * bind rows afterwards, since binding reads both the activity and the list.
     */
    public void destroy() {
        if (communityPosts != null) {
            communityPosts.clear();
            communityPosts = null;
        }
        newsItemClickListener = null;
        activity = null;
        bloodGroupListener = null;
    }

    public String getCommunityLongitude() {
        return communityLongitude;
    }

    public String getCommunityLatitude() {
        return communityLatitude;
    }

    public void setCommunityLongitude(String communityLongitude) {
        this.communityLongitude = communityLongitude;
    }

    public void setCommunityLatitude(String communityLatitude) {
        this.communityLatitude = communityLatitude;
    }

    public void setBloodGroupButtonClickListener(BloodGroupListener itemCLickListener) {
        this.bloodGroupListener = itemCLickListener;
    }


    public String getType() {
        return pageType;
    }

    public void setType(String type) {
        this.pageType = type;
    }

    public void setNewsItemClickListener(OnNewsItemClickListener onNewsItemClickListener) {
        this.newsItemClickListener = onNewsItemClickListener;
    }

    public interface BloodGroupListener {
        void onButtonCLicked(int position);
    }

    /**
     * Replaces the shared static filter list and the fallback coordinates that later donor cards
     * use for distance.
     */
    public void setTopics(List<CommunityIssuesLabelInfo> communityIssuesLabelInfos, String communityLatitude, String communityLongitude) {
        CommunityBloodGroupAdapter.bloodGroupList = communityIssuesLabelInfos;
        this.communityLatitude = communityLatitude;
        this.communityLongitude = communityLongitude;
    }

    /**
     * Fills one donor card and wires its actions. The name gets an upper-cased first letter, so
     * "ravi" shows as "Ravi". The message action appears only for members, and the call action
     * appears whenever a mobile number is present.
     */
    private void bindDataViewHolder(final Activity activity, final BloodDonor members, BloodGroupDataViewHolder viewHolder, final int position, int dataIndex) {
        viewHolder.bloodDonorName.setText("");
        if (!TextUtils.isEmpty(members.getName())) {
            String str = members.getName();
            String capitalized = Character.toUpperCase(str.charAt(0)) + str.substring(1);
            viewHolder.bloodDonorName.setText(capitalized);
        }
        if (members != null) {
            isMember = members.isMember();
        }
        if (isMember) {
            viewHolder.message.setVisibility(View.VISIBLE);
        } else {
            viewHolder.message.setVisibility(View.GONE);
        }
        // Only a null number hides the call action; an empty string still shows it.
        if (members.getMobileNumber() == null) {
            viewHolder.call.setVisibility(View.GONE);
        } else {
            viewHolder.call.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(members.getRecentDonationDt())) {
            viewHolder.bloodDonordesignation.setText("Last Donated: " + members.getRecentDonationDt());
            viewHolder.bloodDonordesignation.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bloodDonordesignation.setVisibility(View.GONE);
        }


        // The branches are tested in order with substring matching, so the first fragment found in
        // the id picks the colour. The id must be non-null here.
        if (members.getBloodGroupId().contains("13")) {
            String color = "#34a853";
            viewHolder.bloodGroupName.setBackgroundColor(Color.parseColor(color));
        } else if (members.getBloodGroupId().contains("14")) {
            String color = "#4285f4";
            viewHolder.bloodGroupName.setBackgroundColor(Color.parseColor(color));
        } else if (members.getBloodGroupId().contains("15")) {
            String color = "#8661A9";
            viewHolder.bloodGroupName.setBackgroundColor(Color.parseColor(color));
        } else if (members.getBloodGroupId().contains("16")) {
            String color = "#ea4335";
            viewHolder.bloodGroupName.setBackgroundColor(Color.parseColor(color));
        } else if (members.getBloodGroupId().contains("17")) {
            String color = "#EC6265";
            viewHolder.bloodGroupName.setBackgroundColor(Color.parseColor(color));
        } else if (members.getBloodGroupId().contains("18")) {
            String color = "#7DC577";
            viewHolder.bloodGroupName.setBackgroundColor(Color.parseColor(color));
        } else if (members.getBloodGroupId().contains("19")) {
            String color = "#fbbc05";
            viewHolder.bloodGroupName.setBackgroundColor(Color.parseColor(color));
        } else if (members.getBloodGroupId().contains("20")) {
            String color = "#795548";
            viewHolder.bloodGroupName.setBackgroundColor(Color.parseColor(color));
        } else if (members.getBloodGroupId().contains("906")) {
            String color = "#FF5722";
            viewHolder.bloodGroupName.setBackgroundColor(Color.parseColor(color));
        }
        if (!TextUtils.isEmpty(members.getBloodGroupName())) {
            viewHolder.bloodGroupName.setText(members.getBloodGroupName());
        } else viewHolder.bloodGroupName.setText("");
        // Hides the blood group label when no name was set, so an empty coloured box is not left
        // showing.
        viewHolder.bloodGroupName.setVisibility(TextUtils.isEmpty(viewHolder.bloodGroupName.getText()) ? View.GONE : View.VISIBLE);
        viewHolder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A conversation opens only when the donor has both an id and a name; otherwise
                // the tap does nothing.
                if (members != null && !TextUtils.isEmpty(members.getId()) && !TextUtils.isEmpty(members.getName())) {
                    Intent intent = ConversationDetailActivity.IntentBuilder.getBuilder()
                            .setWhoDetails(members.getId(), members.getName(), null)
                            .build(activity);
                    intent.putExtra("origin_previous", pageType);
                    activity.startActivity(intent);
                }
            }
        });
        viewHolder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse("tel:" + members.getMobileNumber()));
                activity.startActivity(i);
            }
        });
        viewHolder.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the donor id and blood group id through its constructor; the
                // bundle set as its arguments stays empty.
                DialogFragment dialogFragment = new ReportBloodDonorDialog(members.getId(), members.getBloodGroupId());
                FragmentManager ft = activity.getFragmentManager();
                Bundle bundle = new Bundle();
                dialogFragment.setArguments(bundle);
                dialogFragment.show(ft, "Sample Fragment");
            }
        });

        // set location
        String latitude = LocationResults.getInstance().getLatitude();
        // The device location takes priority. Each coordinate falls back on its own to the
        // community value from the constructor or setTopics.
        String longitude = LocationResults.getInstance().getLongitude();
        if (TextUtils.isEmpty(latitude)) {
            latitude = communityLatitude;
        }
        if (TextUtils.isEmpty(longitude)) {
            longitude = communityLongitude;
        }
        String kmString = "";
        // The distance needs both reference coordinates and the donor's own; a donor without
        // coordinates gets no distance. Present values must parse as doubles, or parseDouble
        // throws here.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)
                && !TextUtils.isEmpty(members.getLatitude()) && !TextUtils.isEmpty(members.getLongitude())) {
            double cityLatitude = Double.parseDouble(latitude);
            double cityLongitude = Double.parseDouble(longitude);
            double eventLatitude = Double.parseDouble(members.getLatitude());
            double eventLongitude = Double.parseDouble(members.getLongitude());
            double distanceKm = 0;
            // When all four coordinates are zero, the distance stays 0 and the card shows "0 km
            // away" without calling getDistance.
            if (cityLatitude != 0 || cityLongitude != 0 || eventLatitude != 0 || eventLongitude != 0) {
                distanceKm = Utils.getDistance(cityLatitude, cityLongitude, eventLatitude, eventLongitude);
            }
            // Distances under 0.05 km show as "0". Larger ones keep one decimal, so 3.46 becomes
            // "3.5"; String.format uses the default locale, so the decimal separator can differ.
            if (distanceKm < 0.05) {
                kmString = kmString + ("0");
            } else {
                kmString = kmString + (String.format("%.1f", distanceKm));
            }
        }
        String locComp = null;
        // When both a distance and a place name exist, they go to Util.getDelimitedString with the
        // bullet string, padded by spaces, as separator. With only one of them, that one is shown
        // alone.
        if (!TextUtils.isEmpty(kmString) && !TextUtils.isEmpty(members.getLocation())) {
            locComp = Util.getDelimitedString(new String[]{kmString + " km away" != null ? (kmString + " km away") : "", members.getLocation() != null ? members.getLocation() : ""},
                    " " + activity.getString(R.string.bullet) + " ");
        } else if (!TextUtils.isEmpty(kmString)) {
            locComp = kmString + " km away";
        } else if (!TextUtils.isEmpty(members.getLocation())) {
            locComp = members.getLocation();
        }
        // When neither part exists, locComp stays null, the text ends up empty, and the next line
        // hides the view.
        viewHolder.Location.setText(locComp);
        viewHolder.Location.setVisibility(TextUtils.isEmpty(viewHolder.Location.getText()) ? View.GONE : View.VISIBLE);
    }
}
