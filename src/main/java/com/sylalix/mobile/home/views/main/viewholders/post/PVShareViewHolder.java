/*
 * Fills a shared-post feed card from a CommunityPost: the author name, role and avatar, an
 * optional header label, a published-info line, the title split across two text views, and click
 * handling that opens the post. The constructor binds the three card-specific views plus the
 * inherited ones, so bind() may run only after construction. bind() can run again on the same
 * holder for another post, so each step sets or hides its views on both branches rather than
 * relying on earlier state.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.group.CommunityGroupActivity;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

import org.jsoup.Jsoup;

import timber.log.Timber;

public class PVShareViewHolder extends BasicCardViewHolder {

    private static final String TAG = "PVShareViewHolder";

    @BindView(R.id.news_share_cardview)
    public View newsSharecardView;

    @BindView(R.id.news_txt)
    public TextView newsTV;

    @BindView(R.id.question_image)
    public ImageView imageView;


    public PVShareViewHolder(View view, Activity activity, String pageName, OnNewsItemClickListener itemClickListener,
                               String upTime, List<String> visibleFeedIds, String screenLocation) {
        super(view, activity, pageName, itemClickListener, upTime, visibleFeedIds, screenLocation);
        ButterKnife.bind(this, view);
    }

    /**
     * Keeps the post in the inherited postObj field, then fills every view and click listener for
     * this position.
     */
    public void bind(final Activity activity, final CommunityPost postObj, final int position, int viewType) {
        this.postObj = postObj;
        // Author texts are blanked first so that a post with no who, name or role never shows the
        // previous post's values.
        authorTextView.setText("");
        authorDesignationTextView.setText("");
        TypefaceUtils.adjustFontViews(new TextView[]{questionTV}, Util.resolveLanguageId(String.valueOf(postObj.getLanguageId()),
                String.valueOf(postObj.getActualLanguageId())));
        if (postObj.getWho() != null) {
            if (!TextUtils.isEmpty(postObj.getWho().getName())) {
                String CapitalizeName = postObj.getWho().getName();
                // The isEmpty check above guarantees at least one character, so charAt(0) is safe;
                // "anna" becomes "Anna".
                CapitalizeName = Character.toUpperCase(CapitalizeName.charAt(0)) + CapitalizeName.substring(1);
                authorTextView.setText(CapitalizeName);
                authorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.startUserActivity(activity, postObj, pageName);
                    }
                });
            }
            // Anonymous authors get a fixed avatar and no role text, yet the avatar stays
            // clickable below.
            if (!postObj.getWho().isAnonymous()) {
                if (!TextUtils.isEmpty(postObj.getWho().getRole())) {
                    authorDesignationTextView.setText(postObj.getWho().getRole());
                    authorDesignationTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.startUserActivity(activity, postObj, pageName);
                        }
                    });
                }
                // Glide runs only while the activity is usable; otherwise the avatar keeps
                // whatever it already showed.
                if(Utils.isValidContextForGlide(activity))
                Glide.with(activity).load(postObj.getWho().getImageUrl())
                        .placeholder(R.drawable.default_profile_image)
                        .error(R.drawable.default_profile_image)
                        .into(authorImageView);
            } else {
                authorImageView.setImageResource(R.drawable.img_anonymous_profile_small);
            }
            authorImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.startUserActivity(activity, postObj, pageName);
                }
            });
        }

        if (!TextUtils.isEmpty(postObj.getLabel())) {
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setVisibility(View.VISIBLE);
            headerTextview.setText(postObj.getLabel());
        } else {
            headerView.setVisibility(View.GONE);
            headerTextview.setVisibility(View.GONE);
        }

        // Inside a group screen only the location name is shown; elsewhere the time and a label
        // are joined.
        if (activity instanceof CommunityGroupActivity){
            publishedInfoTextView.setText(postObj.getLocation() != null ? postObj.getLocation().getName(): "");
        }else {
            // First slot is empty when the time is hidden; the second prefers label2, then the
            // location name, then "".
            String pubArr[] = {postObj.isHideTime() ? "" : Util.twoDatesBetweenTime(postObj.getPublishedDate(), activity),
                    (postObj.getLabel2() != null) ? postObj.getLabel2() : (postObj.getLocation() != null ? postObj.getLocation().getName() : "")};
            String label = Util.getDelimitedString(pubArr, " " + activity.getString(R.string.bullet) + " ");

            publishedInfoTextView.setText(label);
        }
        // Hides the line whenever both branches left it empty.
        publishedInfoTextView.setVisibility(TextUtils.isEmpty(publishedInfoTextView.getText()) ? View.GONE : View.VISIBLE);

        // The title may hold HTML, so Jsoup reduces it to plain text; a parse failure is logged
        // and leaves the previous text.
        try {
            if (!TextUtils.isEmpty(postObj.getTitle()))
                questionTV.setText(Jsoup.parse(postObj.getTitle()).text());
            else
                questionTV.setText("");
        } catch (Exception e) {
            Timber.e(e, "Exception getting the description");
        }

        if (!TextUtils.isEmpty(postObj.getTitle())) {
            newsTV.setVisibility(View.VISIBLE);
            questionTV.setVisibility(View.VISIBLE);
            String text = postObj.getTitle();

            // a title may carry two parts separated by "~~"
            if (text.contains("~~")) {
                // A limit of -1 keeps trailing empty parts, so "Read this~~" still yields two
                // elements and split[1] is "" rather than out of bounds; "Read this~~Daily News"
                // gives questionTV "Read this" and newsTV "Daily News", and any third part is
                // ignored.
                String[] split = text.split("~~", -1);

                String link = split[0];
                String name = split[1];

                // This overwrites the Jsoup text from above with the raw first part.
                questionTV.setText(link);
                newsTV.setText(name);
            } else {
                newsTV.setText(text);
            }
        } else {
            newsTV.setVisibility(View.GONE);
            questionTV.setVisibility(View.GONE);
        }

        // Runs after both branches so an empty first part still hides questionTV.
        questionTV.setVisibility(TextUtils.isEmpty(questionTV.getText()) ? View.GONE : View.VISIBLE);
        imageAttacthment.setVisibility(View.GONE);

        newsSharecardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets only the position, with null for the other two arguments.
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, null);
                }
                // Mutates the bound post so the Navigator receives the master post id as the post
                // id; the change stays on the object after the click.
                postObj.setPostId(postObj.getMasterPostId());
                Navigator navigator = new Navigator(activity, postObj, position, pageName, screenLocation,
                        CardType.SHARE, false, 0L,
                        null, "list", null, pageName);
                navigator.navigate();
            }
        });
        setOnClickListeners(position, viewType);

        displayReaction();
    }
}
