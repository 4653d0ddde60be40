/*
 * Loads remote images through Glide, either into an ImageView or into a listener callback, and
 * picks placeholder and error drawables that follow the stored night-mode setting. Each entry
 * point first returns early when the context is null, or is an Activity that is destroyed or
 * finishing. loadBitmap, loadDefaultImage and loadImage then post the request to the app's
 * main-thread handler and check the Activity again when the post runs, since it may have gone away
 * in the meantime. The drawable getters read the preference on every access, so a mode change
 * applies to the next request. Every request asks Glide for the image at its original size.
 */
package com.sylalix.mobile.tasks

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.sylalix.mobile.R
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.preferences.CountrySharedPreference

object ImageCall {

    /**
     * True only when nightMode is exactly 0; any other stored value selects the dark drawables.
     */
    private val isDayMode: Boolean
        get() = CountrySharedPreference.getInstance().nightMode == 0

    /**
     * Resolves to the same drawable pair as defaultPlaceHolder, and each error getter below
     * likewise mirrors its matching placeholder getter.
     */
    private val defaultErrorPlaceHolder: Int
        get() = if (isDayMode) {
            R.drawable.placeholder
        } else {
            R.drawable.placeholder_night
        }

    private val errorMiniPlaceHolder: Int
        get() = if (isDayMode) {
            R.drawable.ic_generic_mini_placeholder_sqaure_light
        } else {
            R.drawable.ic_generic_mini_placeholder_sqaure_dark
        }

    private val errorProfilePlaceHolder: Int
        get() = if (isDayMode) {
            R.drawable.ic_profile_placeholder_sqaure_light
        } else {
            R.drawable.ic_profile_placeholder_sqaure_dark
        }

    private val errorCardPlaceHolder: Int
        get() = if (isDayMode) {
            R.drawable.placeholder_community_cards
        } else {
            R.drawable.placeholder_community_cards_dark_mode
        }

    private val defaultPlaceHolder: Int
        get() = if (isDayMode) {
            R.drawable.placeholder
        } else {
            R.drawable.placeholder_night
        }

    private val miniPlaceHolder: Int
        get() = if (isDayMode) {
            R.drawable.ic_generic_mini_placeholder_sqaure_light
        } else {
            R.drawable.ic_generic_mini_placeholder_sqaure_dark
        }

    private val profilePlaceHolder: Int
        get() = if (isDayMode) {
            R.drawable.ic_profile_placeholder_sqaure_light
        } else {
            R.drawable.ic_profile_placeholder_sqaure_dark
        }

    private val imageCardPlaceHolder: Int
        get() = if (isDayMode) {
            R.drawable.placeholder_community_cards
        } else {
            R.drawable.placeholder_community_cards_dark_mode
        }

    /**
     * Delivers a decoded Bitmap to the listener instead of a view. An early bail-out reports
     * failure synchronously, with an Exception naming the context. If the Activity dies between
     * posting and running, the post returns and the listener receives neither callback.
     */
    @JvmStatic fun loadBitmap(context: Context?, imageUrl: String?, listener: ImageLoaderListener) {
        if (context == null || ((context is Activity) && (context.isDestroyed || context.isFinishing))) {
            listener.onLoadingFailed(imageUrl, Exception("Activity $context is Destroyed or Finishing"))
            return
        }
        val mainThreadExecutorService = AppContext.getInstance().mainThreadHandler
        mainThreadExecutorService.post {
            run {
                if (context is Activity && (context.isDestroyed || context.isFinishing)) {
                    return@post
                }
                val requestBuilder = Glide.with(context).asBitmap().load(imageUrl)
                // Because the target is a CustomTarget, the placeholder and error drawables only
                // reach its callbacks, and onLoadFailed below ignores the drawable it is given.
                requestBuilder.placeholder(defaultPlaceHolder).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).error(defaultErrorPlaceHolder).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        listener.onLoadingComplete(imageUrl, resource)
                    }

                    // Nothing happens when Glide clears this request, so the listener is not told
                    // when the delivered bitmap is released.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // NOOP
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // The failure carries a bare Throwable with no message or cause, so
                        // listeners cannot tell why the load failed.
                        listener.onLoadingFailed(imageUrl, Throwable())
                    }
                })
            }
        }
    }

    /**
     * Calls Glide directly on the calling thread rather than posting, so callers must already be
     * on the main thread, as Glide's into(ImageView) requires.
     */
    @JvmStatic fun loadImageCard(context: Context?, imageUrl: String?, view: ImageView) {
        if (context == null || ((context is Activity) && (context.isDestroyed || context.isFinishing))) {
            return
        }
        val requestBuilder = Glide.with(context).load(imageUrl)
        requestBuilder.placeholder(imageCardPlaceHolder).error(errorCardPlaceHolder).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(view)
    }

    @JvmStatic fun loadDefaultImage(context: Context?, imageUrl: String?, view: ImageView) {
        if (context == null) {
            return
        }
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return
            }
        }
        val handler = AppContext.getInstance().mainThreadHandler
        handler.post {
            run {
                if (context is Activity && (context.isDestroyed || context.isFinishing)) {
                    return@post
                }
                val requestBuilder = Glide.with(context).load(imageUrl)
                requestBuilder.placeholder(defaultPlaceHolder).error(defaultErrorPlaceHolder).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(view)
            }
        }
    }

    /**
     * Unlike the other view loaders, this one sets no placeholder or error drawable.
     */
    @JvmStatic fun loadImage(context: Context?, imageUrl: String?, view: ImageView) {
        if (context == null) {
            return
        }
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return
            }
        }
        val handler = AppContext.getInstance().mainThreadHandler
        handler.post {
            run {
                if (context is Activity && (context.isDestroyed || context.isFinishing)) {
                    return@post
                }
                Glide.with(context).load(imageUrl).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(view)
            }
        }
    }

    /**
     * Uses the mini square drawable pair and, like loadImageCard, runs without posting to the main
     * thread.
     */
    private fun loadMiniImage(context: Context?, imageUrl: String?, view: ImageView) {
        if (context == null) {
            return
        }
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return
            }
        }
        Glide.with(context)
                .load(imageUrl)
                .placeholder(miniPlaceHolder)
                .error(errorMiniPlaceHolder)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(view)
    }

    /**
     * Runs synchronously on the caller's thread with the profile drawable pair, so it needs the
     * main thread as well.
     */
    @JvmStatic fun loadProfileImage(context: Context?, imageUrl: String?, view: ImageView) {
        if (context == null) {
            return
        }
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return
            }
        }
        val requestBuilder = Glide.with(context).load(imageUrl)
        requestBuilder.placeholder(profilePlaceHolder).error(errorProfilePlaceHolder).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(view)
    }
}
