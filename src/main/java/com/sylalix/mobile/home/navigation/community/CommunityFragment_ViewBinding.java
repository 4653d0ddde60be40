package com.sylalix.mobile.home.navigation.community;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment_ViewBinding;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Binds the home feed's header, buttons and containers on top of the base fragment bindings, and wires its three
 * clicks: the promotion icon, the compose button (@OnClick 2131362332) and the location chip (@OnClick 2131362752).
 */
public class CommunityFragment_ViewBinding extends DefaultRecyclerViewFragment_ViewBinding {
    private CommunityFragment target;
    private View picIcon;
    private View createPost;
    private View location;

    @UiThread
    public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
        super(target, source);
        this.target = target;

        target.createPostBtn = Utils.findRequiredViewAsType(source, R.id.create_post_btn, "field 'createPostBtn'", LottieAnimationView.class);
        target.exploreScrollViewLayout = Utils.findRequiredViewAsType(source, R.id.explore_scrolling_layout, "field 'exploreScrollViewLayout'", RecyclerView.class);
        target.rlNetworkStatusLayout = Utils.findRequiredViewAsType(source, R.id.rl_network_status, "field 'rlNetworkStatusLayout'", RelativeLayout.class);
        target.rlLiveScoreContainer = Utils.findRequiredViewAsType(source, R.id.rl_live_scores, "field 'rlLiveScoreContainer'", RelativeLayout.class);
        target.communityNestedScroll = Utils.findRequiredViewAsType(source, R.id.communityNestedScroll, "field 'communityNestedScroll'", CoordinatorLayout.class);
        target.authorImageView = Utils.findRequiredViewAsType(source, R.id.author_imageview, "field 'authorImageView'", NewCircularImageView.class);
        target.appBarLayoutView = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayoutView'", AppBarLayout.class);
        target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'notificationIcon'", ImageView.class);
        target.notiBadge = Utils.findRequiredViewAsType(source, R.id.noti_badge, "field 'notiBadge'", TextView.class);
        target.floatingWhatsAppIcon = Utils.findRequiredViewAsType(source, R.id.questionFAB, "field 'floatingWhatsAppIcon'", FloatingActionButton.class);
        picIcon = Utils.findRequiredView(source, R.id.pic_icon, "field 'promotionRedirectionView' and method 'inviteRedirection'");
        target.promotionRedirectionView = Utils.castView(picIcon, R.id.pic_icon, "field 'promotionRedirectionView'", ImageButton.class);
        picIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inviteRedirection();
            }
        });
        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_textview, "field 'headerTextView'", TextView.class);
        createPost = Utils.findRequiredView(source, R.id.create_post_btn, "method 'postTypeRedirection'");
        createPost.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.postTypeRedirection();
            }
        });
        location = Utils.findRequiredView(source, R.id.loc, "method 'searchBtnClicked'");
        location.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommunityFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.createPostBtn = null;
        target.exploreScrollViewLayout = null;
        target.rlNetworkStatusLayout = null;
        target.rlLiveScoreContainer = null;
        target.communityNestedScroll = null;
        target.authorImageView = null;
        target.appBarLayoutView = null;
        target.notificationIcon = null;
        target.notiBadge = null;
        target.floatingWhatsAppIcon = null;
        target.promotionRedirectionView = null;
        target.headerTextView = null;
        picIcon.setOnClickListener(null);
        picIcon = null;
        createPost.setOnClickListener(null);
        createPost = null;
        location.setOnClickListener(null);
        location = null;
        super.unbind();
    }
}
