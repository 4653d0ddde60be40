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

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.databinding.FragmentNewsDetailBinding;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

/**
 * One page of the news detail pager: the post's publisher and time above the article itself (its
 * link in a web view); the share button shares the article.
 */
public class NewsDetailFragment extends Fragment {

    public static final String PAGE_NAME = "news_detail";

    private FragmentNewsDetailBinding binding;
    private CommunityPost post;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewsDetailBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        if (args != null) {
            post = args.getParcelable("post.object");
        }
        binding.backBtn.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.progressBar.setVisibility(View.GONE);
        if (post == null) {
            binding.tvNoPostData.setVisibility(View.VISIBLE);
            binding.progressbarWebview.setVisibility(View.GONE);
            return binding.getRoot();
        }
        binding.tvNoPostData.setVisibility(View.GONE);
        showPublisher(post.getWho());
        binding.publishedTimeInfo.setText(Util.twoDatesBetweenTime(post.getPublishedDate(), getActivity()));
        binding.share.setOnClickListener(v -> {
            if (getActivity() != null) {
                Utils.shareLink(post, getActivity());
            }
        });
        binding.webviewContainer.getSettings().setJavaScriptEnabled(true);
        binding.webviewContainer.getSettings().setDomStorageEnabled(true);
        binding.webviewContainer.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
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
        if (!TextUtils.isEmpty(post.getLink())) {
            binding.webviewContainer.loadUrl(post.getLink());
        } else if (!TextUtils.isEmpty(post.getDescription())) {
            binding.webviewContainer.loadDataWithBaseURL(null, post.getDescription(), "text/html", "UTF-8", null);
        }
        return binding.getRoot();
    }

    private void showPublisher(Who who) {
        if (who == null) {
            return;
        }
        binding.memberName.setText(who.getName());
        binding.memberDesignation.setText(who.getRole());
        binding.memberDesignation.setVisibility(TextUtils.isEmpty(who.getRole()) ? View.GONE : View.VISIBLE);
        binding.verifiedImage.setVisibility(who.isVerified() ? View.VISIBLE : View.GONE);
        if (Utils.isValidContextForGlide(getActivity())) {
            Glide.with(this).load(who.getImageUrl()).placeholder(R.drawable.default_profile_image).into(binding.channelImg);
        }
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.webviewContainer.destroy();
            binding = null;
        }
        super.onDestroyView();
    }
}
