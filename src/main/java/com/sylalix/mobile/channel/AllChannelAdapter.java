/*
 * Backs a list of channels, one row per ChannelModel showing its image, alternate label and a
 * follow toggle. getView inflates or reuses a row, binds it and wires two click handlers. The
 * follow button flips the follow state through MemberUtils, refreshes the icon and notifies the
 * ChannelUpdaterCallBack. A tap on the row opens UserProfileActivity for that channel. The
 * pageName given at construction goes to every follow call and profile launch as the origin, and
 * the loader helpers wrap each follow change.
 */
package com.sylalix.mobile.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.filterbean.ChannelModel;
import com.sylalix.mobile.filters.ChannelUpdaterCallBack;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.ArticlePageViews;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AllChannelAdapter extends BaseAdapter {

    private static final String TAG = AllChannelAdapter.class.getSimpleName();
    /**
     * May be null when built through the shorter constructor. getCount then reports zero rows, so
     * getView is never asked to bind a position.
     */
    private List<ChannelModel> contents ;
    private final Activity activity;
    /**
     * One loader is shared by every row. showLoaderChannelFavorite creates it on first use and
     * reuses it after that.
     */
    LoaderDialog progressDialogMain;
    private String pageName;
    /**
     * Handed to ArticlePageViews.setChannelName for each row before its name text is set.
     */
    private String languageId;
    /**
     * Notified after each follow or unfollow so the owning screen can refresh. It may be null, and
     * every use checks for that.
     */
    private ChannelUpdaterCallBack channelsFragment;

    /**
     * Delegates with a null list, so the adapter starts with no rows.
     */
    public AllChannelAdapter(Activity activity, String languageId, ChannelUpdaterCallBack channelsFragment, String pageName) {
        this(null, activity, languageId, channelsFragment, pageName);
    }

    public AllChannelAdapter(List<ChannelModel> contents, Activity activity, String languageId, ChannelUpdaterCallBack channelsFragment, String pageName) {
        this.contents = contents;
        this.activity = activity;
        this.pageName= pageName;
        this.languageId = languageId;
        this.channelsFragment = channelsFragment;
    }

    private void makeJsonRequestChannel(String channelId, boolean block) {
        if(TextUtils.isEmpty(channelId)) {
            return;
        }
        String url = Util.appendApiKey(
                "https://api.newsapp.example/pvrest-2/restapi/member/block/?" + Util.getDefaultParamsOld());

        JSONObject reqObject= new JSONObject();
        try {
            reqObject.put("memberId",AppContext.getCurrentUserId());
            reqObject.put("blockedMemberId",channelId);
            reqObject.put("blocked",block);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyJsonObjectRequest volleyJsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST, url, reqObject,
              new Response.Listener < JSONObject > () {
                @Override
                public void onResponse(JSONObject jsonObjectResponse) {
                    try {
                        if(jsonObjectResponse != null && jsonObjectResponse.getString("count").equalsIgnoreCase("1")) {
                            if(block) {
                                LabelHelper.blockChannel(channelId);
                            } else {
                                LabelHelper.unblockChannel(channelId);
                            }
                            Toast.makeText(activity,
                                    block ? activity.getString(R.string.channel_blocked)
                                            : activity.getString(R.string.channel_unblocked), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Timber.e(e, "Unable to block channel");
                    }
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Timber.e(error, "Error blocking channel");
            }
        });
        volleyJsonObjectRequest.fireOneTime();
    }

    /**
     * Shows the loader only when it is not already on screen and the device has a network
     * connection. Repeated taps therefore do not open a second dialog, and offline taps open none.
     */
    private void showLoaderChannelFavorite() {
        if(progressDialogMain == null) {
            progressDialogMain = LoaderDialog.getInstance();
        }
        if (!progressDialogMain.isShowing() && Util.isConnectedToNetwork(activity)) {
            progressDialogMain.showLoading(activity);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing when no loader has been created yet. Any exception thrown while dismissing is
     * caught and ignored, so callers never see a failure from this step.
     */
    public void dismissLoaderChannelFavorite() {
        try {
            if(progressDialogMain != null) {
                progressDialogMain.dismissLoader();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getCount() {
        return contents==null  ? 0 : contents.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null only when there is no list. With a list, an index outside the list makes
        // List.get throw.
        return contents  ==null ? null:contents.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Holds a row's views, looked up once when the row is inflated and kept in the row's tag.
     * Recycled rows can then skip findViewById.
     */
    public static class ChannelsViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView channelImg;
        public TextView channelTv;
        public ImageButton followBtn;

        public ChannelsViewHolder(View view) {
            super(view);
            this.view = view;
            channelImg = (ImageView) view.findViewById(R.id.channelImg);
            channelTv = (TextView) view.findViewById(R.id.channelTv);
            followBtn = (ImageButton) view.findViewById(R.id.followBtn);
        }
    }

    /**
     * Shows a short toast from a string resource and does nothing when activity is null.
     */
    private void showToast(int msgId) {
        if(activity != null) {
            Toast.makeText(activity, msgId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ChannelsViewHolder holder;
        // A null view means there is no row to recycle. The row is inflated with attachToRoot
        // false because the list adds the view itself, and its holder is stored in the tag.
        // Otherwise the holder stored in the tag is reused.
        if(view==null) {
            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.all_channels_list_item, viewGroup, false);
            holder = new ChannelsViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChannelsViewHolder) view.getTag();
        }

        // contents is non-null here, because getCount returns 0 whenever it is null and no
        // position is then bound.
        final ChannelModel item = contents.get(i);
        final String imgurl = item.getImageurl();
        final String name = item.getAltLabel();
        int id = item.getId();

        ArticlePageViews.setChannelName(holder.channelTv, languageId);
        holder.channelTv.setText(name);
        // An image load starts only when Utils.isValidContextForGlide accepts the activity. The
        // placeholder drawable shows while loading and again if the load fails.
        if(Utils.isValidContextForGlide(activity)) {
            Glide.with(activity)
                    .load(imgurl)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(holder.channelImg);
        }

        final int id_f = id;
        // The icon first shows the follow state that LabelHelper holds at bind time.
        boolean isFollowing = LabelHelper.isFollowing(String.valueOf(id_f), CommunityTypeEnum.CHANNEL);
        if(isFollowing) {
            holder.followBtn.setBackgroundResource(R.drawable.ic_followed_dark);
        } else {
            holder.followBtn.setBackgroundResource(R.drawable.ic_follow_dark);
        }
        holder.followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read again at click time instead of reusing the bind-time value,
                // because it may have changed after the row was drawn.
                boolean isFollowing = LabelHelper.isFollowing(String.valueOf(id_f), CommunityTypeEnum.CHANNEL);
                if(isFollowing) {
                    // On unfollow, the icon flips to the not-followed drawable, the toast shows
                    // and the callback fires as soon as MemberUtils.unfollow returns.
                    showLoaderChannelFavorite();
                    MemberUtils.unfollow(String.valueOf(id_f),CommunityTypeEnum.CHANNEL,pageName);
                    dismissLoaderChannelFavorite();
                    holder.followBtn.setBackgroundResource(R.drawable.ic_follow_dark);
                    showToast(R.string.unsubscribed_from_channel);
                    if(channelsFragment != null) {
                        channelsFragment.updateCallBack();
                    }
                } else {
                    showLoaderChannelFavorite();
                    // Registers the channel with its name, which is not the alt label shown in the
                    // row, plus its image URL and the page name.
                    MemberUtils.follow(String.valueOf(id_f), CommunityTypeEnum.CHANNEL, item.getName(), item.getImageurl(), "1", pageName);
                    dismissLoaderChannelFavorite();
                    holder.followBtn.setBackgroundResource(R.drawable.ic_followed_dark);
                    showToast(R.string.subscribed_to_channel);
                    if(channelsFragment != null) {
                        channelsFragment.updateCallBack();
                    }
                }
            }
        });

        // A row tap opens the profile only when online and shows a toast otherwise. The extras
        // carry the numeric id as a string, the displayed label, the image URL and the origin
        // page.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Util.isConnectedToNetwork(activity)) {
                    Intent i = new Intent(activity, UserProfileActivity.class);
                    i.putExtra("member.id", Integer.toString(id));
                    i.putExtra("channel",name);
                    i.putExtra("image.url",imgurl);
                    i.putExtra("origin_previous",pageName);
                    // Request code 20 lets the activity's onActivityResult recognise results from
                    // this launch.
                    activity.startActivityForResult(i, 20);
                    // The custom open animation is skipped on notch devices, so those keep the
                    // default transition.
                    if(!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
                    }
                } else {
                    showToast(activity.getResources().getString(R.string.please_connect_to_network));
                }
            }
        });
        return view;
    }

}
