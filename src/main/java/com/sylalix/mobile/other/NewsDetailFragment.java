/*
 * Fragment that shows one CommunityPost taken from its arguments. A post with an id but no link or
 * description is first fetched by requestPost, whose onResponse replaces the post and calls
 * showPost; any other post is shown at once. showPost fills the publisher row and time, loads the
 * link or else the HTML description, and may share once. onDestroyView clears the binding, so late
 * callbacks check it for null.
 */
package com.sylalix.mobile.other;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.databinding.FragmentNewsDetailBinding;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * One page of the news detail pager: the post's publisher and time above the article itself (its
 * link in a web view); the share button shares the article. A post that came with its id only (a
 * push or a link) is fetched first; a card's share icon opens the page to share the post at once.
 */
public class NewsDetailFragment extends Fragment implements ResponseHandler.ResponseHandlerListener {

    public static final String PAGE_NAME = "news_detail";

    private FragmentNewsDetailBinding binding;
    private CommunityPost post;
    /**
     * True only for a fresh creation whose arguments ask for it. It is cleared on the first share,
     * so the share sheet opens at most once.
     */
    private boolean shareOnShow;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewsDetailBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        if (args != null) {
            post = args.getParcelable("post.object");
            // The savedInstanceState check stops a recreated view, for example after rotation,
            // from opening the share sheet again.
            shareOnShow = args.getBoolean("card.share.type") && savedInstanceState == null;
        }
        binding.backBtn.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.progressBar.setVisibility(View.GONE);
        // Without a post there is nothing to load, so the empty message is shown and neither the
        // share button nor the web view client is set up.
        if (post == null) {
            binding.tvNoPostData.setVisibility(View.VISIBLE);
            binding.progressbarWebview.setVisibility(View.GONE);
            return binding.getRoot();
        }
        binding.tvNoPostData.setVisibility(View.GONE);
        binding.share.setOnClickListener(v -> {
            if (getActivity() != null) {
                Utils.shareLink(post, getActivity());
            }
        });
        // JavaScript and DOM storage are turned on so article pages that need them can render.
        binding.webviewContainer.getSettings().setJavaScriptEnabled(true);
        binding.webviewContainer.getSettings().setDomStorageEnabled(true);
        binding.webviewContainer.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // These null checks guard page callbacks that arrive after onDestroyView has
                // cleared the binding.
                if (binding != null) {
                    binding.progressbarWebview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (binding != null) {
                    binding.progressbarWebview.setVisibility(View.GONE);
                }
            }
        });
        // A post lacking both content and an id still goes to showPost, which then leaves the web
        // view empty.
        if (TextUtils.isEmpty(post.getLink()) && TextUtils.isEmpty(post.getDescription()) && !TextUtils.isEmpty(post.getPostId())) {
            requestPost();
        } else {
            showPost();
        }
        return binding.getRoot();
    }

    private void showPost() {
        showPublisher(post.getWho());
        binding.publishedTimeInfo.setText(Util.twoDatesBetweenTime(post.getPublishedDate(), getActivity()));
        // The link takes precedence over the description. The description is loaded as UTF-8 HTML
        // with a null base URL.
        if (!TextUtils.isEmpty(post.getLink())) {
            binding.webviewContainer.loadUrl(post.getLink());
        } else if (!TextUtils.isEmpty(post.getDescription())) {
            binding.webviewContainer.loadDataWithBaseURL(null, post.getDescription(), "text/html", "UTF-8", null);
        }
        // If no activity is attached the flag stays set, so a later showPost call can still share.
        if (shareOnShow && getActivity() != null) {
            shareOnShow = false;
            Utils.shareLink(post, getActivity());
        }
    }

    /**
     * Fetches the whole post by its id, as NewsDetailActivity does for its share card.
     */
    private void requestPost() {
        binding.progressBar.setVisibility(View.VISIBLE);
        List<NameValuePair> qParams = new ArrayList<>();
        // The member id is sent as userid, and the post id becomes the last path segment; the
        // caller has already checked that the id is non-empty.
        qParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        ResponseHandler handler = new ResponseHandler(requireContext());
        handler.setClazz(CommunityPost.class);
        handler.setListener(this);
        handler.setFindStats(true);
        handler.makeRequest(Util.buildUrl("https://api.feedsite.example/pvrest-2/restapi/v3/vposts/" + post.getPostId(), qParams));
    }

    @Override
    public void onResponse(Object object, int type) {
        // The reply may arrive after the view is gone; a null binding means onDestroyView has run,
        // so the result is dropped.
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
        // Any other reply type leaves the page unfilled, with the spinner already hidden.
        if (object instanceof CommunityPost) {
            post = (CommunityPost) object;
            showPost();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {
        if (binding != null) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    private void showPublisher(Who who) {
        if (who == null) {
            return;
        }
        binding.memberName.setText(who.getName());
        binding.memberDesignation.setText(who.getRole());
        binding.memberDesignation.setVisibility(TextUtils.isEmpty(who.getRole()) ? View.GONE : View.VISIBLE);
        binding.verifiedImage.setVisibility(who.isVerified() ? View.VISIBLE : View.GONE);
        // Glide is used only when the helper accepts the current activity; otherwise the picture
        // view is left as it is.
        if (Utils.isValidContextForGlide(getActivity())) {
            Glide.with(this).load(who.getImageUrl()).placeholder(R.drawable.default_profile_image).into(binding.channelImg);
        }
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // The web view is destroyed before the binding is dropped, so its page stops along
            // with the view.
            binding.webviewContainer.destroy();
            binding = null;
        }
        super.onDestroyView();
    }
}
