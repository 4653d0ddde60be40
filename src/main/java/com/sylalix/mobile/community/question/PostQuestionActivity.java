/*
 * Opens the post composer set up to share a news post as a discussion. IntentBuilder collects the
 * title, news post id, image URL, news-share flag and hide flags into one Bundle, and build wraps
 * that Bundle in an Intent aimed at this activity. onCreate reads the extras back after the
 * parent's setup, fills in the title and hides each section whose flag is set. getPayload adds the
 * shared post id and image URL to the parent's payload only when the news-share flag was set.
 */
package com.sylalix.mobile.community.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares a news post into the community as a discussion: the composer, opened with the news
 * post's title (and its id and picture sent along), with the options the caller hides.
 */
public class PostQuestionActivity extends PostComposingActivity {

    /** Builds the intent that opens this screen. */
    public static class IntentBuilder {
        /**
         * These extra keys are shared by the builder, which writes them, and the outer activity,
         * which reads them, so renaming a key changes both sides together.
         */
        private static final String TITLE = "question.title";
        private static final String NEWS_POST_ID = "news.post.id";
        private static final String NEWS_POST_IMAGE_URL = "news.post.image.url";
        private static final String IS_NEWS_SHARE = "is.news.share";
        private static final String HIDE_IMAGE_OPTION = "hide.image.option";
        private static final String HIDE_AUDIO_OPTION = "hide.audio.option";
        private static final String HIDE_POLL_OPTION = "hide.poll.option";
        private static final String HIDE_FOOTER = "hide.footer";

        /**
         * Holds every setter's value until build copies it into the intent; calling a setter twice
         * keeps only the last value.
         */
        private final Bundle extras = new Bundle();

        /**
         * The private constructor means getBuilder is the only way to get a builder.
         */
        private IntentBuilder() {
        }

        public static IntentBuilder getBuilder() {
            return new IntentBuilder();
        }

        public IntentBuilder setTitle(String title) {
            extras.putString(TITLE, title);
            return this;
        }

        public IntentBuilder setNewsPostId(String newsPostId) {
            extras.putString(NEWS_POST_ID, newsPostId);
            return this;
        }

        public IntentBuilder setNewsPostImageUrl(String imageUrl) {
            extras.putString(NEWS_POST_IMAGE_URL, imageUrl);
            return this;
        }

        /**
         * Boolean.TRUE.equals turns a null argument into false, so passing null stores false
         * instead of failing on unboxing.
         */
        public IntentBuilder IsNewsShare(Boolean newsShare) {
            extras.putBoolean(IS_NEWS_SHARE, Boolean.TRUE.equals(newsShare));
            return this;
        }

        public IntentBuilder hideImageOption(boolean hide) {
            extras.putBoolean(HIDE_IMAGE_OPTION, hide);
            return this;
        }

        public IntentBuilder hideAudioOption(boolean hide) {
            extras.putBoolean(HIDE_AUDIO_OPTION, hide);
            return this;
        }

        public IntentBuilder hidePollOption(boolean hide) {
            extras.putBoolean(HIDE_POLL_OPTION, hide);
            return this;
        }

        public IntentBuilder hideFooter(boolean hide) {
            extras.putBoolean(HIDE_FOOTER, hide);
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, PostQuestionActivity.class).putExtras(extras);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the parent composer's setup first, because the code below uses view fields
        // inherited from it.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no title extra, getStringExtra returns null and the title field is left without
        // text.
        titleTextView.setText(intent.getStringExtra(IntentBuilder.TITLE));
        // Each hide flag defaults to false, so a missing extra leaves its section visible; the
        // flags can only hide a section and never show it again.
        if (intent.getBooleanExtra(IntentBuilder.HIDE_IMAGE_OPTION, false)) {
            photoOrVideoCardView.setVisibility(View.GONE);
        }
        // A single audio flag hides both the title and the description voice-input buttons.
        if (intent.getBooleanExtra(IntentBuilder.HIDE_AUDIO_OPTION, false)) {
            titleAudioButtonView.setVisibility(View.GONE);
            descriptionAudioButtonView.setVisibility(View.GONE);
        }
        if (intent.getBooleanExtra(IntentBuilder.HIDE_POLL_OPTION, false)) {
            pollLayoutCardView.setVisibility(View.GONE);
        }
        if (intent.getBooleanExtra(IntentBuilder.HIDE_FOOTER, false)) {
            termsAndConditionLayoutView.setVisibility(View.GONE);
        }
    }

    @Override
    protected JSONObject getPayload(String title) throws JSONException {
        // Builds on the parent's payload instead of replacing it, so every field the parent sets
        // is still sent.
        JSONObject payload = super.getPayload(title);
        // Without the news-share flag, the post id and image URL are ignored even if the builder
        // set them.
        if (getIntent().getBooleanExtra(IntentBuilder.IS_NEWS_SHARE, false)) {
            putIfPresent(payload, "sharedPostId", getIntent().getStringExtra(IntentBuilder.NEWS_POST_ID));
            putIfPresent(payload, "imageUrl", getIntent().getStringExtra(IntentBuilder.NEWS_POST_IMAGE_URL));
        }
        return payload;
    }
}
