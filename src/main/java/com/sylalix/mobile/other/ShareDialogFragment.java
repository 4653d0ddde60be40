/*
 * A full-screen dialog that offers share targets for one piece of content: the strings "whatsapp"
 * and "facebook", an in-app post composer, and a catch-all "other" route. Constructors set the
 * content type, the page names used for analytics and optional host views. The arguments bundle
 * supplies the title, link, image, id, channel, question title and PVLink strings. Every tap goes
 * through one ShareItemListener, which hands those strings to NewsShare or NewsShareOthers
 * depending on the type, or first screenshots the host content view. The lifecycle order matters:
 * onAttach stores the context that onCreate casts to Activity, and onCreateView binds the views
 * that onActivityCreated attaches listeners to.
 */
package com.sylalix.mobile.other;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.share.widget.ShareDialog;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.question.PostQuestionActivity;
import com.sylalix.mobile.detailed.NewsShare;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.utils.ScreenshotUtils;
import com.sylalix.mobile.utils.Util;

/**
 * Only type, pageName and sourcePage survive recreation through the saved state; the host views
 * passed to the longer constructors do not.
 */
public class ShareDialogFragment extends DialogFragment {

    @BindView(R.id.facebook_image)
    ImageView facebookImage;
    @BindView(R.id.more_share_image)
    ImageView moreShareImage;
    @BindView(R.id.publicvibe_image)
    ImageView publicVibeImage;
    @BindView(R.id.whatsapp_image)
    ImageView whatsAppImage;
    @BindView(R.id.root_layout)
    LinearLayout linearLayout;
    @BindView(R.id.vibe_sharing)
    RelativeLayout vibeSharingLayout;
    /**
     * Filled from the arguments bundle in onActivityCreated; each stays null when the bundle or
     * its key is absent.
     */
    private String title;
    private String link;
    private String channelSource;
    private String questionTitle;
    private String PVLink;

    private String imageUrl;
    /**
     * Selects the share branch in every click case; a value not among the listed types, such as
     * this default, takes the screenshot or plain route in shareScreenShotview.
     */
    private String type = "post";
    private String postId;
    /**
     * Set in onAttach and later cast to Activity, so the host must be an Activity or onCreate
     * throws ClassCastException.
     */
    private Context context;
    private ShareDialog shareDialog;
    private String pageName, sourcePage;
    /**
     * Host-owned views, set only by the two longer constructors; when contentLayout, appLogo or
     * footerView is null, shareScreenShotview skips the screenshot.
     */
    private View contentLayout;
    private ImageView appLogo;
    private CardView footerView;
    /**
     * Set only by the longest constructor; both it and pvAdImageView must be non-null before
     * dismissal paths make them visible again.
     */
    private LinearLayout pvAdRootLayout;
    private ImageView pvAdImageView;

    /**
     * Used when the framework recreates the fragment; type then starts as "post" until onCreate
     * reads the saved value.
     */
    public ShareDialogFragment() {

    }

    /**
     * Use this form when there is no host content to screenshot; all host views stay null.
     */
    public ShareDialogFragment(String type, String pageName, String sourcePage){
        this.type = type;
        this.pageName = pageName;
        this.sourcePage = sourcePage;

    }
    /**
     * Supplies the views needed for the screenshot path, but no ad views to restore on dismissal.
     */
    public ShareDialogFragment(String type, String pageName, String sourcePage, View contentLayout, ImageView appLogo, CardView footerView){
        this.type = type;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.contentLayout = contentLayout;
        this.appLogo = appLogo;
        this.footerView = footerView;
    }

    /**
     * Same as the previous constructor, plus the ad views that each dismissal path sets visible
     * again.
     */
    public ShareDialogFragment(String type, String pageName, String sourcePage, View contentLayout, ImageView appLogo, CardView footerView, LinearLayout pvAdRootLayout, ImageView pvAdImageView){
        this.type = type;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.contentLayout = contentLayout;
        this.appLogo = appLogo;
        this.pvAdRootLayout = pvAdRootLayout;
        this.footerView = footerView;
        this.pvAdImageView = pvAdImageView;
    }

    /**
     * Returns a new bitmap of the same size and config with the text drawn over a copy of src; src
     * itself is not changed. location.y is the text baseline, as Canvas.drawText uses it. setAlpha
     * runs after setColor, so alpha replaces the color's own alpha: with alpha 128, even an opaque
     * color draws at about half opacity.
     */
    public static Bitmap mark(Bitmap src, String watermark, Point location, int color, int alpha, int size, boolean underline) {
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, src.getConfig());

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAlpha(alpha);
        paint.setTextSize(size);
        paint.setAntiAlias(true);
        paint.setUnderlineText(underline);
        canvas.drawText(watermark, location.x, location.y, paint);
        return result;
    }

    private static final String TAG = ShareDialogFragment.class.getSimpleName();


    /**
     * Runs after onCreateView, so the views bound there are ready for listeners.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            title = b.getString("title");
            link = b.getString("link");
            channelSource = b.getString("channel");
            postId = b.getString("post.id");
            imageUrl = b.getString("image.url");
            questionTitle = b.getString("question.title");
            PVLink = b.getString("share.pvlink");
        }
        // An empty or missing title falls back to the channel name: title "" and channel "X" give
        // title "X", and both missing leave null.
        if (TextUtils.isEmpty(title)) {
            title = channelSource;
        }
        // A single listener serves all five views and tells them apart by view id.
        ShareItemListener shareItemListener = new ShareItemListener();
        linearLayout.setOnClickListener(shareItemListener);
        whatsAppImage.setOnClickListener(shareItemListener);
        facebookImage.setOnClickListener(shareItemListener);
        publicVibeImage.setOnClickListener(shareItemListener);
        moreShareImage.setOnClickListener(shareItemListener);

    }

    /**
     * Both onAttach overloads store the context, so it is set whichever one the platform calls.
     */
    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        this.context = c;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ShareDialog needs an Activity, which is why context must already be set by onAttach at
        // this point.
        shareDialog = new ShareDialog((Activity) context);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
        // Saved values override the constructor values; the current field is kept as the default
        // when a key is absent.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("share.type", type);
            pageName = savedInstanceState.getString("share.page.name", pageName);
            sourcePage = savedInstanceState.getString("share.source.page", sourcePage);
        }

    }

    /**
     * Keeps the values that select share branches and tag analytics events, since a recreated
     * fragment goes through the no-arg constructor.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("share.type", type);
        outState.putString("share.page.name", pageName);
        outState.putString("share.source.page", sourcePage);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press does the same cleanup as tapping root_layout: it hides the host logo, shows
        // the ad views again and dismisses.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {

            @Override
            public void onBackPressed() {
                if (appLogo != null) {
                    appLogo.setVisibility(View.INVISIBLE);
                }
                if(pvAdRootLayout!=null && pvAdImageView != null) {
                    pvAdRootLayout.setVisibility(View.VISIBLE);
                    pvAdImageView.setVisibility(View.VISIBLE);
                }
                dismiss();
            }
        };
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_share_new, container, false);

        // Must run before vibeSharingLayout is used below, since ButterKnife assigns the fields
        // here.
        ButterKnife.bind(this, view);

        // Community posts and answers do not offer the in-app share row.
        if("community".equalsIgnoreCase(type) || "communityanswer".equalsIgnoreCase(type))
            vibeSharingLayout.setVisibility(View.GONE);

        // requestFeature has to come before the window content is set, which happens after
        // onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getAttributes().windowAnimations = android.R.style.Theme_Black_NoTitleBar;
        Window window = getDialog().getWindow();

        // Black at alpha 200 of 255 gives a backdrop about 78% opaque over the host screen.
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(Color.parseColor("#000000"));
        colorDrawable.setAlpha(200);
        window.setBackgroundDrawable(colorDrawable);

        return view;
    }

    private class ShareItemListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // A tap on the root layout outside the targets closes the dialog with the same
                // cleanup as back press.
                case R.id.root_layout:
                    if (appLogo != null) {
                        appLogo.setVisibility(View.INVISIBLE);
                    }
                    if(pvAdRootLayout!=null && pvAdImageView != null) {
                        pvAdRootLayout.setVisibility(View.VISIBLE);
                        pvAdImageView.setVisibility(View.VISIBLE);
                    }
                    dismiss();
                    break;

                // "community" passes six strings without questionTitle; the other seven listed
                // types pass seven, with questionTitle before PVLink, so the position of PVLink
                // differs between the two forms.
                case R.id.whatsapp_image:
                    try {
                        if("community".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"whatsapp").execute(title, link,
                                    imageUrl, postId, channelSource, PVLink);
                        } else  if("communityanswer".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"whatsapp").execute(title, link, imageUrl, postId, channelSource, questionTitle, PVLink);
                        }else if("userProfile".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"whatsapp").execute(title, link, imageUrl, postId, channelSource, questionTitle, PVLink);
                        }else if("tag".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"whatsapp").execute(title, link, imageUrl, postId, channelSource, questionTitle,PVLink);
                        }else if("industry".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"whatsapp").execute(title, link, imageUrl, postId, channelSource, questionTitle, PVLink);
                        }else if("company".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"whatsapp").execute(title, link, imageUrl, postId, channelSource, questionTitle, PVLink);
                        }else if("product".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"whatsapp").execute(title, link, imageUrl, postId, channelSource, questionTitle, PVLink);
                        }else if("location".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"whatsapp").execute(title, link, imageUrl, postId, channelSource, questionTitle, PVLink);
                        } else{
                            shareScreenShotview("whatsapp");
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception posting to whatsapp " + e);
                    }
                    getDialog().cancel();
                    break;

                case R.id.facebook_image:
                    try {
                        if("community".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"facebook").execute(title, link, imageUrl, postId, channelSource, PVLink);
                        } else  if("communityanswer".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"facebook").execute(title, link, imageUrl, postId, channelSource, questionTitle, PVLink);
                        }else if("userProfile".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"facebook").execute(title, link, imageUrl, postId, channelSource, questionTitle, PVLink);
                        }else if("tag".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"facebook").execute(title, link, imageUrl, postId, channelSource, questionTitle, PVLink);
                        }else if("industry".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"facebook").execute(title, link, imageUrl, postId, channelSource, questionTitle, PVLink);
                        }else if("company".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"facebook").execute(title, link, imageUrl, postId, channelSource, questionTitle, PVLink);
                        }else if("product".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"facebook").execute(title, link, imageUrl, postId, channelSource, questionTitle, PVLink);
                        }else if("location".equalsIgnoreCase(type)) {
                            new NewsShare((Activity) context, type,"facebook").execute(title, link, imageUrl, postId, channelSource, questionTitle, PVLink);
                        } else {
                            if (appLogo != null) {
                                appLogo.setVisibility(View.INVISIBLE);
                            }
                            if(pvAdRootLayout!=null && pvAdImageView != null) {
                                pvAdRootLayout.setVisibility(View.VISIBLE);
                                pvAdImageView.setVisibility(View.VISIBLE);
                            }
                            new NewsShare((Activity) context, "facebook").execute(title, link, imageUrl, postId, channelSource, PVLink);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception posting to whatsapp " + e);
                    }
                    getDialog().cancel();
                    break;

                case R.id.publicvibe_image:
                    // Opens the post composer as a news share, with the image, audio, poll and
                    // footer options hidden and the title, post id and image passed in.
                    PostQuestionActivity.IntentBuilder builder = PostQuestionActivity.IntentBuilder.getBuilder().hideImageOption(true).hideAudioOption(true).hidePollOption(true).hideFooter(true)
                            .setTitle(title).setNewsPostId(postId).setNewsPostImageUrl(imageUrl).IsNewsShare(Boolean.TRUE);

                    Intent intent = builder.build(context);
                    // Records the page this share was started from for the next screen.
                    intent.putExtra("origin_previous", pageName);
                    startActivity(intent);
                    getDialog().cancel();
                    break;
                case R.id.more_share_image:
                    // Every listed type passes the same five strings, with no channel or
                    // questionTitle; unlisted types go through the "other" screenshot route.
                    try {
                        if("communityanswer".equalsIgnoreCase(type)) {
                            new NewsShareOthers((Activity) context, type).execute(title, link, imageUrl,postId,  PVLink);
                        }else if("community".equalsIgnoreCase(type)) {
                            new NewsShareOthers((Activity) context, type).execute(title, link, imageUrl,postId,  PVLink);
                        }else if("userProfile".equalsIgnoreCase(type)) {
                            new NewsShareOthers((Activity) context, type).execute(title, link, imageUrl,postId,  PVLink);
                        }else if("tag".equalsIgnoreCase(type)) {
                            new NewsShareOthers((Activity) context, type).execute(title, link, imageUrl,postId,  PVLink);
                        }else if("industry".equalsIgnoreCase(type)) {
                            new NewsShareOthers((Activity) context, type).execute(title, link, imageUrl,postId,  PVLink);
                        }else if("company".equalsIgnoreCase(type)) {
                            new NewsShareOthers((Activity) context, type).execute(title, link, imageUrl,postId,  PVLink);
                        }else if("product".equalsIgnoreCase(type)) {
                            new NewsShareOthers((Activity) context, type).execute(title, link, imageUrl,postId,  PVLink);
                        }else if("location".equalsIgnoreCase(type)) {
                            new NewsShareOthers((Activity) context, type).execute(title, link, imageUrl,postId,  PVLink);
                        }  else{
                            shareScreenShotview("other");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getDialog().cancel();
                    break;
            }
        }
    }

    /**
     * Builds a minimal CommunityPost holding only the id, title and channel name; empty or null
     * values leave those fields unset.
     */
    private void trackPost(String buttonTitle, String sharingType) {
        CommunityPost post = new CommunityPost();
        if (!TextUtils.isEmpty(postId)) {
            post.setPostId(postId);
        }
        if (!TextUtils.isEmpty(title)) {
            post.setTitle(title);
        }
        Who who = new Who();
        if (!TextUtils.isEmpty(channelSource)) {
            who.setName(channelSource);
        }
        post.setWho(who);

        sendEvent(post, buttonTitle, sharingType);
    }

    /**
     * Logs "trk_post" with position 0 and the sharing_type only while the network is connected;
     * offline events are neither sent nor kept. Any failure while building or logging the event is
     * caught and logged.
     */
    private void sendEvent(CommunityPost post, String buttonTitle, String sharingType) {
        if (post == null) {
            return;
        }
        boolean connected = Util.isConnectedToNetwork(getActivity());
        if (connected) {
            try {
                Bundle eventBundle = AnalyticsUtil.getPostBundle(0, post, pageName, sourcePage, buttonTitle);
                eventBundle.putString("sharing_type", sharingType);
                AnalyticsHelper.getInstance().logEvent("trk_post", eventBundle);
            } catch (Exception e) {
                Log.e(TAG, "Unable to send event " + e);
            }
        }
    }

    // Shares a screenshot of the content (footer hidden while capturing) when the views are available, otherwise a plain share.
    private void shareScreenShotview(String type){
        // The parameter type here is the share target, not the content type field, which it hides
        // inside this method. All three host views are required for the screenshot path.
        if(contentLayout != null && appLogo != null && footerView != null){
            // The footer is hidden before the capture so it is left out of the image, and is shown
            // again once the share has been started.
            footerView.setVisibility(View.INVISIBLE);
            Bitmap b = ScreenshotUtils.getScreenShot(contentLayout);
            // Any target other than "facebook" or "whatsapp", including "other", goes to
            // NewsShareOthers with the screenshot flag true.
            if ("facebook".equalsIgnoreCase(type)) {
                new NewsShare((Activity) context, "facebook",b).execute(title, link, imageUrl, postId, channelSource, PVLink);
            }else if ("whatsapp".equalsIgnoreCase(type)) {
                new NewsShare((Activity) context, "whatsapp",b).execute(title, link, imageUrl, postId, channelSource, PVLink);
            }else{
                new NewsShareOthers((Activity) context, true, b).execute(title, link, imageUrl,postId, PVLink);
            }
            footerView.setVisibility(View.VISIBLE);
            // After the capture the logo is hidden and the ad views are shown again, matching the
            // dismissal paths.
            appLogo.setVisibility(View.INVISIBLE);
            if(pvAdRootLayout!=null && pvAdImageView != null) {
                pvAdRootLayout.setVisibility(View.VISIBLE);
                pvAdImageView.setVisibility(View.VISIBLE);
            }
        }else{
            // Without host views the same targets are shared with no bitmap, and NewsShareOthers
            // gets false instead of true.
            if ("whatsapp".equalsIgnoreCase(type)) {
                new NewsShare((Activity) context, "whatsapp").execute(title, link, imageUrl, postId, channelSource, PVLink);
            }else if ("facebook".equalsIgnoreCase(type)) {
                new NewsShare((Activity) context, "facebook").execute(title, link, imageUrl, postId, channelSource, PVLink);
            }else{
                new NewsShareOthers((Activity) context, false).execute(title, link, imageUrl,postId,  PVLink);
            }
        }
    }
}
