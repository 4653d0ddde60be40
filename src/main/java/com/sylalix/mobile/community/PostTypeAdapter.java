/*
 * Lists the kinds of post a user can create and starts the matching flow when a row is tapped.
 * Each tap first checks that the user has agreed to the posting terms; if not, and a WebView is
 * installed, the terms screen opens instead. Otherwise the post type string chooses the path: a
 * video post goes to an external reporter app or the in-app video picker, a photo post opens the
 * image picker, "locad" navigates through Navigator, a voice recording checks the audio and
 * storage permission first, and any other type opens the post composer. Analytics events carry the
 * source page, a "click" action and the type.
 */
package com.sylalix.mobile.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.community.model.PostType;
import com.sylalix.mobile.community.question.PostComposingActivity;
import com.sylalix.mobile.customviews.picker.GifSizeFilter;
import com.sylalix.mobile.customviews.picker.MediaSelection;
import com.sylalix.mobile.customviews.picker.MimeType;
import com.sylalix.mobile.customviews.picker.engine.impl.GlideEngine;
import com.sylalix.mobile.customviews.picker.internal.entity.CaptureStrategy;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.activities.CreateVoiceOverActivity;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.search.PostTermsAndConditionsActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class PostTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PostType> postTypes;
    private Activity activity;
    /**
     * Request codes passed to forResult, so an image pick (23) can be told apart from a video pick
     * (25).
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int REQUEST_VIDEO_CHOOSE = 25;
    private static int POST_QUESTION = 2;

    /**
     * The screen the list was opened from; it is sent as "origin" in analytics and as
     * "origin_previous" to every screen started from here.
     */
    private String sourcePage;

    public PostTypeAdapter(Activity activity, List<PostType> postTypes, String sourcePage) {
        this.activity = activity;
        this.postTypes = postTypes;
        this.sourcePage = sourcePage;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items are inserted or removed
        // ahead of it.
        return position;
    }

    @Override
    public int getItemCount() {
        return postTypes == null ? 0 : postTypes.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own ViewHolder is bound; a holder of any other type is left as it
        // is.
        if (holder instanceof PostTypeAdapter.ViewHolder) {
            bind((PostTypeAdapter.ViewHolder) holder, postTypes, position);
        }

    }

    private void bind(PostTypeAdapter.ViewHolder holder, List<PostType> postTypes, int position) {
        final PostType postType = postTypes.get(position);
        holder.chipView.setText(postType.getTitle());

        // The subtitle is shown only when it is non-empty, otherwise it is hidden.
        if(!TextUtils.isEmpty(postType.getSubTitle())){
            holder.subTitleView.setVisibility(View.VISIBLE);
            holder.subTitleView.setText(postType.getSubTitle());
        } else {
            holder.subTitleView.setText("");
            holder.subTitleView.setVisibility(View.GONE);
        }
        holder.logoView.setImageResource(postType.getImage());

        // One bundle is created per bind and reused across that row's clicks; the "type" key is
        // overwritten on each click, so it always holds this row's type.
        final Bundle itemclickBundle = new Bundle();
        itemclickBundle.putString("origin", sourcePage);
        itemclickBundle.putString("action", "click");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Util.isAgreedToTermsandConditions()) {
                    // If WebView is not installed or the check throws, the click falls through and
                    // the post flow starts without showing the terms screen.
                    try {
                        if (Util.isWebViewInstalled(activity)) {
                            Intent intent = new Intent(activity, PostTermsAndConditionsActivity.class);
                            intent.putExtra("origin_previous", sourcePage);
                            activity.startActivity(intent);
                            return;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if ("CreateVideo".equalsIgnoreCase(postType.getType())) {
                    itemclickBundle.putString("type", postType.getType());
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("photo_and_video_picker"), itemclickBundle);
                    // With the reporter app enabled, its launch intent is looked up by package; a
                    // null intent means the package cannot be launched, so the install dialog is
                    // shown instead.
                    if (Util.isLocalReporterAppEnabled()) {
                        String packageName = Util.getLocalReporterPackageName();
                        Intent newsReportingIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                        if (newsReportingIntent == null) {
                            showCustomDialog(activity, packageName);
                        } else {
                            // The login type, member id and mobile number are passed to the
                            // reporter app; member fields are added only when a profile is stored.
                            newsReportingIntent.putExtra("login.type", UserSharedPref.getInstance().getLogInType());
                            newsReportingIntent.putExtra("source.app", "com.sylalix.mobile");
                            if (UserSharedPref.getInstance().getMemberProfile() != null) {
                                Member member = UserSharedPref.getInstance().getMemberProfile();
                                newsReportingIntent.putExtra("member.id", member.getId());
                                newsReportingIntent.putExtra("mobile.number", member.getMobileNumber());
                            }
                            newsReportingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            newsReportingIntent.putExtra("origin_previous", sourcePage);
                            activity.startActivity(newsReportingIntent);
                        }
                    } else {
                        videoChoose();
                    }
                } else if ("photo".equalsIgnoreCase(postType.getType())) {
                    itemclickBundle.putString("type", postType.getType());
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("photo_and_video_picker"), itemclickBundle);
                    // The image picker allows up to 9 images, can capture new photos into the
                    // "PvImages" directory through the app's file provider, and applies a
                    // GifSizeFilter with 320 by 320 and 5 * 1024 * 1024 = 5,242,880 as its limits.
                    MediaSelection.from(activity)
                            .choose(MimeType.ofImage(), false)
                            .countable(true)
                            .capture(true)
                            .captureStrategy(
                                    new CaptureStrategy(true, "com.sylalix.mobile.fileprovider", "PvImages"))
                            .maxSelectable(9)
                            .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                            .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .showSingleMediaType(true)
                            .originalEnable(true)
                            .maxOriginalSize(10)
                            .autoHideToolbarOnSingleTap(true)
                            .forResult(REQUEST_CODE_CHOOSE);
                } else if ("locad".equalsIgnoreCase(postType.getType())) {
                    itemclickBundle.putString("type", postType.getType());
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("nearby_locad"), itemclickBundle);
                    Navigator navigator = new Navigator(activity, "locad", sourcePage, null, sourcePage);
                    navigator.navigate();
                } else if("VoiceRecorder".equalsIgnoreCase(postType.getType())){
                    // When the permission is missing, it is requested with code 12345 and the
                    // recorder screen is not opened on this tap. This branch logs no analytics
                    // event.
                    if(Utils.checkPermissionAudioStorage(activity)){
                        Intent intent = new Intent(activity, CreateVoiceOverActivity.class);
                        intent.putExtra("origin_previous", sourcePage);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }else{
                        Utils.reqPermissionAudioStorage(activity, 12345);
                    }

                } else {
                    itemclickBundle.putString("type", postType.getType());
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("write_post"), itemclickBundle);
                    // Any type not matched above, including unknown ones, opens the composer with
                    // the raw type string as "post.type".
                    Intent intent =
                            new Intent(activity, PostComposingActivity.class);
                    intent.putExtra("post.type", postType.getType());
                    intent.putExtra("origin_previous", sourcePage);
                    activity.startActivity(intent);
                    // The open and close animations are skipped on notch devices, so those use the
                    // default transition.
                    if (!Util.isNotchDevice(activity))
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });
    }

    /**
     * Offers to install or open the reporter app, to cancel, or to skip to the in-app video
     * picker; members whose role is a reporter role get no skip option.
     */
    private void showCustomDialog(Activity activity, String packageName) {
        // The content view is given only as the parent for layout parameters; attachToRoot is
        // false, so the dialog view is not added to the screen.
        final ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View dialogView =
                LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_install_app, viewGroup, false);
        TextView cancelView = ((TextView) dialogView.findViewById(R.id.cancel));
        TextView installView = ((TextView) dialogView.findViewById(R.id.install));
        TextView skipView = ((TextView) dialogView.findViewById(R.id.skip));

        Member member = UserSharedPref.getInstance().getMemberProfile();
        if (member != null && member.getRoleId() != null && Util.isReporter(member.getRoleId())) {
            // INVISIBLE rather than GONE keeps the skip button's space, so the other buttons stay
            // where they are.
            skipView.setVisibility(View.INVISIBLE);
        }

        // From the one call site shown, this lookup has just failed, so the button reads as the
        // invitation text; "Open" appears only if the package can be launched by now.
        Intent newsReportingIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (newsReportingIntent == null) {
            installView.setText(activity.getResources().getString(R.string.invitation_cta));
        } else {
            installView.setText("Open");
        }


        final AlertDialog.Builder builder =
                new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();

        cancelView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                }
        );

        installView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The launch intent is looked up again at click time, since the app may
                        // have been installed while the dialog was open.
                        Intent newsReportingIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                        // Fall back to the store listing when the app is not installed
                        if (newsReportingIntent == null) {
                            newsReportingIntent = new Intent(Intent.ACTION_VIEW);
                            newsReportingIntent.setData(Uri.parse("market://details?id=" + packageName));
                        }

                        newsReportingIntent.putExtra("login.type", UserSharedPref.getInstance().getLogInType());
                        newsReportingIntent.putExtra("source.app", "com.sylalix.mobile");
                        // The member was read when the dialog was built, so a profile change while
                        // it is open is not reflected here.
                        if (member != null) {
                            newsReportingIntent.putExtra("member.id", member.getId());
                            newsReportingIntent.putExtra("mobile.number", member.getMobileNumber());
                        }
                        // Starts the other app or the store in a new task.
                        newsReportingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        newsReportingIntent.putExtra("origin_previous", sourcePage);
                        activity.startActivity(newsReportingIntent);

                        alertDialog.dismiss();
                    }
                });

        skipView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoChoose();
                        alertDialog.dismiss();
                    }
                });

        // The dialog is shown only while the activity is not finishing, because showing it on a
        // finishing activity's window can fail.
        if (activity != null && !activity.isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Lets the user pick or record exactly one video, saved into "PvVideos"; it uses the same size
     * filter and grid settings as the photo picker, but with an original-size limit of 1 instead
     * of 10.
     */
    private void videoChoose() {
        MediaSelection.from(activity)
                .choose(MimeType.ofVideo(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.sylalix.mobile.fileprovider", "PvVideos"))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(REQUEST_VIDEO_CHOOSE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_post_types_item, parent, false);
        return new PostTypeAdapter.ViewHolder(itemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the post type's title; the image and subtitle views sit beside it.
         */
        private TextView chipView;
        private ImageView logoView;
        private TextView subTitleView;

        public ViewHolder(View view) {
            super(view);
            chipView = view.findViewById(R.id.post_type_name);
            logoView = (ImageView) view.findViewById(R.id.logo);
            subTitleView = (TextView) view.findViewById(R.id.post_type_sub_title_name);
        }
    }
}
