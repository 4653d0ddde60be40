/*
 * Shows a card that opens a space screen. Its fields are bound from the card view in the
 * constructor, and the activity, page name and card type given there are reused on every bind.
 * bind passes the item to the superclass, loads a background image chosen by card type, sets the
 * HTML-formatted title and puts the same click handler on the explore button and the whole layout.
 * Each tap starts SpaceActivity with the item id and with the page name as both source and origin.
 */
package com.sylalix.mobile.space.company.viewholders;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.views.main.viewholders.other.AlternateSpaceViewHolder;
import com.sylalix.mobile.space.industry.activities.SpaceActivity;
import com.sylalix.mobile.space.model.AlternateSpace;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.Map;

public class SpaceRedirectionCardViewHolder extends AlternateSpaceViewHolder {
    @BindView(R.id.redirection_title)
    TextView redirectionTitle;
    @BindView(R.id.explore_btn)
    TextView exploreBtn;
    @BindView(R.id.bg_image)
    ImageView bgImage;
    @BindView(R.id.redirection_layout)
    LinearLayout redirectionLayout;
    Activity activity;
    private String pageName;
    String cardType;
    /**
     * Stores the arguments before ButterKnife.bind, which fills the four view fields from v; those
     * fields stay null until then.
     */
    public SpaceRedirectionCardViewHolder(Activity activity, View v, String pageName, String cardType) {
        super(v);
        this.activity = activity;
        this.pageName = pageName;
        this.cardType = cardType;
        ButterKnife.bind(this, v);
    }

    public void bind(AlternateSpace item, int itemPosition, int itemType, Map<String, String> contextMap) {
        super.bind(activity, item, itemPosition, contextMap);
        // When the context check fails, no image is loaded and bgImage keeps whatever it showed
        // before.
        if (Utils.isValidContextForGlide(activity)) {
            // Only the exact value "feed_normal_card" picks the landscape image; any other card
            // type, including null, picks the portrait one, and the equals call cannot throw.
            String url = "feed_normal_card".equals(cardType) ? item.getLandscapeBackgroundImageUrl() : item.getPortraitBackgroundImageUrl();
            // The same gradient drawable is shown while loading and if the load fails.
            Glide.with(activity)
                    .load(url)
                    .placeholder(R.drawable.gradient_fullscrenn_item_bg)
                    .error(R.drawable.gradient_fullscrenn_item_bg)
                    .into(bgImage);
        }
        // An empty description clears the title, so a recycled holder does not keep the previous
        // card's title.
        if (!TextUtils.isEmpty(item.getShortDescription())) {
            redirectionTitle.setText(Utils.setHtmlText(item.getShortDescription()));
        } else {
            redirectionTitle.setText("");
        }

        // Listeners are replaced on every bind, and each lambda captures the current item, so a
        // recycled holder opens the space of the card it now shows.
        exploreBtn.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SpaceActivity.class);
            // The "id" extra is set only for a non-empty id, so for a null or empty id
            // SpaceActivity gets no "id" extra at all.
            if (!TextUtils.isEmpty(item.getId())) {
                intent.putExtra("id", item.getId());
            }
            intent.putExtra("source.page", pageName);
            intent.putExtra("origin_previous", pageName);
            activity.startActivity(intent);
            // The custom open/close animation is applied only when the device has no notch;
            // otherwise the default transition is used.
            if(!Util.isNotchDevice(activity)) {
                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            }
        });
        // Builds the same intent as the explore button, so tapping either one opens the same
        // space.
        redirectionLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SpaceActivity.class);
            if (!TextUtils.isEmpty(item.getId())) {
                intent.putExtra("id", item.getId());
            }
            intent.putExtra("source.page", pageName);
            intent.putExtra("origin_previous", pageName);
            activity.startActivity(intent);
            if(!Util.isNotchDevice(activity)) {
                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            }
        });
    }
}
