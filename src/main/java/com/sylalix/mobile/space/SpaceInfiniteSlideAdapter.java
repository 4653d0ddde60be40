/*
 * Feeds a looping image pager with Space items. inflateView builds each page from one slider
 * layout, and bindView loads that item's background image with Glide and makes the page open
 * SpaceActivity on tap. The list given to the constructor goes to the base adapter and is also
 * kept in spaceList, which bindView indexes directly. pageName is passed on as both the source and
 * the origin extra of the screen it opens.
 */
package com.sylalix.mobile.space;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.space.industry.activities.SpaceActivity;
import com.sylalix.mobile.space.model.Space;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SpaceInfiniteSlideAdapter extends LoopingPagerAdapter<Space> {
    private LayoutInflater inflater;
    private Context context;
    private List<Space> spaceList;
    private String pageName;

    public SpaceInfiniteSlideAdapter(Context context, List<Space> itemList, boolean isInfinite, String pageName) {
        super(context, itemList, isInfinite);
        this.context = context;
        this.spaceList = itemList;
        this.pageName = pageName;
        // The inflater is created once here and reused for every page that inflateView builds.
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void bindView(@NotNull View view, int position, int viewType) {
        if (view != null) {
            ImageView imageView = view.findViewById(R.id.iv_auto_image_slider);
            if (!CollectionUtils.isEmpty(spaceList)) {
                // The position comes from the looping base adapter and is used as a direct index
                // into spaceList.
                Space space = spaceList.get(position);
                if (space != null) {
                    // The image load is skipped when Utils reports the context unfit for Glide,
                    // but the click handler below is still attached.
                    if (Utils.isValidContextForGlide(context)) {
                        Glide.with(context).setDefaultRequestOptions(Utils.getDisplaySpacePlaceHolder())
                                .load(space.getBackgroundImageUrl())
                                .placeholder(R.drawable.placeholder_space_community_cards)
                                .error(R.drawable.placeholder)
                                .into(imageView);
                    }
                    // On tap, SpaceActivity is launched with the space id only when that id is
                    // non-empty. The context is cast to Activity here, so the adapter must be
                    // built with an Activity, as SpaceSliderViewHolder does.
                    view.setOnClickListener(v -> {
                        Intent intent = new Intent(context, SpaceActivity.class);
                        if (!TextUtils.isEmpty(space.getId())) {
                            intent.putExtra("id", space.getId());
                        }

                        intent.putExtra("source.page", pageName);
                        intent.putExtra("origin_previous", pageName);
                        ((Activity) context).startActivity(intent);
                        // The open and close animation is applied only on devices that Util does
                        // not report as having a notch.
                        if (!Util.isNotchDevice((Activity) context)) {
                            ((Activity) context).overridePendingTransition(R.anim.activity_open_translate,
                                    R.anim.activity_close_scale);
                        }
                    });
                }

            }
        }

    }

    @NotNull
    @Override
    protected View inflateView(int i, @NotNull ViewGroup viewGroup, int i1) {
        // attachToRoot is false so that the pager, not the inflater, adds the page to its
        // container.
        return inflater.inflate(R.layout.space_slider_layout_item, viewGroup, false);
    }

}
