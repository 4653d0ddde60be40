/*
 * Inflates a "play next" overlay into the host frame and runs a countdown that either advances to
 * the next post by itself or lets the user play now, share or cancel. show() asks the listener for
 * the next post and binds its thumbnail, title and author. It then runs a scale animation on the
 * share area, followed by a slide-in of the recommendation panel. The countdown only starts when
 * the slide-in ends. setOverlayListener must be called before show(), because without a listener
 * show() does nothing.
 */
package com.sylalix.mobile.video.exoplayer.inplayeroverlay

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.sylalix.mobile.R
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.databinding.LayoutInplayerOverlayBinding
import com.sylalix.mobile.utils.ShareHelper
import com.sylalix.mobile.utils.Util
import com.sylalix.mobile.utils.Utils
import com.sylalix.mobile.video.exoplayer.RdPlaybackControlView

class InPlayerOverlay(var parent: RdPlaybackControlView?, var overlayFrame: FrameLayout) {
    private var binding: LayoutInplayerOverlayBinding
    var nextCommunityPost: CommunityPost? = null
    var communityPost: CommunityPost? = null
    var sourcePage: String ? = "source_player_overlay"
    var pageName: String ? = "source_player_overlay"
    private var listener: InPlayerOverlayListener? = null
    private var timer: CountDownTimer ? = null
    /**
     * Each assignment rebuilds the timer and resets the counter and progress bar. For example, the
     * default of 3000 shows a counter of "3" and a bar maximum of 3000.
     */
    var countDownMillis: Long = 3000
        set(value) {
            field = value
            setupTimer()
        }

    init {
        // The frame's context must be an Activity, or this cast throws.
        val context = overlayFrame.context as Activity
        binding = LayoutInplayerOverlayBinding.inflate(context.layoutInflater, overlayFrame, true)
        overlayFrame.bringToFront()
        binding.root.bringToFront()
        // The overlay starts hidden, and the timer is built but not started until show() runs its
        // animations.
        setOverlayGone()
        applyShareIcon()
        initCountdownText()
        setupTimer()
        setClickListeners()
    }

    private fun applyAuthorText(authorName: String?) {
        binding.tvPublisherName.text = authorName
    }

    private fun applyShareIcon() {
        val context = overlayFrame.context as Activity
        // Uses the WhatsApp-specific icon only when that package is installed, and a generic share
        // icon otherwise.
        if (Util.appInstalledOrNot("com.whatsapp", context)) {
            binding.ivWhatsappShare.setImageResource(R.drawable.ic_whatsapp_share_38dp)
        } else {
            binding.ivWhatsappShare.setImageResource(R.drawable.ic_detail_share_night_38dp)
        }
    }

    private fun applyThumbnailImage(imageUrl: String?) {
        // Image-loading errors are caught and printed, so a failed load cannot break binding.
        try {
            Glide.with(overlayFrame.context)
                .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                .load(imageUrl).error(Utils.getErrorPlaceHolder())
                .into(binding.ivThumbnail)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun applyTitle(title: String?) {
        binding.tvTitle.text = title
    }

    private fun bindNextCommunityPost() {
        // Does nothing when there is no next post. show() only calls this after checking for one.
        nextCommunityPost?.let { nextPost ->
            applyThumbnailImage(nextPost.getAdaptiveUrl("image"))
            applyTitle(nextPost.title)
            applyAuthorText(nextPost.who?.name)
        }
    }

    private fun hideRecommendationView() {
        binding.clRecommendation.visibility = View.INVISIBLE
    }

    private fun initCountdownText() {
        binding.tvCounter.text = countDownMillis.toString()
    }

    private fun playNextVideoManually() {
        sendManualPlayAnalytics()
        // Finishing the countdown early hides the overlay and calls the listener, as the automatic play-next does
        stopTimer()
        listener?.onCountdownCompleted()
    }

    /**
     * Unlike the manual and cancel events, the auto-play event carries no source_page.
     */
    private fun sendAutoPlayAnalytics() {
        val bundle = Bundle().apply {
            putString("post_id", communityPost?.postId)
            putString("origin", pageName)
            putString("play_type", "auto")
        }
        AnalyticsHelper.getInstance().logEvent("trk_play_next", bundle)
    }

    private fun sendCancelPlayAnalytics() {
        val bundle = Bundle().apply {
            putString("post_id", communityPost?.postId)
            putString("origin", pageName)
            putString("source_page", sourcePage)
        }
        AnalyticsHelper.getInstance().logEvent("trk_play_next_cancel", bundle)
    }

    private fun sendManualPlayAnalytics() {
        val bundle = Bundle().apply {
            putString("post_id", communityPost?.postId)
            putString("origin", pageName)
            putString("source_page", sourcePage)
            putString("play_type", "manual")
        }
        AnalyticsHelper.getInstance().logEvent("trk_play_next", bundle)
    }

    private fun setClickListeners() {
        // Close hides only the recommendation panel and stops the countdown, while the overlay
        // root stays visible.
        binding.ivClose.setOnClickListener {
            binding.clRecommendation.visibility = View.INVISIBLE
            timer?.cancel()
            sendCancelPlayAnalytics()
        }
        binding.ivWhatsappShare.setOnClickListener { sharePost() }
        binding.tvShare.setOnClickListener { sharePost() }
        binding.progressBarDeterminate.setOnClickListener { playNextVideoManually() }
        binding.imageView2.setOnClickListener { playNextVideoManually() }
    }

    private fun setOverlayVisible() {
        binding.root.visibility = View.VISIBLE
    }

    /**
     * The bar maximum equals the duration in millis, so the elapsed millis from onTick map
     * straight onto the bar.
     */
    private fun setupTimer() {
        binding.tvCounter.text = (countDownMillis / 1000).toString()
        binding.progressBarDeterminate.progress = 0
        binding.progressBarDeterminate.max = countDownMillis.toInt()
        // Ticks every 100 ms. Starting is left to startTimer after the slide-in animation.
        timer = InPlayerCountDownTimer(countDownMillis, 100, this)
    }

    /**
     * Sharing cancels the countdown and hides the overlay first, so the next post never plays on
     * its own behind the share screen.
     */
    private fun sharePost() {
        stopTimer()
        val shareHelper = ShareHelper()
        // Sharing needs an AppCompatActivity context, which is narrower than the Activity required
        // elsewhere.
        val context = overlayFrame.context as AppCompatActivity
        shareHelper.shareArticle(context, pageName ?: "overlay", sourcePage ?: "overlay", communityPost)
    }

    private fun showRecommendationView() {
        binding.clRecommendation.visibility = View.VISIBLE
    }

    /**
     * Runs the scale-grow on the share area, then slides the recommendation panel in. The panel
     * becomes visible when the slide starts, and the countdown begins when it ends.
     */
    private fun startAnimation() {
        val anim = AnimationUtils.loadAnimation(overlayFrame.context, R.anim.anim_scale_grow)
        val anim_slide_in = AnimationUtils.loadAnimation(overlayFrame.context, R.anim.slide_in_from_bottom)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                binding.clRecommendation.startAnimation(anim_slide_in)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        anim_slide_in.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                showRecommendationView()
            }

            override fun onAnimationEnd(animation: Animation?) {
                startTimer()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.clShare.startAnimation(anim)
    }

    private fun startTimer() {
        timer?.start()
    }

    /**
     * Returns false for both INVISIBLE and GONE.
     */
    fun isOverlayVisible(): Boolean {
        return binding.root.visibility == View.VISIBLE
    }

    fun setOverlayGone() {
        binding.root.visibility = View.GONE
    }

    fun setOverlayListener(listener: InPlayerOverlayListener): InPlayerOverlay {
        this.listener = listener
        return this
    }

    fun show() {
        // The early return inside let skips the not-found callback. That callback runs only when
        // no listener is set or it returns no post.
        nextCommunityPost = listener?.nextCommunityPost
        nextCommunityPost?.let {
            bindNextCommunityPost()
            setOverlayVisible()
            hideRecommendationView()
            startAnimation()
            return
        }
        listener?.onNextCommunityPostNotFound()
    }

    /**
     * Used by close-free exits (share, manual play and timer finish) so that the overlay
     * disappears whenever the countdown stops.
     */
    fun stopTimer() {
        timer?.cancel()
        setOverlayGone()
    }

    /**
     * Keeps a reference to the overlay so the timer can reach its private binding, analytics and
     * listener.
     */
    private class InPlayerCountDownTimer(
        val countDownMillis: Long, interval: Long,
        val host: InPlayerOverlay
    ) : CountDownTimer(countDownMillis, interval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the seconds, so 2900 ms remaining shows "2".
            host.binding.tvCounter.text = (millisUntilFinished / 1000).toString()
            // Progress is the elapsed time. For example, with 3000 total and 2100 remaining it is
            // 900.
            host.binding.progressBarDeterminate.progress = countDownMillis.toInt() - millisUntilFinished.toInt()
        }

        /**
         * Hides the overlay and logs the event before notifying the listener, matching the manual
         * path.
         */
        override fun onFinish() {
            host.stopTimer()
            host.sendAutoPlayAnalytics()
            host.listener?.onCountdownCompleted()
        }
    }
}
